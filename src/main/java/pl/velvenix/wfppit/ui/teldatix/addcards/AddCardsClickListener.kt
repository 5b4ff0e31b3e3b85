package pl.velvenix.wfppit.ui.teldatix.addcards

import android.view.View

class AddCardsClickListener(val screen: AddCardsScreen) : View.OnClickListener {

    /**
     * Any click calls confirmAddCards, and the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        val viewModel = screen.vm
        viewModel.confirmAddCards()
    }
}

package pl.velvenix.wfppit.ui.teldatix.addcards

import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.productiontest.R

import android.view.View

class AddCardsClickListener(val screen: AddCardsScreen) : View.OnClickListener {

    /**
     * On the cards tab the items go out for distribution, elsewhere (send and receive) they are
     * added to the office; the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        val viewModel = screen.vm
        if (screen.findNavController().currentDestination?.id == R.id.addCardsForDistributionScreen) {
            viewModel.confirmAddForDistribution(screen.distributionApi, screen.sessionReader, screen.configuration)
        } else {
            viewModel.confirmAddCards()
        }
    }
}

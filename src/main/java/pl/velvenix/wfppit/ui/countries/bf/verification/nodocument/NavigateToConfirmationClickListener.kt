/*
 * Forwards a click to the screen's view model to send and open confirmation.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.nodocument

import android.view.View

class NavigateToConfirmationClickListener(val screen: DorleTraNoDocumentScreen) : View.OnClickListener {

    override fun onClick(v: View?) {
        screen.viewModel.navigateToConfirmationScreen()
    }
}

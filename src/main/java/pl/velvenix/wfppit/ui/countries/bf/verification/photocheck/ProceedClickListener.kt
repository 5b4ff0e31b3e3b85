/*
 * Sends each tap, whichever view was tapped, to onProceedClick inside a launch block, with the
 * screen's view model as receiver.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.photocheck

import android.view.View
import coroutine.launch

class ProceedClickListener(private val screen : DorleTraPhotoCheckScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(screen.viewModel) {
            launch {
                onProceedClick()
            }
        }
    }
}

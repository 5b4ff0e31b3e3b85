package simcardsflow

import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * A SIM cards flow's view model, as its one caller, StartingScreenClickHandler's case 27, reads it:
 * only its close, which leaves the screen. No screen in the build holds it.
 */
class SimcardsFlowViewModel : BaseViewModel() {
    fun onCloseClicked() = navigator.navigateUp()
}

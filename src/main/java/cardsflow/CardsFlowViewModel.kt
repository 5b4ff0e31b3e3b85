package cardsflow

import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * A cards flow's view model, as its one caller, StartingScreenClickHandler's case 25, reads it: only
 * its close, which leaves the screen. No screen in the build holds it.
 */
class CardsFlowViewModel : BaseViewModel() {
    fun onCloseClicked() = navigator.navigateUp()
}

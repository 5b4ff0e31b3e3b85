package qualatra

import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * The view model of a screen that keeps no state of its own: it only navigates and shows messages.
 */
class EmptyScreenViewModel : BaseViewModel()

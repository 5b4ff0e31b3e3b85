package meshhubinitial

import pl.velvenix.wfppit.mvvm.BaseViewModel

/** The mesh hub's entry screen's view model: it only navigates, to the hub. */
class MeshHubInitialViewModel : BaseViewModel()

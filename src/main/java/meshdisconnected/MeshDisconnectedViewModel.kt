package meshdisconnected

import pl.velvenix.wfppit.mvvm.BaseViewModel

/** The mesh-disconnected dialog's view model: it only navigates, back to the hub. */
class MeshDisconnectedViewModel : BaseViewModel()

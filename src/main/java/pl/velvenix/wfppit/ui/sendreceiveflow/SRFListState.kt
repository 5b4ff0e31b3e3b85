package pl.velvenix.wfppit.ui.sendreceiveflow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the send-and-receive tabs are to load their counts again; the host loads them and clears it.
 */
class SRFListState {
    val reloads = MutableStateFlow(false)

    var shouldReload: Boolean
        get() = reloads.value
        set(value) {
            reloads.value = value
        }
}

package pl.velvenix.wfppit.ui.sendreceiveflow

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tells the send-and-receive lists to load again once their boxes have changed.
 */
class SRFRefreshHelper {
    val refreshEvents = MutableSharedFlow<Unit>()
}

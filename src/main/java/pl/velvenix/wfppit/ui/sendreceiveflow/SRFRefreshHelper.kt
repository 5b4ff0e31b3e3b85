package pl.velvenix.wfppit.ui.sendreceiveflow

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Tells the send-and-receive lists to load again once their boxes have changed.
 */
class SRFRefreshHelper {
    val refreshEvents = MutableSharedFlow<Unit>()

    /**
     * Lives as long as the helper (the activity), so a screen that closes once its change is sent
     * can still have the lists told.
     */
    private val scope = MainScope()

    /**
     * The lists listen for changes only while on screen, so a change made on a screen over them is
     * told once back: the host listens first, then the list of the tab shown and, once laid out, the
     * tab beside it.
     */
    fun refreshWhenListening() {
        scope.launch {
            refreshEvents.subscriptionCount.first { it > 2 }
            refreshEvents.emit(Unit)
        }
    }
}

package pl.velvenix.wfppit.ui.common.screens.home

import androidx.core.view.isVisible
import pl.velvenix.wfppit.main.synchronization.SyncProgress

/**
 * Shows the sync's progress over the home screen while a half of it runs; its cancel stops the sync.
 */
class ProgressObserver(caseIndex: Int, private val screen: HomeScreen) : (SyncProgress?) -> Unit {
    override fun invoke(progress: SyncProgress?) {
        val progressView = screen.binding?.progressView ?: return
        progressView.root.isVisible = progress?.phase != null
        if (progress?.phase != null) {
            progressView.syncView.setContent { SyncProgressContent(progress) { screen.vm.cancelSync() } }
        }
    }
}

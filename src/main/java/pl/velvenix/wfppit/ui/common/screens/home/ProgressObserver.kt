package pl.velvenix.wfppit.ui.common.screens.home

import androidx.core.view.isVisible

/**
 * Shows the sync progress view while a sync runs.
 */
class ProgressObserver(caseIndex: Int, private val screen: HomeScreen) : (Boolean) -> Unit {
    override fun invoke(inProgress: Boolean) {
        screen.binding?.progressView?.root?.isVisible = inProgress
    }
}

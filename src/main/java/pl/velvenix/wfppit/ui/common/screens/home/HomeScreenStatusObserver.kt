package pl.velvenix.wfppit.ui.common.screens.home

import pl.velvenix.wfppit.utils.SynchronizingStatus

/**
 * caseIndex 0 handles Back on the home screen, which leaves the app; any other index follows the
 * sync status and restores the screen once a sync succeeded.
 */
class HomeScreenStatusObserver(private val screen: HomeScreen, private val caseIndex: Int) : (Any?) -> Unit {
    override operator fun invoke(obj: Any?) {
        when (caseIndex) {
            0 -> screen.requireActivity().finish()
            else -> if (obj == SynchronizingStatus.Success) {
                screen.resetScreen()
            }
        }
    }
}

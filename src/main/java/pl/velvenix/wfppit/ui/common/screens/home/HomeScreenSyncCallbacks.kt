package pl.velvenix.wfppit.ui.common.screens.home

/**
 * 0 logs out once the sync the logout needed has completed; any other index follows the sync
 * started before a logout and shows that it completed.
 */
class HomeScreenSyncCallbacks(private val screen: HomeScreen, private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> screen.mainActivityVM.logout()
            else -> HomeScreenActions(screen, 1).invoke()
        }
    }
}

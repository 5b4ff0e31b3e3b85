/*
 * Runs a home-screen step picked by caseIndex: 0 starts a sync, 1 shows the logout-sync-completed
 * dialog whose action is case 2, and any other index logs out.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import pl.velvenix.wfppit.utils.DialogHelper

class HomeScreenActions(private val screen: HomeScreen, private val caseIndex: Int): () -> Unit {
    override operator fun invoke() {
        when(caseIndex) {
            0 -> screen.vm.performSync(synchronizationRequiredHandler = HomeScreenSyncCallbacks(screen, 1))
            1 -> DialogHelper.showLogoutSyncCompletedDialog(screen.requireContext(), HomeScreenActions(screen, 2))

            else -> screen.mainActivityVM.logout()
        }
    }
}

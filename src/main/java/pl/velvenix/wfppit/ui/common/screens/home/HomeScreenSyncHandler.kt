/*
 * Callback whose caseIndex decides how its argument is read. Case 0 treats it as a
 * SynchronizationRequiredType and opens the matching dialog. Any other case treats it as a Boolean
 * that enables or disables the drawer logout button.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.widget.TextView
import pl.velvenix.domain.common.types.SynchronizationRequiredType
import pl.velvenix.wfppit.utils.DialogHelper

class HomeScreenSyncHandler(private val screen: HomeScreen, private val caseIndex: Int): (Any?) -> Unit {
    override operator fun invoke(obj: Any?) {
        when(caseIndex) {
            // The cast throws ClassCastException if case 0 receives anything other than a
            // SynchronizationRequiredType.
            0 -> (obj as SynchronizationRequiredType).let {type ->
                when (type) {
                    SynchronizationRequiredType.LOGOUT_WITHOUT_SYNC -> DialogHelper.showLogoutConfirmationDialog(
                        screen.requireContext(),
                        HomeScreenLogoutCallbacks(screen, 0)
                    )
                    // Here the dialog gets HomeScreenSyncCallbacks case 0. Every other type gets
                    // HomeScreenActions case 0, which starts a sync when the dialog's action runs.
                    SynchronizationRequiredType.LOGOUT_SYNCHRONIZATION_COMPLETED -> DialogHelper.showSynchronizationRequiredDialog(
                        type,
                        screen.requireContext(),
                        HomeScreenSyncCallbacks(screen, 0)
                    )
                    else ->  DialogHelper.showSynchronizationRequiredDialog(
                        synchronizationType = type,
                        context = screen.requireContext(),
                        action = HomeScreenActions(screen, 0)
                    )
                }
            }
            else -> (screen.drawerViewBinding!!.drawerLogoutButton as TextView).isEnabled = obj as Boolean
        }
    }
}

/*
 * Shows an empty Compose dialog whose only job is the POST_NOTIFICATIONS runtime permission. On
 * start it dismisses at once below API 33 or when the permission is already granted. Otherwise it
 * sets a flag and launches the system request, and the launcher's callback dismisses the dialog
 * when any answer comes back.
 */
package app.ui.dialog

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.main.BaseDialogFragment

class NotificationPermissionDialog : BaseDialogFragment() {

    /**
     * Lets onStart, which can run again once the system prompt closes, skip relaunching the
     * request while this instance lives.
     */
    @JvmField val permissionRequested: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * activity result API requires.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) {
            // Dismisses whether the permission was granted or denied; the result value is ignored.
            dismiss()

        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val view = ComposeView(requireContext()).apply {
            setContent {

            }
        }
        dialog.setContentView(view)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        if (permissionRequested.value) {
            return
        }

        // permission for notification is automatically granted pre API 33
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            dismiss()
            return
        }

        // Check if the permission is already granted
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            dismiss()
        } else {
            // Request the permission
            permissionRequested.value = true
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

}

package app.callbacks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.dialog.NotificationPermissionDialog
import functional.Action

/**
 * The confirm button of the notification permission dialog's content (simcards' ScreenContentLambda's case 2,
 * with 5): Go to settings opens the app's page of the system settings, where notifications are allowed, and
 * closes the dialog.
 */
class DialogCallback(val kind: Int, val target: Any) : Action<Unit> {
    override fun invoke() {
        val dialog = target as NotificationPermissionDialog
        dialog.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", dialog.requireContext().packageName, null)))
        dialog.dismiss()
    }
}

package dialogs

import androidx.compose.runtime.Composable
import app.comment.ui.DistributeLeaveDialog

/**
 * A question with its two answers (the duplicate-ID selection's lowered content asks before a flow is
 * left): the leave dialog's, dismissing being its cancel.
 */
@Composable
fun ConfirmationDialog(title: String, message: String, dismissText: String, confirmText: String,
                       onDismiss: () -> Any?, onConfirm: () -> Any?) =
    DistributeLeaveDialog(title = title, info = message, cancelText = dismissText, confirmText = confirmText,
        onCancel = { onDismiss() }, onConfirm = { onConfirm() })

/** The same question under the names the collector-without-ID content gives it. */
@Composable
fun ConfirmExitDialog(title: String, info: String, cancelLabel: String, confirmLabel: String,
                      onDismiss: () -> Unit, action: () -> Unit) =
    DistributeLeaveDialog(title = title, info = info, cancelText = cancelLabel, confirmText = confirmLabel,
        onCancel = onDismiss, onConfirm = action)

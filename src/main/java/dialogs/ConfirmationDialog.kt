package dialogs

import androidx.compose.runtime.Composable
import app.comment.ui.DistributeLeaveDialog

/**
 * A question with its two answers (the duplicate-ID selection's lowered content asks before a flow is
 * left): the leave dialog's, dismissing being its cancel.
 */
@Composable
fun ConfirmationDialog(title: String, message: String, dismissText: String, confirmText: String,
                       onDismiss: () -> Unit, onConfirm: () -> Unit) =
    DistributeLeaveDialog(title = title, info = message, cancelText = dismissText, confirmText = confirmText,
        onCancel = onDismiss, onConfirm = onConfirm)

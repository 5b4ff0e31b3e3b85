package dialogs

import androidx.compose.runtime.Composable
import app.comment.ui.DistributeLeaveDialog

/**
 * The question asked before a flow is left, under the names Lebanon's witness form gives it: dismissing
 * it cancels.
 */
@Composable
fun WithdrawConfirmationDialog(
    title: String,
    text: String,
    dismissText: String,
    confirmText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) = DistributeLeaveDialog(title, text, dismissText, confirmText, onCancel = onDismiss, onConfirm = onConfirm)

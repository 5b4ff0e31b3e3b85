package app.comment.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Asks before a flow is left (or a running job cancelled): confirming runs onConfirm, the cancel
 * button onCancel, and dismissing the dialog (back, a tap outside) onDismissRequest.
 */
@Composable
fun DistributeLeaveDialog(
    title: String,
    info: String,
    cancelText: String,
    confirmText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = onCancel
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        modifier = modifier,
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelText) } },
        title = { Text(title) },
        text = { Text(info) }
    )
}

/**
 * The same question under the names CfCmPeScreenContents gives it; dismissing it cancels.
 */
@Composable
fun DistributeLeaveDialog(
    title: String,
    info: String,
    cancelButtonLabel: String,
    confirmButtonLabel: String,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
) = DistributeLeaveDialog(title, info, cancelButtonLabel, confirmButtonLabel, onCancel = onDismissRequest, onConfirm = onConfirm)

/**
 * The same question under the names the Template SIM card code check gives it: confirming runs
 * onConfirm, then extraOptions; cancelling or dismissing runs onDismiss.
 */
@Composable
fun DistributeLeaveDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    cancelText: String,
    confirmText: String,
    extraOptions: (() -> Unit)? = null,
) = DistributeLeaveDialog(title, message, cancelText, confirmText, onCancel = onDismiss, onConfirm = { onConfirm(); extraOptions?.invoke() })

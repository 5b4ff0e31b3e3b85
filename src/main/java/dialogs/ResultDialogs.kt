package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import app.comment.ui.CommentEditorContent
import composeutils.Lowered

/**
 * A question with a dismiss and a confirm button: the lowered content
 * (CommentEditorContent's surface over CommentInputContent's title, text and buttons).
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    dismissText: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit = onDismiss,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Lowered.composable(CommentEditorContent(title, message, dismissText, onDismiss, confirmText, onConfirm) as (Composer, Int) -> Unit)()
    }
}

/**
 * Sends a verification's result, showing the comment added to it and offering to add one.
 */
@Composable
fun SendResultDialog(
    comment: String,
    message: String,
    addCommentText: String,
    onAddComment: () -> Unit,
    cancelText: String,
    confirmText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onCancel,
        text = {
            Column {
                Text(message)
                if (comment.isNotEmpty()) Text(comment)
                TextButton(onClick = onAddComment) { Text(addCommentText) }
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelText) } },
    )
}

package app.comment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import composeutils.Lowered

/**
 * Asks for a comment: the lowered content (CommentInputContent's surface over
 * CommentEditorContent's field, its count of 320 and its two buttons); confirm hands on the comment typed.
 */
@Composable
fun AddCommentDialog(
    comment: String?,
    title: String,
    subtitle: String?,
    maxLength: Int,
    cancelText: String,
    onCancel: () -> Unit,
    confirmText: String,
    onConfirm: (String) -> Unit,
    onDismissRequest: (() -> Unit)?,
) {
    val text = remember { mutableStateOf(comment.orEmpty()) }
    Dialog(onDismissRequest = onDismissRequest ?: onCancel) {
        Lowered.composable(CommentInputContent(title, text, cancelText, onCancel, confirmText, onConfirm) as (Composer, Int) -> Unit)()
    }
}

/**
 * The same dialog under the names the Template SIM card code check gives it: buttonText is its
 * cancel, dismissButtonText its send; dismissing it cancels.
 */
@Composable
fun AddCommentDialog(
    title: String,
    buttonText: String,
    dismissButtonText: String,
    onDismiss: () -> Unit,
    onYesButtonClick: (String) -> Unit,
) = AddCommentDialog(null, title, null, 0, buttonText, onDismiss, dismissButtonText, onYesButtonClick, null)

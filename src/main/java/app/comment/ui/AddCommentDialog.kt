package app.comment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Asks for a comment (up to maxLength characters, where it is above 0); confirm hands on the
 * comment typed.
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
    var text by remember { mutableStateOf(comment.orEmpty()) }
    AlertDialog(
        onDismissRequest = onDismissRequest ?: onCancel,
        title = { Text(title) },
        text = {
            Column {
                subtitle?.let { Text(it) }
                OutlinedTextField(value = text, onValueChange = { if (maxLength <= 0 || it.length <= maxLength) text = it })
            }
        },
        confirmButton = { TextButton(onClick = { onConfirm(text) }) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelText) } },
    )
}

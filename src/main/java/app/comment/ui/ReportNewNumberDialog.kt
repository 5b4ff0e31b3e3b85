/*
 * Shows an alert dialog with a subtitle over an outlined text field. The typed number is kept in
 * remembered state and reaches onConfirm only when the confirm button is pressed.
 */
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
 * Asks for a household's new phone number; confirm hands on the number typed.
 */
@Composable
fun ReportNewNumberDialog(
    phoneNumber: String?,
    title: String,
    subtitle: String,
    cancelText: String,
    onCancel: () -> Unit,
    confirmText: String,
    onConfirm: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Seeded once from phoneNumber, with null giving an empty field. Later changes to phoneNumber
    // do not reset what was typed.
    var number by remember { mutableStateOf(phoneNumber.orEmpty()) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(title) },
        text = {
            Column {
                Text(subtitle)
                // Each keystroke replaces the whole value; no length or digit check is applied.
                OutlinedTextField(value = number, onValueChange = { number = it })
            }
        },
        confirmButton = { TextButton(onClick = { onConfirm(number) }) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelText) } },
    )
}

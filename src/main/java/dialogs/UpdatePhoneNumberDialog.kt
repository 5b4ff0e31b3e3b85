package dialogs

import androidx.compose.runtime.Composable
import app.comment.ui.ReportNewNumberDialog

/** The question for a new phone number under the name the Template SIM card code request shows it. */
object UpdatePhoneNumberDialog {
    @Composable
    fun show(title: String, subtitle: String, cancelText: String, confirmText: String, onCancel: () -> Unit,
             onConfirm: (String) -> Unit, onDismiss: () -> Unit) =
        ReportNewNumberDialog(null, title, subtitle, cancelText, onCancel, confirmText, onConfirm, onDismiss)
}

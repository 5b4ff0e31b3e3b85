package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.comment.ui.DistributeLeaveDialog
import composeutils.Lowered

/**
 * The leave question lowered contents call under this name: dismissing it answers as its cancel does.
 */
object ConfirmationDialogs {
    fun confirmationDialog(modifier: Modifier?, title: String, info: String, cancelText: String, confirmText: String,
                           onDismiss: () -> Unit, onConfirm: () -> Unit, icon: Any?, composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { DistributeLeaveDialog(title, info, cancelText, confirmText, onDismiss, onConfirm, modifier ?: Modifier) }
}

package app.comment.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutils.Lowered
import dialogs.ConfirmDialog

/**
 * The result question lowered contents call under this name (Rwanda's last four digits that are not the card's),
 * with their composer, changed flags and default mask: the title over its subtitle and the two answers, drawn by
 * the question dialog (the icon's tint and the other defaulted parameters are not drawn by it).
 */
object PhotoMatchResultDialog {
    fun render(modifier: Modifier?, title: String, iconTint: Long, subtitle: String, confirmText: String, onConfirm: () -> Unit,
               dismissText: String, icon: Any?, onDismiss: () -> Unit, onDismissRequest: Any?, content: Any?,
               composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { ConfirmDialog(title, subtitle, dismissText, confirmText, onConfirm, onDismiss) }
}

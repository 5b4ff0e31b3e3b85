package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.comment.ui.AddCommentDialog
import comment.EntryHolder
import composeutils.Lowered

/**
 * The comment question lowered contents call under this name (Rwanda's last four digits), with their composer and
 * changed flags: the build's comment dialog (the lowered CommentInputContent), the hint its
 * subtitle; send hands on the comment typed. The comment options the case passes have no place in it.
 */
object CommentDialog {
    fun render(modifier: Modifier?, title: String, options: List<EntryHolder>, hint: String, maxLength: Int, dismissText: String,
               onDismiss: () -> Unit, confirmText: String, onSend: (Any?) -> Unit, comment: String?, composer: Composer, changed: Int) =
        Lowered.call(composer) { AddCommentDialog(comment, title, hint, maxLength, dismissText, onDismiss, confirmText, onSend, null) }
}

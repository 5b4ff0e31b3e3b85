package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CommentView

/**
 * Burkina Faso's verification comment dialog (bf_verification_add_comment_dialog), under the name its
 * dialog gives the binding: the title, the comment typed, send, and close (comment).
 */
class ConfirmationScreenBinding(
    val root: View,
    val title: TextView,
    val commentView: CommentView,
    val send: MaterialButton,
    val comment: MaterialButton,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ConfirmationScreenBinding {
            val root = inflater.inflate(R.layout.bf_verification_add_comment_dialog, null, false)
            return ConfirmationScreenBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.commentView),
                root.findViewById(R.id.send), root.findViewById(R.id.comment))
        }
    }
}

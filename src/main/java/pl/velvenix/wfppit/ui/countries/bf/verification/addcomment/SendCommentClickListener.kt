/*
 * Sends the dialog's typed comment to its view model when the send button is tapped.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.addcomment

import android.view.View

class SendCommentClickListener(private val dialog: DorleTraAddCommentDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val comment = dialog.binding!!.commentView.commentText
        // Empty or whitespace-only text, such as "  ", is dropped without sending.
        if (comment.isBlank()) {
            return
        }

        dialog.viewModel.onCommentAdded(comment)
    }
}

/*
 * Inflates the comment dialog's layout and looks up its three child views by ID, so callers reach
 * them as typed fields.
 */
package confirmation

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CommentView

/**
 * The views of the comment dialog (dialog_add_comment): the comment, confirm and dismiss.
 */
class ConfirmationScreenBinding(
    private val rootView: View,
    val commentView: CommentView,
    val confirmBtn: MaterialButton,
    val dismissBtn: MaterialButton,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ConfirmationScreenBinding {
            // Inflated with no parent and not attached, so layout_ attributes on the layout's root
            // are not applied here.
            val root = inflater.inflate(R.layout.dialog_add_comment, null, false)
            // Each lookup is asserted non-null: a layout missing one of these IDs throws
            // NullPointerException here rather than when the field is used.
            return ConfirmationScreenBinding(root, ViewBindings.findChildViewById(root, R.id.commentView)!!,
                ViewBindings.findChildViewById(root, R.id.confirmBtn)!!, ViewBindings.findChildViewById(root, R.id.dismissBtn)!!)
        }
    }
}

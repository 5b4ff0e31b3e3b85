/*
 * Inflates the comment dialog's layout and exposes its title, text view and two buttons as a
 * ViewBinding.
 */
package dialogbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CommentView

/**
 * The views of a dialog asking for a text (jo_comment_dialog): its title, the text, and its two
 * buttons.
 */
class ConfirmationScreenBinding(
    private val rootView: View,
    val titleText: TextView,
    val commentView: CommentView,
    val negativeButton: MaterialButton,
    val positiveButton: MaterialButton,
) : ViewBinding {
    /**
     * rootView is private, so this is the only way to reach the inflated view.
     */
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ConfirmationScreenBinding {
            // With no parent, the layout's own root layout params are not applied; the dialog
            // holding the view sets its size.
            val root = inflater.inflate(R.layout.jo_comment_dialog, null, false)
            // Each !! turns a missing id into a NullPointerException here rather than a null
            // field.
            return ConfirmationScreenBinding(root, ViewBindings.findChildViewById(root, R.id.titleText)!!,
                ViewBindings.findChildViewById(root, R.id.commentView)!!, ViewBindings.findChildViewById(root, R.id.negativeButton)!!,
                ViewBindings.findChildViewById(root, R.id.positiveButton)!!)
        }
    }
}

/*
 * A comment box with a live character counter. The layout is inflated unattached, then added, and
 * its two required views are wrapped in the binding. A text-change listener rewrites the counter
 * after every edit. The text and hint are reached by casting binding.target to EditText.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import app.ui.binding.LayoutCommentBinding
import pl.velvenix.wfppit.productiontest.R

class CommentView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    lateinit var binding: LayoutCommentBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root, which is why the lookups
        // below search view and not this.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_comment, this, false)
        addView(view)
        val charCountTextView = view.findViewById<TextView>(R.id.charCountTextView)
            ?: view.missingView(R.id.charCountTextView)
        val commentEditText = view.findViewById<EditText>(R.id.commentEditText)
            ?: view.missingView(R.id.commentEditText)
        binding = LayoutCommentBinding(
            charCountTextView,
            commentEditText
        )
        // With 37 characters the counter reads "37 / 200".
        commentEditText.addTextChangedListener { (binding.source as TextView).text = "${it?.length ?: 0} / 200" }
    }

    /**
     * The setter replaces the whole text, which also fires the change listener and so refreshes
     * the counter.
     */
    var commentText: String
        get() = (binding.target as EditText).text.toString()
        set(comment) = (binding.target as EditText).setText(comment)

    fun setCommentHint(hint: String) {
        (binding.target as EditText).hint = hint
    }

    /**
     * As an extension on View, resources is resolved through the inflated view.
     */
    private fun View.missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}

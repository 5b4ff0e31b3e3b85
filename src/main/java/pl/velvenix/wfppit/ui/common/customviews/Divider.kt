/*
 * Shows a divider with one text label, read from the dividerText XML attribute at construction and
 * replaceable later through setText.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.SingleTextBinding
import pl.velvenix.wfppit.productiontest.R

class Divider(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {

    /**
     * Assigned once in init before anything reads it, so the binding getter's non-null assertion
     * holds after construction.
     */
    private val _binding: SingleTextBinding?
    val binding: SingleTextBinding
        get() = _binding!!

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_divider, this)
        val dividerText = ViewBindings.findChildViewById(this, R.id.dividerText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.dividerText))
        _binding = SingleTextBinding(dividerText)
        // When the text attribute is unset, getString gives null and the divider shows no text.
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.Divider, 0,0).apply {
            try {
                binding.text.text = getString(R.styleable.Divider_dividerText)
            } finally {
                // Runs even if reading the attribute throws, so the typed array is always
                // returned.
                recycle()
            }
        }
    }

    fun setText(txt: String) {
        binding.text.text = txt
        // Asks for a redraw and a new layout pass after the label changes.
        invalidate()
        requestLayout()
    }
}

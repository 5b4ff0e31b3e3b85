/*
 * Shows a label and a value as one line of styled text in a single TextView: the label in regular
 * weight and the value in medium weight, both dark navy. The constructor reads maxLines and
 * textAlignment from XML, inflates the layout, requires the text view and keeps it in a
 * TaggedHolder. setLabelAndValue applies maxLines and rebuilds the spanned text on each call.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch2.TaggedHolder
import pl.velvenix.wfppit.productiontest.R
import app.beneficiary.ui.FontSpan

class KeyValueInfoView : ConstraintLayout {
    private val binding: TaggedHolder
    /**
     * Both defaults are overwritten in the constructor from the styled attributes.
     */
    private var maxLines: Int = 1
    private var textAlignment: Int = 2

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.KeyValueInfoView,
            0, 0
        ).apply {
            try {
                maxLines = getInt(R.styleable.KeyValueInfoView_android_maxLines, 1)
                textAlignment = getInt(R.styleable.KeyValueInfoView_android_textAlignment, TEXT_ALIGNMENT_TEXT_START)
            } finally {
                // recycle sits in finally so the typed array is returned even if a read throws.
                recycle()
            }
        }
        LayoutInflater.from(context).inflate(R.layout.layout_key_value_info_view, this)
        val view = ViewBindings.findChildViewById(this, R.id.keyValueTextView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.keyValueTextView)
            )
        // The text view is kept as binding.value and cast back to TextView wherever it is used.
        binding = TaggedHolder(19, view)
        // Alignment is applied at construction, whereas maxLines only takes effect once
        // setLabelAndValue runs.
        view.textAlignment = textAlignment
    }

    fun setLabelAndValue(@StringRes label: Int, value: String) {
        (binding.value as TextView).maxLines = maxLines
        (binding.value as TextView).apply {
            val title = resources.getText(label).toString()
            val regularFont = resources.getFont(R.font.roboto_regular)
            val mediumFont = resources.getFont(R.font.roboto_medium)
            val spannableText = SpannableStringBuilder()
            // A space is appended to the title but the spans cover only title.length: for "Name"
            // the text is "Name " and the spans run 0 to 4, so the space carries no styling.
            val spannableTitle = SpannableString(title + " ")
            val spannableValue = SpannableString(value)
            spannableTitle.setSpan(FontSpan(regularFont, Typeface.NORMAL), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableTitle.setSpan(ForegroundColorSpan(context.getColor(R.color.darkNavyBlue)), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The spans cover the whole value; an empty value gives zero-length spans.
            spannableValue.setSpan(FontSpan(mediumFont, Typeface.NORMAL), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableValue.setSpan(ForegroundColorSpan(context.getColor(R.color.darkNavyBlue)), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableText.apply {
                append(spannableTitle)
                append(spannableValue)
            }
            // Replaces any earlier text, so each call shows exactly one pair.
            text = spannableText
        }
    }
}

/*
 * One row of a document scan list that switches between matched and unmatched states by showing
 * one of two Groups and swapping its background. The constructor inflates the layout and checks
 * seven child IDs, throwing with the resource name if any is missing, though only five of them go
 * into ScanningItemBinding. Callers set the label, value, active state and matched state
 * independently, in any order.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.ui.binding.ScanningItemBinding
import pl.velvenix.wfppit.productiontest.R

class ScanningItemView : ConstraintLayout {

    val binding: ScanningItemBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_scanning_item, this)

        // Every listed child of the inflated layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // documentDescription and documentMatched are only checked for presence and are not kept.
        ViewBindings.findChildViewById(this, R.id.documentDescription) as TextView? ?: missingView(R.id.documentDescription)
        val documentLabel = ViewBindings.findChildViewById(this, R.id.documentLabel) as TextView? ?: missingView(R.id.documentLabel)
        ViewBindings.findChildViewById(this, R.id.documentMatched) as TextView? ?: missingView(R.id.documentMatched)
        val documentMatchedDescription = ViewBindings.findChildViewById(this, R.id.documentMatchedDescription) as TextView?
            ?: missingView(R.id.documentMatchedDescription)
        val documentMatchedGroup = ViewBindings.findChildViewById(this, R.id.documentMatchedGroup) as Group?
            ?: missingView(R.id.documentMatchedGroup)
        val documentUnmatchedGroup = ViewBindings.findChildViewById(this, R.id.documentUnmatchedGroup) as Group?
            ?: missingView(R.id.documentUnmatchedGroup)
        val documentValue = ViewBindings.findChildViewById(this, R.id.documentValue) as TextView? ?: missingView(R.id.documentValue)
        // Arguments are positional, so their order must follow ScanningItemBinding's parameters.
        binding = ScanningItemBinding(
            documentLabel,
            documentMatchedDescription,
            documentMatchedGroup,
            documentUnmatchedGroup,
            documentValue
        )
    }

    /**
     * An inactive row fades to half opacity and its label turns dark gray; an active row is fully
     * opaque with an accent label.
     */
    fun setActive(active: Boolean) {
        alpha = if (active) 1f else 0.5f
        binding.documentLabel.apply {
            if (active) setTextColor(context.getColor(R.color.colorAccent))
            else setTextColor(context.getColor(R.color.darkGray))
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDocumentLabel(@StringRes stringRes: Int) {
        // Both overloads write the label with a "+ " prefix to documentLabel and without it to
        // documentMatchedDescription, so "Passport" shows as "+ Passport" and "Passport".
        val label = context.getString(stringRes)
        binding.apply {
            documentLabel.text = "+ $label"
            documentMatchedDescription.text = label
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDocumentLabel(label: String) {
        binding.apply {
            documentLabel.text = "+ $label"
            documentMatchedDescription.text = label
        }
    }

    fun setDocumentValue(value: String) {
        binding.documentValue.text = value
    }

    /**
     * The two groups always take opposite visibility, so exactly one of them is shown after this
     * call.
     */
    fun setMatched(isMatched: Boolean) {
        with(binding.documentMatchedGroup) { visibility = if (isMatched) VISIBLE else GONE }
        with(binding.documentUnmatchedGroup) { visibility = if (isMatched) GONE else VISIBLE }
        // Replaces the background on every call, overriding any background set in XML.
        if (isMatched) background = context.getDrawable(R.drawable.background_round_lightgray_border)
        else background = context.getDrawable(R.drawable.background_scan_dashed)
    }
}

/*
 * Shows a box's number inside a vertical linear layout, or, when the box also carries an old
 * number, shows the old and generated numbers in their own containers instead. Init inflates the
 * layout, asserts that every listed child exists, keeps six of them in BoxDetailsBinding, then
 * sets orientation and background. showBox switches which containers are visible and passes each
 * shown number, the search query and the accent orange colour to highlightText.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import binding.BoxDetailsBinding
import extensions.highlightText
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.productiontest.R

class BoxDetailsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val binding: BoxDetailsBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_box_details, this)

        // Every child view of the layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val boxContainer = ViewBindings.findChildViewById(this, R.id.boxContainer) as LinearLayout?
            ?: throw missingView(R.id.boxContainer)
        // Looked up only to assert that the view exists; the result is not kept in the binding.
        ViewBindings.findChildViewById(this, R.id.boxLabel) as TextView? ?: throw missingView(R.id.boxLabel)
        val boxNumber = ViewBindings.findChildViewById(this, R.id.boxNumber) as TextView?
            ?: throw missingView(R.id.boxNumber)
        ViewBindings.findChildViewById(this, R.id.generatedBoxArrow) as ImageView? ?: throw missingView(R.id.generatedBoxArrow)
        val generatedBoxContainer = ViewBindings.findChildViewById(this, R.id.generatedBoxContainer) as LinearLayout?
            ?: throw missingView(R.id.generatedBoxContainer)
        val generatedBoxNumber = ViewBindings.findChildViewById(this, R.id.generatedBoxNumber) as TextView?
            ?: throw missingView(R.id.generatedBoxNumber)
        ViewBindings.findChildViewById(this, R.id.generatedBoxNumberContainer) as LinearLayout?
            ?: throw missingView(R.id.generatedBoxNumberContainer)
        ViewBindings.findChildViewById(this, R.id.generatedBoxNumberLabel) as TextView?
            ?: throw missingView(R.id.generatedBoxNumberLabel)
        val oldBoxContainer = ViewBindings.findChildViewById(this, R.id.oldBoxContainer) as LinearLayout?
            ?: throw missingView(R.id.oldBoxContainer)
        ViewBindings.findChildViewById(this, R.id.oldBoxLabel) as TextView? ?: throw missingView(R.id.oldBoxLabel)
        val oldBoxNumber = ViewBindings.findChildViewById(this, R.id.oldBoxNumber) as TextView?
            ?: throw missingView(R.id.oldBoxNumber)
        binding = BoxDetailsBinding(
            boxContainer,
            boxNumber,
            generatedBoxContainer,
            generatedBoxNumber,
            oldBoxContainer,
            oldBoxNumber
        )

        // Orientation and background are set in code after inflation, so they apply whatever the
        // XML attributes say.
        orientation = VERTICAL
        background = context.getDrawable(R.drawable.background_gray_vert_stroke)
    }

    fun showBox(box: Box?, query: String?) = with(binding) {
        // A non-blank old number selects the two-container form: oldNumber "A12" with number "B7"
        // shows both. A null box, or an old number that is null, empty or blank, falls to the
        // single container, and a null box leaves boxNumber with null text.
        if (box?.oldNumber.isNullOrBlank().not()) {
            generatedBoxContainer.isVisible = true
            oldBoxContainer.isVisible = true
            boxContainer.isVisible = false

            oldBoxNumber.text = box?.oldNumber?.highlightText(context.getColor(R.color.accent_orange), query)
            // In this branch the current number goes into the generated-number view, not
            // boxNumber.
            generatedBoxNumber.text = box?.number?.highlightText(context.getColor(R.color.accent_orange), query)
        } else {
            // Both branches set all three containers, so the previous call's state never leaks
            // into the next.
            generatedBoxContainer.isVisible = false
            oldBoxContainer.isVisible = false
            boxContainer.isVisible = true

            boxNumber.text = box?.number?.highlightText(context.getColor(R.color.accent_orange), query)
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}

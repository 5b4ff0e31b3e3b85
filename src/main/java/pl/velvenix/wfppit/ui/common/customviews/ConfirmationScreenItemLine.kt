/*
 * One label–value line. Both constructors run initViews, which inflates the layout, binds the two
 * texts and biases the Flow helper to the start edge for the current layout direction.
 * setLabelValue fills both texts, adding a colon after the label. setSimpleData writes only the
 * label.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextPairBinding
import pl.velvenix.wfppit.productiontest.R

class ConfirmationScreenItemLine : ConstraintLayout {
    /**
     * Assigned only in initViews, which every constructor calls, so it is set before any public
     * method runs.
     */
    lateinit var binding: TextPairBinding
        private set

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_confirmation_screen_item_line, this)

        // Only checks that the Flow exists; it is fetched again below to set its bias.
        findViewById<Flow>(R.id.flow) ?: missingView(R.id.flow)
        binding = TextPairBinding(
            findViewById(R.id.label) ?: missingView(R.id.label),
            findViewById(R.id.value) ?: missingView(R.id.value)
        )

        findViewById<Flow>(R.id.flow).run {
            // Bias 1f pushes content right in RTL and 0f pushes it left otherwise, so the line
            // starts at the reading-start edge.
            when (resources.configuration.layoutDirection) {
                View.LAYOUT_DIRECTION_RTL -> setHorizontalBias(1f)
                else -> setHorizontalBias(0f)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setLabelValue(label: String?, value: String?) {
        // A null label is shown as "null:".
        binding.firstText.text = label + ":"
        binding.secondText.text = value
    }

    fun setSimpleData(label: String?) {
        // The second text is left unchanged.
        binding.firstText.text = label
    }

    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}

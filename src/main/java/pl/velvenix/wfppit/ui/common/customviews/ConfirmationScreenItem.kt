package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ConfirmationScreenItemBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

/**
 * Titled group of lines. The title and the simpleData flag come from XML attributes.
 */
class ConfirmationScreenItem(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: ConfirmationScreenItemBinding
    private val simpleData: Boolean

    init {

        LayoutInflater.from(context).inflate(R.layout.layout_confirmation_screen_item, this)

        // The divider is required by the layout but not kept in the binding
        findViewById<View>(R.id.divider) ?: missingView(R.id.divider)
        binding = ConfirmationScreenItemBinding(
            findViewById(R.id.itemLines) ?: missingView(R.id.itemLines),
            findViewById(R.id.nameLine) ?: missingView(R.id.nameLine),
            findViewById(R.id.title) ?: missingView(R.id.title)
        )

        // The title and the simpleData flag, which defaults to false. recycle() is in finally so
        // the typed array is released even if a read throws.
        simpleData =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ConfirmationScreenItem, 0, 0).run {
                return@run try {
                    binding.valueText.text = getString(R.styleable.ConfirmationScreenItem_itemTitle)
                    getBoolean(R.styleable.ConfirmationScreenItem_simpleData, false)
                } finally {
                    recycle()
                }
            }
    }

    /**
     * In simple mode the value is ignored and the line is always added. Otherwise a null value
     * adds nothing, but a blank value still adds a line.
     */
    fun addLine(label: String?, value: String?) {
        val line = ConfirmationScreenItemLine(context)
        if (simpleData) {
            line.setSimpleData(label)
            binding.root.addView(line)
        } else {
            if (value != null) {
                line.setLabelValue(label, value)
                binding.root.addView(line)
            }
        }
    }

    /**
     * Null documents and null or blank values add no line.
     */
    fun addDocument(document: Document?) {
        val documentValue = document?.value
        if (documentValue != null && documentValue.isBlank().not()) {
            val line = ConfirmationScreenItemLine(context)
            line.setLabelValue(
                label = document?.label,
                value = document?.value
            )
            binding.root.addView(line)
        }
    }

    /**
     * In simple mode the line is always shown with the label only. Otherwise it is hidden when the
     * value is null or blank.
     */
    fun setValue(label: String? = context.getString(R.string.name), value: String?) {
        if (simpleData) {
            binding.confirmationItem.setSimpleData(label)
            binding.confirmationItem.visibility = VISIBLE
        } else {
            binding.confirmationItem.setLabelValue(label, value)
            binding.confirmationItem.visibility = when {
                value == null || value.isBlank() -> GONE
                else -> VISIBLE
            }
        }
    }

    fun setTitle(value: String?) {
        binding.valueText.text = value
    }

    /** The name line (Zimbabwe's bank-account confirmation's name for setValue). */
    fun setBeneficiaryName(name: String?) = setValue(value = name)

    /** The name line, as ScreenActionHandler's ML confirmations set it. */
    fun setName(name: String?) = setValue(value = name)

    /** A labelled line (that confirmation's name for addLine). */
    fun setTitle(label: String?, value: String?) = addLine(label, value)

    /** A line of details under the title (the line alone, with no label). */
    fun setDetails(details: String?) = addLine("", details)

    /** The item's lines, label and value each, in place of those shown. */
    var infoParts: List<Pair<String, String>> = emptyList()
        set(value) {
            field = value
            binding.root.removeAllViews()
            value.forEach { (label, text) -> addLine(label, text) }
        }

    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}

/*
 * Shows a card's household ID, batch, box, sequence and reference number, each in its own group
 * row. The constructor inflates the layout, looks up each required view, throws if any is missing,
 * and wraps the groups and value views in the binding. showInformation first sets each group's
 * visibility from the list of CardInformation, then fills the values, hiding any further group
 * whose value is empty or a placeholder. In payment mode the reference number's trailing digits
 * are styled bold and black. setBoxNumber can later show the box row whatever the list said.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.CardInfoViewBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.CardInformation
import app.beneficiary.ui.FontSpan

class CardInfoView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Holds the five group containers and their value views, which are built by hand in init from
     * findViewById results.
     */
    val binding: CardInfoViewBinding

    init {
        // Inflating with this as root attaches the layout's children straight to this
        // LinearLayout, so the findViewById calls below search them directly.
        LayoutInflater.from(context).inflate(R.layout.layout_card_info, this)
        // Label views are required by the layout but not kept in the binding
        val batchGroup = findViewById<LinearLayout>(R.id.batchGroup) ?: missingView(R.id.batchGroup)
        findViewById<TextView>(R.id.batchLabel) ?: missingView(R.id.batchLabel)
        val batchValue = findViewById<TextView>(R.id.batchValue) ?: missingView(R.id.batchValue)
        val boxGroup = findViewById<LinearLayout>(R.id.boxGroup) ?: missingView(R.id.boxGroup)
        findViewById<TextView>(R.id.boxLabel) ?: missingView(R.id.boxLabel)
        val boxNumber = findViewById<TextView>(R.id.boxNumber) ?: missingView(R.id.boxNumber)
        val householdIdGroup = findViewById<LinearLayout>(R.id.householdIdGroup) ?: missingView(R.id.householdIdGroup)
        findViewById<TextView>(R.id.householdLabel) ?: missingView(R.id.householdLabel)
        val householdIdValue = findViewById<TextView>(R.id.householdValue) ?: missingView(R.id.householdValue)
        val referenceNumberGroup = findViewById<LinearLayout>(R.id.referenceNumberGroup)
            ?: missingView(R.id.referenceNumberGroup)
        findViewById<TextView>(R.id.referenceNumberLabel)
            ?: missingView(R.id.referenceNumberLabel)
        val referenceNumberValue = findViewById<TextView>(R.id.referenceNumberValue)
            ?: missingView(R.id.referenceNumberValue)
        val sequenceGroup = findViewById<LinearLayout>(R.id.sequenceGroup) ?: missingView(R.id.sequenceGroup)
        findViewById<TextView>(R.id.sequenceLabel) ?: missingView(R.id.sequenceLabel)
        val sequenceValue = findViewById<TextView>(R.id.sequenceValue) ?: missingView(R.id.sequenceValue)
        binding = CardInfoViewBinding(
            batchGroup = batchGroup,
            batchValue = batchValue,
            boxGroup = boxGroup,
            boxNumber = boxNumber,
            householdIdGroup = householdIdGroup,
            householdIdValue = householdIdValue,
            referenceNumberGroup = referenceNumberGroup,
            referenceNumberValue = referenceNumberValue,
            sequenceGroup = sequenceGroup,
            sequenceValue = sequenceValue
        )

        orientation = VERTICAL
        gravity = Gravity.CENTER
        dividerDrawable = context.getDrawable(R.drawable.background_divider_24dp)
        // SHOW_DIVIDER_MIDDLE draws the divider only between children, not above the first or
        // below the last.
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    /**
     * A group is VISIBLE only when the list contains its entry; a null list hides all five, and
     * duplicate entries change nothing.
     */
    private fun setElementsVisibility(list: List<CardInformation>?) {
        binding.householdIdGroup.visibility = if (list?.contains(CardInformation.HOUSEHOLD_ID) == true) VISIBLE else GONE
        binding.batchGroup.visibility = if (list?.contains(CardInformation.BATCH) == true) VISIBLE else GONE
        binding.boxGroup.visibility = if (list?.contains(CardInformation.BOX) == true) VISIBLE else GONE
        binding.sequenceGroup.visibility = if (list?.contains(CardInformation.SEQUENCE) == true) VISIBLE else GONE
        binding.referenceNumberGroup.visibility = if (list?.contains(CardInformation.REFERENCE_NUMBER) == true) VISIBLE else GONE
    }

    fun showInformation(
        cardInformation: List<CardInformation>?,
        householdId: String?,
        batch: String?,
        box: String?,
        sequence: String?,
        referenceNumber: String?,
        isCalledFromPayment: Boolean = false,
        visibleDigitCount: Int = 4,
    ) {
        // This must run first, because the checks below only ever set GONE; a group hidden here
        // stays hidden even when its value is present.
        setElementsVisibility(cardInformation)

        // Set without any check: null clears the text, and this row's visibility comes only from
        // the list.
        binding.householdIdValue.text = householdId
        when {
            // Only the exact string "null-null" hides the batch row, and its old text is kept; a
            // null or blank batch is written as is.
            batch != "null-null" -> binding.batchValue.text = batch
            else -> binding.batchGroup.visibility = GONE
        }
        when {
            // Null, empty or whitespace-only values hide the box row without clearing its previous
            // text.
            box.isNullOrBlank().not() -> binding.boxNumber.text = box
            else -> binding.boxGroup.visibility = GONE
        }
        when {
            sequence.isNullOrBlank().not() -> binding.sequenceValue.text = sequence
            else -> binding.sequenceGroup.visibility = GONE
        }
        when {
            // Outside payment mode the reference number is shown as plain text, with visibility
            // decided only by the list.
            isCalledFromPayment -> {
                val referenceNumberSpannable: CharSequence? = if (referenceNumber != null) {
                    val roboto = ResourcesCompat.getFont(context, R.font.roboto_regular)
                    val robotoBold = ResourcesCompat.getFont(context, R.font.roboto_bold)
                    val robotoNormal = Typeface.create(roboto, Typeface.NORMAL)
                    val robotoBoldNormal = Typeface.create(robotoBold, Typeface.NORMAL)
                    val blackColor = context.getColor(R.color.black)

                    val spannableNormalText = FontSpan(robotoNormal, Typeface.NORMAL)
                    val spannableBoldText = FontSpan(robotoBoldNormal, Typeface.NORMAL)
                    val blackLastFourCharsSpan = ForegroundColorSpan(blackColor)

                    when {
                        // Styling needs more characters than visibleDigitCount. With "123456789"
                        // and 4, numEndIndex is 5, so "12345" is regular and "6789" is bold and
                        // black; "1234" is shown unstyled.
                        referenceNumber.length >= visibleDigitCount + 1 -> SpannableString(referenceNumber).apply {
                            val numEndIndex = referenceNumber.length - visibleDigitCount
                            val endIndex = referenceNumber.length
                            setSpan(spannableNormalText, 0, numEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(spannableBoldText, numEndIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // The colour span covers the same last visibleDigitCount characters as
                            // the bold span, whatever that count is.
                            setSpan(blackLastFourCharsSpan, numEndIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        else -> referenceNumber
                    }
                } else {
                    null
                }
                // A null reference number clears the text, while the row's visibility is still
                // decided by the list.
                binding.referenceNumberValue.text = referenceNumberSpannable
            }
            else -> binding.referenceNumberValue.text = referenceNumber
        }
    }

    /**
     * A null value changes nothing. Any non-null value, even a blank one, shows the box row
     * regardless of the list given to showInformation.
     */
    fun setBoxNumber(value: String?) {
        value?.let {
            binding.boxNumber.text = value
            binding.boxGroup.visibility = VISIBLE
        }
    }

    /**
     * The Nothing return type lets this follow ?: so each looked-up view has a non-null type.
     */
    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}

/*
 * A selectable tile that stacks an icon over a label, centered, on a rounded light-gray ripple
 * background set up by either constructor. setFlowType maps a FlowType, plus an instrument subtype
 * for card distribution, to an icon and string resource and hands them to setIconAndLabel.
 * setItemChecked switches text colour, background and icon tint between a selected and an
 * unselected look. setDescription overwrites whatever label either path wrote.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.binding.FlowGridItemBinding
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import org.slf4j.LoggerFactory

class FlowGridItemView : LinearLayout {

    /**
     * Used only to report flow types that setFlowType has no icon and label for.
     */
    private val logger = LoggerFactory.getLogger(FlowGridItemView::class.java)
    val binding: FlowGridItemBinding

    /**
     * Both constructors repeat the same setup, so a change to one has to be mirrored in the other.
     */
    constructor(context: Context) : super(context) {
        binding =
            FlowGridItemBinding.inflateInto(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        background = context.getDrawable(R.drawable.background_round_lightgray_border_ripple)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding =
            FlowGridItemBinding.inflateInto(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        background = context.getDrawable(R.drawable.background_round_lightgray_border_ripple)
    }

    /**
     * The subtype only matters for CARDS_DISTRIBUTION; a null or any other subtype falls through
     * to the generic cards label.
     */
    fun setFlowType(flowType: FlowType, _type: PaymentInstrumentSubType?) {
        val context = binding.root.context
        when (flowType) {
            FlowType.SEND_AND_RECEIVE -> setIconAndLabel(R.drawable.ic_srf, R.string.send_and_receive)
            FlowType.ELIGIBILITY_CHECK -> setIconAndLabel(R.drawable.ic_eligibility_check, R.string.eligibility_check)
            FlowType.CARDS_DISTRIBUTION -> {
                // For SCOPECARD the label is distribution_with_arg formatted with the quantity-1
                // form of the scopecards plural.
                if (_type == PaymentInstrumentSubType.SCOPECARD) {
                    setIconAndLabel(
                        R.drawable.ic_cards_distribution,
                        R.string.distribution_with_arg,
                        context.resources.getQuantityString(R.plurals.scopecards, 1)
                    )
                } else {
                    setIconAndLabel(R.drawable.ic_cards_distribution, R.string.cards_distribution)
                }
            }
            FlowType.PINS_DISTRIBUTION -> setIconAndLabel(R.drawable.ic_pins_distribution, R.string.pins_distribution)
            FlowType.FINAL_CHECK -> setIconAndLabel(R.drawable.ic_final_check, R.string.final_check)
            FlowType.REPORT_AS_LOST -> setIconAndLabel(R.drawable.ic_report_as_lost, R.string.report_pi_as_lost)
            FlowType.PHONE_MODIFICATION -> setIconAndLabel(R.drawable.ic_phone_number_update, R.string.phone_number_update)
            FlowType.VERIFICATION -> setIconAndLabel(R.drawable.ic_verification, R.string.verification)
            FlowType.DISBURSEMENT_DISTRIBUTION -> setIconAndLabel(R.drawable.ic_cards_distribution, R.string.generic_distribution)
            // Shares both icon and label with FINAL_CHECK, so the two tiles look the same.
            FlowType.DISBURSEMENT_FINAL_CHECK -> setIconAndLabel(R.drawable.ic_final_check, R.string.final_check)
            else -> {
                // Icon and label are left unchanged, so the tile keeps whatever it showed before.
                logger.error("Unknown flow was set: ${flowType.name}")
            }
        }
    }

    /**
     * formatArgs are spread into getString; with none, the label string is used as it is.
     */
    fun setIconAndLabel(@DrawableRes iconDrawable: Int, @StringRes labelRes: Int, vararg formatArgs: Any) {
        binding.flowIcon.setImageResource(iconDrawable)
        binding.flowDescription.text = context.getString(labelRes, *formatArgs)
    }

    fun setDescription(description: String) {
        binding.flowDescription.text = description
    }

    /**
     * GONE takes the icon out of layout, so the centered label sits alone in the tile.
     */
    fun setIconVisibility(showIcon: Boolean) {
        binding.flowIcon.visibility = if (showIcon) View.VISIBLE else View.GONE
    }

    /**
     * Tints the icon's current drawable, so an icon must already be set through setFlowType or
     * setIconAndLabel.
     */
    fun setItemChecked(checked: Boolean) {
        if (checked) {
            binding.flowDescription.setTextColor(context.getColor(R.color.white))
            background = context.getDrawable(R.drawable.background_round_blue_ripple)
            binding.flowIcon.drawable.setTint(context.getColor(R.color.white))
        } else {
            binding.flowDescription.setTextColor(context.getColor(R.color.darkNavyBlue))
            // The unchecked background is the same one the constructors set.
            background = context.getDrawable(R.drawable.background_round_lightgray_border_ripple)
            binding.flowIcon.drawable.setTint(context.getColor(R.color.colorPrimaryDark))
        }
    }
}

/*
 * Renders one payment instrument as a card with its barcode, a type label, an optional remove
 * button and an optional distribution date in a given language. bind sets the texts and
 * visibilities. setCardLabel and setConflict toggle the extra markers separately, so callers
 * invoke them after bind as needed. The binding is inflated and attached when the view is built,
 * so every method can use it.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import java.util.Locale
import app.ui.binding.StandaloneCardItemBinding
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.formatValue
import pl.velvenix.wfppit.utils.shortDateFormatter

class StandaloneCardItemView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Created during construction and never reassigned, so the binding getter's !! holds for the
     * view's lifetime.
     */
    private val _binding: StandaloneCardItemBinding? =
            StandaloneCardItemBinding.inflate(LayoutInflater.from(context), this, true)

    val binding: StandaloneCardItemBinding
        get() = _binding!!

    @SuppressLint("SetTextI18n")
    fun bind(item: PaymentInstrument?, hasRemoveButton: Boolean, showDistributionDate: Boolean, languageCode: String?) {
        binding.cardNumber.text = item?.barcode
        // The label is the formatted type followed by " #:". A null item passes a null type into
        // formatValue.
        binding.cardLabel.text = "${formatValue(context, item?.type, 1)} #:"
        binding.removeButton.visibility = if (hasRemoveButton) View.VISIBLE else View.GONE
        binding.cardDistributionDate.visibility = if (showDistributionDate) View.VISIBLE else View.GONE

        // When the date is hidden or no language code is given, only the visibility changes and
        // the date text keeps whatever a previous bind wrote.
        if (!showDistributionDate || languageCode == null) {
            return
        }

        // If the item, its last custodianship or that one's date is null, the date text is
        // cleared.
        binding.cardDistributionDate.text = item?.lastCustodianship?.createdAt
                ?.let { shortDateFormatter.withLocale(Locale(languageCode)).print(DateTime(it)) }
    }

    fun setCardLabel(paymentInstrument: PaymentInstrument?) {
        // currentStatus is compared with the enum constant names. A null instrument or status
        // matches neither name and hides the label.
        if (paymentInstrument?.currentStatus in listOf(ItemPhase.REPLACED.name, ItemPhase.CANCELLED.name)) {
            binding.replacedLabel.visibility = View.VISIBLE
            binding.replacedLabel.text = context.getString(R.string.cancelled_replaced)
        } else {
            binding.replacedLabel.visibility = View.GONE
        }
    }

    /**
     * Independent of bind, so the conflict marker keeps its state until this is called again.
     */
    fun setConflict(isConflict: Boolean) {
        binding.conflictImage.visibility = if (isConflict) View.VISIBLE else View.GONE
    }
}

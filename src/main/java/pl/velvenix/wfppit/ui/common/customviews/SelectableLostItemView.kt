/*
 * Shows one lost payment instrument as a selectable card with its barcode, its distribution date
 * and a background that marks selection. The init block inflates the layout into this view and
 * builds the binding by hand from two required children. setItemGroup fills both texts and then
 * applies the instrument's selection flag through setSelectedItem, which can also be called alone
 * to toggle the highlight.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LayoutSelectableLostItemBinding
import app.distribution.model4.LostPaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.formatDateTimeWithUtc

class SelectableLostItemView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Assigned only in init, which either sets it or throws, so the binding getter's !! cannot
     * fail on a constructed view.
     */
    private val _binding: LayoutSelectableLostItemBinding?

    val binding: LayoutSelectableLostItemBinding
        get() = _binding!!

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_selectable_lost_item, this)
        // Each child is looked up among this view's descendants, and a missing one aborts
        // construction with a NullPointerException naming the resource.
        val barcode = ViewBindings.findChildViewById(this, R.id.lostItemBarcode) as TextView?
                ?: throw missingViewError(R.id.lostItemBarcode)
        val date = ViewBindings.findChildViewById(this, R.id.lostItemDate) as TextView?
                ?: throw missingViewError(R.id.lostItemDate)
        _binding = LayoutSelectableLostItemBinding(barcode, date)
    }

    private fun missingViewError(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun setItemGroup(lostPaymentInstrument: LostPaymentInstrument) {
        binding.title.text = lostPaymentInstrument.barcode
        // A null distributedOn passes an empty string into the format, so the subtitle keeps its
        // fixed text without a date.
        binding.subtitle.text = context.getString(R.string.distributed_on,
                lostPaymentInstrument.distributedOn?.formatDateTimeWithUtc() ?: "")
        setSelectedItem(lostPaymentInstrument.isSelected)
    }

    fun setSelectedItem(isSelected: Boolean) {
        if (isSelected) {
            // Each call replaces the whole background with a fresh drawable, so repeated calls
            // just switch between the two states.
            background = context.getDrawable(R.drawable.background_card_scan_selected)
        } else {
            background = context.getDrawable(R.drawable.background_card_scan)
        }
    }
}

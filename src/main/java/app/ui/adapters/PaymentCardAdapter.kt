/*
 * Shows payment instruments as card rows, using a ListAdapter that diffs list updates by
 * instrument id. Each row displays the barcode, an alternating background and a label for replaced
 * or cancelled instruments, and shows the remove button only in selection mode. Each bind connects
 * the row's buttons and the row click to the three callbacks passed in. The row view is stored in
 * a TaggedHolder, and every bind reads it back from there.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import functional.TwoArgFunction
import functional.ValueCallback
import app.dispatch2.TaggedHolder
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CardItemView
import pl.velvenix.wfppit.utils.ItemDiffCallback

class PaymentCardAdapter(
    val onItemClick: TwoArgFunction<View, PaymentInstrument, Unit>? = null,
    val onItemSelected: ValueCallback<PaymentInstrument, Unit>? = null,
    val onItemDeleted: ValueCallback<PaymentInstrument, Unit>
) : ListAdapter<PaymentInstrument, PaymentCardAdapter.CardViewHolder>(
    ItemDiffCallback<PaymentInstrument> { it.id }
) {

    val alternateRows: Boolean = true

    class CardViewHolder(val binding: TaggedHolder) :
        RecyclerView.ViewHolder(binding.value as CardItemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)
        if (itemView == null) {
            throw NullPointerException("rootView")
        }
        return CardViewHolder(TaggedHolder(18, itemView as CardItemView))
    }
    // This value is read at bind time, so changing it affects only rows bound afterwards. Rows
    // already on screen show or hide their remove button only after they are rebound.
    var selectionMode: Boolean = false


    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {

        val item = getItem(position)
        val selectionMode = selectionMode

        val view = holder.binding.value as CardItemView
        view.run {
            binding.apply {
                // Text, visibility and listeners are set again on every bind, so a recycled row
                // does not keep the item of the position it showed before.
                cardNumber.text = item?.barcode

                moreButton.visibility = View.GONE
                removeButton.visibility = if (selectionMode)
                    View.VISIBLE
                else View.GONE

                // The menu button, select button and whole row each get their own listener: the
                // menu button calls onItemClick, the select button onItemSelected and the row
                // onItemDeleted.
                moreButton.setOnClickListener { onItemClick?.invoke(it, item!!) }

                removeButton.setOnClickListener { onItemSelected?.invoke(item!!) }
                setOnClickListener { onItemDeleted.invoke(item!!) }

                if (alternateRows) {
                    // Even positions get a white background and odd positions gray, so rows 0, 1
                    // and 2 show white, gray and white.
                    if (position % 2 == 0) {
                        cardLayout.background =
                            context.getDrawable(R.color.white)
                    } else {
                        cardLayout.background =
                            context.getDrawable(R.color.backgroundGray)
                    }
                }

                // Statuses are compared by enum name. Any other status hides the label, which a
                // recycled row may still be showing from an earlier bind. A null item throws here.
                if (item!!.currentStatus in listOf(ItemPhase.REPLACED.name, ItemPhase.CANCELLED.name)) {
                    replacedLabel.visibility = View.VISIBLE
                    replacedLabel.text = context.getString(R.string.cancelled_replaced)
                } else {
                    replacedLabel.visibility = View.GONE
                }
            }
        }
    }
}

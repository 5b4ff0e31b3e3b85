package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import compare.ItemComparison
import functional.TwoArgFunction
import functional.ValueCallback
import app.dispatch2.TaggedHolder
import kotlin.collections.f0_2
import listeners.DetailsClickListener
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CardItemView
import pl.velvenix.wfppit.utils.GenericDiffCallback

class PaymentCardAdapter(
    val onItemClick: TwoArgFunction<View, PaymentInstrument, Unit>? = null,
    val onItemSelected: ValueCallback<PaymentInstrument, Unit>? = null,
    val onItemDeleted: ValueCallback<PaymentInstrument, Unit>
) : ListAdapter<PaymentInstrument, PaymentCardAdapter.CardViewHolder>(
    GenericDiffCallback(ItemComparison(4))
) {

    /**
     * This is always true, so rows always alternate by position: 0 and 2 are white, 1 and 3 are
     * gray.
     */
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
    var selectionMode: Boolean = false


    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {

        val item = getItem(position)
        // A snapshot for this bind. A later change to selectionMode shows only after the row is
        // rebound.
        val selectionMode = selectionMode

        val view = holder.binding.value as CardItemView
        view.run {
            binding.apply {
                cardName.text = item?.displayText()

                menuButton.visibility = View.GONE
                selectButton.visibility = if (selectionMode)
                    View.VISIBLE
                else View.GONE

                // The menu button, select button and whole row each get their own listener and
                // type. ClickDispatcher 0 calls onItemClick, while ActionClickListener 0 on the
                // row calls onItemDeleted.
                menuButton.setOnClickListener(
                    ClickDispatcher(
                        this@PaymentCardAdapter,
                        0,
                        item
                    )
                )

                selectButton.setOnClickListener(
                    DetailsClickListener(
                        this@PaymentCardAdapter,
                        2,
                        item
                    )
                )
                setOnClickListener(
                    ActionClickListener(
                        this@PaymentCardAdapter,
                        0,
                        item
                    )
                )

                if (alternateRows) {
                    if (position % 2 == 0) {
                        // Both branches set the background because recycled rows keep the previous
                        // row's background.
                        container.background =
                            context.getDrawable(R.color.white)
                    } else {
                        container.background =
                            context.getDrawable(R.color.backgroundGray)
                    }
                }

                // The label is set in both branches so a recycled row never keeps another item's
                // status.
                if (f0_2.u(item!!)) {
                    statusLabel.visibility = View.VISIBLE
                    statusLabel.text = context.getString(R.string.cancelled_replaced)
                } else {
                    statusLabel.visibility = View.GONE
                }
            }
        }
    }
}

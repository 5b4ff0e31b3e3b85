/*
 * Binds a StandaloneItem into the plain ItemCardBinding row. It applies the adapter's alternating
 * background, shows the number and the replaced or cancelled state, and forwards only row taps.
 */
package ui.adapter.standalone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCardBinding
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem

class StandaloneViewHolder(
    private val binding: ItemCardBinding,
    private val onItemClicked: (StandaloneItem) -> Unit
) : RecyclerView.ViewHolder(binding.rootView), StandaloneItemAdapter.ItemBinder {

    override fun bind(item: StandaloneItem, backgroundRes: Int) {
        with(binding) {
            // backgroundRes is a colour resource passed by the adapter, and it is loaded here as a
            // drawable.
            rootView.background = rootView.context.getDrawable(backgroundRes)
            cardNumber.text = item.scopecardNumber ?: item.barcode

            // This layout offers no remove or overflow action, so both buttons are hidden on every
            // bind.
            removeButton.visibility = View.GONE
            moreButton.visibility = View.GONE

            rootView.setOnClickListener {
                onItemClicked(item)
            }

            if (listOf(
                    ItemPhase.REPLACED,
                    ItemPhase.CANCELLED
                ).contains(item.currentStatus)
            ) {
                replacedLabel.visibility = View.VISIBLE
                replacedLabel.text = rootView.context.getString(R.string.cancelled_replaced)
            } else {
                // Resets the label so a recycled row does not keep the previous item's status.
                replacedLabel.visibility = View.GONE
            }
        }
    }
}

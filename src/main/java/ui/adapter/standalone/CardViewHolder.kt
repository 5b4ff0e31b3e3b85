/*
 * Binds one StandaloneItem into the card-style row. It fills the number and subtype label, toggles
 * the conflict icon and the replaced label, and routes row taps and remove-button taps to the two
 * callbacks that StandaloneItemAdapter supplies.
 */
package ui.adapter.standalone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StandaloneCardItemBinding
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem
import pl.velvenix.wfppit.utils.ViewUtils

class CardViewHolder(
    private val binding: StandaloneCardItemBinding,
    private val onItemClicked: (StandaloneItem) -> Unit,
    private val onDetailsClicked: (StandaloneItem) -> Unit
) : RecyclerView.ViewHolder(binding.rootView), StandaloneItemAdapter.ItemBinder {

    override fun bind(item: StandaloneItem, backgroundRes: Int) {
        with(binding) {
            // Falls back to the barcode when scopecardNumber is null.
            cardNumber.text = item.scopecardNumber ?: item.barcode
            cardLabel.text = ViewUtils.getSubTypeLabel(rootView.context, item.subType, 1)

            removeButton.visibility = View.VISIBLE
            // Both branches set the visibility because holders are recycled. The icon shows only
            // for items in the DISTRIBUTED box tab.
            conflictImage.visibility = if (item.boxTab == BoxTab.DISTRIBUTED) View.VISIBLE else View.GONE

            rootView.setOnClickListener {
                onItemClicked(item)
            }

            removeButton.setOnClickListener {
                onDetailsClicked(item)
            }

            // REPLACED and CANCELLED share one label text. Any other status hides the label,
            // clearing what a previously bound item left behind.
            if (listOf(
                    ItemPhase.REPLACED,
                    ItemPhase.CANCELLED
                ).contains(item.currentStatus)
            ) {
                replacedLabel.visibility = View.VISIBLE
                replacedLabel.text = rootView.context.getString(R.string.cancelled_replaced)
            } else {
                replacedLabel.visibility = View.GONE
            }
        }
    }

}

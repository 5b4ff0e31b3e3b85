/*
 * Shows StandaloneItem rows in a RecyclerView. useCardLayout picks one of two holder types for the
 * whole list, and each row gets an alternating background colour through the shared ItemBinder
 * interface.
 */
package ui.adapter.standalone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCardBinding
import app.ui.binding.StandaloneCardItemBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem
import pl.velvenix.wfppit.utils.ItemDiffCallback

/**
 * ItemDiffCallback receives barcode as the key for each item.
 */
class StandaloneItemAdapter(
    private val onItemClicked: (StandaloneItem) -> Unit,
    private val onDetailsClicked: (StandaloneItem) -> Unit,
    private val useCardLayout: Boolean
) : ListAdapter<StandaloneItem, RecyclerView.ViewHolder>(ItemDiffCallback<StandaloneItem> { it.barcode }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored, because the flag fixes one layout for every row.
        return if (useCardLayout) {
            val binding = StandaloneCardItemBinding.inflate(inflater, parent, false)
            CardViewHolder(binding, onItemClicked, onDetailsClicked)
        } else {
            val binding = ItemCardBinding.inflate(inflater, parent, false)
            StandaloneViewHolder(binding, onItemClicked)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Both holder classes implement ItemBinder, so the cast holds for any holder this adapter
        // creates.
        val binder = holder as ItemBinder
        // Even positions get white and odd ones gray: position 0 is white, 1 is gray and 2 is
        // white.
        binder.bind(item, if (position % 2 == 0) R.color.white else R.color.backgroundGray)
    }

    interface ItemBinder {
        fun bind(item: StandaloneItem, backgroundRes: Int)
    }

}

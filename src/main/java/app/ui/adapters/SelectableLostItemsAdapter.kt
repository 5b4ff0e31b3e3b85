package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.distribution.model4.LostPaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.SelectableLostItemView
import pl.velvenix.wfppit.utils.AsyncListDifferConfig

/**
 * DatabaseFunction(0) maps each item to its barcode, the same key used in selectedIds.
 */
class SelectableLostItemsAdapter : ListAdapter<LostPaymentInstrument, RecyclerView.ViewHolder>(AsyncListDifferConfig<LostPaymentInstrument>(DatabaseFunction(0))) {

    /**
     * Starts as an empty set. ClickActions id 0 replaces the whole set on every toggle.
     */
    val selectedIds = x_2(setOf<String>())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_selectable_lost, parent, false) as SelectableLostItemView
        return SelectableItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SelectableItemViewHolder
        val item = getItem(position) as LostPaymentInstrument
        holder.view.setItemGroup(item)
        // A new listener is set on each bind so it captures the item and holder now at this
        // position.
        holder.view.setOnClickListener(ClickActions(this, item, holder, 0))
    }

    class SelectableItemViewHolder(val view: SelectableLostItemView) :
        RecyclerView.ViewHolder(view)
}

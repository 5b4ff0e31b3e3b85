package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.distribution.model4.LostPaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.SelectableLostItemView
import pl.velvenix.wfppit.utils.AsyncListDifferConfig

/**
 * Items are told apart by their barcode, the same key used in selectedIds.
 */
class SelectableLostItemsAdapter : ListAdapter<LostPaymentInstrument, RecyclerView.ViewHolder>(AsyncListDifferConfig<LostPaymentInstrument> { it.barcode }) {

    /**
     * Starts as an empty set. A row's click replaces the whole set on every toggle.
     */
    val selectedIds = MutableLiveData(setOf<String>())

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
        holder.view.setOnClickListener {
            // Toggles on the barcode. One not yet in the set is added and the item is marked
            // selected. One already present is removed. A new set is stored each time.
            val ids = selectedIds.value ?: emptySet()
            val selected = item.barcode !in ids
            holder.view.setSelectedItem(selected)
            item.isSelected = selected
            selectedIds.value = if (selected) ids + item.barcode else ids - item.barcode
        }
    }

    class SelectableItemViewHolder(val view: SelectableLostItemView) :
        RecyclerView.ViewHolder(view)
}

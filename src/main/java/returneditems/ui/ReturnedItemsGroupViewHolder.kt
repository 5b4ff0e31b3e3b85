/*
 * Row holder for returned-item groups; it keeps the binding and the click callback that the
 * adapter uses at bind time.
 */
package returneditems.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutReturnedItemsGroupBinding

class ReturnedItemsGroupViewHolder(
    val binding: LayoutReturnedItemsGroupBinding,
    val onItemClicked: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.rootView)

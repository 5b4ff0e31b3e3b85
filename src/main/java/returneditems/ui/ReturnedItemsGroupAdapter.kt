/*
 * Shows returned-item groups as paged rows. Each row is built from the returned-items group
 * layout, and the required child views are checked when the holder is created. Binding fills the
 * texts from a ReturnedItemsGroup and sets a click listener. The listener passes the box number
 * and office id to the callback given to the constructor. The holder carries both the binding and
 * that callback, so binding needs nothing from the adapter beyond the current item.
 */
package returneditems.ui

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutReturnedItemsGroupBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.formatNumber
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.utils.ItemDiffCallback
import pl.velvenix.wfppit.utils.formatDateOnly
import pl.velvenix.wfppit.utils.formatSubTypeText

/**
 * boxNumber is the key lambda given to ItemDiffCallback. onItemClicked receives the box number
 * first and the office id second.
 */
class ReturnedItemsGroupAdapter(
    private val onItemClicked: (String, String) -> Unit
) : PagingDataAdapter<ReturnedItemsGroup, RecyclerView.ViewHolder>(ItemDiffCallback<ReturnedItemsGroup> { it.boxNumber }) {

    // Returns only ReturnedItemsGroupViewHolder or throws, which is what the cast in
    // onBindViewHolder depends on.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_returned_items_group, parent, false)
        // Each required view is looked up in turn; the first one missing is reported below
        var missingId = R.id.actionDate
        val actionDate = ViewBindings.findChildViewById(view, R.id.actionDate) as TextView?
        if (actionDate != null) {
            missingId = R.id.boxContainer
            // boxContainer, boxLabel, status and statusIcon are only checked for presence; their
            // references are not kept for the binding.
            if ((ViewBindings.findChildViewById(view, R.id.boxContainer) as ConstraintLayout?) != null) {
                missingId = R.id.boxLabel
                if ((ViewBindings.findChildViewById(view, R.id.boxLabel) as TextView?) != null) {
                    missingId = R.id.boxNumber
                    val boxNumber = ViewBindings.findChildViewById(view, R.id.boxNumber) as TextView?
                    if (boxNumber != null) {
                        missingId = R.id.cardType
                        val cardType = ViewBindings.findChildViewById(view, R.id.cardType) as TextView?
                        if (cardType != null) {
                            missingId = R.id.numberOfValue
                            val numberOfValue = ViewBindings.findChildViewById(view, R.id.numberOfValue) as TextView?
                            if (numberOfValue != null) {
                                missingId = R.id.status
                                if ((ViewBindings.findChildViewById(view, R.id.status) as TextView?) != null) {
                                    missingId = R.id.statusIcon
                                    if ((ViewBindings.findChildViewById(view, R.id.statusIcon) as ImageView?) != null) {
                                        missingId = R.id.toOffice
                                        val toOffice = ViewBindings.findChildViewById(view, R.id.toOffice) as KeyValueInfoView?
                                        if (toOffice != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // is cast to ConstraintLayout, so the layout's root
                                            // must be one.
                                            return ReturnedItemsGroupViewHolder(
                                                binding = LayoutReturnedItemsGroupBinding(
                                                    view as ConstraintLayout, actionDate, boxNumber, cardType,
                                                    numberOfValue, toOffice
                                                ),
                                                onItemClicked = onItemClicked
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is set before each lookup, so it names the first view that is absent. For
        // example, if cardType is missing, the message gives cardType's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder never returns another holder type.
        val viewHolder = holder as ReturnedItemsGroupViewHolder
        // Requires a loaded item at this position; a null item (a placeholder) throws here.
        val item = getItem(position)!!
        val binding = viewHolder.binding

        val cardType = binding.cardType
        // The item count is passed along with the subtype, so the label can depend on how many
        // items there are.
        cardType.text = formatSubTypeText(cardType.context, item.subType, item.itemsSize)
        binding.numberOfValue.text = formatNumber(item.itemsSize)
        binding.boxNumber.text = item.boxNumber
        // Shows the office's label, while the click passes toOfficeId instead.
        binding.toOffice.setLabelAndValue(
            R.string.to_label,
            item.returnedToOfficeUnitLabel,
        )

        // lastActionDate is shown with only its date part.
        binding.actionDate.text = item.lastActionDate.formatDateOnly()
        // The listener is replaced on every bind, so a recycled row reports the item it now shows
        // and not an earlier one.
        binding.rootView.setOnClickListener {
            // The box and the office it was returned to: what its details screen loads.
            viewHolder.onItemClicked(item.boxNumber, item.toOfficeId.orEmpty())
        }
    }
}

/*
 * Binds paged Box items into box rows for the cards-held screen. Rows are diffed by box id, so a
 * refreshed page that keeps the same ids updates those rows in place. Clicks go out three ways:
 * tapping the row opens details through the view model, and the more and hand-over buttons call
 * the two lambdas given by the owner.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.BoxItemBinding
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.utils.ItemDiffCallback

class CardsHeldBoxAdapter(
    private val viewModel: CardsHeldViewModel,
    private val verificationSuccessHandler: (View, Box) -> Unit,
    private val noHouseholdHandler: (Box) -> Unit,
) : PagingDataAdapter<Box, CardsHeldBoxAdapter.BoxViewHolder>(ItemDiffCallback<Box> { it.id }) {

    class BoxViewHolder(val binding: BoxItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BoxViewHolder, position: Int) {
        with(holder.binding) {
            val itemBinding = root.binding
            val box = getItem(position)
            // Placeholder positions give null from getItem, so binding stops here and no listeners
            // are set for that row.
            if (box == null) return@with null

            root.bind(BoxItemViewType.CARDS_HELD, box)
            root.setOnClickListener { viewModel.openDetails(box) }

            itemBinding.moreBtn.setOnClickListener { verificationSuccessHandler(it, box) }

            itemBinding.handOverBtn.setOnClickListener { noHouseholdHandler(box) }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BoxViewHolder(BoxItemBinding.inflate(inflater, parent, false))
    }
}

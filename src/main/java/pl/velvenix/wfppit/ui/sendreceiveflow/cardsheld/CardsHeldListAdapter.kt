/*
 * Shows paged BoxDraft items in the same box row layout as CardsHeldBoxAdapter. Rows are diffed by
 * barcode, so two drafts that share a barcode count as one item to the paging diff. Each draft is
 * wrapped as a Box with both extra fields null for display and for details. The more and hand-over
 * buttons pass the raw draft to the owner's lambdas.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.BoxItemBinding
import boxes.BoxDraft
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.utils.ItemDiffCallback

class CardsHeldListAdapter(
    private val viewModel: CardsHeldViewModel,
    private val duplicateIdSelector: (View, BoxDraft) -> Unit,
    private val scannerHandler: (BoxDraft) -> Unit
) : PagingDataAdapter<BoxDraft, CardsHeldListAdapter.CardViewHolder>(ItemDiffCallback<BoxDraft> { it.barcode }) {

    class CardViewHolder(
        val binding: BoxItemBinding
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        with(holder.binding) {
            val itemBinding = root.binding
            val item = getItem(position)
            if (item == null) return@with null
            // The click listener builds its own wrapped Box, so each click sends a fresh instance
            // around the same draft.
            root.bind(BoxItemViewType.CARDS_HELD, Box(item, null, null))

            itemBinding.root.setOnClickListener { viewModel.openDetails(Box(item, null, null)) }
            itemBinding.moreBtn.setOnClickListener { duplicateIdSelector(it, item) }
            itemBinding.handOverBtn.setOnClickListener { scannerHandler(item) }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return CardViewHolder(
            BoxItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}

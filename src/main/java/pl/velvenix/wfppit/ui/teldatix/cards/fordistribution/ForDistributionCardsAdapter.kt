/*
 * Shows paged boxes in a list where each row holds both a box view and a standalone card view,
 * only one of them visible at a time. onCreateViewHolder inflates a row and checks its required
 * children by hand. onBindViewHolder then picks one of the two views for each box and wires its
 * click to the shared CardsScreenViewModel. The box view calls onDistributionBoxClicked, and the
 * card view calls onDistributionCardClicked with the box's first instrument.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import androidx.viewbinding.ViewBindings

import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel
import pl.velvenix.wfppit.utils.ItemDiffCallback
import pl.velvenix.wfppit.utils.tintStroke
import viewbinding.ItemForDistributionBinding

class ForDistributionCardsAdapter(val vm: CardsScreenViewModel) :
    PagingDataAdapter<Box, ForDistributionCardsAdapter.BoxViewHolder>(ItemDiffCallback<Box> { it.number }) {

    class BoxViewHolder(val binding: ItemForDistributionBinding) :
        RecyclerView.ViewHolder(binding.root as FrameLayout)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BoxViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_for_distribution, parent, false)
        /**
         * missingId always names the view being looked up, so the exception below reports the
         * first absent child, checking boxView before cardView.
         */
        var missingId = R.id.boxView
        val boxView = ViewBindings.findChildViewById(view, R.id.boxView) as BoxItemView?
        if (boxView != null) {
            missingId = R.id.cardView
            val cardView = ViewBindings.findChildViewById(view, R.id.cardView) as StandaloneCardItemView?
            if (cardView != null) {
                return BoxViewHolder(ItemForDistributionBinding(view as FrameLayout, boxView, cardView))
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: BoxViewHolder, position: Int) {
        val binding = holder.binding
        // For a placeholder that Paging has not loaded yet, getItem returns null, and such a row
        // keeps whatever it was last bound to.
        val box = getItem(position) ?: return
        // A number() above 1, for example 3, shows the box view; 1 or less shows the first
        // instrument as a standalone card.
        if (box.number() > 1) {
            val boxView = (binding.boxView as BoxItemView)
            val boxBinding = (binding.boxView as BoxItemView).binding
            // Each branch sets both visibilities because holders are recycled, and a holder last
            // bound through the other branch would otherwise keep its old view showing.
            boxView.visibility = View.VISIBLE
            (binding.cardView as StandaloneCardItemView).visibility = View.GONE

            val drawable = boxBinding.boxDetails.background as LayerDrawable
            val context = boxBinding.root.context
            tintStroke(drawable, context, R.color.backgroundGray)

            // The subtype comes from the first instrument only, and is null when the box has none.
            val viewModelBox = box.copy(
                subType = box.paymentInstruments.firstOrNull()?.subType,
            )
            boxView.bind(
                BoxItemViewType.FOR_DISTRIBUTION,
                viewModelBox
            )
            // The listener passes the original box, not the copy with the overridden subtype.
            boxBinding.root.setOnClickListener {
                vm.onDistributionBoxClicked(box)
            }
        } else {
            val card = (binding.cardView as StandaloneCardItemView).binding
            val boxView = (binding.boxView as BoxItemView)
            val cardView = (binding.cardView as StandaloneCardItemView)
            boxView.visibility = View.GONE
            cardView.visibility = View.VISIBLE
            // This is null when the box has no instruments, and it is passed on as null to bind,
            // the click handler and setCardLabel.
            val cardViewModel = box.paymentInstruments.firstOrNull()
            cardView.bind(cardViewModel, false, false, null)
            card.rootView.setOnClickListener {
                vm.onDistributionCardClicked(cardViewModel)
            }
            cardView.setCardLabel(cardViewModel)
        }
    }
}

/*
 * Shows paged BoxDraft items in the same box item view as the receive list. Each draft is wrapped
 * in a Box, with both other constructor arguments null, only for binding. Offices and units come
 * from vm.value, which must be a SRFReceiveCardsScreenData. Every button hands vm the draft
 * itself, not the wrapped Box.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import boxes.BoxDraft
import databinding.BoxItemBinding
import pl.velvenix.domain.common.types.State
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.utils.ItemDiffCallback

class SRFReceivedItemsAdapter(
  val vm: SRFReceiveCardsSharedViewModel,
  val allowReturn: Boolean,
) :
  PagingDataAdapter<BoxDraft, SRFReceivedItemsAdapter.ReceivedItemViewHolder>(
    ItemDiffCallback<BoxDraft> { it },
  )  {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceivedItemViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding =
      BoxItemBinding.inflate(layoutInflater, parent, false)
    return ReceivedItemViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ReceivedItemViewHolder, position: Int) {
    val boxItemView = holder.binding.root
    val binding = boxItemView.binding
    val returnedBox = (getItem(position))
    returnedBox?.let { boxDraft ->
      val boxItem = Box(boxDraft, null, null)
      val exportCardsScreenData =
        vm.value as SRFReceiveCardsScreenData
      boxItemView.bind(
        BoxItemViewType.RECEIVE,
        boxItem,
        offices = exportCardsScreenData.offices,
        units = exportCardsScreenData.units,
        canBeAccepted = allowReturn && boxDraft.state != State.IN_RETURN_FROM_DISTRIBUTION_SITE
      )
      binding.acceptBtn.setOnClickListener { vm.onAcceptClicked(boxDraft) }
      binding.boxDetails.setOnClickListener { vm.onDetailsClicked(boxDraft) }
      binding.denyBtn.setOnClickListener { vm.onReportIssueClicked(boxDraft) }
      // Passes the whole row view, not the more button, along with the draft.
      binding.moreBtn.setOnClickListener { vm.onMoreClicked(boxDraft, holder.itemView) }
    }
  }

  class ReceivedItemViewHolder(val binding: BoxItemBinding) : RecyclerView.ViewHolder(binding.root)
}

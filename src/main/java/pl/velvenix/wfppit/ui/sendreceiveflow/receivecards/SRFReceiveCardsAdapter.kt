/*
 * Shows paged Box items in box item views for the receive list. Offices are read from vm.value at
 * bind time, so vm.value must be a SRFReceiveCardsScreenData. Each button passes the bound item to
 * the matching vm method. The report-issue button is greyed out and disabled for boxes with no
 * recipient.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.BoxItemBinding
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.utils.ItemDiffCallback

class SRFReceiveCardsAdapter(
  val vm: SRFReceiveCardsSharedViewModel,
  val allowReturn: Boolean,
) : PagingDataAdapter<Box, SRFReceiveCardsAdapter.BoxViewHolder>(
  ItemDiffCallback<Box> { it },
) {
  // Set from the parent in onCreateViewHolder and used only to load the disabled deny background.
  // Binding always follows creation, so it is set by then.
  var context: Context? = null

  class BoxViewHolder(val binding: BoxItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Captures the deny button's background as inflated, before any bind changes it, so a recycled
     * holder can get it back after a recipient-less box has replaced it.
     */
    val defaultDenyBackground = binding.root.binding.denyBtn.background
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxViewHolder {
    context = parent.context
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding =
      BoxItemBinding.inflate(layoutInflater, parent, false)
    return BoxViewHolder(binding)
  }

  override fun onBindViewHolder(holder: BoxViewHolder, position: Int) {
    val boxItemView = holder.binding.root
    val binding = boxItemView.binding
    (getItem(position))?.let { item ->
      boxItemView.bind(
        BoxItemViewType.RECEIVE,
        item,
        offices = (vm.value as SRFReceiveCardsScreenData).offices,
        canBeAccepted = allowReturn
      )

      val acceptBox = binding.acceptBtn
      val reportIssue = binding.denyBtn
      acceptBox.setOnClickListener { vm.onAcceptClicked(item) }
      binding.boxDetails.setOnClickListener { vm.onDetailsClicked(item) }
      reportIssue.setOnClickListener { vm.onReportIssueClicked(item) }
      binding.moreBtn.setOnClickListener { vm.onMoreClicked(item, binding.moreBtn) }

      // Holders are recycled, so both branches set the enabled flag and the background. Otherwise
      // a row reused from a box without a recipient would stay disabled and grey.
      if (item.recipient == null) {
        reportIssue.isEnabled = false
        reportIssue.background = context?.resources?.getDrawable(
          R.drawable.round_lightgray_background,
          null,
        )
      } else {
        reportIssue.isEnabled = true
        reportIssue.background = holder.defaultDenyBackground
      }
    }
  }
}

/*
 * Paged list adapter for box drafts shown on the handed-over screen. Each draft is wrapped into a
 * box with two fixed labels so the shared box item view can show it in hand-over mode; accept and
 * cancel go straight to the view model with the draft, while details and report-as-lost receive
 * the wrapped box.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import boxes.BoxDraft
import databinding.BoxItemBinding
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.ui.sendreceiveflow.SendReceiveFlowDirections
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.utils.AsyncListDifferConfig
import pl.velvenix.wfppit.utils.DialogHelper

/**
 * Rows are keyed on each draft's barcode.
 */
class HandedOverItemsAdapter(val vm: SRFHandedOverSharedViewModel) : PagingDataAdapter<BoxDraft, RecyclerView.ViewHolder>(AsyncListDifferConfig<BoxDraft> { it.barcode }) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as HandedOverItemViewHolder).binding) {
            val binding = root.binding

            // Null items, as paging placeholders, leave the row unchanged.
            getItem(position)?.let { item ->
                root.bind(
                    type = BoxItemViewType.HAND_OVER,
                    box = Box(item, "CREATE", "HANDOVER"),
                    offices = vm.value.offices,
                    units = vm.value.units
                )

                // Each callback builds its own wrapped box, so the bound, details and report boxes
                // are separate instances made from the same draft and labels.
                binding.root.setOnClickListener { vm.openDetails(Box(item, "CREATE", "HANDOVER")) }
                root.onAcceptClickListener = { vm.acceptHandOver(item) }
                root.onReportAsLostClickListener = {
                    vm.navigator.navigate(SendReceiveFlowDirections.actionToReport(box = Box(item, "CREATE", "HANDOVER"), reportType = ReportType.LOST))
                }
                // The confirmation title names the draft by its barcode, where the box adapter
                // uses the box number.
                binding.cancelHandOverBtn.setOnClickListener {
                    DialogHelper.showConfirmationDialogWithDefaults(
                        context = root.context,
                        title = root.context.getString(R.string.are_you_sure_you_want_to_cancel_the_handover, item.barcode),
                        action = { vm.cancelHandOver(item) }
                    )
                }
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HandedOverItemViewHolder(BoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class HandedOverItemViewHolder(val binding: BoxItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
}

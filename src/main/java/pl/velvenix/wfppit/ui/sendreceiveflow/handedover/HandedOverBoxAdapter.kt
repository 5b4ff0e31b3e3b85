/*
 * Paged list adapter for handed-over boxes: each row is a box item view bound in hand-over mode,
 * with its click, accept, report-as-lost and cancel callbacks pointing at the shared view model,
 * which also supplies the office list.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import databinding.BoxItemBinding
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.utils.AsyncListDifferConfig

class HandedOverBoxAdapter(
        val vm: SRFHandedOverSharedViewModel
) : PagingDataAdapter<Box, RecyclerView.ViewHolder>(AsyncListDifferConfig<Box> { it.id }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HandedOverBoxViewHolder(BoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        val binding = (holder as HandedOverBoxViewHolder).binding
        val internalBinding = binding.root.binding

        // A null item, such as a paging placeholder, leaves the row as it was bound before,
        // listeners included.
        getItem(position)?.let { item ->
            binding.root.bind(
                    type = BoxItemViewType.HAND_OVER,
                    box = item,
                    offices = vm.value.offices)

            // Listeners are replaced on every bind, so a recycled row acts on its current box, not
            // the one it showed earlier.
            binding.root.setOnClickListener { vm.openDetails(item) }
            // Accepting goes through the handed-over cards scanner, with the box chosen.
            binding.root.onAcceptClickListener = {
                vm.navigator.navigate(R.id.showSRFHandedOverCardsScannerScreen, bundleOf("srf_chosen_box_key" to item.id))
            }
            binding.root.onReportAsLostClickListener = ReportAsLostAction(this, item)
            internalBinding.cancelHandOverBtn.setOnClickListener(CancelHandOverClickListener(holder, item, this))
        }
    }

    class HandedOverBoxViewHolder(val binding: BoxItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
}

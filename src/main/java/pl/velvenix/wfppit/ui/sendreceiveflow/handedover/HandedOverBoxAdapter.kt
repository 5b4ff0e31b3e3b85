package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.ResourceHolder
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor
import pl.velvenix.wfppit.ui.common.customviews.BoxItemViewType
import pl.velvenix.wfppit.utils.AsyncListDifferConfig

class HandedOverBoxAdapter(
        val vm: SRFHandedOverSharedViewModel
) : PagingDataAdapter<BoxInteractor, RecyclerView.ViewHolder>(AsyncListDifferConfig<BoxInteractor> { oldItem, newItem -> oldItem == newItem }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HandedOverBoxViewHolder(ResourceHolder.inflateBox(LayoutInflater.from(parent.context), parent))
    }

    // Only HandedOverBoxViewHolder is created in onCreateViewHolder, so the cast holds.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as HandedOverBoxViewHolder).binding
        val internalBinding = binding.value.binding

        // A null item is a paging placeholder and leaves the recycled row unchanged, listeners
        // included.
        getItem(position)?.let { item ->
            binding.value.bind(
                    viewType = BoxItemViewType.HAND_OVER,
                    item = item.box,
                    offices = vm.data.offices,
                    labelType = item.label)

            // Every handler is replaced on each bind, so a recycled row never acts on the item it
            // showed before.
            binding.value.setOnClickListener { vm.selectBox(item.box) }
            // 0: accepts the handover
            binding.value.onAcceptClickListener = HandedOverScreenAction(this, item, 0)
            binding.value.onReportAsLostClickListener = ReportAsLostAction(this, item)
            // The holder is passed so the listener can reach the row's context for its dialog.
            internalBinding.cancelHandoverButton.setOnClickListener(CancelHandOverClickListener(holder, item, this))
        }
    }

    class HandedOverBoxViewHolder(val binding: ResourceHolder) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.value)
}

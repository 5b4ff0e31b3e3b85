/*
 * Shows a paged list of payment instruments as standalone card views; tapping a card passes that
 * instrument to verifier. Items are matched across pages by their id. Every card is bound with
 * checkable set to true, selection off and the adapter's locale.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.TaggedHolder
import functional.ValueCallback
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.ItemDiffCallback

class PagedPaymentInstrumentAdapter(
    val verifier: ValueCallback<PaymentInstrument, Unit>,
    val locale: String
) : PagingDataAdapter<PaymentInstrument, RecyclerView.ViewHolder>(
    ItemDiffCallback<PaymentInstrument> { it.id }
) {

    val checkable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TaggedHolder(R.layout.item_standalone_card,
            LayoutInflater.from(parent.context).inflate(R.layout.item_standalone_card, parent, false))
        return PagedPaymentInstrumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PagedPaymentInstrumentViewHolder)

        val item = getItem(position) as PaymentInstrument
        val view = holder.binding.value as StandaloneCardItemView

        view.bind(item, false, checkable, locale)
        // The listener is set again on each bind, so a recycled view always reports the item it
        // now shows, not the one it showed before.
        view.setOnClickListener { verifier.invoke(item) }
    }

    class PagedPaymentInstrumentViewHolder(val binding: TaggedHolder) :
        RecyclerView.ViewHolder(binding.value as StandaloneCardItemView)
}

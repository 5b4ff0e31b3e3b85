/*
 * Lists payment instruments as card views, marks those whose card number is in conflictIds, and
 * wires two click targets per row. Rows are diffed by instrument id through DatabaseFunction(1).
 * The row itself gets an ActionClickListener with id 1. The action button gets CardClickListener
 * with id 0, which hands the item to verifier and does nothing when verifier is null.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.ResourceHolder
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.ScreenCallbackDispatcher
import pl.velvenix.wfppit.ui.teldatix.returncards.InstrumentSelectListener
import pl.velvenix.wfppit.utils.AsyncListDifferConfig

class PaymentInstrumentAdapter(
    val callbacks: InstrumentSelectListener,
    val conflictIds: List<String>?,
    val verifier: ScreenCallbackDispatcher?
) : ListAdapter<PaymentInstrument, RecyclerView.ViewHolder>(
    AsyncListDifferConfig<PaymentInstrument>(
        DatabaseFunction(1)
    )
) {

    var selectable = false
    val locale = "en"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ResourceHolder.inflateStandaloneCard(LayoutInflater.from(parent.context), parent)
        return PaymentInstrumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PaymentInstrumentViewHolder)
        val item = getItem(position) as PaymentInstrument
        val view = holder.binding.value as StandaloneCardItemView

        // Both branches set the flag because views are recycled; without the false case, a row
        // could keep a conflict mark from an earlier item. When conflictIds is null, no row is
        // marked.
        if (conflictIds != null && item.cardNumber in conflictIds) {
            view.setConflict(true)
        } else {
            view.setConflict(false)
        }
        view.bind(item, selectable, false, locale)
        view.setOnClickListener(ActionClickListener(this, 1, item))
        view.binding.actionButton.setOnClickListener(CardClickListener(this, 0, item))
        view.setCardLabel(item)
    }

    class PaymentInstrumentViewHolder(val binding: ResourceHolder) : RecyclerView.ViewHolder(binding.value as StandaloneCardItemView)
}

package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.ResourceHolder
import listeners.DetailsClickListener
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.ScreenCallbackDispatcher
import pl.velvenix.wfppit.utils.AsyncListDifferConfig
import database.query.DatabaseQuery

class PagedPaymentInstrumentAdapter(
    val verifier: ScreenCallbackDispatcher,
    val locale: String
) : PagingDataAdapter<PaymentInstrument, RecyclerView.ViewHolder>(
    AsyncListDifferConfig<PaymentInstrument>(
        DatabaseQuery(5)
    )
) {

    val checkable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ResourceHolder =
            ResourceHolder.inflateStandaloneCard(LayoutInflater.from(parent.context), parent)
        return PagedPaymentInstrumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PagedPaymentInstrumentViewHolder)

        // Requires a loaded item at this position. The cast throws if getItem returns null, which
        // PagingDataAdapter allows for placeholders.
        val item = getItem(position) as PaymentInstrument
        val view = holder.binding.value as StandaloneCardItemView

        // Binds with selectable false and checkable true, the reverse of
        // PaymentInstrumentAdapter's defaults.
        view.bind(item, false, checkable, locale)
        view.setOnClickListener(DetailsClickListener(item, 3, this))
        // Each bind sets a new GetCardForDistributionUseCase as the action button listener.
        view.binding.actionButton.setOnClickListener(GetCardForDistributionUseCase())
    }

    class PagedPaymentInstrumentViewHolder(val binding: ResourceHolder) :
        RecyclerView.ViewHolder(binding.value as StandaloneCardItemView)
}

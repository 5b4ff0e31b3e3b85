/*
 * Pages payment instruments into standalone card rows, diffing them by id. Each bind looks up or
 * creates a PiPhotoIncludedItem for the instrument's id, so the checked flag survives rebinding.
 * The row shows as selected from that flag and passes taps, with the item, to the listener given
 * to onClickListener.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.TaggedHolder
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel
import pl.velvenix.wfppit.utils.ItemDiffCallback

/**
 * The returned cards of the view model, paged, one card row each. Each card is held as a
 * PiPhotoIncludedItem, which the click listener gets with the row; a checked row shows selected.
 */
class BaseScreen(val vm: CardsScreenViewModel) : PagingDataAdapter<PaymentInstrument, RecyclerView.ViewHolder>(
    ItemDiffCallback<PaymentInstrument> { it.id }
) {

    // Keyed by instrument id and never cleared, so each item keeps the first instrument seen for
    // that id.
    private val items = HashMap<String, PiPhotoIncludedItem>()
    private var clickListener: ((Any, View) -> Unit)? = null

    fun onClickListener(listener: (Any, View) -> Unit) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_standalone_card, parent, false)
        return ReturnedCardViewHolder(TaggedHolder(R.layout.item_standalone_card, view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val instrument = getItem(position) as PaymentInstrument
        val item = items.getOrPut(instrument.id) { PiPhotoIncludedItem(instrument) }
        val view = (holder as ReturnedCardViewHolder).binding.value as StandaloneCardItemView
        view.bind(instrument, false, false, null)
        // checked is read only when the row is bound, so a change the listener makes shows on the
        // row's next bind.
        view.isSelected = item.checked
        view.setOnClickListener { clickListener?.invoke(item, it) }
    }

    class ReturnedCardViewHolder(val binding: TaggedHolder) : RecyclerView.ViewHolder(binding.value as StandaloneCardItemView)
}

/*
 * Adapts a list of BasketItem rows to a RecyclerView, using one row style fixed at construction.
 * The style's enum ordinal travels as the view type from getItemViewType to onCreateViewHolder.
 * There it is turned back into the enum, the matching layout is inflated and the result is wrapped
 * in a holder. onBindViewHolder then hands each item to that holder through BasketItemBinder.
 * Interactive row styles also get the shared listener and selectionHelper, so they can report
 * events and redraw their own row.
 */
package pl.velvenix.wfppit.ui.common.customviews.basketview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import basketmodel.BasketItem
import basketmodel.BasketViewConfig

import basketviewholder.AmountCalculator
import basketviewholder.CounterCalculator
import basketviewholder.CounterPresenter
import basketviewholder.DecimalPresenter
import basketviewholder.GridBasketItemViewHolder
import basketviewholder.SelectableBasketItemViewHolder
import basketviewholder.SimpleGridBasketItemViewHolder
import basketviewholder.SimpleLinearBasketItemViewHolder

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.LayoutBasketItemAmountBinding
import pl.velvenix.wfppit.productiontest.databinding.LayoutBasketItemCounterBinding
import pl.velvenix.wfppit.productiontest.databinding.LayoutGridBasketItemBinding
import pl.velvenix.wfppit.productiontest.databinding.LayoutSelectableBasketCheckboxItemBinding
import pl.velvenix.wfppit.productiontest.databinding.LayoutSimpleGridBasketItemBinding
import pl.velvenix.wfppit.productiontest.databinding.LayoutSimpleLinearBasketItemBinding

/**
 * basketItemType applies to every row, while basketViewConfig only reaches the amount and decimal
 * holders.
 */
class BasketItemAdapter(val basketItemType: BasketView.BasketItemType, val basketViewConfig: BasketViewConfig) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onBindViewHolder casts every holder to this type, so any holder created below must implement
     * it or binding throws ClassCastException.
     */
    interface BasketItemBinder {
        fun bind(item: BasketItem)
    }

    /**
     * Must be assigned before the first selectable, counter, amount or decimal row is created,
     * since those branches read it and an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: BasketView.BasketViewListener
    /**
     * Assigning a new list does not notify the adapter by itself, so the caller must trigger a
     * refresh after changing it.
     */
    var items: List<BasketItem> = listOf()

    // Handed to the interactive view holders so they can refresh a row of this adapter
    val selectionHelper: (Int) -> Unit = { position -> notifyItemChanged(position) }

    override fun getItemCount() = items.size

    /**
     * Every position reports the same type, for example the ordinal of GRID_ONE_LINE, so all rows
     * share one holder pool; onCreateViewHolder maps the number back to the enum.
     */
    override fun getItemViewType(position: Int) = basketItemType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as BasketItemBinder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when is an expression over all enum constants, so adding a BasketItemType fails to
        // compile until it gets a branch here.
        return when (BasketView.BasketItemType.values()[viewType]) {
            BasketView.BasketItemType.LIST_ONE_LINE -> {
                // attachToRoot is false because RecyclerView attaches the row itself; parent is
                // passed only so layout params resolve.
                val root = inflater.inflate(R.layout.layout_simple_linear_basket_item, parent, false)
                val binding = LayoutSimpleLinearBasketItemBinding.bind(root)
                SimpleLinearBasketItemViewHolder(binding)
            }

            BasketView.BasketItemType.GRID_ONE_LINE -> {
                val root = inflater.inflate(R.layout.layout_simple_grid_basket_item, parent, false)
                val binding = LayoutSimpleGridBasketItemBinding.bind(root)
                SimpleGridBasketItemViewHolder(binding)
            }

            BasketView.BasketItemType.GRID_MULTI_LINE -> {
                val root = inflater.inflate(R.layout.layout_grid_basket_item, parent, false)
                val binding = LayoutGridBasketItemBinding.bind(root)
                GridBasketItemViewHolder(binding)
            }

            BasketView.BasketItemType.SELECTABLE_LIST_ONE_LINE -> {
                val root = inflater.inflate(R.layout.layout_selectable_basket_checkbox_item, parent, false)
                val binding = LayoutSelectableBasketCheckboxItemBinding.bind(root)
                SelectableBasketItemViewHolder(binding, listener, selectionHelper)
            }

            BasketView.BasketItemType.COUNTER -> {
                // COUNTER and COUNTER_PRESENTER share this layout and differ only in the holder
                // class.
                val binding = LayoutBasketItemCounterBinding.inflate(inflater, parent, false)
                CounterCalculator(binding, listener, selectionHelper)
            }
            BasketView.BasketItemType.COUNTER_PRESENTER -> {
                val binding = LayoutBasketItemCounterBinding.inflate(inflater, parent, false)
                CounterPresenter(binding, listener, selectionHelper)
            }
            BasketView.BasketItemType.AMOUNT -> {
                // AMOUNT and DECIMAL share the amount layout, and only these two holders receive
                // basketViewConfig.
                val binding = LayoutBasketItemAmountBinding.inflate(inflater, parent, false)
                AmountCalculator(binding, listener, selectionHelper, basketViewConfig)
            }
            BasketView.BasketItemType.DECIMAL -> {
                val binding = LayoutBasketItemAmountBinding.inflate(inflater, parent, false)
                DecimalPresenter(binding, listener, selectionHelper, basketViewConfig)
            }
        }
    }
}

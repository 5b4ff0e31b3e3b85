/*
 * Draws a basket as a vertical column of check boxes rebuilt from scratch on each refresh.
 * Selection is kept on the BasketItem objects themselves rather than in the views, and each row
 * captures its item, so toggles write straight into the caller's list. Callers set the household
 * size, config and items, then attach a listener. setBasketItems and setBasketViewListener each
 * report at once whether anything is selected, and every accepted toggle reports again.
 */
package pl.velvenix.wfppit.ui.common.customviews.basketview

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import basket.BasketItem
import basket.BasketViewConfig
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R

/**
 * The basket of a distribution: one check box a row for each item ("name amount unit"), at most
 * basketViewConfig.selectionLimit of them chosen at once, and an edit button while the basket is
 * not eligible as it stands. The listener hears whether anything is chosen (so a screen enables its
 * confirm button) and the edit button; the change callback hears each item that was toggled.
 */
class BasketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class BasketItemType {
        LIST_ONE_LINE, GRID_ONE_LINE, GRID_MULTI_LINE, SELECTABLE_LIST_ONE_LINE, COUNTER, COUNTER_PRESENTER, AMOUNT, DECIMAL
    }

    interface BasketViewListener {
        fun onEditBasketClick() {}
        fun onConfirmEnabledChanged(enabled: Boolean)
        fun onBasketCleared() {}
    }

    /**
     * Changing the config redraws nothing by itself; call applyConfig so the limits and the edit
     * button take effect.
     */
    var basketViewConfig = BasketViewConfig()
    var householdSize = 0
        private set
    private var items: List<BasketItem> = listOf()
    private var listener: BasketViewListener? = null
    private var changeCallback: ((BasketItem) -> Unit)? = null

    val selectedBasketItems: List<BasketItem> get() = items.filter { it.selected }

    init {
        orientation = VERTICAL
    }

    fun setHouseholdSize(size: Int) {
        householdSize = size
    }

    fun setBasketItems(basketItems: List<BasketItem>) {
        items = basketItems
        refreshView()
        listener?.onConfirmEnabledChanged(selectedBasketItems.isNotEmpty())
    }

    fun setBasketViewListener(basketViewListener: BasketViewListener) {
        listener = basketViewListener
        basketViewListener.onConfirmEnabledChanged(selectedBasketItems.isNotEmpty())
    }

    fun setBasketViewListener(onItemChanged: (BasketItem) -> Unit) {
        changeCallback = onItemChanged
    }

    /**
     * Only selected items with a positive amount: of two selected items with amounts 2 and 0, just
     * the first is returned.
     */
    fun getBasketItemsToDistribute(): List<BasketItem> = selectedBasketItems.filter { it.amount.signum() > 0 }

    fun applyConfig() {
        refreshView()
    }

    fun refreshView() {
        removeAllViews()
        // Items past productsLimit get no row, yet if already selected they still count in
        // selectedBasketItems and toward selectionLimit.
        items.take(basketViewConfig.productsLimit).forEach { item ->
            addView(CheckBox(context).apply {
                text = "${item.name} ${item.amountText()} ${item.unit}"
                isChecked = item.selected
                isEnabled = this@BasketView.isEnabled
                setOnCheckedChangeListener { box, checked ->
                    if (checked == item.selected) return@setOnCheckedChangeListener
                    // With selectionLimit 2 and two items chosen, a third check is undone here;
                    // unchecking re-enters this listener with false, which the guard above drops
                    // since the item is still unselected.
                    if (checked && selectedBasketItems.size >= basketViewConfig.selectionLimit) {
                        box.isChecked = false
                        return@setOnCheckedChangeListener
                    }
                    item.selected = checked
                    changeCallback?.invoke(item)
                    listener?.onConfirmEnabledChanged(selectedBasketItems.isNotEmpty())
                }
            })
        }
        if (!basketViewConfig.isEligible) {
            addView(MaterialButton(context).apply {
                setText(R.string.edit)
                isEnabled = this@BasketView.isEnabled
                setOnClickListener { listener?.onEditBasketClick() }
            })
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reaches the current rows and edit button; rows built later pick up isEnabled in
        // refreshView.
        for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
    }
}

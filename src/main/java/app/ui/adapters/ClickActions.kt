/*
 * Handles clicks for selectable lost items, basket amount controls and undoing a box denial. The
 * branch is chosen by id, and owner, capturedUid and capturedValue are cast to that branch's
 * types. The three basket branches follow one pattern: change the BasketItem's selected flag or
 * amount, refresh the presenter with the item, the maximum and its items, then report the new
 * completion state. The item is changed before the refresh, so the refresh sees the updated
 * values. Any id other than 0 to 3 takes the confirmation dialog branch.
 */
package app.ui.adapters

import android.view.View
import androidx.compose.foundation.c0_2
import basket.BasketItem
import app.ui.binding.BindingHolder
import app.distribution.model4.LostPaymentInstrument
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsAdapter
import pl.velvenix.wfppit.utils.DialogHelper
import presenters.AmountCalculator
import presenters.CounterPresenter
import presenters.DecimalPresenter
import java.math.BigDecimal

// Click listener whose action is chosen by [id].
class ClickActions(val owner: Any, val capturedUid: Any, val capturedValue: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            // Id 0 toggles the item's barcode in the owner's selectedIds. A barcode absent from
            // the set returned by d() is added and the row is marked selected. Otherwise the
            // barcode is removed and the row is cleared. The set passed to k() is built with + or
            // -, so a new set is handed over on each click.
            0 -> {
                owner as SelectableLostItemsAdapter
                val item = capturedUid as LostPaymentInstrument
                val barcode = item.barcode
                val holder = capturedValue as SelectableLostItemsAdapter.SelectableItemViewHolder
                val selected = holder.view
                val ids = owner.selectedIds.d()
                if (ids != null && !ids.contains(barcode)) {
                    selected.setSelectedItem(true)
                    item.isSelected = true
                    val current = owner.selectedIds.d()!!
                    owner.selectedIds.k(current + barcode)
                } else {
                    selected.setSelectedItem(false)
                    item.isSelected = false
                    val current = owner.selectedIds.d()!!
                    owner.selectedIds.k(current - barcode)
                }
            }
            // Id 1 lowers a selected item's amount by the step the calculator gives for the
            // current amount, and never goes below zero. With amount 5 and step 2 the amount
            // becomes 3. With amount 1 and step 2 the difference is -1, so the amount is set to 0.
            1 -> {
                owner as BasketItem
                val calculator = capturedUid as AmountCalculator
                val valueMax = capturedValue as BigDecimal
                if (owner.selected) {
                    val periodValue = calculator.stepFor(owner.amount)
                    if (owner.amount.subtract(periodValue).compareTo(BigDecimal.ZERO) < 0) {
                        owner.amount = BigDecimal.ZERO
                    } else {
                        owner.amount = owner.amount.subtract(periodValue)
                    }
                    // compareTo is used here, not equals, so that 0.00 also counts as zero,
                    // because BigDecimal.equals also compares scale. Reaching zero deselects the
                    // item.
                    if (owner.amount.compareTo(BigDecimal.ZERO) <= 0) {
                        owner.selected = false
                    }

                    calculator.refresh(owner, valueMax, calculator.items)
                    calculator.completionListener.onCompletionChanged(calculator.completionChecker.isComplete()!!)
                }
            }
            // Ids 2 and 3 flip the selection. The amount becomes the maximum when the item becomes
            // selected and zero when it is cleared, so a maximum of 10 gives 10 or 0. The two ids
            // differ only in the presenter type cast from capturedValue.
            2 -> {
                owner as BasketItem
                val valueMax = capturedUid as BigDecimal
                val calculator = capturedValue as CounterPresenter
                owner.selected = !owner.selected
                if (owner.selected) {
                    owner.amount = valueMax
                } else {
                    owner.amount = BigDecimal.ZERO
                }
                calculator.refresh(owner, valueMax, calculator.items)
                calculator.completionListener.onCompletionChanged(calculator.completionChecker.isComplete()!!)
            }
            3 -> {
                owner as BasketItem
                val valueMax = capturedUid as BigDecimal
                val calculator = capturedValue as DecimalPresenter
                owner.selected = !owner.selected
                if (owner.selected) {
                    owner.amount = valueMax
                } else {
                    owner.amount = BigDecimal.ZERO
                }
                calculator.refresh(owner, valueMax, calculator.items)
                calculator.completionListener.onCompletionChanged(calculator.completionChecker.isComplete()!!)
            }
            else -> {
                // The fallback asks for confirmation before undoing a box denial. The box number
                // is formatted into the prompt. The handler, built from the receive adapter, the
                // code 12 and the box, is passed only as onConfirm, so it runs only if the user
                // confirms.
                val bindingHolderX = owner as BindingHolder
                val box = capturedUid as Box
                val parent = capturedValue as SRFReceiveCardsAdapter
                val context = bindingHolderX.root.context
                val message = bindingHolderX.root.context.getString(R.string.are_you_sure_you_want_to_undo_denial_of_box, box.boxNumber())
                val handler = c0_2(parent, 12, box)
                DialogHelper.showConfirmationDialogWithDefaults(context, message, bindingHolderX.root.context.getString(R.string.the_denial_reason_will_be_erased), onConfirm = handler)
            }
        }
    }
}

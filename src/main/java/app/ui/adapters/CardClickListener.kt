/*
 * Routes a click to one of nine actions picked by the integer id given at construction, casting
 * owner and capturedValue to the types that branch expects. Each listener is built for one bound
 * view, so the captured value is fixed when the listener is attached and is read only when the
 * click arrives. PaymentInstrumentAdapter attaches id 0 to each card's action button. If the id
 * and the supplied objects do not match, the error appears only at click time, as a
 * ClassCastException.
 */
package app.ui.adapters

import android.view.View
import android.widget.PopupWindow
import basket.BasketItem
import drafts.BoxDraft
import functional.ValueCallback
import java.math.BigDecimal
import pl.velvenix.wfppit.ReportEvents
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname.SearchByNameActionHandler
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.CardsHeldBoxAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.HandedOverItemsAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceivedItemsAdapter
import presenters.CounterCalculator
import returneditems.ui.ReturnedItemsGroup
import returneditems.ui.ReturnedItemsGroupViewHolder

// Click listener whose action is chosen by [id].
class CardClickListener(val owner: Any, val id: Int, val capturedValue: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            // Id 0 forwards the card to the adapter's verifier. When verifier is null, the safe
            // call makes the click do nothing.
            0 -> {
                owner as PaymentInstrumentAdapter
                val item = capturedValue as PaymentInstrument
                owner.verifier?.invoke(item)
            }
            1 -> {
                owner as SRFHandedOverDetailsScreen
                val box = capturedValue as Box
                owner.vm.navigator.navigate(ReportEvents.OpenReport(box, ReportType.LOST))
            }
            // Id 2 acts only on a selected item. It adds one to the amount, read from its text
            // form, so text "4" gives 5. It then refreshes the calculator and reports completion.
            // Text that is not an integer throws NumberFormatException, and a null from
            // isComplete() throws at the !!.
            2 -> {
                owner as BasketItem
                val calculator = capturedValue as CounterCalculator
                if (owner.selected) {
                    owner.amount = BigDecimal.valueOf(owner.amountText().toInt() + 1L)
                    calculator.refresh(owner, calculator.items)
                    calculator.completionListener.onCompletionChanged(calculator.completionChecker.isComplete()!!)
                }
            }
            3 -> {
                owner as CardsHeldBoxAdapter
                owner.viewModel.onHeldBoxClicked(capturedValue as Box)
            }
            // Ids 4 and 5 wrap the draft in a Box, with both remaining constructor arguments null,
            // before passing it on.
            4 -> {
                owner as HandedOverItemsAdapter
                owner.viewModel.onHandedOverBoxClicked(Box(capturedValue as BoxDraft, null, null))
            }
            5 -> {
                owner as SRFReceivedItemsAdapter
                owner.sharedViewModel.onReceivedBoxClicked(Box(capturedValue as BoxDraft, null, null))
            }
            6 -> {
                owner as SRFReceiveCardsAdapter
                owner.sharedViewModel.onBoxNumberClicked((capturedValue as Box).boxNumber())
            }
            // Ids 7 and 8 both call the owner with the captured PopupWindow: id 7 calls the
            // handler directly, and id 8 calls it as a ValueCallback.
            7 -> (owner as SearchByNameActionHandler)(capturedValue as PopupWindow)
            8 -> (owner as ValueCallback<PopupWindow, *>).invoke(capturedValue as PopupWindow)
            else -> {
                // Every id outside 0 to 8 lands here, so for those ids the owner must be a
                // ReturnedItemsGroupViewHolder.
                owner as ReturnedItemsGroupViewHolder
                val item = capturedValue as ReturnedItemsGroup
                owner.onItemClicked.invoke(item.boxNumber, item.toOfficeId)
            }
        }
    }
}

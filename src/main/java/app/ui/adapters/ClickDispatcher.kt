/*
 * Dispatches one click to one of twelve numbered actions or to a fallback, casting target and data
 * in each case, so a mismatched pairing fails only when tapped. The actions pass items to adapter
 * callbacks and shared view models, navigate, toggle a basket selection, run an action before
 * closing a dialog, or put a confirmation screen into a busy state before continuing. target is
 * declared nullable, but every case casts it to a non-null type, so a null target throws on click.
 */
package app.ui.adapters

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import basket.BasketItem
import boxes.BoxDraft
import bundle.BundleFactory
import counter.SelectionCalculator
import functional.Action
import functional.ValueCallback
import kotlin.collections.a0_2
import pl.velvenix.database.dao.CallbackDispatcher
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.AppContext
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem
import pl.velvenix.wfppit.ui.sendreceiveflow.SendReceiveFlowDirections
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.CardsHeldBoxAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.CardsHeldListAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.HandedOverBoxAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceivedItemsAdapter
import standalone.StandaloneCardViewHolder
import views.ConfirmationScreenBinding

class ClickDispatcher(
    val target: Any?,
    val type: Int,
    val data: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {
            0 -> {
                // Case 0: PaymentCardAdapter entry
                val adapter = target as PaymentCardAdapter
                val item = data as PaymentInstrument?
                val callback = adapter.onItemClick
                // When onItemClick is null, the safe call skips the invocation and the !! checks
                // are never evaluated. Otherwise a null view or a null item throws a
                // NullPointerException.
                callback?.invoke(view!!, item!!)
            }

            1 -> {
                // Case 1: SRFHandedOverDetailsScreen item click
                val screen = target as SRFHandedOverDetailsScreen
                val box = data as Box
                val sharedVm = screen.vm
                val boxId = box.identifier()
                // The bundle built here is not used.
                a0_2.M()
                BundleFactory.create(*emptyArray<Pair<String, Any?>>())
                // Navigation receives only the destination id and the box identifier, not the Box
                // itself.
                sharedVm.navigate(R.id.showSRFHandedOverCardsScannerScreen, boxId)
            }

            2 -> {
                val viewHolder = target as StandaloneCardViewHolder
                val item = data as StandaloneItem
                val click = viewHolder.onItemClicked
                click.invoke(item)
            }

            3 -> {
                val location = target as BasketItem
                val viewModel = data as SelectionCalculator
                // Each tap flips the selection. refresh runs before canConfirm is read, so the
                // confirm state sees the new selection.
                location.selected = !location.selected
                viewModel.refresh(location)
                viewModel.confirmState.update(viewModel.canConfirm.invoke())
            }

            4 -> {
                val adapter = target as CardsHeldListAdapter
                // Before the view model receives the draft, it is wrapped in a Box whose other two
                // constructor arguments are null.
                val item = data as BoxDraft
                (adapter.viewModel).onBoxSelected(Box(item, null, null))
            }

            5 -> {
                val selectedItem = data as Box
                val handler = (target as CardsHeldBoxAdapter).verificationSuccessHandler
                // A null handler turns the click into a no-op. A non-null handler also needs a
                // non-null view.
                handler?.invoke(view!!, selectedItem)
            }

            6 -> {
                val adapter = target as HandedOverBoxAdapter
                val itemID = data as BoxInteractor
                val vm = adapter.viewModel
                // The view model receives only the item held by the BoxInteractor, not the
                // interactor.
                vm.onBoxClicked(itemID.item)
            }

            7 -> {
                val adapter = target as SRFReceivedItemsAdapter
                val item = data as BoxDraft
                adapter.sharedViewModel.onCardClicked(item.code)
            }

            8 -> {
                val adapter = target as SRFReceiveCardsAdapter
                val box = data as Box
                val navigator = adapter.sharedViewModel.navigator
                navigator.navigate(SendReceiveFlowDirections.OpenBoxDetails(box))
            }

            9 -> {
                val action = target as Action
                val alertDialog = data as AlertDialog
                // The action always runs first, and the dialog is dismissed after it returns.
                action.invoke()
                alertDialog.dismiss()
            }

            10 -> {
                val vBinding = target as ConfirmationScreenBinding
                val data = data as AppContext
                // Each binding field is cast to one exact widget class, so a layout that uses a
                // different class makes these casts throw.
                val button = vBinding.actionButton as LinearLayout
                val text = vBinding.actionLabel as TextView
                val progress = vBinding.progressBar as ProgressBar

                // Before proceed is called, the button is disabled and its label is swapped for
                // the progress bar, so the disabled button ignores further taps. Nothing in this
                // case enables the button again.
                button.isEnabled = false
                text.visibility = View.GONE
                progress.visibility = View.VISIBLE

                data.proceed()
            }

            11 -> {
                val popup = target as CallbackDispatcher
                val view = data as PopupWindow
                popup.invoke(view)
            }

            else -> {
                val adapter = target as ValueCallback<PopupWindow?, *>
                val item = data as PopupWindow?
                adapter.invoke(item)
            }
        }
    }
}

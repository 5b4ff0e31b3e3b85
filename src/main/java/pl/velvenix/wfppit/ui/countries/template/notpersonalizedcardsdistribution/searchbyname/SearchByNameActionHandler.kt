/*
 * Runs one of several unrelated behaviours, chosen by the integer id, each time the callback is
 * invoked with a single argument. Each branch casts the stored target and extra, and the argument,
 * to the types that branch expects. The branches update search query state and forward the text to
 * a view model, or toggle progress and empty views from paging load states. Others report a box or
 * payment instrument as lost and close a popup, render a hand-over state into views, or emit
 * Compose list items. One adds key and value elements to a serial descriptor, and the rest store a
 * chosen document as a dropdown item and then refresh the owning view model. The caller must pair
 * each id with matching target and extra types, because a mismatch surfaces as a
 * ClassCastException only when invoke runs.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname

import android.view.View
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.button.MaterialButton

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage.ReturnedPageScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen.PaymentInstrumentComparator
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverState
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.design.components.dropdown.DropdownItem

import app.ui.adapters.PaymentCardAdapter
import lorratra.LorraTraViewModel
import documentform.DocumentFormViewModel
import pe.lorratra.PELorraTraViewModel
import photocopy.PhotocopyDocumentViewModel
import app.sync3.PinDravoDorViewModel
import app.sync3.PinDravoDorViewState
import buttons.ProceedButton
import app.sync3.PinDravoDorAction
import androidx.compose.ui.res.stringResource
import app.witness.showWitnessFormSection
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen as TEGalroViaSearchByNameScreen
import returneditems.ui.ReturnedItemsGroupAdapter
import witnessdocument.WitnessDocumentViewModel

import functional.ValueCallback

/**
 * Holds the receiver and the second captured value for one behaviour, with id selecting which
 * branch of invoke interprets them; no type checking happens at construction.
 */
class SearchByNameActionHandler(
    val target: Any?,
    val id: Int,
    val extra: Any?
) : ValueCallback<Any?, Any?> {
    /**
     * Casts to generic types such as MutableState<TextFieldValue> cannot be checked at runtime
     * because of type erasure, so the compiler warning is silenced here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every branch ends with Unit, so the callback always returns Unit whatever id is used.
        return when (id) {
            0 -> {
                val target = target as TEGalroViaSearchByNameScreen
                val extra = extra as MutableState<TextFieldValue>
                val it = p1 as TextFieldValue
                // The new value is stored in the state before its text is read, so the view model
                // receives exactly the text the field now holds.
                extra.value = it
                target.viewModel.onQueryChanged(extra.value.text)
                Unit
            }
            1 -> {
                // Same behaviour as branch 0, but forwarding the query to a different screen's
                // view model.
                val target = target as ZWSearchByNameScreen
                val extra = extra as MutableState<TextFieldValue>
                val it = p1 as TextFieldValue
                extra.value = it
                target.viewModel.onQueryChanged(extra.value.text)
                Unit
            }
            2 -> {
                val target = target as ReturnedPageScreen
                val extra = extra as ReturnedItemsGroupAdapter
                // The empty view is judged only when the source refresh is idle, and shows only
                // when append has reached the end of pagination.
                val it = p1 as CombinedLoadStates

                //empty list
                if (it.source.refresh is LoadState.NotLoading) {
                    (target.binding!!.emptyListMessage as TextView).visibility =
                        if (it.append.endOfPaginationReached && extra.itemCount < 1) View.VISIBLE else View.GONE
                }
                Unit
            }
            3 -> {
                val target = target as SRFCardsHeldScreen
                val extra = extra as Box
                val window = p1 as PopupWindow
                // The box is reported with ReportType.LOST, and the popup is dismissed afterwards
                // in the same call.
                target.vm.requestReport(extra, ReportType.LOST)
                window.dismiss()
                Unit
            }
            4 -> {
                val target = target as SRFCardsHeldDetailsScreen
                val extra = extra as PaymentInstrument
                val window = p1 as PopupWindow
                // Unlike branch 3, this reports a single payment instrument rather than a whole
                // box, through report instead of requestReport.
                target.vm.report(extra, ReportType.LOST)
                window.dismiss()
                Unit
            }
            5 -> {
                val target = target as SRFHandOverScreen
                val extra = extra as PaymentCardAdapter
                // Renders one hand-over state snapshot into the screen's views; every visibility
                // and enabled flag is recomputed from this state on each call.
                val it = p1 as SRFHandOverState
                val selectedOffice = it.selectedOffice
                val canHandOver = it.canHandOver
                val isLoading = it.isLoading

                val progressBar: View = target.binding!!.progressBar as ProgressBar
                progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE

                // The same sorted list feeds the adapter, the total count and the recycler setup,
                // so all three agree; for example, three instruments give a count label value of
                // "3".
                val paymentInstruments = it.paymentInstruments.sortedWith(PaymentInstrumentComparator<PaymentInstrument>())
                extra.submitList(paymentInstruments)
                (target.binding!!.totalCountInfo as KeyValueInfoView)
                    .setLabelAndValue(R.string.total_count_label, paymentInstruments.size.toString())
                (target.binding!!.cardsList as CustomRecyclerView).setupWithPaymentInstruments(paymentInstruments)

                val handOverBtn: View = target.binding!!.handOverBtn as MaterialButton
                // The hand-over and cancel buttons share one rule: both are visible only while
                // canHandOver is true.
                handOverBtn.visibility = if (canHandOver) View.VISIBLE else View.GONE
                val cancelBtn: View = target.binding!!.cancelBtn as MaterialButton
                cancelBtn.visibility = if (canHandOver) View.VISIBLE else View.GONE

                (target.binding!!.officesSpinner as InstantAutoCompleteTextView).isEnabled = canHandOver && !isLoading
                (target.binding!!.unitsSpinner as InstantAutoCompleteTextView).isEnabled =
                    !isLoading && selectedOffice != null
                // With no office selected, the units field is both disabled and cleared.
                if (selectedOffice == null) {
                    (target.binding!!.unitsSpinner as InstantAutoCompleteTextView).text.clear()
                }

                // When hand-over is not allowed, the title shows the box number, and a null box
                // passes an empty string as the argument; the offices field is also dimmed to 0.3
                // alpha.
                if (!canHandOver) {
                    val title = target.binding!!.title as TextView
                    val resources = target.resources
                    title.text = resources.getString(R.string.box_number_label_with_args, it.box?.number ?: "")
                    (target.binding!!.officesSpinner as InstantAutoCompleteTextView).alpha = 0.3f
                } else {
                    (target.binding!!.title as TextView).text = target.resources.getString(R.string.hand_over)
                    (target.binding!!.officesSpinner as InstantAutoCompleteTextView).alpha = 1.0f
                }
                Unit
            }
            6 -> {
                val target = target as SRFReceiveCardsScreen
                val extra = extra as SRFReceiveCardsAdapter
                val it = p1 as CombinedLoadStates

                //progress behavior: the swipe indicator replaces the progress bar while it is shown
                val progressBar: View = target.binding!!.progressBar as ProgressBar
                val refreshLoadState = it.refresh
                val isRefreshLoading = refreshLoadState is LoadState.Loading
                // For example, while refresh is Loading and the swipe indicator is not spinning,
                // the bar is VISIBLE; if the indicator is already spinning, the bar is GONE. The
                // indicator can only stay on or be switched off here, never switched on, and it
                // clears as soon as refresh leaves Loading.
                progressBar.visibility =
                    if (isRefreshLoading && !(target.binding!!.swipeRefresh as SwipeRefreshLayout).isRefreshing) View.VISIBLE else View.GONE
                (target.binding!!.swipeRefresh as SwipeRefreshLayout).isRefreshing =
                    isRefreshLoading && (target.binding!!.swipeRefresh as SwipeRefreshLayout).isRefreshing

                //empty list
                if (it.source.refresh is LoadState.NotLoading) {
                    // Uses the same empty rule as branch 2: the view shows only when append
                    // reached the end of pagination and the adapter holds zero items.
                    target.binding!!.emptyView.visibility = if (it.append.endOfPaginationReached && extra.itemCount < 1) View.VISIBLE else View.GONE
                }

                //scroll the list back to the top once a requested refresh has finished
                if (refreshLoadState is LoadState.NotLoading && target.scrollToTopPending) {
                    // The flag is cleared before scrolling, so later NotLoading emissions do not
                    // jump the list back to the top again.
                    target.scrollToTopPending = false
                    (target.binding!!.itemsRecyclerView as RecyclerView).scrollToPosition(0)
                }
                Unit
            }
            7 -> {
                // In this branch the roles are swapped: target holds the view state and extra
                // holds the screen.
                val state = target as PinDravoDorViewState
                val screen = extra as CGPinDravoDorScreen
                val scope = p1 as LazyListScope
                // Each witness form section becomes one lazy-list item, and the confirm button is
                // added after all of them as the last item.
                val witnesses = state.witnessFormSections
                //witnesses
                scope.items(witnesses) { witness ->
                    showWitnessFormSection(witnessSection = witness)
                }
                //action button
                scope.item {
                    // Whether the button is enabled comes straight from the state, so a new state
                    // is needed to change it.
                    ProceedButton(text = stringResource(R.string.confirm), enabled = state.isConfirmButtonEnabled, onClick = PinDravoDorAction(screen, 0))
                }
                Unit
            }
            8 -> {
                val target = target as PinDravoDorViewModel
                val extra = extra as PhotocopyDocumentViewModel
                val key = p1 as String
                //look up the chosen document and show it as the selected dropdown item
                val document = target.documentHelper.findDocument(key)!!
                val item = DropdownItem(document.id, target.stringResources.getString(document.nameRes))
                extra.selectedDocument.value = item
                // updateConfirmEnabled runs after the selection is stored, so the rebuilt state includes
                // it.
                target.updateConfirmEnabled()
                Unit
            }
            9 -> {
                // Builds a two-element descriptor, with "key" first and then "value", each using
                // the descriptor of its own serializer.
                val keySerializer = target as KSerializer<*>
                val valueSerializer = extra as KSerializer<*>
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("key", keySerializer.descriptor)
                builder.element("value", valueSerializer.descriptor)
                Unit
            }
            10 -> {
                val target = target as LorraTraViewModel
                val extra = extra as PhotocopyDocumentViewModel
                val key = p1 as String
                // Same document selection as branch 8, but nothing is refreshed afterwards.
                val document = target.documentHelper.findDocument(key)!!
                val item = DropdownItem(document.id, target.stringResources.getString(document.nameRes))
                extra.selectedDocument.value = item
                Unit
            }
            11 -> {
                val target = target as PELorraTraViewModel
                val extra = extra as PhotocopyDocumentViewModel
                val key = p1 as String
                val document = target.documentHelper.findDocument(key)!!
                val item = DropdownItem(document.id, target.stringResources.getString(document.nameRes))
                extra.selectedDocument.value = item
                // The save button is refreshed only after the new selection has been stored, so it
                // sees the updated document.
                target.refreshSaveButton()
                Unit
            }
            12 -> {
                val target = target as DocumentFormViewModel
                val extra = extra as PhotocopyDocumentViewModel
                val key = p1 as String
                val document = target.documentHelper.findDocument(key)!!
                val item = DropdownItem(document.id, target.stringResources.getString(document.nameRes))
                extra.selectedDocument.value = item
                // The state is rebuilt after the selection is stored, for the same ordering reason
                // as in branch 8.
                target.refreshState()
                Unit
            }
            else -> {
                // Any id outside 0 to 12, including negative values, lands here and is treated as
                // a witness-document selection.
                val target = target as WitnessDocumentViewModel
                val extra = extra as PhotocopyDocumentViewModel
                val key = p1 as String
                val document = target.documentHelper.findDocument(key)!!
                val item = DropdownItem(document.id, target.stringResources.getString(document.nameRes))
                extra.selectedDocument.value = item
                target.refreshState()
                Unit
            }
        }
    }
}

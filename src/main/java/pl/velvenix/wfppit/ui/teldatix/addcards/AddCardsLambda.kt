/*
 * Runs one of fourteen single-argument callbacks, picked by the arity fixed at construction. They
 * cover the add-cards list rendering, paging load states for the returned and cards-held lists, a
 * report toggle in a popup, an outline draw, a pair serializer descriptor, lazy list content for
 * three witness screens, and document dropdown selection for four view models. The receiver and
 * arg0 fields hold the captured objects, and invoke casts them, along with its argument, to the
 * types the chosen branch expects. A mismatch throws ClassCastException, so whoever builds an
 * instance must pair the arity with matching objects. Only arity 5 returns a computed value; every
 * other path yields Unit.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import app.ui.adapters.PaymentCardAdapter
import android.view.View
import android.widget.PopupWindow
import androidx.activity.i_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.u2_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Shape
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import functional.ValueCallback
import cmaddeditid.CMLorraTraViewModel
import ui.cmaddwitness.DravoDorViewModel
import ui.cmaddwitness.DravoDorViewState
import drawing.DrawLambda
import database.query.DocumentDropdownState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.madagascar.witness.MGDravoDorViewModel
import app.madagascar.witness.MGDravoDorViewState
import pewitness.PEDravoDorViewModel
import pewitness.PEDravoDorViewState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.ErrorLogger
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.dravodor.PEDravoDorScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedAdapter
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsSharedData
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.CardsHeldListAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.utils.PaymentInstrumentUtils
import app.witness3.WitnessScreenLambda

// Holds several unrelated callbacks; [arity] selects the one that runs.
class AddCardsLambda(
    val receiver: Any?,
    val arity: Int,
    val arg0: Any?
) : ValueCallback {
    /**
     * The casts in each branch fix what p1 must be. Any arity outside 0 to 12 falls to the else
     * branch, which expects a PEDravoDorViewModel receiver.
     */
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val screen = receiver as AddCardsScreen
                val cardAdapter = arg0 as PaymentCardAdapter
                val sharedData = p1 as AddCardsSharedData
                // binding!! throws if the screen's binding is null, so this callback may only run
                // while the screen's view exists. GONE removes the view from layout instead of
                // merely hiding it.
                screen.binding!!.e.visibility =
                    if (sharedData.isLoading) View.VISIBLE else View.GONE
                // sortedWith returns a new list and leaves sharedData.items unchanged. Reusing the
                // one sorted result keeps the adapter, the card list and the count in the same
                // order and size.
                val sorted = sharedData.items.sortedWith(AddCardsScreen.PaymentInstrumentComparator())
                cardAdapter.submitList(sorted)
                screen.binding!!.d.setupWithPaymentInstruments(sorted)
                // The count is the sorted list's size; for example, four instruments set the value
                // to "4" beside total_count_label.
                screen.binding!!.h.setLabelAndValue(
                    R.string.total_count_label,
                    sorted.size.toString()
                )
            }
            1 -> {
                val screen = receiver as ReturnedScreen
                val returnedAdapter = arg0 as ReturnedAdapter
                val state = p1 as CombinedLoadStates
                val loadState = state.refresh
                // Progress is shown only for a Loading refresh while swipeRefresh.m is false. A
                // Loading refresh with m true, or any non-Loading state, gives GONE.
                val sharedVisibility = if (loadState is LoadState.Loading) {
                    val view = screen.binding!!.swipeRefresh
                    if (!view.m) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    View.GONE
                }
                screen.binding!!.progressBar.visibility = sharedVisibility
                // The empty view is decided only after the source refresh has finished and append
                // reports the end of pagination, so it is not shown while the first page is still
                // loading. In every other case it keeps its previous visibility.
                if (state.source.refresh is LoadState.NotLoading && state.append.endOfPaginationReached) {
                    screen.binding!!.emptyView.visibility =
                        if (returnedAdapter.b() < 1) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                val screen = receiver as AddCardsScreen
                val cardAdapter = arg0 as PaymentCardAdapter
                val sharedData = p1 as SRFAddCardsSharedData
                val items = sharedData.items
                screen.binding!!.progressBar.visibility = if (sharedData.isLoading) View.VISIBLE else View.GONE
                // This sorts with AddCardsScreen's own comparator. As in arity 0, one sorted
                // list feeds the adapter, the count and the card list.
                val sorted = items.sortedWith(AddCardsScreen.PaymentInstrumentComparator())
                cardAdapter.submitList(sorted)
                screen.binding!!.totalCountInfo.setLabelAndValue(
                    R.string.total_count_label,
                    sorted.size.toString()
                )
                screen.binding!!.cardsList.setupWithPaymentInstruments(sorted)
                // This checks the unsorted items. Sorting keeps the size, so an empty list here
                // matches a count of 0 and hides the add button.
                screen.binding!!.addBtn.visibility =
                    if (items.isNotEmpty()) View.VISIBLE else View.GONE
            }
            3 -> {
                val screen = receiver as SRFCardsHeldScreen
                val cardsHeldAdapter = arg0 as CardsHeldListAdapter
                val combinedLoadStates = p1 as CombinedLoadStates
                val refreshStates = combinedLoadStates.refresh
                // This starts as GONE and becomes VISIBLE only for a Loading refresh with
                // swipeRefresh.m false, the same rule as arity 1.
                var showProgress = View.GONE
                if (refreshStates is LoadState.Loading) {
                    val swipeRefresh = screen.binding!!.swipeRefresh
                    if (!swipeRefresh.m) {
                        showProgress = View.VISIBLE
                    }
                }
                screen.binding!!.progressBar.visibility = showProgress
                // Refreshing is true only for a Loading refresh with m true. During Loading
                // exactly one of the two indicators is active, and any other state clears both.
                screen.binding!!.swipeRefresh.setRefreshing(refreshStates is LoadState.Loading && screen.binding!!.swipeRefresh.m)
                if (combinedLoadStates.source.refresh is LoadState.NotLoading && combinedLoadStates.append.endOfPaginationReached) {
                    screen.binding!!.emptyView.visibility =
                        if (cardsHeldAdapter.b() < 1) View.VISIBLE else View.GONE
                }
                // refreshRequested is cleared before g0(0), so that call runs once per request, on
                // the first NotLoading refresh after the flag was set.
                if (refreshStates is LoadState.NotLoading && screen.refreshRequested) {
                    screen.refreshRequested = false
                    screen.binding!!.recyclerView.g0(0)
                }
                // The same throwable goes both to showError, with the view model's
                // messageDisplayer, and to logRelay.onFailure.
                if (refreshStates is LoadState.Error) {
                    ErrorLogger.showError(
                        screen.vm.messageDisplayer,
                        refreshStates.error,
                        null,
                        6
                    )
                    screen.logRelay.onFailure(refreshStates.error)
                }
            }
            4 -> {
                val instrument = receiver as PaymentInstrument
                val screen = arg0 as SRFCardsHeldDetailsScreen
                val popup = p1 as PopupWindow
                // An instrument not yet destroyed is reported as DESTROYED, and a destroyed one
                // has its report cleared. The popup is dismissed either way.
                if (!PaymentInstrumentUtils.isDestroyed(instrument)) {
                    screen.vm.report(instrument, ReportType.DESTROYED)
                } else {
                    screen.vm.clearReport()
                }
                popup.dismiss()
            }
            5 -> {
                val shader = receiver as Shape
                val brush = arg0 as u2_2.a
                val config = p1 as CacheDrawScope
                // The outline is built from the shape with config.c's layout direction and config
                // itself, then wrapped in a DrawLambda with the brush before config.b is called.
                val computed = shader.createOutline(
                    config.c.t(),
                    config.c.layoutDirection,
                    config
                )
                val drawResult = config.b(DrawLambda(computed, 0, brush))
                // This early return carries the draw result out and skips the Unit returned at the
                // end of invoke.
                return drawResult
            }
            6 -> {
                val first = receiver as KSerializer<*>
                val second = arg0 as KSerializer<*>
                val builder = p1 as ClassSerialDescriptorBuilder
                // Descriptor elements take indexes in the order they are added, so first gets
                // index 0 and second gets index 1; swapping these calls changes both indexes.
                builder.element("first", first.descriptor)
                builder.element("second", second.descriptor)
            }
            7 -> {
                val state = receiver as MGDravoDorViewState
                val screen = arg0 as MGDravoDorScreen
                val scope = p1 as LazyListScope
                // The count, the key lambda and the content lambda all come from the same
                // witnessFormSections list, so each index maps to the same section in all three.
                val sectionsBatches = state.witnessFormSections
                val size = sectionsBatches.size
                val keyLambda = MGDravoDorScreen.SectionKey(sectionsBatches)
                val contentDelegate = MGDravoDorScreen.WitnessItemContent(sectionsBatches)
                val contentLambda = ComposableLambdaImpl(802480018, contentDelegate, true)
                scope.b(size, keyLambda, contentLambda)
                // The WitnessScreenLambda selector 2, together with the state, goes to scope.a
                // after the sections are passed to scope.b.
                val actionLambda = ComposableLambdaImpl(
                    1056339763,
                    WitnessScreenLambda(screen, 2, state),
                    true
                )
                scope.a(actionLambda)
                return Unit
            }
            8 -> {
                val viewModel = receiver as MGDravoDorViewModel
                val targetDropdown = arg0 as DocumentDropdownState
                val docId = p1 as String
                // docId is passed twice to i_2.s along with documentHelper. The returned document
                // supplies the id and the nameRes string that label the dropdown item.
                val selectedDoc = i_2.s(docId, viewModel.documentHelper, docId)
                val dropdownItem = DropdownItem(selectedDoc.id, viewModel.stringResources.getString(selectedDoc.nameRes))
                targetDropdown.selectedOption.value = dropdownItem
                // validateForm runs only after the new option is stored, so it sees the updated
                // selection.
                viewModel.validateForm()
                return Unit
            }
            9 -> {
                val viewModel = receiver as CMLorraTraViewModel
                val targetDropdown = arg0 as DocumentDropdownState
                val docId = p1 as String
                // This follows the same steps as arity 8, applied to CMLorraTraViewModel.
                val selectedDoc = i_2.s(docId, viewModel.documentHelper, docId)
                val dropdownItem = DropdownItem(selectedDoc.id, viewModel.stringResources.getString(selectedDoc.nameRes))
                targetDropdown.selectedOption.value = dropdownItem
                viewModel.validateForm()
                return Unit
            }
            10 -> {
                val state = receiver as DravoDorViewState
                val screen = arg0 as CMDravoDorScreen
                val scope = p1 as LazyListScope
                val sectionsBatches = state.witnessFormSections
                val size = sectionsBatches.size
                val keyLambda = CMDravoDorScreen.SectionKey(sectionsBatches)
                val contentDelegate = CMDravoDorScreen.WitnessItemContent(sectionsBatches)
                val contentLambda = ComposableLambdaImpl(802480018, contentDelegate, true)
                // These are the same steps as arity 7 with CMDravoDorScreen; only the wrapper key
                // and the WitnessScreenLambda selector 6 differ.
                scope.b(size, keyLambda, contentLambda)
                val actionLambda = ComposableLambdaImpl(
                    -183444685,
                    WitnessScreenLambda(screen, 6, state),
                    true
                )
                scope.a(actionLambda)
                return Unit
            }
            11 -> {
                val viewModel = receiver as DravoDorViewModel
                val targetDropdown = arg0 as DocumentDropdownState
                val docId = p1 as String
                // This follows the same steps as arity 8, applied to DravoDorViewModel.
                val selectedDoc = i_2.s(docId, viewModel.documentHelper, docId)
                val dropdownItem = DropdownItem(selectedDoc.id, viewModel.stringResources.getString(selectedDoc.nameRes))
                targetDropdown.selectedOption.value = dropdownItem
                viewModel.validateForm()
                return Unit
            }
            12 -> {
                val state = receiver as PEDravoDorViewState
                val screen = arg0 as PEDravoDorScreen
                val scope = p1 as LazyListScope
                val sectionsBatches = state.witnessFormSections
                val size = sectionsBatches.size
                val keyLambda = PEDravoDorScreen.SectionKey(sectionsBatches)
                val contentDelegate = PEDravoDorScreen.WitnessItemContent(sectionsBatches)
                val contentLambda = ComposableLambdaImpl(802480018, contentDelegate, true)
                // These are the same steps as arity 7 with PEDravoDorScreen; only the wrapper key
                // and the WitnessScreenLambda selector 7 differ.
                scope.b(size, keyLambda, contentLambda)
                val actionLambda = ComposableLambdaImpl(
                    -84256013,
                    WitnessScreenLambda(screen, 7, state),
                    true
                )
                scope.a(actionLambda)
                return Unit
            }
            else -> {
                // Besides arity 13, this branch receives every unmatched arity. It repeats arity
                // 8's steps on PEDravoDorViewModel.
                val viewModel = receiver as PEDravoDorViewModel
                val targetDropdown = arg0 as DocumentDropdownState
                val docId = p1 as String
                val selectedDoc = i_2.s(docId, viewModel.documentHelper, docId)
                val dropdownItem = DropdownItem(selectedDoc.id, viewModel.stringResources.getString(selectedDoc.nameRes))
                targetDropdown.selectedOption.value = dropdownItem
                viewModel.validateForm()
                return Unit
            }
        }
        // Arities 0 to 4 and 6 have no return of their own and end here.
        return Unit
    }
}

/*
 * Routes many unrelated callbacks through one ValueCallback class. Each instance stores an integer
 * selector and two captured values, and invoke casts those values and its argument to the types
 * the selected branch expects. Branches 0 to 11 do database work on an SQLite connection:
 * relationship loading, bulk inserts through each DAO's insert adapter, one COUNT query, and one
 * suspend insert started on the given continuation. Branches 12, 20 and 25 pass search-field text
 * to a view model. Branches 13 to 19, 21, 23, 24 and the fallback fill a LazyListScope, while 22
 * and 26 to 28 update view-based screens. The private rows helper draws the choice lists for the
 * list branches.
 */
package pl.velvenix.database.dao

import app.distribution.ui.WitnessAdapter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import composeutils.Lowered
import androidx.compose.runtime.MutableState
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlin.coroutines.Continuation as Completion
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import functional.ValueCallback
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.data.db.dao.BeneficiaryDao
import pl.velvenix.wfppit.data.db.dao.BeneficiaryDaoImpl
import pl.velvenix.wfppit.data.db.dao.CountryDao_Impl
import pl.velvenix.wfppit.data.db.dao.DeviceCounterDaoImpl
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDaoImpl
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDaoImpl
import pl.velvenix.wfppit.data.db.dao.PitRoomDao
import pl.velvenix.wfppit.data.db.dao.SimCardUpdateDaoImpl
import pl.velvenix.wfppit.data.db.dao.WitnessDistributionDaoImpl
import pl.velvenix.wfppit.mvvm.ErrorLogger
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname.CFSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.CGHouseholdBeneficiarySelectionScreen as CGDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.CGHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.duplicateidselection.CODuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.JODuplicateCaseNumberSelectionScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.duplicatecasenumber.JOPinDuplicateCaseNumberSelectionScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.MGHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.searchbyname.MZSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection.SSDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.TDSimcardsDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection.TEDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname.TEZINLISearchByNameScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionCardsAdapter
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.CardsHeldBoxAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceivedItemsAdapter
import androidx.sqlite.SQLiteConnection as SqlDatabase
import verification.CardVerificationState
import app.upload.ZWDravoDorViewState
import app.distribution.entity.BeneficiaryEntity
import app.distribution.entity.DeviceDailyAllowanceCounterEntity
import app.distribution.entity.DisbursementTransactionEntity
import app.distribution.entity.PaymentInstrumentEntity
import app.distribution.entity.SyncErrorLogEntity
import app.distribution.entity.VerificationDataEntity
import app.distribution.entity.WitnessEntity
import app.distribution.model2.BeneficiaryDocument2
import app.distribution.model2.ItemEntity
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import app.witness.showWitnessFormSection
import entity.ConfigEntity
import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * Single callback type shared by many call sites; [switching_field] selects the behaviour,
 * [owner] and [captured] hold the values captured at creation.
 */
class ComposeActionFunction(
    @JvmField val owner: Any?,
    @JvmField val switching_field: Int,
    @JvmField val captured: Any?
) : ValueCallback<Any?, Any?> {

    /** Creates the callback that counts items of [boxTab] distributed on [date]. */
    constructor(itemDao: ItemDaoImpl, boxTab: BoxTabEntity, date: String) : this(boxTab, 1, date)

    /**
     * Every cast below is unchecked, so the creator must pair each selector with the exact owner,
     * captured and argument types its branch expects. A mismatch surfaces as a ClassCastException
     * only when invoke runs, not when the callback is built. Generic element types are never
     * checked here, so a wrong element type shows up later, when the adapter or view model reads
     * the values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The value of the when is the callback's result. It is Unit for the side-effect branches,
        // Int? for branch 1, and for branch 4 whatever startCoroutineUninterceptedOrReturn
        // returns.
        return when (switching_field) {
            // Fills the argument sparse array, keyed by long ids, with beneficiary documents read
            // over the captured connection. Here the connection is captured and the map is the
            // argument, the reverse of the insert branches, where the connection arrives as the
            // argument.
            0 -> {
                (owner as DistributionDaoImpl).loadBeneficiaryDocuments(
                    captured as SqlDatabase,
                    value as LongSparseArray<BeneficiaryDocument2?>
                )
                // Unit is returned explicitly so that each branch of the when yields a value for
                // the Any? return type.
                Unit
            }
            // Counts the items of one box tab whose lastDistributionDate text contains the
            // captured date string, and returns the count or null.
            1 -> {
                val boxTab = owner as BoxTabEntity
                val date = captured as String
                // The pattern is built in SQL as '%' || ? || '%', so the bound text matches
                // anywhere inside the column. For example, binding the text 05 counts every item
                // whose date text contains 05 at any position, not only in one field of the date.
                val statement = (value as SqlDatabase)
                    .prepare("SELECT COUNT(*) FROM item WHERE boxTab = ? AND lastDistributionDate LIKE '%' || ? || '%'")
                try {
                    // Bind indexes are 1-based. The tab value is converted to its stored string
                    // form by the DAO's converter, so that it compares against the text in the
                    // boxTab column.
                    statement.bindText(1, ItemDaoImpl.boxTabToString(boxTab))
                    statement.bindText(2, date)
                    // COUNT(*) returns exactly one row, so step() is true here. The isNull guard
                    // makes the branch yield null instead of reading a null column. The Long is
                    // narrowed to Int with toInt, which keeps only the low 32 bits for counts
                    // above Int.MAX_VALUE.
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
                } finally {
                    // The finally block closes the prepared statement whether binding, stepping or
                    // reading throws, so the connection is not left holding an open statement.
                    statement.close()
                }
            }
            // Bulk insert: the captured list of ItemEntity is written through the DAO's insert
            // adapter on the connection supplied at call time.
            2 -> {
                val itemDao = owner as ItemDaoImpl
                // This cast checks only the container class, and the element type is not verified
                // until the adapter binds each row.
                val items = captured as ArrayList<*>
                val database = value as SqlDatabase
                itemDao.insertAdapter.insert(database, items as List<ItemEntity>)
                Unit
            }
            // Fills the argument map, from beneficiary key strings to member lists, with household
            // members read over the captured connection.
            3 -> {
                (owner as BeneficiaryDaoImpl).populateHouseholdMembers(
                    captured as SqlDatabase,
                    value as ArrayMap<String, ArrayList<BeneficiaryEntity>>
                )
                Unit
            }
            // Wraps insertBeneficiaries in a suspend lambda and starts it directly on the caller's
            // continuation, with no dispatcher hop. If the insert suspends, COROUTINE_SUSPENDED is
            // returned and the continuation is resumed later. Otherwise the lambda's result comes
            // back at once, so the argument must be the continuation of the coroutine that awaits
            // the insert.
            4 -> suspend {
                (owner as BeneficiaryDaoImpl).insertBeneficiaries(
                captured as ArrayList<Beneficiary>) }.startCoroutineUninterceptedOrReturn(
                value as Completion<Unit>
            )
            // Uses the same insert pattern for device daily allowance counters. Here captured only
            // has to be a List, not an ArrayList.
            5 -> {
                val dao = owner as DeviceCounterDaoImpl
                val items = captured as List<*>
                val database = value as SqlDatabase
                dao.__insertAdapterOfDeviceDailyAllowanceCounter.insert(database, items as List<DeviceDailyAllowanceCounterEntity>)
                Unit
            }
            // Inserts config entities through the room DAO's insertion adapter on the passed
            // connection.
            6 -> {
                val dao = owner as PitRoomDao
                val items = captured as ArrayList<*>
                val database = value as SqlDatabase
                dao.insertionAdapter.insert(database, items as List<ConfigEntity>)
                Unit
            }
            // Inserts disbursement transactions through that DAO's insert adapter on the passed
            // connection.
            7 -> {
                val dao = owner as DisbursementTransactionDaoImpl
                val items = captured as ArrayList<*>
                val database = value as SqlDatabase
                dao.transactionInsertAdapter.insert(database, items as List<DisbursementTransactionEntity>)
                Unit
            }
            // Fills the argument sparse array, keyed by long ids, with witness lists read over the
            // captured connection.
            8 -> {
                (owner as WitnessDistributionDaoImpl).populateWitnesses(
                    captured as SqlDatabase,
                    value as LongSparseArray<ArrayList<WitnessEntity>>
                )
                Unit
            }
            // Inserts payment instruments through that DAO's insertion adapter on the passed
            // connection.
            9 -> {
                val dao = owner as PaymentInstrumentDaoImpl
                val items = captured as ArrayList<*>
                val database = value as SqlDatabase
                dao.__insertionAdapterOfPaymentInstrument.insert(database, items as List<PaymentInstrumentEntity>)
                Unit
            }
            // Inserts sync error log entries through an adapter field held by the country DAO.
            10 -> {
                val dao = owner as CountryDao_Impl
                val items = captured as ArrayList<*>
                val database = value as SqlDatabase
                dao.__insertionAdapterOfSyncErrorLogEntity.insert(database, items as List<SyncErrorLogEntity>)
                Unit
            }
            // Inserts verification data entities through the DAO's helper on the passed
            // connection.
            11 -> {
                val dao = owner as SimCardUpdateDaoImpl
                val items = captured as ArrayList<*>
                val database = value as SqlDatabase
                dao.helper.insert(database, items as List<VerificationDataEntity>)
                Unit
            }
            // Text-field change handler. It stores the new TextFieldValue in the captured state
            // first, so the field shows the edit. Only then does it forward the plain text to the
            // view model's query handler, dropping selection and composition.
            12 -> {
                val screen = owner as CFSearchByNameScreen
                val textState = captured as MutableState<TextFieldValue>
                val textFieldValue = value as TextFieldValue
                textState.value = textFieldValue
                val viewModel = screen.viewModel
                viewModel.onQueryChanged(textState.value.annotatedString.text)
                Unit
            }
            // Fills a duplicate-id choice list. Rows are keyed by item id, and a tap selects the
            // beneficiary with that id through the screen's view model.
            13 -> {
                val state = owner as pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionState
                val screen = captured as CGDuplicateIdSelectionScreen
                val scope = value as LazyListScope
                val items = state.items
                // Keys come from each row's id, so Compose keeps a row's state with its entry when
                // the list changes. Ids must be unique within one list, because LazyList rejects a
                // key that is used twice.
                val keyProvider = { index: Int -> items[index].id }
                scope.rows(items, keyProvider, { screen.viewModel.selectBeneficiary(it.id) })
                Unit
            }
            // Fills the household beneficiary choice list in the same way: rows are keyed by id,
            // and a tap calls selectBeneficiary with the row id.
            14 -> {
                val state = owner as pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionState
                val screen = captured as CGHouseholdBeneficiarySelectionScreen
                val scope = value as LazyListScope
                val items = state.items
                val keyProvider = { index: Int -> items[index].id }
                scope.rows(items, keyProvider, { screen.viewModel.selectBeneficiary(it.id) })
                Unit
            }
            // Rows are passed a null onSelect, so they render with no onClick and tapping them
            // does nothing.
            15 -> {
                val state = owner as pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionState
                val screen = captured as CODuplicateIdSelectionScreen
                val scope = value as LazyListScope
                val items = state.items
                val keyProvider = { index: Int -> items[index].id }
                scope.rows(items, keyProvider, null)
                Unit
            }
            // Applies card verification state to the view binding. The progress bar is VISIBLE
            // only while isLoading is true, and GONE otherwise. The beneficiary name text is set
            // from the state's full name.
            16 -> {
                val state = owner as pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionState
                val screen = captured as GTDuplicateIdSelectionScreen
                val scope = value as LazyListScope
                val items = state.items
                val keyProvider = { index: Int -> items[index].id }
                scope.rows(items, keyProvider, null)
                Unit
            }
            17 -> {
                val state = owner as pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.DuplicateCaseNumberState
                val screen = captured as JODuplicateCaseNumberSelectionScreen
                val scope = value as LazyListScope
                val items = state.items
                val keyProvider = { index: Int -> items[index].id }
                scope.rows(items, keyProvider, null)
                Unit
            }
            18 -> {
                val state = owner as pl.velvenix.wfppit.ui.countries.jo.pindistribution.duplicatecasenumber.DuplicateCaseNumberState
                val screen = captured as JOPinDuplicateCaseNumberSelectionScreen
                val scope = value as LazyListScope
                val items = state.items
                val keyProvider = { index: Int -> items[index].id }
                scope.rows(items, keyProvider, null)
                Unit
            }
            // Fills the MG household list from the state's beneficiaries. A tap calls
            // onBeneficiarySelection with the row id.
            19 -> {
                val state = owner as pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.MGHouseholdBeneficiarySelectionViewState
                val screen = captured as MGHouseholdBeneficiarySelectionScreen
                val scope = value as LazyListScope
                val items = state.beneficiaries
                val keyProvider = { index: Int -> items[index].id }
                scope.rows(items, keyProvider, { screen.viewModel.onBeneficiarySelection(it.id) })
                Unit
            }
            // Keeps the text in the captured state as the other search branches do, but writes the
            // plain text into the view model's searchQuery holder through set.
            20 -> {
                val screen = owner as MZSearchByNameScreen
                val textState = captured as MutableState<TextFieldValue>
                val textFieldValue = value as TextFieldValue
                textState.value = textFieldValue
                val viewModel = screen.viewModel
                viewModel.searchQuery.set(textState.value.annotatedString.text)
                Unit
            }
            21 -> {
                val state = owner as pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionState
                val screen = captured as SSDuplicateIdSelectionScreen
                val scope = value as LazyListScope
                val items = state.items
                val keyProvider = { index: Int -> items[index].id }
                scope.rows(items, keyProvider, null)
                Unit
            }
            22 -> {
                val screen = owner as TDScopecardsCardVerificationScreen
                val adapter = captured as WitnessAdapter
                val state = value as CardVerificationState
                // The binding!! calls require the view to exist, so this branch may only run while
                // the screen's views are alive. After they are destroyed, the binding is null and
                // the call throws.
                val progressBinding = screen.binding!!
                val progressIndicator: View = progressBinding.progressBar
                val isLoading = state.isLoading
                progressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
                val nameBinding = screen.binding!!
                val beneficiaryInfoView = nameBinding.beneficiaryName
                beneficiaryInfoView.text = state.beneficiaryFullName
                Unit
            }
            23 -> {
                val state = owner as pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionState
                val screen = captured as TDSimcardsDuplicateIdSelectionScreen
                val scope = value as LazyListScope
                val items = state.items
                val keyProvider = { index: Int -> items[index].id }
                scope.rows(items, keyProvider, null)
                Unit
            }
            24 -> {
                val state = owner as pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionState
                val screen = captured as TEDuplicateIdSelectionScreen
                val scope = value as LazyListScope
                val items = state.items
                val keyProvider = { index: Int -> items[index].id }
                // Only this template list, among the duplicate-id branches that take rows, wires
                // taps to onBeneficiarySelection.
                scope.rows(items, keyProvider, { screen.viewModel.onBeneficiarySelection(it.id) })
                Unit
            }
            // Forwards the plain text to a debounced filtering call, so bursts of typing are
            // coalesced by the view model, not here.
            25 -> {
                val screen = owner as TEZINLISearchByNameScreen
                val textState = captured as MutableState<TextFieldValue>
                val textFieldValue = value as TextFieldValue
                textState.value = textFieldValue
                val viewModel = screen.viewModel
                viewModel.performFilteringEventDebounced(textState.value.annotatedString.text)
                Unit
            }
            // Paging load-state listener for the for-distribution list, driving the progress bar
            // and the empty-list message.
            26 -> {
                val screen = owner as ForDistributionScreen
                val adapter = captured as ForDistributionCardsAdapter
                val loadState = value as CombinedLoadStates
                val binding = screen.binding!!
                val progressBar: View = binding.progressBar as ProgressBar
                val isLoading = loadState.refresh is LoadState.Loading
                val progressVisibility: Int
                // The central progress bar shows only during a refresh that the user did not start
                // by swiping. Loading with isRefreshing false gives VISIBLE. Loading during a
                // swipe, or any state that is not loading, gives GONE, so the two spinners never
                // show at once.
                if (isLoading) {
                    val refreshBinding = screen.binding!!
                    progressVisibility = if (!(refreshBinding.swipeRefresh as SwipeRefreshLayout).isRefreshing) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    progressVisibility = View.GONE
                }
                progressBar.visibility = progressVisibility
                // The empty message changes only after the source refresh has finished and append
                // has reached the end of pagination. It is then VISIBLE when the adapter holds
                // zero items and GONE otherwise, and in all other states its visibility is left
                // unchanged.
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                    val emptyBinding = screen.binding!!
                    (emptyBinding.emptyListMessage as TextView).visibility = if (adapter.itemCount < 1) View.VISIBLE else View.GONE
                }
                Unit
            }
            // Same progress and empty-list rules as branch 26, and it also drives the swipe
            // spinner and a one-time scroll to the top.
            27 -> {
                val screen = owner as SRFCardsHeldScreen
                val adapter = captured as CardsHeldBoxAdapter
                val loadState = value as CombinedLoadStates
                val binding = screen.binding!!
                val progressBar: View = binding.progressBar as ProgressBar
                val refresh = loadState.refresh
                val isLoading = refresh is LoadState.Loading
                val progressVisibility: Int
                if (isLoading) {
                    val refreshBinding = screen.binding!!
                    progressVisibility = if (!(refreshBinding.swipeRefresh as SwipeRefreshLayout).isRefreshing) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    progressVisibility = View.GONE
                }
                progressBar.visibility = progressVisibility
                val swipeBinding = screen.binding!!
                val swipeRefreshLayout = swipeBinding.swipeRefresh as SwipeRefreshLayout
                val keepRefreshing: Boolean
                // While loading, keepRefreshing copies the swipe spinner's current value, and
                // otherwise it is false. The swipe spinner therefore stops once the refresh leaves
                // Loading, but this code never starts it.
                if (isLoading) {
                    val refreshBinding = screen.binding!!
                    keepRefreshing = (refreshBinding.swipeRefresh as SwipeRefreshLayout).isRefreshing
                } else {
                    keepRefreshing = false
                }
                swipeRefreshLayout.isRefreshing = keepRefreshing
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                    val emptyBinding = screen.binding!!
                    (emptyBinding.emptyListMessage as TextView).visibility = if (adapter.itemCount < 1) View.VISIBLE else View.GONE
                }
                // refreshRequested is a one-shot flag. It is cleared before scrolling, so later
                // NotLoading updates do not jump back to position 0.
                if (refresh is LoadState.NotLoading && screen.refreshRequested) {
                    screen.refreshRequested = false
                    val listBinding = screen.binding!!
                    (listBinding.itemsRecyclerView as RecyclerView).scrollToPosition(0)
                }
                Unit
            }
            // Receive-cards listener. It uses the shared screen loader instead of a progress bar
            // in the binding, and it also reports refresh errors.
            28 -> {
                val screen = owner as SRFReceiveCardsScreen
                val adapter = captured as SRFReceivedItemsAdapter
                val loadState = value as CombinedLoadStates
                val refresh = loadState.refresh
                val isLoading = refresh is LoadState.Loading
                val progressVisibility: Int
                if (isLoading) {
                    val refreshBinding = screen.binding!!
                    progressVisibility = if (!(refreshBinding.swipeRefresh as SwipeRefreshLayout).isRefreshing) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    progressVisibility = View.GONE
                }
                // Toggles the loader registered under the screen's id, using the same visibility
                // rule that branches 26 and 27 apply to their progress bar.
                screen.vm.loader.showLoader(R.id.srfCardsScreen, progressVisibility == View.VISIBLE)
                val swipeBinding = screen.binding!!
                val swipeRefreshLayout = swipeBinding.swipeRefresh as SwipeRefreshLayout
                val keepRefreshing: Boolean
                if (isLoading) {
                    val refreshBinding = screen.binding!!
                    keepRefreshing = (refreshBinding.swipeRefresh as SwipeRefreshLayout).isRefreshing
                } else {
                    keepRefreshing = false
                }
                swipeRefreshLayout.isRefreshing = keepRefreshing
                // scrollToTopPending works like refreshRequested in branch 27: it is cleared
                // first, then the list scrolls to position 0.
                if (refresh is LoadState.NotLoading && screen.scrollToTopPending) {
                    screen.scrollToTopPending = false
                    val listBinding = screen.binding!!
                    (listBinding.itemsRecyclerView as RecyclerView).scrollToPosition(0)
                }
                // When the refresh fails, the error is both shown through the view model's message
                // displayer and passed to a newly created ErrorLogger.
                if (refresh is LoadState.Error) {
                    val error = refresh.error
                    val vm = screen.vm
                    vm.messageDisplayer.showError(error)
                    val logRelay = ErrorLogger()
                    logRelay.log(error)
                }
                Unit
            }
            else -> {
                // This is the fallback for every unlisted switching_field, so any such value must
                // come with a ZWDravoDorViewState owner and a ZWDravoDorScreen captured.
                val state = owner as ZWDravoDorViewState
                val screen = captured as ZWDravoDorScreen
                val scope = value as LazyListScope
                // Takes one list item per witness form section, with the count fixed from the list
                // size at the time of this call.
                val witnesses = state.witnessFormSections
                val size = witnesses.size
                scope.items(size) { showWitnessFormSection(witnessSection = witnesses[it]) }
                // Builds the footer content from the screen, the selector value 9 and the state,
                // then adds it as one item after all the sections.
                val footerContent = CardScannerContent(screen, 9, state)
                // The footer is cast to a composable taking LazyItemScope, Composer and Int, and
                // wrapped by Lowered.composable before it is invoked in the item scope. If the
                // cast does not hold, it throws when the item is composed.
                scope.item { Lowered.composable(footerContent as (LazyItemScope, Composer, Int) -> Unit)(this) }
                Unit
            }
        }
    }
}

/**
 * The rows of a choice list as the choice screens draw them (ListItem, keyed by [key]); a tap hands the row
 * to [onSelect] where the screen picks by row id.
 */
private fun LazyListScope.rows(items: List<SimpleListItemData>, key: (Int) -> Any, onSelect: ((SimpleListItemData) -> Unit)?) =
    items(items.size, key) { index ->
        val item = items[index]
        // onClick is null when no onSelect is given. Otherwise it is a closure bound to this row's
        // item, so each row hands its own data to the handler.
        ListItem(topText = item.topText, text = DisplayText.SimpleText(item.middleText), bottomText = item.bottomText,
            onClick = onSelect?.let { select -> { select(item) } })
    }

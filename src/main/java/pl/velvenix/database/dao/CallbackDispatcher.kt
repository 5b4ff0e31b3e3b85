/*
 * Routes one-argument callbacks either to Room database work or to screen updates, choosing the
 * branch by an integer case id fixed when the instance is built. Each instance holds a receiver,
 * which is a DAO, screen or state object, and a payload, which is an entity, query, adapter or
 * text state. invoke casts both, together with its own argument, to the types the chosen branch
 * expects. Database branches take an SQLiteConnection and either run an insert or delete adapter
 * or read rows into entities with their related lists. UI branches push list content, typed text,
 * paging load states or screen state into views, adapters and view models. Only cases 3, 4 and 9
 * return a value; all others return Unit.
 */
package pl.velvenix.database.dao

import app.ui.adapters.PagedPaymentInstrumentAdapter
import app.ui.adapters.PaymentCardAdapter
import app.ui.adapters.PaymentCardAdapter as PaymentInstrumentAdapter
import android.view.View
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.collection.ArrayMap
import functional.ValueCallback
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.database.schema.DateConverter as Converters
import app.distribution.entity.BeneficiaryEntity
import app.distribution.entity.BeneficiaryTransactionCrossRef
import app.distribution.entity.BoxEntity
import app.distribution.entity.BoxWithPaymentInstruments
import app.distribution.entity.CancelledDistributionEntity
import app.distribution.entity.DisbursementBeneficiaryEntity
import app.distribution.entity.DisbursementTransactionEntity
import app.distribution.entity.DisbursementTransactionWithBeneficiaries
import app.distribution.entity.PaymentInstrumentEntity
import app.distribution.entity.WitnessEntity as WitnessLogEntity
import java.util.Date
import app.distribution.model2.PhoneNumberUpdateEntity
import pl.velvenix.wfppit.data.db.dao.ActivityDao_Impl
import pl.velvenix.wfppit.data.db.dao.BeneficiaryDaoImpl
import pl.velvenix.wfppit.data.db.dao.CustodianDaoImpl
import pl.velvenix.wfppit.data.db.dao.DeviceCounterDaoImpl
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDaoImpl
import pl.velvenix.wfppit.data.db.dao.InstrumentPagingSource
import pl.velvenix.wfppit.data.db.dao.PaymentDao_Impl
import pl.velvenix.wfppit.data.db.dao.RecordDaoImpl
import pl.velvenix.wfppit.data.db.dao.WitnessLogDaoImpl
import pl.velvenix.wfppit.data.db.dao.WitnessDistributionDaoImpl
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.formatNumber
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.countries.cf.pridatia.householdbeneficiaryselection.CFHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionState as CFHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.CMSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname.HTSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname.LBSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdState
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.MGDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.duplicateidselection.MZDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionState as MZDuplicateIdSelectionState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen as TEGalroViaHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionViewState as TEGalroViaHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.householdbeneficiaryselection.ZWHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsSharedData
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.CardsHeldDetailsState
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.utils.formatValue
import scopecards.ScopecardsState
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.fullName
import app.distribution.ui.WitnessAdapter

/**
 * Shared single-argument callback: [caseId] selects the behaviour, [receiver] and [payload]
 * are the values captured when the callback was created.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(val receiver: Any?, val caseId: Int, val payload: Any?) : (Any?) -> Any?, ValueCallback<Any?, Any?> {
    /**
     * Every branch casts its inputs without checking caseId against them, so a receiver, payload
     * or argument of the wrong class throws ClassCastException. The value of a branch that does
     * not return explicitly is discarded, and the call ends at the final return Unit.
     */
    override operator fun invoke(arg: Any?): Any? {
        // Cases 0 to 28 each have their own branch. Any other id, including negative ones, falls
        // to the else branch; for example, caseId 29 or -1 reports a damaged instrument.
        when (caseId) {
            // Cases 0 to 2 run a DAO adapter on the connection passed in, using the entity
            // captured as payload; the adapter's own result, if any, is not returned.
            0 -> (receiver as ItemDao).deleteAdapter.handle(arg as SQLiteConnection, payload as PhoneNumberUpdateEntity)
            // Casts to a generic list type such as ArrayList<Nothing> only check the list class at
            // runtime, so the element type is never verified here; a wrong element type only fails
            // later, wherever the adapter reads the elements.
            1 -> (receiver as VerificationResultDaoImpl).insertVerificationData(arg as SQLiteConnection, payload as ArrayList<Nothing>)
            2 -> (receiver as BeneficiaryDaoImpl).beneficiaryInsertionAdapter.insert(arg as SQLiteConnection, payload as BeneficiaryEntity)
            // Loads boxes with their payment instruments from a raw query. The rows are read in
            // two passes over one statement: the first gathers box keys, the second builds one
            // BoxWithPaymentInstruments per row.
            3 -> {
                val _pagingSource = receiver as InstrumentPagingSource
                val _query = payload as RoomRawQuery
                val _connection = arg as SQLiteConnection
                // The SQL and its bound arguments both come from the RoomRawQuery payload, so the
                // caller decides which boxes and in what order; this branch only requires the
                // columns looked up below.
                val _stmt1: SQLiteStatement = _connection.prepare(_query.sql)
                _query.getBindingFunction().invoke(_stmt1)
                // The finally block closes the statement whether the method returns normally or a
                // lookup or cast throws, so the prepared statement is never left open.
                try {
                    // Each column is resolved by name once, before any row is read. A query result
                    // that lacks any of these nine columns throws here, before either pass starts.
                    val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_stmt1, "key")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt1, "id")
                    val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_stmt1, "number")
                    val _cursorIndexOfOldNumber: Int = getColumnIndexOrThrow(_stmt1, "oldNumber")
                    val _cursorIndexOfBoxTab: Int = getColumnIndexOrThrow(_stmt1, "boxTab")
                    val _cursorIndexOfLastFromOfficeId: Int = getColumnIndexOrThrow(_stmt1, "lastFromOfficeId")
                    val _cursorIndexOfLastToOfficeId: Int = getColumnIndexOrThrow(_stmt1, "lastToOfficeId")
                    val _cursorIndexOfLastActionDate: Int = getColumnIndexOrThrow(_stmt1, "lastActionDate")
                    val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_stmt1, "subType")
                    // Maps each distinct box key to the list that will hold its payment
                    // instruments. The same map is read again in the second pass, so each box
                    // finds its own list by key.
                    val _argHashSet: ArrayMap<String, ArrayList<PaymentInstrumentEntity>> = ArrayMap()
                    // Collect the distinct box keys first, so their payment instruments can be loaded in one go.
                    while (_stmt1.step()) {
                        val _item: String?
                        if (_stmt1.isNull(_cursorIndexOfKey)) {
                            _item = null
                        } else {
                            _item = _stmt1.getText(_cursorIndexOfKey)
                        }
                        // Rows with a null key are skipped, and a repeated key keeps the list
                        // created on its first row. For example, keys A, A and B give two entries,
                        // A and B, each holding an empty list.
                        if (_item != null && !_argHashSet.containsKey(_item)) {
                            _argHashSet.put(_item, ArrayList())
                        }
                    }
                    // reset rewinds the statement to its first row with the same bindings, so the
                    // second pass can read the same rows again without running the query a second
                    // time.
                    _stmt1.reset()
                    // All keys are handed over in one call, so the related instruments for every
                    // box are loaded together rather than with one query per row.
                    _pagingSource.dao.populatePaymentInstruments(_connection, _argHashSet)
                    val _result: ArrayList<BoxWithPaymentInstruments> = ArrayList()
                    // The second pass visits the same rows in the same order as the first, and
                    // adds one result entry per row.
                    while (_stmt1.step()) {
                        val _entity: BoxEntity
                        val _tmpKey: String?
                        if (_stmt1.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null
                        } else {
                            _tmpKey = _stmt1.getText(_cursorIndexOfKey)
                        }
                        val _tmpId: String?
                        if (_stmt1.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt1.getText(_cursorIndexOfId)
                        }
                        val _tmpNumber: String?
                        if (_stmt1.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _stmt1.getText(_cursorIndexOfNumber)
                        }
                        val _tmpOldNumber: String?
                        if (_stmt1.isNull(_cursorIndexOfOldNumber)) {
                            _tmpOldNumber = null
                        } else {
                            _tmpOldNumber = _stmt1.getText(_cursorIndexOfOldNumber)
                        }
                        val _tmpBoxTab: String?
                        if (_stmt1.isNull(_cursorIndexOfBoxTab)) {
                            _tmpBoxTab = null
                        } else {
                            _tmpBoxTab = _stmt1.getText(_cursorIndexOfBoxTab)
                        }
                        val _tmpLastFromOfficeId: String?
                        if (_stmt1.isNull(_cursorIndexOfLastFromOfficeId)) {
                            _tmpLastFromOfficeId = null
                        } else {
                            _tmpLastFromOfficeId = _stmt1.getText(_cursorIndexOfLastFromOfficeId)
                        }
                        val _tmpLastToOfficeId: String?
                        if (_stmt1.isNull(_cursorIndexOfLastToOfficeId)) {
                            _tmpLastToOfficeId = null
                        } else {
                            _tmpLastToOfficeId = _stmt1.getText(_cursorIndexOfLastToOfficeId)
                        }
                        val _tmpLastActionDate: String?
                        if (_stmt1.isNull(_cursorIndexOfLastActionDate)) {
                            _tmpLastActionDate = null
                        } else {
                            _tmpLastActionDate = _stmt1.getText(_cursorIndexOfLastActionDate)
                        }
                        val _tmpSubType: String?
                        if (_stmt1.isNull(_cursorIndexOfSubType)) {
                            _tmpSubType = null
                        } else {
                            _tmpSubType = _stmt1.getText(_cursorIndexOfSubType)
                        }
                        // key, id and number must be non-null; a row with any of them null throws
                        // NullPointerException at the !! and ends the whole load. The other six
                        // fields may stay null.
                        _entity = BoxEntity(
                            _tmpKey!!,
                            _tmpId!!,
                            _tmpNumber!!,
                            _tmpOldNumber,
                            _tmpBoxTab,
                            _tmpLastFromOfficeId,
                            _tmpLastToOfficeId,
                            _tmpLastActionDate,
                            _tmpSubType
                        )
                        val _tmpRelationKey: String?
                        if (_stmt1.isNull(_cursorIndexOfKey)) {
                            _tmpRelationKey = null
                        } else {
                            _tmpRelationKey = _stmt1.getText(_cursorIndexOfKey)
                        }
                        // For a non-null key the first pass already created an entry, so the
                        // lookup returns the list that was passed to populatePaymentInstruments.
                        // Boxes sharing a key therefore share one list object.
                        val _tmpPaymentInstrumentsCollection: ArrayList<PaymentInstrumentEntity>? =
                            if (_tmpRelationKey != null) _argHashSet.get(_tmpRelationKey) else ArrayList()
                        val _item_1: BoxWithPaymentInstruments = BoxWithPaymentInstruments(_entity,
                            _tmpPaymentInstrumentsCollection!!)
                        _result.add(_item_1)
                    }
                    // An empty query result gives an empty list rather than null.
                    return _result
                } finally {
                    _stmt1.close()
                }
            }
            // The only insert branch whose result is returned: the value from insertAndReturnId
            // becomes the value of invoke.
            4 -> return (receiver as CustodianDaoImpl).__insertAdapterOfCancelledDistributionEntity.insertAndReturnId(arg as SQLiteConnection, payload as CancelledDistributionEntity)
            // Cases 5, 10 and the other list-typed branches pass the whole payload list to the
            // adapter in a single call.
            5 -> (receiver as DeviceCounterDaoImpl).deleteAdapter.handleMultiple(arg as SQLiteConnection, payload as List<Nothing>)
            6 -> (receiver as ActivityDao_Impl).__insertionAdapterOfSyncActivityEntity.insert(arg as SQLiteConnection, payload as ArrayList<Nothing>)
            7 -> (receiver as PaymentDao_Impl).__insertionAdapterOfDisbursementFinalCheckEntity.insert(arg as SQLiteConnection, payload as ArrayList<Nothing>)
            8 -> (receiver as DisbursementTransactionDaoImpl).statusAdapter.insert(arg as SQLiteConnection, payload as BeneficiaryTransactionCrossRef)
            // Looks up one disbursement transaction by id together with its beneficiaries, using
            // the same two-pass pattern as case 3. It returns null when no row matches.
            9 -> {
                val _dao = receiver as DisbursementTransactionDaoImpl
                val _transactionId = payload as String?
                val _connection = arg as SQLiteConnection
                // LIMIT 1 keeps the result to at most one row, so the first pass collects at most
                // one transaction id.
                val _stmt1: SQLiteStatement = _connection.prepare("SELECT * FROM disbursement_transaction WHERE transactionId = ? LIMIT 1")
                try {
                    // A null id is bound as SQL NULL. In SQL, transactionId = NULL is never true,
                    // so no row matches and the branch returns null.
                    if (_transactionId == null) {
                        _stmt1.bindNull(1)
                    } else {
                        _stmt1.bindText(1, _transactionId)
                    }
                    val _cursorIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt1, "transactionId")
                    val _cursorIndexOfTokenId: Int = getColumnIndexOrThrow(_stmt1, "tokenId")
                    val _cursorIndexOfVariant: Int = getColumnIndexOrThrow(_stmt1, "variant")
                    val _cursorIndexOfAllowances: Int = getColumnIndexOrThrow(_stmt1, "allowances")
                    val _cursorIndexOfHouseholdSize: Int = getColumnIndexOrThrow(_stmt1, "householdSize")
                    val _cursorIndexOfHouseholdChildren: Int = getColumnIndexOrThrow(_stmt1, "householdChildren")
                    val _cursorIndexOfState: Int = getColumnIndexOrThrow(_stmt1, "state")
                    val _cursorIndexOfLnsStatus: Int = getColumnIndexOrThrow(_stmt1, "lnsStatus")
                    val _cursorIndexOfCyclePeriodFrom: Int = getColumnIndexOrThrow(_stmt1, "cyclePeriodFrom")
                    val _cursorIndexOfCyclePeriodTo: Int = getColumnIndexOrThrow(_stmt1, "cyclePeriodTo")
                    // Maps the transaction id to the list that the beneficiary query fills. With
                    // LIMIT 1 it holds zero or one entry.
                    val _argHashSet: ArrayMap<String, ArrayList<DisbursementBeneficiaryEntity>> = ArrayMap()
                    // Collect the distinct transaction ids first, so their beneficiaries can be loaded in one go.
                    while (_stmt1.step()) {
                        var _tmpKey1: String? = null
                        if (!_stmt1.isNull(_cursorIndexOfTransactionId)) {
                            _tmpKey1 = _stmt1.getText(_cursorIndexOfTransactionId)
                        }
                        if (_tmpKey1 != null && !_argHashSet.containsKey(_tmpKey1)) {
                            _argHashSet.put(_tmpKey1, ArrayList())
                        }
                    }
                    // Rewinds the statement so the single row can be read again to build the
                    // entity after the beneficiaries are loaded.
                    _stmt1.reset()
                    _dao.populateBeneficiaries(_connection, _argHashSet)
                    // Only the first row is read: with LIMIT 1, one step either yields the
                    // matching row or reports that there is none.
                    val _result: DisbursementTransactionWithBeneficiaries?
                    if (_stmt1.step()) {
                        val _entity: DisbursementTransactionEntity
                        val _tmpId_1: String?
                        if (_stmt1.isNull(_cursorIndexOfTransactionId)) {
                            _tmpId_1 = null
                        } else {
                            _tmpId_1 = _stmt1.getText(_cursorIndexOfTransactionId)
                        }
                        val _tmpTokenId: String?
                        if (_stmt1.isNull(_cursorIndexOfTokenId)) {
                            _tmpTokenId = null
                        } else {
                            _tmpTokenId = _stmt1.getText(_cursorIndexOfTokenId)
                        }
                        val _tmpVariant: TransactionVariant?
                        val _tmp_1: String
                        // variant and state are read without a null check, so these two columns
                        // are treated as always present. Their text is turned into enum values by
                        // the DAO's own converters.
                        _tmp_1 = _stmt1.getText(_cursorIndexOfVariant)
                        _tmpVariant = DisbursementTransactionDaoImpl.transactionVariantFromString(_tmp_1)
                        val _tmpAllowances: List<DisbursementAllowance>
                        val _tmp_2: String?
                        if (_stmt1.isNull(_cursorIndexOfAllowances)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt1.getText(_cursorIndexOfAllowances)
                        }
                        _tmpAllowances = Converters.allowancesFromString(_tmp_2)
                        val _tmpHouseholdSize: Int?
                        if (_stmt1.isNull(_cursorIndexOfHouseholdSize)) {
                            _tmpHouseholdSize = null
                        } else {
                            // The stored integer is read as a Long and narrowed with toInt, which
                            // keeps only the low 32 bits; a stored 4 becomes 4, while values
                            // beyond the Int range would wrap.
                            _tmpHouseholdSize = _stmt1.getLong(_cursorIndexOfHouseholdSize).toInt()
                        }
                        val _tmpHouseholdChildren: Int?
                        if (_stmt1.isNull(_cursorIndexOfHouseholdChildren)) {
                            _tmpHouseholdChildren = null
                        } else {
                            _tmpHouseholdChildren = _stmt1.getLong(_cursorIndexOfHouseholdChildren).toInt()
                        }
                        val _tmpState: TransactionState?
                        val _tmp_3: String
                        _tmp_3 = _stmt1.getText(_cursorIndexOfState)
                        _tmpState = DisbursementTransactionDaoImpl.transactionStateFromString(_tmp_3)
                        val _tmpLnsStatus: Status?
                        if (_stmt1.isNull(_cursorIndexOfLnsStatus)) {
                            _tmpLnsStatus = null
                        } else {
                            _tmpLnsStatus = DisbursementTransactionDaoImpl.statusFromString(_stmt1.getText(_cursorIndexOfLnsStatus))
                        }
                        val _tmpCyclePeriodFrom: Date?
                        val _tmp_5: Long?
                        if (_stmt1.isNull(_cursorIndexOfCyclePeriodFrom)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt1.getLong(_cursorIndexOfCyclePeriodFrom)
                        }
                        // Timestamps are read as Long millis, or null when the column is NULL, and
                        // passed through the converter to build a Date.
                        _tmpCyclePeriodFrom = Converters.fromTimestamp(_tmp_5)
                        val _tmpCyclePeriodTo: Date?
                        val _tmp_6: Long?
                        if (_stmt1.isNull(_cursorIndexOfCyclePeriodTo)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt1.getLong(_cursorIndexOfCyclePeriodTo)
                        }
                        _tmpCyclePeriodTo = Converters.fromTimestamp(_tmp_6)
                        // transactionId, tokenId and both cycle dates must be non-null; if any is
                        // null, a NullPointerException is thrown instead of returning a partial
                        // entity.
                        _entity = DisbursementTransactionEntity(_tmpId_1!!,
                            _tmpTokenId!!, _tmpVariant, _tmpAllowances,
                            _tmpHouseholdSize, _tmpHouseholdChildren,
                            _tmpState, _tmpLnsStatus, _tmpCyclePeriodFrom!!,
                            _tmpCyclePeriodTo!!)
                        val _tmpKey2: String?
                        if (_stmt1.isNull(_cursorIndexOfTransactionId)) {
                            _tmpKey2 = null
                        } else {
                            _tmpKey2 = _stmt1.getText(_cursorIndexOfTransactionId)
                        }
                        // The lookup uses the id that the first pass stored, so it finds the list
                        // filled by populateBeneficiaries.
                        val _tmpBeneficiariesCollection: ArrayList<DisbursementBeneficiaryEntity>? =
                            if (_tmpKey2 != null) _argHashSet.get(_tmpKey2) else ArrayList()
                        _result = DisbursementTransactionWithBeneficiaries(_entity,
                            _tmpBeneficiariesCollection!!)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt1.close()
                }
            }
            // Deletes the entities in the payload list through the witness distribution DAO's
            // delete adapter, in a single call on the connection passed in.
            10 -> (receiver as WitnessDistributionDaoImpl).__deleteAdapterOfBasketDistributionEntity.handleMultiple(arg as SQLiteConnection, payload as List<Nothing>)
            11 -> (receiver as WitnessLogDaoImpl).__insertAdapterOfWitnessEntity.insert(arg as SQLiteConnection, payload as WitnessLogEntity)
            12 -> (receiver as RecordDaoImpl).insertionAdapter.insert(arg as SQLiteConnection, payload as ArrayList<Nothing>)
            // Cases 13, 18, 20 to 23 and 25 fill a lazy list: items adds one entry per element of
            // the state's list, and each entry is drawn by the screen's BeneficiaryListItem.
            13 -> {
                val items = (receiver as CFHouseholdBeneficiarySelectionState).items
                val screen = payload as CFHouseholdBeneficiarySelectionScreen
                (arg as LazyListScope).items(items) { item ->
                    screen.BeneficiaryListItem(item)
                }
            }
            // Cases 14 to 17 and 24 handle typed text in a search field. Each stores the new
            // TextFieldValue in the captured state, then sends its text to the screen's view
            // model.
            14 -> {
                val screen = receiver as CGPinSearchByNameScreen
                val textState = payload as MutableState<TextFieldValue>
                // Storing the value first keeps the field showing what was typed, including cursor
                // and selection. The query is then read back from that same stored value.
                textState.value = arg as TextFieldValue
                screen.viewModel.updateQuery(textState.value.text)
            }
            15 -> {
                val screen = receiver as CMSearchByNameScreen
                val textState = payload as MutableState<TextFieldValue>
                textState.value = arg as TextFieldValue
                screen.viewModel.search(textState.value.text)
            }
            16 -> {
                val screen = receiver as HTSearchByNameScreen
                val textState = payload as MutableState<TextFieldValue>
                textState.value = arg as TextFieldValue
                screen.viewModel.searchQuery.setQuery(textState.value.text)
            }
            17 -> {
                val screen = receiver as LBSearchByNameScreen
                val textState = payload as MutableState<TextFieldValue>
                textState.value = arg as TextFieldValue
                screen.viewModel.search(textState.value.text)
            }
            18 -> {
                val items = (receiver as DuplicateIdState).beneficiaries
                val screen = payload as MGDuplicateIdSelectionScreen
                (arg as LazyListScope).items(items) { item ->
                    screen.BeneficiaryListItem(item)
                }
            }
            // Redraws the card verification screen from a new ScopecardsState. It sets the
            // progress bar, the witness list and the beneficiary details, then calls refreshViews.
            19 -> {
                val screen = receiver as MLScopecardsCardVerificationScreen
                val adapter = payload as WitnessAdapter
                val state = arg as ScopecardsState
                (screen.binding!!.progressBar as View).visibility =
                    if (state.isLoading) View.VISIBLE else View.GONE
                // submitList hands the witness list from the state to the adapter; the list shown
                // always matches the latest state.
                adapter.submitList(state.witnesses)
                val beneficiary: Beneficiary? = state.beneficiary
                (screen.binding!!.beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(beneficiary?.fullName)
                // The document shown is the one the state holds, else the beneficiary's own ID.
                (screen.binding!!.beneficiaryInfo as BeneficiaryInfoView).setDocument(state.beneficiaryDocument?.value ?: beneficiary?.idNumber,
                    state.beneficiaryDocument?.label ?: beneficiary?.idType)
                // refreshViews runs last, after the progress bar, witnesses and beneficiary
                // details have been updated from this state.
                screen.refreshViews()
            }
            20 -> {
                val items = (receiver as MZDuplicateIdSelectionState).items
                val screen = payload as MZDuplicateIdSelectionScreen
                (arg as LazyListScope).items(items) { item ->
                    screen.BeneficiaryListItem(item)
                }
            }
            21 -> {
                val items = (receiver as MZHouseholdBeneficiarySelectionState).items
                val screen = payload as MZHouseholdBeneficiarySelectionScreen
                (arg as LazyListScope).items(items) { item ->
                    screen.BeneficiaryListItem(item)
                }
            }
            22 -> {
                val items = (receiver as TEGalroViaHouseholdBeneficiarySelectionState).beneficiaries
                val screen = payload as TEGalroViaHouseholdBeneficiarySelectionScreen
                (arg as LazyListScope).items(items) { item ->
                    screen.BeneficiaryListItem(item)
                }
            }
            23 -> {
                val items = (receiver as TESimcardsDuplicateIdSelectionState).beneficiaries
                val screen = payload as TESimcardsDuplicateIdSelectionScreen
                (arg as LazyListScope).items(items) { item ->
                    screen.BeneficiaryListItem(item)
                }
            }
            24 -> {
                val screen = receiver as TESimcardsSearchByNameScreen
                val textState = payload as MutableState<TextFieldValue>
                textState.value = arg as TextFieldValue
                screen.viewModel.onQueryChanged(textState.value.text)
            }
            25 -> {
                val items = (receiver as HouseholdBeneficiarySelectionState).items
                val screen = payload as ZWHouseholdBeneficiarySelectionScreen
                (arg as LazyListScope).items(items) { item ->
                    screen.BeneficiaryListItem(item)
                }
            }
            // Reacts to paging load states on the distributed-instruments screen by setting the
            // progress bar and the empty-list message.
            26 -> {
                val screen = receiver as DistributedScreen
                val adapter = payload as PagedPaymentInstrumentAdapter
                // The progress bar shows only while a refresh is loading and the swipe-refresh
                // spinner is not already running. During a pull-to-refresh, only the swipe spinner
                // is visible.
                val loadState = arg as CombinedLoadStates
                (screen.binding!!.progressBar as ProgressBar).visibility =
                    if (loadState.refresh is LoadState.Loading &&
                        !(screen.binding!!.swipeRefresh as SwipeRefreshLayout).isRefreshing
                    ) View.VISIBLE else View.GONE
                // The empty message is decided only after the source refresh has finished and no
                // more pages can be appended. For example, with 0 items it is shown, and with 1 or
                // more it is hidden. While pages are still loading, its visibility is left
                // unchanged.
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                    (screen.binding!!.emptyListMessage as TextView).visibility =
                        if (adapter.itemCount >= 1) View.GONE else View.VISIBLE
                }
            }
            // Updates the return-cards screen from shared state: the progress bar, the stored
            // instruments, the office field and the list.
            27 -> {
                val screen = receiver as ReturnCardsScreen
                val adapter = payload as PaymentInstrumentAdapter
                val state = arg as ReturnCardsSharedData
                val returnedItems: List<PaymentInstrument> = state.returnedItems
                val isLoading = state.isLoading

                (screen.binding!!.progressBar as ProgressBar).visibility = if (isLoading) View.VISIBLE else View.GONE
                // The screen keeps the list in its original order, while the adapter gets a new
                // list sorted by barcode. Code reading paymentInstruments therefore sees a
                // different order than the one displayed.
                screen.paymentInstruments = returnedItems
                (screen.binding!!.officesSpinner as InstantAutoCompleteTextView).isEnabled = isLoading.not()
                // sortedBy leaves returnedItems unchanged. Items with equal barcodes keep their
                // relative order, because the sort is stable.
                adapter.submitList(returnedItems.sortedBy { it.barcode })
                // No office is preselected: the screen in the build has no such setting, and the field
                // keeps what the user typed or chose.
            }
            // Updates the cards-held details screen. While the state is loading, the progress bar
            // is shown and the items list is hidden; otherwise the reverse.
            28 -> {
                val screen = receiver as SRFCardsHeldDetailsScreen
                val adapter = payload as PaymentCardAdapter
                val state = arg as CardsHeldDetailsState
                val box: Box? = state.box
                val isLoading = state.isLoading
                (screen._binding!!.progressBar as ProgressBar).visibility = if (isLoading) View.VISIBLE else View.GONE
                screen.itemsBinding!!.itemsRecyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
                // The same instrument list feeds both the adapter and the custom recycler view.
                // The toolbar label uses the first instrument's type and the box number, with 0
                // when there is no box, while the number line formats the box number as it is,
                // possibly null.
                val instruments: List<PaymentInstrument> = state.instruments
                adapter.submitList(instruments)
                (screen._binding!!.customRecyclerView as CustomRecyclerView).setupWithPaymentInstruments(instruments)
                (screen._binding!!.boxDetails as BoxDetailsView).showBox(box, "")
                (screen.summaryBinding!!.toolbarLabel as TextView).text = formatValue(screen.requireContext(), instruments.firstOrNull()?.type, box?.number() ?: 0)
                (screen.summaryBinding!!.toolbarNumber as TextView).text = formatNumber(box?.number())
            }
            else -> {
                // Marks the captured instrument as damaged through the screen's report call, then
                // closes the popup it was picked from.
                val screen = receiver as SRFCardsHeldDetailsScreen
                val paymentInstrument = payload as PaymentInstrument
                val window = arg as PopupWindow
                // The report is made before the popup is dismissed, so it happens even though the
                // popup closes right after.
                screen.vm.report(paymentInstrument, ReportType.DAMAGED)
                window.dismiss()
            }
        }
        // Reached by every branch except cases 3, 4 and 9, which return their own results.
        return Unit
    }
}

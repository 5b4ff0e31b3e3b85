/*
 * Runs one of thirty single-argument handlers, chosen by the _id given at construction, against
 * the receiver stored in _loc. Both values are fixed for the object's lifetime, so an instance
 * always runs the same branch. Most branches take a new screen state or user input and update view
 * bindings, a camera scanner or a view model's state, usually through copy() so that only one
 * field changes. Branches 1 and 2 run SELECT queries on the database handle they receive and map
 * each row to entities. Branch 0 returns true, branches 1 and 2 return lists, and every other
 * branch returns Unit.
 */
package app.ui.handlers

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import basket.BasketItem
import app.database.schema.DateConverter
import decorations.DividerDecoration
import app.distribution.entity.DisbursementBeneficiaryEntity
import app.distribution.entity.DisbursementTransactionEntity
import app.distribution.entity.DisbursementTransactionWithBeneficiaries
import app.distribution.entity.DistributionEntity
import foodcheck.FoodFinalCheckState
import java.util.Date
import navigation.NavigationTarget
import app.injection.ScannerCamera
import scopecards.ScopecardsState
import searchstate.SearchByState
import app.distribution.model.Util
import witnesses.WitnessAdapter
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDaoImpl
import pl.velvenix.wfppit.data.db.dao.WitnessDistributionDaoImpl
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.main.mesh.MeshNetwork
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch.AdvancedSearchScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerCallbacks
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.DorleTraNoDocumentScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.DorleTraNoDocumentViewState
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverificationsuccess.CFCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverificationsuccess.CardVerificationSuccessState
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerCallbacks
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cardsreturn.scanner.CGReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.cardsreturn.scanner.CGReturnScannerState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerViewState
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerViewState
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessState
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationViewState
import pl.velvenix.wfppit.ui.countries.jo.verification.scanner.JODocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.scanner.JODocumentScannerState
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestViewModel
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestViewState
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsModifyIdScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsSearchByScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsConfirmationScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ScopecardsDistributeState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.HouseholdScannerUiState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.MZHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryNameScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByCollectorScreen
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.formatDateOnly

// Several single-argument callbacks merged into one class; _id selects the one that runs.

class ScreenCallbackLambda(
    private val _id: Int,
    private val _loc: Any
) : (Any?) -> Any? {
    /**
     * Every branch casts _loc and p0 without checks. An _id paired with the wrong receiver or
     * argument type therefore throws ClassCastException when invoke runs, not when the object is
     * constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (_id) {
        // Branch 0 returns true whether or not the text changed. When J exists and b already
        // equals the new text, J and d are left alone and only the three calls at the end run.
        0 -> {
            // Applies a text substitution to the text node and invalidates its semantics, measurement and drawing.
            val _this = _loc as p1.o_2
            val updatedText = (p0 as v2.b_2).k
            val substitution = _this.J
            // J is non-null only after an earlier call took the else branch and stored the object
            // it built. The first call therefore builds, and later calls update in place.
            if (substitution != null) {
                // Comparing with b skips copying every field when the same text arrives twice. For
                // example, a second "Hello" after "Hello" leaves d untouched.
                if (updatedText != substitution.b) {
                    substitution.b = updatedText
                    val layoutCache = substitution.d
                    // When d is null, the new text is still stored in b, but none of z through E
                    // are copied.
                    if (layoutCache != null) {
                        layoutCache.a = updatedText
                        layoutCache.b = _this.z
                        layoutCache.c = _this.A
                        layoutCache.d = _this.B
                        layoutCache.e = _this.C
                        layoutCache.f = _this.D
                        layoutCache.g = _this.E
                        // s is shifted left by two bits and then bit 1 is set. An s of 3 becomes
                        // 12, and OR-ing 2 gives 14. Earlier low bits move up two places and are
                        // never cleared.
                        layoutCache.s = layoutCache.s shl 2 or 2L
                        layoutCache.c()
                    }
                }
            } else {
                // The second object is built from the new text plus z through E. These are the
                // same seven values that the update branch copies field by field.
                val newSubstitution = p1.o_2.a_2(_this.y, updatedText)
                val layoutCache = p1.f_2(updatedText, _this.z, _this.A, _this.B, _this.C, _this.D, _this.E)
                layoutCache.d(_this.Y1().i)
                newSubstitution.d = layoutCache
                // Storing the object in J here is what sends the next call into the update branch.
                _this.J = newSubstitution
            }
            // These three calls run on both paths, and only after J has been updated or created.
            androidx.compose.ui.node.f_2.f(_this).e0()
            androidx.compose.ui.node.f_2.f(_this).c0()
            androidx.compose.ui.node.l_2.a(_this)
            true
        }
        // Branch 1 reads every disbursement_transaction row in two passes over one cursor. The
        // first pass gathers distinct transactionId keys, and the second builds one
        // DisbursementTransactionWithBeneficiaries per row.
        1 -> {
            val _this = _loc as DisbursementTransactionDaoImpl
            val db = p0 as t5.a_2
            val _cursor = db.u1("SELECT * FROM disbursement_transaction")
            try {
                // Each column index is fetched once by name, before both loops, and is reused for
                // every row in both passes.
                val _columnIndexOfTransactionId = n7.a_2.q(_cursor, "transactionId")
                val _columnIndexOfTokenId = n7.a_2.q(_cursor, "tokenId")
                val _columnIndexOfVariant = n7.a_2.q(_cursor, "variant")
                val _columnIndexOfAllowances = n7.a_2.q(_cursor, "allowances")
                val _columnIndexOfHouseholdSize = n7.a_2.q(_cursor, "householdSize")
                val _columnIndexOfHouseholdChildren = n7.a_2.q(_cursor, "householdChildren")
                val _columnIndexOfState = n7.a_2.q(_cursor, "state")
                val _columnIndexOfLnsStatus = n7.a_2.q(_cursor, "lnsStatus")
                val _columnIndexOfCyclePeriodFrom = n7.a_2.q(_cursor, "cyclePeriodFrom")
                val _columnIndexOfCyclePeriodTo = n7.a_2.q(_cursor, "cyclePeriodTo")
                // Each key maps to a mutable list. A transactionId that appears on several rows
                // gets only one list, because containsKey guards the put. Rows whose transactionId
                // is null add no key.
                val _collectionBeneficiaries = androidx.collection.a_2<String, ArrayList<DisbursementBeneficiaryEntity>>()
                while (_cursor.m1()) {
                    val _tmpKey: String?
                    if (_cursor.isNull(_columnIndexOfTransactionId)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _cursor.H0(_columnIndexOfTransactionId)
                    }
                    if (_tmpKey != null) {
                        if (!_collectionBeneficiaries.containsKey(_tmpKey)) {
                            _collectionBeneficiaries.put(_tmpKey, ArrayList())
                        }
                    }
                }
                // reset is called between the passes so that the second loop reads the same rows
                // again from the start.
                _cursor.reset()
                // populateBeneficiaries receives the database handle and the map, which holds one
                // empty list per distinct transactionId. It runs once for all rows, before any
                // entity is built. The lists attached below are whatever the map holds after this
                // call.
                _this.populateBeneficiaries(db, _collectionBeneficiaries)
                val _result = ArrayList<DisbursementTransactionWithBeneficiaries>()
                while (_cursor.m1()) {
                    val _tmpTransactionId: String?
                    if (_cursor.isNull(_columnIndexOfTransactionId)) {
                        _tmpTransactionId = null
                    } else {
                        _tmpTransactionId = _cursor.H0(_columnIndexOfTransactionId)
                    }
                    val _tmpTokenId: String?
                    if (_cursor.isNull(_columnIndexOfTokenId)) {
                        _tmpTokenId = null
                    } else {
                        _tmpTokenId = _cursor.H0(_columnIndexOfTokenId)
                    }
                    val _tmpVariant: TransactionVariant
                    // variant is read without a null check and passed straight to the DAO's
                    // converter, unlike the nullable columns around it. state is handled the same
                    // way.
                    _tmpVariant = DisbursementTransactionDaoImpl.transactionVariantFromString(_cursor.H0(_columnIndexOfVariant))
                    val _tmpAllowances: List<*>
                    val _tmp: String?
                    if (_cursor.isNull(_columnIndexOfAllowances)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.H0(_columnIndexOfAllowances)
                    }
                    // allowances reach DateConverter.allowancesFromString even when the column is
                    // NULL, so the converter itself receives and handles the null case.
                    _tmpAllowances = DateConverter.allowancesFromString(_tmp)
                    val _tmpHouseholdSize: Int?
                    if (_cursor.isNull(_columnIndexOfHouseholdSize)) {
                        _tmpHouseholdSize = null
                    } else {
                        // Integer columns are read as Long and narrowed with toInt, which keeps
                        // only the low 32 bits. For example, 4294967297 becomes 1.
                        _tmpHouseholdSize = _cursor.getLong(_columnIndexOfHouseholdSize).toInt()
                    }
                    val _tmpHouseholdChildren: Int?
                    if (_cursor.isNull(_columnIndexOfHouseholdChildren)) {
                        _tmpHouseholdChildren = null
                    } else {
                        _tmpHouseholdChildren = _cursor.getLong(_columnIndexOfHouseholdChildren).toInt()
                    }
                    val _tmpState: TransactionState
                    _tmpState = DisbursementTransactionDaoImpl.transactionStateFromString(_cursor.H0(_columnIndexOfState))
                    val _tmpLnsStatus: Status?
                    if (_cursor.isNull(_columnIndexOfLnsStatus)) {
                        _tmpLnsStatus = null
                    } else {
                        _tmpLnsStatus = DisbursementTransactionDaoImpl.statusFromString(_cursor.H0(_columnIndexOfLnsStatus))
                    }
                    // Date columns pass null to dateFromLong for SQL NULL, and the stored Long
                    // otherwise.
                    val _tmpCyclePeriodFrom: Date?
                    _tmpCyclePeriodFrom = DateConverter.dateFromLong(if (_cursor.isNull(_columnIndexOfCyclePeriodFrom)) null else _cursor.getLong(_columnIndexOfCyclePeriodFrom))
                    val _tmpCyclePeriodTo: Date?
                    _tmpCyclePeriodTo = DateConverter.dateFromLong(if (_cursor.isNull(_columnIndexOfCyclePeriodTo)) null else _cursor.getLong(_columnIndexOfCyclePeriodTo))
                    val _item = DisbursementTransactionEntity(
                        transactionId = _tmpTransactionId,
                        tokenId = _tmpTokenId,
                        variant = _tmpVariant,
                        allowances = _tmpAllowances,
                        householdSize = _tmpHouseholdSize,
                        householdChildren = _tmpHouseholdChildren,
                        state = _tmpState,
                        lnsStatus = _tmpLnsStatus,
                        cyclePeriodFrom = _tmpCyclePeriodFrom,
                        cyclePeriodTo = _tmpCyclePeriodTo
                    )
                    // The key is read again from the same column to look up this transaction's
                    // list. Rows that share a transactionId get the very same list instance from
                    // the map.
                    val _tmpKey: String?
                    if (_cursor.isNull(_columnIndexOfTransactionId)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _cursor.H0(_columnIndexOfTransactionId)
                    }
                    // A row whose transactionId is null gets a fresh empty list instead of a map
                    // lookup.
                    val _item_1 = if (_tmpKey != null) _collectionBeneficiaries.get(_tmpKey) else ArrayList<DisbursementBeneficiaryEntity>()
                    _result.add(DisbursementTransactionWithBeneficiaries(_item, _item_1))
                }
                _result
            } finally {
                // The cursor is closed in finally, so it is released even when a converter throws
                // mid-loop. The list is returned only if both passes finish.
                _cursor.close()
            }
        }
        // Branch 2 maps every row of the distribution table to a DistributionEntity in a single
        // pass, without loading any related rows.
        2 -> {
            val _this = _loc as WitnessDistributionDaoImpl
            val db = p0 as t5.a_2
            // The converter is taken once from the DAO instance and is used for both date and
            // birthDate.
            val __dateConverter: DateConverter = _this.dateConverter
            val _cursor = db.u1("SELECT * FROM distribution")
            try {
                val _columnIndexOfDate = n7.a_2.q(_cursor, "date")
                val _columnIndexOfHouseholdId = n7.a_2.q(_cursor, "householdId")
                val _columnIndexOfPaymentInstrumentId = n7.a_2.q(_cursor, "paymentInstrumentId")
                val _columnIndexOfBeneficiaryId = n7.a_2.q(_cursor, "beneficiaryId")
                val _columnIndexOfBeneficiaryDocumentIdNumber = n7.a_2.q(_cursor, "beneficiaryDocumentIdNumber")
                val _columnIndexOfBeneficiaryDocumentIdType = n7.a_2.q(_cursor, "beneficiaryDocumentIdType")
                val _columnIndexOfBeneficiaryDocumentLogAction = n7.a_2.q(_cursor, "beneficiaryDocumentLogAction")
                val _columnIndexOfIdType = n7.a_2.q(_cursor, "idType")
                val _columnIndexOfIdNumber = n7.a_2.q(_cursor, "idNumber")
                val _columnIndexOfName = n7.a_2.q(_cursor, "name")
                val _columnIndexOfFirstName = n7.a_2.q(_cursor, "firstName")
                val _columnIndexOfLastName = n7.a_2.q(_cursor, "lastName")
                val _columnIndexOfBirthDate = n7.a_2.q(_cursor, "birthDate")
                val _columnIndexOfGender = n7.a_2.q(_cursor, "gender")
                val _columnIndexOfPhoneNumber = n7.a_2.q(_cursor, "phoneNumber")
                val _columnIndexOfUserId = n7.a_2.q(_cursor, "userId")
                val _columnIndexOfId = n7.a_2.q(_cursor, "id")
                val _result = ArrayList<DistributionEntity>()
                while (_cursor.m1()) {
                    val _item: DistributionEntity
                    // Each of the seventeen columns has its own null check, so a SQL NULL becomes
                    // a Kotlin null for every field, including id.
                    val _tmpDate: Date?
                    val _tmp: Long?
                    if (_cursor.isNull(_columnIndexOfDate)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getLong(_columnIndexOfDate)
                    }
                    // For a NULL date the converter receives a null Long, and whatever
                    // dateFromLong returns for that is what the entity holds.
                    _tmpDate = __dateConverter.dateFromLong(_tmp)
                    val _tmpHouseholdId: String?
                    if (_cursor.isNull(_columnIndexOfHouseholdId)) {
                        _tmpHouseholdId = null
                    } else {
                        _tmpHouseholdId = _cursor.H0(_columnIndexOfHouseholdId)
                    }
                    val _tmpPaymentInstrumentId: String?
                    if (_cursor.isNull(_columnIndexOfPaymentInstrumentId)) {
                        _tmpPaymentInstrumentId = null
                    } else {
                        _tmpPaymentInstrumentId = _cursor.H0(_columnIndexOfPaymentInstrumentId)
                    }
                    val _tmpBeneficiaryId: String?
                    if (_cursor.isNull(_columnIndexOfBeneficiaryId)) {
                        _tmpBeneficiaryId = null
                    } else {
                        _tmpBeneficiaryId = _cursor.H0(_columnIndexOfBeneficiaryId)
                    }
                    val _tmpBeneficiaryDocumentIdNumber: String?
                    if (_cursor.isNull(_columnIndexOfBeneficiaryDocumentIdNumber)) {
                        _tmpBeneficiaryDocumentIdNumber = null
                    } else {
                        _tmpBeneficiaryDocumentIdNumber = _cursor.H0(_columnIndexOfBeneficiaryDocumentIdNumber)
                    }
                    val _tmpBeneficiaryDocumentIdType: String?
                    if (_cursor.isNull(_columnIndexOfBeneficiaryDocumentIdType)) {
                        _tmpBeneficiaryDocumentIdType = null
                    } else {
                        _tmpBeneficiaryDocumentIdType = _cursor.H0(_columnIndexOfBeneficiaryDocumentIdType)
                    }
                    val _tmpBeneficiaryDocumentLogAction: String?
                    if (_cursor.isNull(_columnIndexOfBeneficiaryDocumentLogAction)) {
                        _tmpBeneficiaryDocumentLogAction = null
                    } else {
                        _tmpBeneficiaryDocumentLogAction = _cursor.H0(_columnIndexOfBeneficiaryDocumentLogAction)
                    }
                    val _tmpIdType: String?
                    if (_cursor.isNull(_columnIndexOfIdType)) {
                        _tmpIdType = null
                    } else {
                        _tmpIdType = _cursor.H0(_columnIndexOfIdType)
                    }
                    val _tmpIdNumber: String?
                    if (_cursor.isNull(_columnIndexOfIdNumber)) {
                        _tmpIdNumber = null
                    } else {
                        _tmpIdNumber = _cursor.H0(_columnIndexOfIdNumber)
                    }
                    val _tmpName: String?
                    if (_cursor.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.H0(_columnIndexOfName)
                    }
                    val _tmpFirstName: String?
                    if (_cursor.isNull(_columnIndexOfFirstName)) {
                        _tmpFirstName = null
                    } else {
                        _tmpFirstName = _cursor.H0(_columnIndexOfFirstName)
                    }
                    val _tmpLastName: String?
                    if (_cursor.isNull(_columnIndexOfLastName)) {
                        _tmpLastName = null
                    } else {
                        _tmpLastName = _cursor.H0(_columnIndexOfLastName)
                    }
                    val _tmpBirthDate: Date?
                    val _tmp_1: Long?
                    if (_cursor.isNull(_columnIndexOfBirthDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getLong(_columnIndexOfBirthDate)
                    }
                    _tmpBirthDate = __dateConverter.dateFromLong(_tmp_1)
                    val _tmpGender: String?
                    if (_cursor.isNull(_columnIndexOfGender)) {
                        _tmpGender = null
                    } else {
                        _tmpGender = _cursor.H0(_columnIndexOfGender)
                    }
                    val _tmpPhoneNumber: String?
                    if (_cursor.isNull(_columnIndexOfPhoneNumber)) {
                        _tmpPhoneNumber = null
                    } else {
                        _tmpPhoneNumber = _cursor.H0(_columnIndexOfPhoneNumber)
                    }
                    val _tmpUserId: String?
                    if (_cursor.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _cursor.H0(_columnIndexOfUserId)
                    }
                    val _tmpId: Int?
                    if (_cursor.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        // id is narrowed the same way as the integer columns in branch 1, so toInt
                        // keeps only the low 32 bits.
                        _tmpId = _cursor.getLong(_columnIndexOfId).toInt()
                    }
                    _item = DistributionEntity(
                        date = _tmpDate,
                        householdId = _tmpHouseholdId,
                        paymentInstrumentId = _tmpPaymentInstrumentId,
                        beneficiaryId = _tmpBeneficiaryId,
                        beneficiaryDocumentIdNumber = _tmpBeneficiaryDocumentIdNumber,
                        beneficiaryDocumentIdType = _tmpBeneficiaryDocumentIdType,
                        beneficiaryDocumentLogAction = _tmpBeneficiaryDocumentLogAction,
                        idType = _tmpIdType,
                        idNumber = _tmpIdNumber,
                        name = _tmpName,
                        firstName = _tmpFirstName,
                        lastName = _tmpLastName,
                        birthDate = _tmpBirthDate,
                        gender = _tmpGender,
                        phoneNumber = _tmpPhoneNumber,
                        userId = _tmpUserId,
                        id = _tmpId
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing the cursor in finally releases it whether the loop completes or a read
                // throws.
                _cursor.close()
            }
        }
        // Branch 3 accepts a null result. When isCancelled is set, k receives Cancelled and the
        // result plays no part in navigation. Otherwise k receives Named carrying the result, with
        // null replaced by "".
        3 -> {
            val _this = _loc as MeshNetwork
            val result = p0 as String?
            if (_this.isCancelled) {
                _this.navigationTarget.k(NavigationTarget.Cancelled)
            } else {
                _this.navigationTarget.k(NavigationTarget.Named(result ?: ""))
            }
            // Tracking happens after navigation on both paths and uses "unknown" for a null
            // result. A cancelled run is therefore still tracked, together with whatever result
            // arrived.
            _this.analytics.track(result ?: "unknown", _this.isCancelled)
            Unit
        }
        // Branch 4 runs the listener before dismissing the popup. The popup is dismissed even when
        // onAcceptClickListener is null.
        4 -> {
            val _this = _loc as BoxItemView
            val _this_2 = p0 as PopupWindow
            _this.onAcceptClickListener?.invoke()
            _this_2.dismiss()
            Unit
        }
        // Branch 5 passes the query to updateQuery unchanged. A null argument fails the non-null
        // cast and throws before the view model is called.
        5 -> {
            val _this = _loc as AdvancedSearchScreen
            val query = p0 as String
            _this.viewModel.updateQuery(query)
            Unit
        }
        // Branch 6 builds a new ScannerCamera for each preview view it receives and stores it in
        // preview, replacing any earlier one.
        6 -> {
            val _this = _loc as BFDocumentScannerScreen
            val previewView = p0 as PreviewView
            // The primary and secondary document formats are read from the configuration at the
            // moment of the call, with getConfiguration called once for each.
            _this.preview = ScannerCamera(_this.requireContext(), _this.p(), previewView,
                    _this.configuration.getConfiguration().countrySettings.documentScanner.primaryFormat, _this.configuration.getConfiguration().countrySettings.documentScanner.secondaryFormat).apply {
                        // initialize and the onCodeScanned assignment both run inside apply.
                        // preview is assigned only after apply returns, so the stored object
                        // already has both applied.
                        initialize()
                        onCodeScanned = BFDocumentScannerCallbacks(_this, 0)
                    }
            Unit
        }
        // Branch 7 writes the state's message into the binding's a view. binding!! throws if the
        // binding is null at the time the state arrives.
        7 -> {
            val _this = _loc as DorleTraNoDocumentScreen
            val state = p0 as DorleTraNoDocumentViewState
            (_this.binding!!.a as TextView).text = state.message
            Unit
        }
        // Branch 8 changes only isConfirmationBtnEnabled, and copy keeps every other field of the
        // current state. The cast throws if the current value is not a
        // CardVerificationSuccessState.
        8 -> {
            val _this = _loc as CFCardVerificationSuccessScreen
            val p = p0 as Boolean
            _this.viewModel.setValue(
                (_this.viewModel.getValue() as CardVerificationSuccessState).copy(
                    isConfirmationBtnEnabled = p
                )
            )
            Unit
        }
        // Branch 9 matches branch 6, except that it hands the CF screen to
        // CFDocumentScannerCallbacks.
        9 -> {
            val _this = _loc as CFDocumentScannerScreen
            val previewView = p0 as PreviewView
            _this.preview = ScannerCamera(_this.requireContext(), _this.p(), previewView,
                    _this.configuration.getConfiguration().countrySettings.documentScanner.primaryFormat, _this.configuration.getConfiguration().countrySettings.documentScanner.secondaryFormat).apply {
                        initialize()
                        onCodeScanned = CFDocumentScannerCallbacks(_this, 0)
                    }
            Unit
        }
        // Branch 10 drops scanned tags while the state is not scanning. Tags that arrive while
        // scanning go to onTagScanned with true.
        10 -> {
            val _this = _loc as CGReturnScannerScreen
            val it = p0 as String
            if ((_this.viewModel.getValue() as CGReturnScannerState).isScanning) {
                _this.viewModel.onTagScanned(it, true)
            }
            Unit
        }
        // Branch 11 resumes the scanner only when resume is set and the method is CAMERA. If
        // resume is true but the method is anything else, the scanner is still paused. A null
        // scanner is skipped on both paths.
        11 -> {
            val _this = _loc as CGPinScannerScreen
            val it = p0 as CGPinScannerViewState
            if (it.resume && it.scannerType == ScannerMethodType.CAMERA) _this.scanner?.resume() else _this.scanner?.pause()
            Unit
        }
        // Branch 12 sets visibility from isScanning and isLoading. While scanning, the overlay
        // shows and both the code and the resume button hide. When not scanning but loading, the
        // progress shows and the button hides. When neither is set, the button shows, and the code
        // shows only if it is non-null. The text is set to code every time, even when it is
        // hidden.
        12 -> {
            val _this = _loc as ETFoodFinalCheckScannerScreen
            val it = p0 as FoodFinalCheckState
            val code = it.scannedCode
            val isScanningInProgress = it.isLoading
            val isScanning = it.isScanning
            if (isScanning) _this.scanner?.resume() else _this.scanner?.pause()
            _this.binding!!.scannerProgress.isVisible = isScanningInProgress
            _this.binding!!.resumeScanBtn.isVisible = !isScanning && !isScanningInProgress
            (_this.scannerOverlayBinding!!.k as Group).isVisible = isScanning
            _this.binding!!.scannedCode.isVisible = !isScanning && code != null
            _this.binding!!.scannedCode.text = code
            Unit
        }
        // Branch 13 shows the basket, beneficiary and action views only while a transaction is
        // present, and hides them otherwise.
        13 -> {
            val _this = _loc as ETFoodFinalCheckScreen
            val state = p0 as FoodFinalCheckState
            val transaction = state.transaction
            val beneficiary = state.beneficiary
            val isLoading = state.isLoading
            _this.binding!!.progressBar.isVisible = isLoading
            if (transaction != null) {
                _this.binding!!.basketTitle.visibility = View.VISIBLE
                // The basket container is disabled while a transaction is shown, and enabled again
                // when there is none.
                _this.binding!!.basketContainer.isEnabled = false
                _this.binding!!.cancelBtn.visibility = View.VISIBLE
                _this.binding!!.saveBtn.visibility = View.VISIBLE
                // Save is visible whenever there is a transaction, but is enabled only once a
                // beneficiary is known.
                _this.binding!!.saveBtn.isEnabled = beneficiary != null
                _this.binding!!.beneficiaryInfo.visibility = View.VISIBLE
                _this.binding!!.basketView.visibility = View.VISIBLE
                // A null householdSize shows as 0 and null allowances show as an empty basket.
                // Each allowance becomes BasketItem(it, true).
                _this.binding!!.basketView.setHouseholdSize(transaction.householdSize ?: 0)
                _this.binding!!.basketView.setBasketItems(transaction.allowances?.map { BasketItem(it, true) } ?: emptyList())
            } else {
                // This path leaves saveBtn.isEnabled as it was, and hides the button instead.
                _this.binding!!.basketTitle.visibility = View.GONE
                _this.binding!!.basketContainer.isEnabled = true
                _this.binding!!.cancelBtn.visibility = View.GONE
                _this.binding!!.beneficiaryInfo.visibility = View.GONE
                _this.binding!!.saveBtn.visibility = View.GONE
                _this.binding!!.basketView.visibility = View.GONE
            }
            // collectorInfo shows the beneficiary's name when there is one, and collectorName
            // otherwise.
            _this.binding!!.collectorInfo.text = if (beneficiary != null) beneficiary.name else state.collectorName
            // fetchBeneficiary is called on every state that has a transaction but no beneficiary.
            // Repeated states of that kind therefore call it again each time until a beneficiary
            // is present.
            if (transaction != null && beneficiary == null) {
                _this.viewModel.fetchBeneficiary()
            }
            Unit
        }
        // Branch 14 uses start and stop rather than resume and pause, under the same
        // resume-and-CAMERA condition as branch 11.
        14 -> {
            val _this = _loc as JOCardScannerScreen
            val it = p0 as JOCardScannerViewState
            if (it.resume && it.scannerType == ScannerMethodType.CAMERA) _this.scanner?.start() else _this.scanner?.stop()
            Unit
        }
        // Branch 15 is branch 8 applied to JOPinVerificationSuccessState.
        15 -> {
            val _this = _loc as JOPinVerificationSuccessScreen
            val p = p0 as Boolean
            _this.viewModel.setValue(
                (_this.viewModel.getValue() as JOPinVerificationSuccessState).copy(
                    isConfirmationBtnEnabled = p
                )
            )
            Unit
        }
        // Branch 16 does nothing for card numbers shorter than three characters. For example, "12"
        // leaves both the state and the flow data untouched.
        16 -> {
            val _this = _loc as JOBankCardVerificationScreen
            val cardNumber = p0 as String
            val isDone = _this.binding!!.digitsInput.isComplete()
            val viewModel = _this.viewModel
            if (cardNumber.length >= 3) {
                // While digitsInput is incomplete, both checks are cleared: isScannedCardChecked
                // becomes null and isLastDigitsChecked becomes false. isNotScannedCardChecked
                // keeps its current value.
                if (!isDone) {
                    viewModel.setValue((viewModel.getValue() as JOBankCardVerificationViewState).copy(
                        isScannedCardChecked = null, isLastDigitsChecked = false))
                } else {
                    // Once the input is complete, equality with bankCardNumber decides the
                    // outcome. A match reports success, sets isScannedCardChecked and clears the
                    // other two checks, and leaves verificationFlowData as it was.
                    if (cardNumber == viewModel.verificationFlowData.bankCardNumber) {
                            viewModel.verificationFeedback.onSuccess()
                            viewModel.setValue((viewModel.getValue() as JOBankCardVerificationViewState)
                                    .copy(isScannedCardChecked = true, isNotScannedCardChecked = false, isLastDigitsChecked = false))
                    } else {
                        // A mismatch reports failure and marks isLastDigitsChecked. It also
                        // rewrites verificationFlowData with the typed number, a null card scan
                        // result, UNSUCCESSFUL status and the CARD_NOT_MATCHED reason.
                        viewModel.verificationFeedback.onFailure()
                            viewModel.setValue(
                                (viewModel.getValue() as JOBankCardVerificationViewState).copy(isScannedCardChecked = false, isLastDigitsChecked = true))

                            viewModel.verificationFlowData = viewModel.verificationFlowData.copy(cardNumber = cardNumber,
                                    cardScanResult = null,
                                    verificationStatus = VerificationStatusType.UNSUCCESSFUL,
                                    unsuccessfulReason = VerificationUnsuccessfulReason.CARD_NOT_MATCHED)
                    }
                }
            }
            Unit
        }
        // Branch 17 applies the same visibility rules as branch 12 to the JO document scanner.
        17 -> {
            val _this = _loc as JODocumentScannerScreen
            val it = p0 as JODocumentScannerState
            val code = it.scannedCode
            val isScanningInProgress = it.isLoading
            val isScanning = it.isScanning
            if (isScanning) _this.scanner?.resume() else _this.scanner?.pause()
            _this.binding!!.scannerProgress.isVisible = isScanningInProgress
            _this.binding!!.resumeScanBtn.isVisible = !isScanning && !isScanningInProgress
            (_this.scannerOverlayBinding!!.k as Group).isVisible = isScanning
            _this.binding!!.scannedCode.isVisible = !isScanning && code != null
            _this.binding!!.scannedCode.text = code
            Unit
        }
        // Branch 18 sets isSimCardAccessChecked on the receiver, which is itself the view model.
        // All other fields are copied unchanged.
        18 -> {
            val _this = _loc as JOSimCardSMSCodeRequestViewModel
            val p = p0 as Boolean
            _this.setValue((_this.getValue() as JOSimCardSMSCodeRequestViewState).copy(isSimCardAccessChecked = p))
            Unit
        }
        // Branch 19 forwards codes only while isScanning, passing the screen's document along with
        // each one.
        19 -> {
            val _this = _loc as MLScopecardsDistributionScannerScreen
            val it = p0 as String
            if ((_this.viewModel.getValue() as ScopecardsState).isScanning) {
                _this.viewModel.onCodeScanned(it, document = _this.document)
            }
            Unit
        }
        // Branch 20 fills the modify-id form from the state each time a state arrives.
        20 -> {
            val _this = _loc as MLScopecardsModifyIdScreen
            val state = p0 as ScopecardsState
            val beneficiary = state.beneficiary
            val beneficiaryDocument = state.beneficiaryDocument
            // The key for the document order is beneficiaryDocument.idType when a beneficiary
            // document exists. Otherwise it is beneficiary.documentNumber, which is null when
            // there is no beneficiary.
            val documentNumber = if (beneficiaryDocument == null) beneficiary?.documentNumber else beneficiaryDocument.idType
            // Passing showCountrySpecific = false asks getDocumentOrder for the position without
            // country-specific documents.
            val selectedDocumentItemPosition = _this.documentHelper.getDocumentOrder(documentNumber, showCountrySpecific = false)
            _this.binding!!.documentTypeSpinner.setSelection(selectedDocumentItemPosition)
            // Without a beneficiary, the name falls back to searchedName, and the gender, birth
            // date and phone fields are set to null.
            _this.binding!!.beneficiaryInfo.setBeneficiaryName(beneficiary?.name ?: state.searchedName)
            _this.binding!!.collectorInfo.genderValue.text = beneficiary?.gender
            _this.binding!!.collectorInfo.dateOfBirthValue.text = beneficiary?.birthDate?.formatDateOnly()
            _this.binding!!.collectorInfo.phoneNumberValue.text = beneficiary?.phoneNumber
            Unit
        }
        // Branch 21 rebuilds items, names, householdIds and suggestions from each state. Each is
        // cleared first, so results from earlier states do not pile up.
        21 -> {
            val _this = _loc as MLScopecardsSearchByScreen
            val state = p0 as ScopecardsState
            _this.binding!!.progressBar.isVisible = state.isLoading
            _this.binding!!.enterNameEditText.isEnabled = !state.isLoading
            _this.binding!!.enterPhoneNumberEditText.isEnabled = !state.isLoading
            _this.binding!!.enterHouseholdIdEditText.isEnabled = !state.isLoading
            val beneficiaryResults = state.matches ?: emptyList()
            _this.items.clear()
            _this.names.clear()
            _this.items.apply {
                // A match is kept when any of name, birthDate or phoneNumber is non-blank. A match
                // with all three null or blank is dropped, for example name "", birthDate null and
                // phone " ".
                addAll(beneficiaryResults.filter { !it.name.isNullOrBlank() || !it.birthDate.isNullOrBlank() || !it.phoneNumber.isNullOrBlank() })
            }

            with(_this.names) {
                // Duplicates are judged by name plus idNumber, or the literal "idNumber" when it is
                // blank. Two "Ana" rows with ids "1" and "2" key as "Ana1" and "Ana2" and are both
                // kept; "Ana" rows with a blank idNumber all key as "AnaidNumber", so only the
                // first of them is kept.
                addAll(_this.items.distinctBy { item -> "${item.name}${if (item.idNumber.isNullOrBlank()) "idNumber" else item.idNumber}" })
            }

            // householdIds takes the deduplicated names when nameSearchEnabled is set, and every
            // filtered item otherwise.
            _this.householdIds.apply {
                clear()
                addAll(if (_this.configuration.getConfiguration().countrySettings.nameSearchEnabled) _this.names else _this.items)
            }

            with(_this.suggestions) {
                clear()
                // The union of both sets is mapped to its non-null names. Two "Ana" items with
                // different ids therefore both add "Ana" to suggestions.
                addAll((_this.items.toSet() + _this.householdIds.toSet()).mapNotNull { it.name })
            }
            Unit
        }
        // Branch 22 passes the state's current witnesses and the received witness to dravoDor.
        22 -> {
            val _this = _loc as MLScopecardsWitnessesListScreen
            val witness = p0 as Witness
            val viewModel = _this.viewModel
            val witnessesHelper = viewModel.witnessesHelper
            val witnesses = witnessesHelper.dravoDor(
                allWitnesses = (viewModel.getValue() as ScopecardsState).witnesses,
                witness = witness
            )
            // The list returned by dravoDor replaces the state's witnesses; all other fields are
            // kept.
            viewModel.setValue((viewModel.getValue() as ScopecardsState).copy(witnesses = witnesses))
            Unit
        }
        // Branch 23 fills the confirmation screen from the flow state.
        23 -> {
            val _this = _loc as MZScopecardsConfirmationScreen
            val flowState = p0 as ScopecardsDistributeState
            val flowType = flowState.flowType
            val beneficiary = flowState.beneficiary
            _this.binding!!.message.text =
                when (flowType) {
                    // SCOPECARDS_SINGLE_DOCUMENT picks the card message, and every other flow type
                    // picks the other message.
                    FlowType.SCOPECARDS_SINGLE_DOCUMENT -> _this.getString(R.string.card_successfully_distributed)
                    else -> _this.getString(R.string.pi_successfully_distributed)
                }

            // Under MULTIPLE_DOCUMENTS_TEMPLATE the title is cleared. Any other template shows the
            // beneficiary's name, which may be null.
            if (_this.configuration.getConfiguration().collectorSettings.template != CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) {
                _this.binding!!.collectorInfo.setTitle(beneficiary?.name)
            } else {
                _this.binding!!.collectorInfo.setTitle(null)
            }

            // The household line appears for HOUSEHOLD_ID_TEMPLATE and
            // MULTIPLE_DOCUMENTS_TEMPLATE. The household-name line below is for
            // HOUSEHOLD_NAME_TEMPLATE only, labelled with the country's nameLabelRes, or
            // household_name when that is null.
            if (_this.configuration.getConfiguration().collectorSettings.template in listOf(
                    CollectorTemplate.HOUSEHOLD_ID_TEMPLATE,
                    CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE
                )
            ) {
                _this.binding!!.collectorInfo.addLine(_this.requireContext().getString(R.string.household), flowState.household)
            }

            if (_this.configuration.getConfiguration().collectorSettings.template == CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE) {
                _this.binding!!.collectorInfo.addLine(_this.requireContext().getString(_this.configuration.getConfiguration().countrySettings.household.nameLabelRes ?: R.string.household_name), flowState.householdName)
            }

            val beneficiaryDocument = flowState.beneficiaryDocument
            val idNumber = flowState.idNumber
            val distributionDocument = flowState.document

            // The document line comes from the first source that applies: the beneficiary
            // document; then the distribution document, when isDocumentFlow is set; then the
            // beneficiary's document whose idNumber equals idNumber.
            when {
                beneficiaryDocument != null -> {
                    val selectedDocument = _this.documentHelper.getDocumentByKey(beneficiaryDocument.idType)
                    // number is set on the object returned by getDocumentByKey before its
                    // displayName and number are read for the line.
                    selectedDocument.number = beneficiaryDocument.idNumber
                    _this.binding!!.collectorInfo.addLine(selectedDocument.displayName, selectedDocument.number)
                }

                flowState.isDocumentFlow && distributionDocument != null -> {
                    val selectedDocument = _this.documentHelper.getDocumentByKey(distributionDocument.type)
                    selectedDocument.number = distributionDocument.number
                    _this.binding!!.collectorInfo.addLine(selectedDocument.displayName, selectedDocument.number)
                }

                else -> {
                    // singleOrNull returns null when no document, or more than one, matches
                    // idNumber. The type key then comes from beneficiary.documentNumber alone, and
                    // the key is null when both are null.
                    val document = beneficiary?.documents?.singleOrNull {
                        it.idNumber == idNumber
                    }
                    // This line always shows the flow state's idNumber, whichever key supplies the
                    // document name.
                    _this.binding!!.collectorInfo.addLine(
                        _this.documentHelper.getDocumentByKey(beneficiary?.documentNumber ?: document?.idType).displayName,
                        idNumber
                    )
                }
            }

            // The scopecard number is shown only under PERSONAL_ID_TEMPLATE when
            // showScopecardNumber is on.
            if (_this.configuration.getConfiguration().collectorSettings.template == CollectorTemplate.PERSONAL_ID_TEMPLATE && _this.configuration.getConfiguration().collectorSettings.showScopecardNumber) {
                _this.binding!!.collectorInfo.addLine(_this.requireContext().getString(R.string.scopecard_number), flowState.scopecardNumber)
            }

            val witnessesList = flowState.witnesses

            if (witnessesList != null && witnessesList.isNotEmpty()) {
                _this.binding!!.witnessesInfoRecyclerView.visibility = View.VISIBLE
                val divider = DividerDecoration(_this.requireContext().getDrawable(R.drawable.background_divider_24dp))
                // The divider is added only when the list has no decoration yet, so repeated
                // states do not stack dividers. A new adapter sized to the list is set on every
                // call.
                if (_this.binding!!.witnessesInfoRecyclerView.itemDecorationCount == 0) {
                    _this.binding!!.witnessesInfoRecyclerView.i(divider)
                }
                val adapter = WitnessAdapter(_this.documentHelper, witnessesList.size)
                _this.binding!!.witnessesInfoRecyclerView.adapter = adapter
                adapter.submitList(witnessesList)
            } else {
                // A null or empty witness list hides the list view.
                _this.binding!!.witnessesInfoRecyclerView.visibility = View.GONE
            }

            // The distributor title is built with Util.concat3 from the session user's first and
            // last names and a single space. Either name part may be null.
            val user = _this.sessionReader.userLiveData.d() as User?
            val distributorName = Util.concat3(user?.firstName, " ", user?.lastName)
            _this.binding!!.distributorInfo.setTitle(distributorName)
            Unit
        }
        24 -> {
            // Branch 24 shows proceed only when the witness count reaches the configured minimum,
            // which is 1 when none is set. With a minimum of 2 and one witness, proceed hides and
            // the message shows. A null list counts as 0.
            val _this = _loc as MZScopecardsWitnessesListScreen
            val state = p0 as ScopecardsDistributeState
            val witnesses = state.witnesses
            _this.witnessesAdapter?.submitList(witnesses, androidx.activity.m_2(22, _this))
            val witnessesSize = witnesses?.size ?: 0
            val witnessesRequired = _this.configuration.getConfiguration().countrySettings.witnesses.minimumCount ?: 1
            val isWitnessCountSufficient = witnessesSize >= witnessesRequired
            _this.binding!!.proceedBtn.isVisible = isWitnessCountSufficient
            _this.binding!!.witnessesListMessage.isVisible = !isWitnessCountSufficient
            Unit
        }
        // Branch 25 resumes or pauses based on resume alone, with no scanner type check.
        25 -> {
            val _this = _loc as MZHouseholdScannerScreen
            val it = p0 as HouseholdScannerUiState
            if (it.resume) {
                _this.scanner?.resume()
            } else {
                _this.scanner?.pause()
            }
            Unit
        }
        // Branch 26 only navigates back.
        26 -> {
            val _this = _loc as NESearchByDravoDorScreen
            _this.viewModel.navigator.navigateBack()
            Unit
        }
        // Branch 27 resets the view model to SearchByState.initial() before navigating back, so
        // the screen left behind holds no previous search.
        27 -> {
            val _this = _loc as NESearchByBeneficiaryNameScreen
            _this.viewModel.setValue(SearchByState.initial())
            _this.viewModel.navigator.navigateBack()
            Unit
        }
        // Branch 28 calls reset on the screen and changes nothing else.
        28 -> {
            val _this = _loc as NESearchByBeneficiaryScreen
            _this.reset()
            Unit
        }
        else -> {
            // Any id not listed above, including negative values or values past 28, lands here and
            // casts _loc to NESearchByCollectorScreen. The cast throws if _loc is any other type.
            val _this = _loc as NESearchByCollectorScreen
            _this.reset()
            Unit
        }
    }
}

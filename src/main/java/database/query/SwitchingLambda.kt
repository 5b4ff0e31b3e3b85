/*
 * Packs ten unrelated callbacks into one function object: three captured values plus an integer
 * kind pick which branch runs when invoke gets its single argument. The branches update a text
 * field and run its validator, bind a received-card box to its screen, confirm repeated barcode
 * scans, run three SQL statements against a passed SqlDatabase, join entered barcode parts on
 * submit, and fill lazy beneficiary lists for four screens. The object keeps no state of its own;
 * shared state lives in what it captures, such as the scan history or Compose states. Each
 * instance must be built with values in the order and types its kind expects, either directly or
 * through the two secondary constructors.
 */
package database.query

import android.view.View
import android.widget.TextView

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.a1_2
import androidx.compose.runtime.d1_2
import androidx.compose.ui.platform.n1_2

import app.ui.adapters.PaymentCardAdapter

import barcodeanalysis.ScanResult

import barcodescanner.BeneficiaryLookup
import app.injection.ScannedBarcode

import app.database.schema.DateConverter

import dbutil.CursorUtil

import app.distribution.entity.DisbursementBeneficiaryEntity
import app.distribution.entity.DisbursementTransactionEntity
import app.distribution.entity.DisbursementTransactionWithBeneficiaries

import java.util.Date

import pl.velvenix.database.dao.ItemTypeDao
import pl.velvenix.database.types.ItemTypeEntity
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDaoImpl
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameViewState
import pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameViewState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname.MGSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname.MGSearchByNameViewState
import pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameViewState
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreenData
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details.SRFReceiveCardsDetailsScreen
import pl.velvenix.wfppit.utils.DateUtils
import pl.velvenix.wfppit.utils.ViewUtils

import sqlite.SqlDatabase

/**
 * Kinds 0 to 9 each select a fixed branch in invoke, and any other value, negative ones included,
 * runs the fallback list branch. The three values must be supplied in exactly the order and types
 * that branch casts them to.
 */
class SwitchingLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Reorders its arguments into the slots kind 2 reads: scanner first, callback second, prefix
     * third.
     */
    constructor(scanner: BeneficiaryLookup, sisoPrefix: String?, onScanned: (ScannedBarcode) -> Unit) : this(scanner, onScanned, sisoPrefix, 2)

    /**
     * Fills the kind 3 slots with the item type, site id and date, which the count query binds in
     * that order.
     */
    constructor(dao: ItemTypeDao, type: ItemTypeEntity, siteId: String?, date: String) : this(type, siteId, date, 3)

    /**
     * Each branch casts its captured values and p1 to fixed types, so a mismatch throws
     * ClassCastException here, not at construction. For kind 2, a format above 4096 or equal to 0
     * becomes -1, and the barcode is the trimmed raw value, or else the trimmed display value. If
     * sisoPrefix is set and its regex finds a match, only the match is kept, with '#' removed.
     * Example history [A, A, B]: scanning A gives [A, B, A], another A gives [B, A, A], and a
     * third A gives [A, A, A], so the callback fires, and it fires again on every further A.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Stores the new text before validating it, then saves the validator's result, which may
        // be null, as the error state. onValidated runs last, so it sees both updated states.
        0 -> { val state = first as InputTextFieldState; val validate = second as (String) -> Boolean?; val onValidated = third as () -> Unit; val newValue = p1 as String; state.value.value = newValue; state.isErrorState.value = validate.invoke(newValue); onValidated.invoke(); Unit }
        // Sends the loaded instruments to both the adapter and the instruments view, and shows
        // only the progress view while loading. The office name is shown only when exactly one
        // office has the box's officeId; zero or several matches leave it null. If the box's first
        // instrument has a HANDOVER or RETURN custodianship with REJECT status, the rejection
        // views replace both actions and any non-blank comment is shown. Otherwise the extra
        // action stays INVISIBLE, keeping its space, unless showExtraAction is on and the screen
        // is not read-only.
        1 -> { val adapter = first as PaymentCardAdapter; val screen = second as SRFReceiveCardsDetailsScreen; val offices = third as List<Office>; val data = p1 as SRFReceiveCardsScreenData; val _pi = data.paymentInstruments; adapter.submitList(_pi); screen.binding!!.paymentInstrumentsView.setupWithPaymentInstruments(_pi); screen.selectedBox = data.box; screen.binding!!.progressView.visibility = if ( data.isLoading) View.VISIBLE else View.GONE; screen.sideBinding!!.root.visibility = if ( !data.isLoading) View.VISIBLE else View.GONE; screen.binding!!.contentView.visibility = if ( !data.isLoading) View.VISIBLE else View.GONE; screen.binding!!.boxDetails.showBox(screen.selectedBox, ""); ViewUtils.showPaymentInstrumentType(screen.binding!!.boxHeader.typeText as TextView, screen.selectedBox?.subType, screen.selectedBox?.cardCount); (screen.binding!!.boxHeader.countText as TextView).text = SessionUtils.formatCardCount(screen.selectedBox?.cardCount); val office = offices.singleOrNull { it.id == screen.selectedBox?.officeId }; screen.binding!!.officeText.text = office?.name; screen.binding!!.dateText.text = screen.selectedBox?.date?.let { DateUtils.formatDate(it) }; val backOffice = screen.selectedBox?.paymentInstruments?.firstOrNull(); if (backOffice?.custodianship?.type == "HANDOVER" && backOffice.custodianship?.status == "REJECT" || backOffice?.custodianship?.type == "RETURN" && backOffice.custodianship?.status == "REJECT") { val comment = backOffice?.custodianship?.comment; if (!comment.isNullOrBlank()) { screen.binding!!.rejectionCommentText.visibility = View.VISIBLE; screen.binding!!.rejectionCommentText.text = comment }; screen.binding!!.rejectionView.visibility = View.VISIBLE; screen.binding!!.rejectionActionView.visibility = View.VISIBLE; screen.binding!!.extraActionView.visibility = View.GONE; screen.binding!!.receiveActionView.visibility = View.GONE } else { screen.binding!!.extraActionView.visibility = if (screen.configuration.settings.showExtraAction && !screen.configuration.settings.isReadOnly) View.VISIBLE else View.INVISIBLE; screen.binding!!.receiveActionView.visibility = View.VISIBLE; screen.binding!!.rejectionCommentText.visibility = View.GONE; screen.binding!!.rejectionView.visibility = View.GONE; screen.binding!!.rejectionActionView.visibility = View.GONE}; Unit }
        // A barcode is passed on only once the last three scans all read the same value.
        2 -> { val scanner = first as BeneficiaryLookup; val onScanned = second as (ScannedBarcode) -> Unit; val sisoPrefix = third as String?; val results = p1 as List<ScanResult>; if (results.isNotEmpty()) { var format = results.first().barcode.format; if (format > 4096 || format == 0) format = -1; var barcode: String? = results.first()?.barcode?.rawValue?.trim() ?: results.first()?.barcode?.displayValue?.trim(); if (barcode != null) { if (sisoPrefix != null) { val match = Regex(sisoPrefix).find(barcode); if (match != null) barcode = match.value.replace("#", "") } }; scanner.logger.debug(barcode, "Scanned barcode: {}"); if (barcode != null) { val scannedBarcode = ScannedBarcode(barcode, format); val history = scanner.scanHistory; var confirmed = false; synchronized(history) { if (history.recentBarcodes.size == 3) history.recentBarcodes.removeAt(0); if (barcode.length > 0) history.recentBarcodes.add(barcode); if (history.recentBarcodes.all { it == barcode } && history.recentBarcodes.size == 3) confirmed = true }; if (confirmed) { onScanned.invoke(scannedBarcode) } } }; Unit }
        // Counts device_daily_counter rows for the item type, in the text form from
        // ItemTypeDao.itemTypeToString, and the site. The date is matched as a substring through
        // LIKE, so a shorter date text matches every stored date that contains it. The result is
        // null when no row comes back or the count is NULL; otherwise it is the count narrowed to
        // Int. The finally block closes the statement even if binding or stepping throws.
        3 -> { val type = first as ItemTypeEntity; val siteId = second as String?; val date = third as String; val statement = p1 as SqlDatabase; val query = statement.compileStatement("SELECT COUNT(*) FROM device_daily_counter WHERE type = ? AND siteId = ? AND date LIKE '%' || ? || '%'"); try { query.bindText(1, ItemTypeDao.itemTypeToString(type)); if (siteId == null) query.bindNull(2) else query.bindText(2, siteId); query.bindText(3, date); val _result: Int?; if (query.step()) { _result = if (query.isNull(0)) null else query.getLong(0).toInt() } else _result = null; _result } finally { query.close() } }
        // Sets boxTab to status and writes the same date into both lastActionDate and
        // lastDistributionDate for items whose barcode matches case-insensitively. Each null
        // argument is bound as SQL NULL.
        4 -> { val status = first as String?; val date = second as String?; val barcode = third as String?; val statement = p1 as SqlDatabase; val query = statement.compileStatement("UPDATE item SET boxTab = ?, lastActionDate = ?, lastDistributionDate = ? WHERE barcode = ? COLLATE NOCASE"); try { if (status == null) query.bindNull(1) else query.bindText(1, status); if (date == null) query.bindNull(2) else query.bindText(2, date); if (date == null) query.bindNull(3) else query.bindText(3, date); if (barcode == null) query.bindNull(4) else query.bindText(4, barcode); query.step(); Unit } finally { query.close() } }
        // p1 is only cast, not read. Submission happens only if every part is non-empty, and the
        // parts are joined with no separator: parts 12 and 34 send 1234, while 12 and an empty
        // part send nothing. An empty list passes the check and sends an empty string.
        5 -> { val focusRef = first as n1_2?; val onSubmit = second as (String) -> Unit; val barcodes = third as d1_2<List<String>>; p1 as a1_2; focusRef?.b(); if (barcodes.value.all { it.isNotEmpty() }) { onSubmit.invoke(barcodes.value.joinToString(separator = ""));  }; Unit }
        // Looks for at most one REQUESTED or PARTIALLY_DISTRIBUTED transaction for the token whose
        // cycle period contains the date, with BETWEEN inclusive at both ends. The date is bound
        // as its DateConverter timestamp, or as NULL. A first pass collects each non-null
        // transactionId as a key with an empty list, and reset then rewinds the statement so the
        // row can be read again.
        6 -> { val dao = first as DisbursementTransactionDaoImpl; val tokenId = second as String?; val date = third as Date?; val statement = p1 as SqlDatabase; val query = statement.compileStatement("\n    SELECT * FROM disbursement_transaction \n    WHERE tokenId = ? \n    AND state IN ('REQUESTED', 'PARTIALLY_DISTRIBUTED')\n    AND ? BETWEEN cyclePeriodFrom AND cyclePeriodTo \n    LIMIT 1\n    "); try { if (tokenId == null) query.bindNull(1) else query.bindText(1, tokenId); val _tmp: Long? = DateConverter.dateToTimestamp(date); if (_tmp == null) query.bindNull(2) else query.bindLong(_tmp, 2); val _cursorIndexOfTransactionId = CursorUtil.getColumnIndex(query, "transactionId"); val _cursorIndexOfTokenId = CursorUtil.getColumnIndex(query, "tokenId"); val _cursorIndexOfVariant = CursorUtil.getColumnIndex(query, "variant"); val _cursorIndexOfAllowances = CursorUtil.getColumnIndex(query, "allowances"); val _cursorIndexOfHouseholdSize = CursorUtil.getColumnIndex(query, "householdSize"); val _cursorIndexOfHouseholdChildren = CursorUtil.getColumnIndex(query, "householdChildren"); val _cursorIndexOfState = CursorUtil.getColumnIndex(query, "state"); val _cursorIndexOfLnsStatus = CursorUtil.getColumnIndex(query, "lnsStatus"); val _cursorIndexOfCyclePeriodFrom = CursorUtil.getColumnIndex(query, "cyclePeriodFrom"); val _cursorIndexOfCyclePeriodTo = CursorUtil.getColumnIndex(query, "cyclePeriodTo"); val _beneficiariesCollectionTransactionId = androidx.collection.a_2<String, ArrayList<DisbursementBeneficiaryEntity>>(); while (query.step()) { val _key = if (query.isNull(_cursorIndexOfTransactionId)) null else query.getText(_cursorIndexOfTransactionId); if (_key != null) { if (!_beneficiariesCollectionTransactionId.containsKey(_key)) { _beneficiariesCollectionTransactionId.put(_key, ArrayList()) } } }; query.reset();
        // Receives the keyed map and the same database after the first pass and before the row is
        // read, so whatever it puts into the lists appears in the result.
        dao.populateBeneficiaries(statement, _beneficiariesCollectionTransactionId)
    // Builds the entity from the first row only; a null transactionId gets a fresh empty list
    // instead of a map lookup, and no row yields null. Variant and state go through the dao's
    // converters without a null check, while nullable columns keep NULL as null.
    val _result: DisbursementTransactionWithBeneficiaries?; if (query.step()) { val _tmpTransactionId: String? = if (query.isNull(_cursorIndexOfTransactionId)) null else query.getText(_cursorIndexOfTransactionId); val _tmpTokenId: String? = if (query.isNull(_cursorIndexOfTokenId)) null else query.getText(_cursorIndexOfTokenId); val _tmpVariant: TransactionVariant = DisbursementTransactionDaoImpl.transactionVariantFromString(query.getText(_cursorIndexOfVariant)); val _tmpAllowances = DateConverter.allowancesFromString(if (query.isNull(_cursorIndexOfAllowances)) null else query.getText(_cursorIndexOfAllowances)); val _tmpHouseholdSize: Int? = if (query.isNull(_cursorIndexOfHouseholdSize)) null else query.getLong(_cursorIndexOfHouseholdSize).toInt(); val _tmpHouseholdChildren: Int? = if (query.isNull(_cursorIndexOfHouseholdChildren)) null else query.getLong(_cursorIndexOfHouseholdChildren).toInt(); val _tmpState: TransactionState = DisbursementTransactionDaoImpl.transactionStateFromString(query.getText(_cursorIndexOfState)); val _tmpLnsStatus: Status? = if (query.isNull(_cursorIndexOfLnsStatus)) null else DisbursementTransactionDaoImpl.statusFromString(query.getText(_cursorIndexOfLnsStatus)); val _tmpCyclePeriodFrom: Date? = DateConverter.fromTimestamp(if (query.isNull(_cursorIndexOfCyclePeriodFrom)) null else query.getLong(_cursorIndexOfCyclePeriodFrom)); val _tmpCyclePeriodTo: Date? = DateConverter.fromTimestamp(if (query.isNull(_cursorIndexOfCyclePeriodTo)) null else query.getLong(_cursorIndexOfCyclePeriodTo)); val _tmp_1 = DisbursementTransactionEntity(_tmpTransactionId, _tmpTokenId, _tmpVariant, _tmpAllowances, _tmpHouseholdSize, _tmpHouseholdChildren, _tmpState, _tmpLnsStatus, _tmpCyclePeriodFrom, _tmpCyclePeriodTo); val _tmpKey: String? = if (query.isNull(_cursorIndexOfTransactionId)) null else query.getText(_cursorIndexOfTransactionId); val _tmpBeneficiariesCollection: ArrayList<DisbursementBeneficiaryEntity>? = if(_tmpKey != null)_beneficiariesCollectionTransactionId.get(_tmpKey) else ArrayList(); _result = DisbursementTransactionWithBeneficiaries(_tmp_1, _tmpBeneficiariesCollection) } else { _result = null }; _result } finally { query.close() } }
        // Adds one lazy item per filtered beneficiary, keyed by its document id so Compose keeps
        // each row's identity when the filter changes; Compose requires these keys to be unique.
        // Kinds 8 and 9 and the fallback differ only in view state type and row composable.
        7 -> { val uiState = first as BFSearchByNameViewState; val owner = second as BFSearchByNameScreen; val showBarcodeBanner = third as d1_2<Boolean>; val scope = p1 as LazyListScope; val beneficiaries = uiState.filteredBeneficiaries; scope.items( count = beneficiaries.size, key = { index -> val beneficiary = beneficiaries[index]; beneficiary.getDocumentId() }, itemContent = { index -> val beneficiary = beneficiaries[index]; pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BeneficiaryItemContent(beneficiary, showBarcodeBanner) }, ); Unit }
        // Builds the same list as kind 7 for the CG view state, rendering rows with
        // BeneficiaryListItem.
        8 -> { val uiState = first as CGSearchByNameViewState; val owner = second as CGSearchByNameScreen; val showBarcodeBanner = third as d1_2<Boolean>; val scope = p1 as LazyListScope; val beneficiaries = uiState.filteredBeneficiaries; scope.items( count = beneficiaries.size, key = { index -> val beneficiary = beneficiaries[index]; beneficiary.getDocumentId() }, itemContent = { index -> val beneficiary = beneficiaries[index]; pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.BeneficiaryListItem(beneficiary, showBarcodeBanner) }, ); Unit }
        // Unlike the other list kinds, this one calls its row composable on the captured screen
        // itself.
        9 -> { val uiState = first as MGSearchByNameViewState; val owner = second as MGSearchByNameScreen; val showBarcodeBanner = third as d1_2<Boolean>; val scope = p1 as LazyListScope; val beneficiaries = uiState.filteredBeneficiaries; scope.items( count = beneficiaries.size, key = { index -> val beneficiary = beneficiaries[index]; beneficiary.getDocumentId() }, itemContent = { index -> val beneficiary = beneficiaries[index]; owner.MGBeneficiaryItemContent(beneficiary, showBarcodeBanner) }, ); Unit }
        else -> { val uiState = first as PESearchByNameViewState; val owner = second as PESearchByNameScreen; val showBarcodeBanner = third as d1_2<Boolean>; val scope = p1 as LazyListScope; val beneficiaries = uiState.filteredBeneficiaries; scope.items( count = beneficiaries.size, key = { index -> val beneficiary = beneficiaries[index]; beneficiary.getDocumentId() }, itemContent = { index -> val beneficiary = beneficiaries[index]; pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.ResultItemRenderer(beneficiary, showBarcodeBanner) }, ); Unit }
    }
}

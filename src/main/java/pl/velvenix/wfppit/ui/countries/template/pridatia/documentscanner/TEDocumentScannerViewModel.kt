/*
 * Takes one ID code, scanned or typed, and decides where it leads. processCode is the entry: it
 * stops scanning, shows the code read, and then does one of three things. It passes the flow data
 * on to the card verification screen, searches in findHolder, or calls refuse. refuse shows the
 * mismatch message and turns scanning back on. Callers must set collectedId before processCode
 * runs with non-null flowData, because that branch reads the lateinit field.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner

import androidx.core.os.bundleOf
import beneficiary.PeldaDorMapper
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesUseCase
import pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCaseImpl.GetCardForDistributionResult
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TECardFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.ScannerNavigation
import pl.velvenix.wfppit.utils.StringResources

/**
 * The collector's ID, scanned or typed, checked against the one on their record: a match goes on
 * to the card check, anything else is refused and the scan goes on. Opened without a record (the
 * verification method's personal ID), the ID finds its holder among the site's beneficiaries:
 * one goes on to the card check with their household's card, several to the choice among them.
 */
class TEDocumentScannerViewModel internal constructor(
    private val stringResources: StringResources,
    private val getBeneficiariesUseCase: GetBeneficiariesUseCase,
    private val peldaDorMapper: PeldaDorMapper,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
) : ObservableViewModel<DocumentScannerState>(DocumentScannerState()) {

    /**
     * Read only when flowData is non-null. If it is unset at that point, reading the lateinit
     * field throws UninitializedPropertyAccessException.
     */
    lateinit var collectedId: String
    /**
     * Null selects the lookup among all beneficiaries in processCode; non-null selects the
     * comparison with collectedId.
     */
    var flowData: TEPridaTiaFlowData? = null

    fun currentState(): DocumentScannerState = value

    fun setState(state: DocumentScannerState) {
        value = state
    }

    fun processCode(code: String) {
        val id = code.trim()
        // isScanning goes false before any check, so no further code is taken while this one is
        // handled. Only refuse sets it back to true.
        value = value.copy(isScanning = false, scannedIdMessage = stringResources.getFormattedString(R.string.scanned_item_number, id))
        // Copied to a local so that the null check smart-casts it for the navigation below.
        val data = flowData
        if (data == null) {
            // The lookup runs in a coroutine, so processCode returns before its outcome is known.
            viewModelScope.launch { findHolder(id) }
        } else if (id.equals(collectedId.trim(), ignoreCase = true)) {
            // Reached when the trimmed code equals the trimmed collectedId, ignoring case: a
            // scanned " ab12" matches a recorded "AB12 ". The same flow data is passed on under
            // "flowData".
            navigator.navigate(R.id.showCardVerificationScreen, bundleOf("flowData" to data))
        } else {
            refuse()
        }
    }

    private suspend fun findHolder(scanned: String) {
        // Keeps every beneficiary whose idNumber equals the code, ignoring case, and maps each
        // one. Two or more go to the selection screen, none calls refuse, and exactly one goes on
        // to the card lookup for that holder's household.
        val holders = getBeneficiariesUseCase.execute().filter { it.idNumber.equals(scanned, ignoreCase = true) }.map { peldaDorMapper.map(it) }
        // The holders are copied into an ArrayList for the collector flow data; the return only
        // ends the function after navigating.
        if (holders.size > 1) return navigator.navigate(ScannerNavigation.ToCollector(TEPridaTiaCollectorFlowData(scanned, ArrayList(holders))))
        val holder = holders.singleOrNull() ?: return refuse()
        when (val card = getCardForDistributionUseCase.getCardForDistribution(holder.householdId)) {
            is GetCardForDistributionResult.Empty -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            is GetCardForDistributionResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            is GetCardForDistributionResult.Success -> with(card.card) {
                // Inside with(card.card), id and householdId are the card's own. A null scope card
                // number or household id becomes an empty string.
                val found = TEPridaTiaFlowData(holder, TECardFlowData(id, barcode, scopecardNumber.orEmpty(), boxNumber, householdId.orEmpty(), lastActionDate))
                navigator.navigate(R.id.showCardVerificationScreen, bundleOf("flowData" to found))
            }
        }
    }

    /**
     * Shared by the mismatch in processCode and the no-holder case in findHolder. Turning
     * isScanning back on lets the next code be read.
     */
    private fun refuse() {
        messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
        value = value.copy(isScanning = true)
    }
}

/*
 * Checks a scanned ID number against a beneficiary, then finds that beneficiary's card for
 * distribution. If flowData already carries beneficiary data, the scan must match its stored ID
 * card number. Otherwise the number is looked up, and the lookup can return one beneficiary,
 * several, or none. A single beneficiary from either path goes to the card lookup, which either
 * navigates to distribution with new flow data or shows a message. Several matches navigate to the
 * collector with the scanned number and every mapped beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner

import pl.velvenix.domain.countries.cg.usecase.BeneficiaryLookupResult
import pl.velvenix.domain.countries.cg.usecase.CGCardForDistribution as CardForDistribution
import pl.velvenix.domain.countries.cg.usecase.GetBeneficiaryByIdNumberUseCase
import pl.velvenix.domain.countries.cg.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPeldaDorData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources
import app.cards.beneficiary.PeldaDorMapper
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGCardFlowData

internal class CGDocumentScannerViewModel(
    private val getBeneficiaryByIdNumberUseCase: GetBeneficiaryByIdNumberUseCase,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
    private val stringResources: StringResources,
) : ObservableViewModel<CGDocumentScannerViewState>(CGDocumentScannerViewState()) {

    /**
     * Set by the caller before validateIdNumber is used. When it is null, the scanned number is
     * looked up rather than compared.
     */
    var flowData: CGPridaTiaFlowData? = null

    suspend fun validateIdNumber(readIdNumber: String) {
        val peldaDorData: CGPeldaDorData? = flowData?.cgPeldaDorData
        if (peldaDorData != null) {
            val beneficiaryIdCardNumber = peldaDorData.idCardNumber
            // Only the stored number is uppercased, and readIdNumber is compared as given. A
            // stored "ab12" therefore matches a scan of "AB12" but not a scan of "ab12". A null
            // stored number gives null here, which never equals the scanned string, so the
            // mismatch message is shown.
            val idNumber = beneficiaryIdCardNumber?.uppercase()
            if (readIdNumber == idNumber) {
                validateCardOfBeneficiary(peldaDorData)
            } else {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        } else {
            fetchAndValidateBeneficiary(readIdNumber)
        }
    }

    private suspend fun fetchAndValidateBeneficiary(idNumber: String) {
        when (val result = getBeneficiaryByIdNumberUseCase(idNumber)) {
            is BeneficiaryLookupResult.Found -> {
                val peldaDorData = result.beneficiary.let(beneficiaryMapper::map)
                validateCardOfBeneficiary(peldaDorData)
            }
            is BeneficiaryLookupResult.Multiple -> {
                // Every returned beneficiary is mapped, and the scanned number is passed along
                // with the list so the collector screen receives both.
                val beneficiaries = result.beneficiaries.map(beneficiaryMapper::map)
                navigator.navigate(
                    CGDocumentScannerNavigation.ShowCollector(CGPridaTiaCollectorFlowData(idNumber, beneficiaries))
                )
            }
            BeneficiaryLookupResult.NotFound -> {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        }
    }

    private suspend fun validateCardOfBeneficiary(beneficiary: CGPeldaDorData) {
        // The card lookup uses the beneficiary's household id (label), not the ID card number that was scanned.
        when (val result = getCardForDistributionUseCase(beneficiary.label)) {
            is CardForDistribution.Result.Success -> {
                // On success, the beneficiary and the found card are paired in a new
                // CGPridaTiaFlowData for the distribution step. The flowData property is left
                // unchanged.
                val cardFlowData = CGCardFlowData(result.card)

                val teldaTixData = CGPridaTiaFlowData(beneficiary, cardFlowData)
                // Loading is shown before navigating and is not turned off anywhere in this class.
                messageDisplayer.showLoading()
                navigator.navigate(CGDocumentScannerNavigation.ShowDistribution(teldaTixData))
            }
            is CardForDistribution.Result.AlreadyDistributed -> {
                // The already-distributed and not-found results only show a message, and no
                // navigation happens.
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }
            is CardForDistribution.Result.NotFound -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}

/*
 * Resolves a scanned household id into a beneficiary and that beneficiary's card, then routes the
 * flow. fetchAndValidateBeneficiary is the entry point called by processCode. It either navigates
 * to beneficiary selection, shows a not-found message, or passes one mapped beneficiary to
 * validateCardOfBeneficiary. That method looks up the card and picks the next screen or an error
 * message. Navigation and messages go through navigator and messageDisplayer.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner

import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGCardFlowData
import app.cards.beneficiary.PeldaDorMapper
import app.mapping.LoggerFactory
import javax.inject.Inject
import pl.velvenix.domain.countries.cg.usecase.BeneficiaryLookupResult
import pl.velvenix.domain.countries.cg.usecase.CGCardForDistribution
import pl.velvenix.domain.countries.cg.usecase.GetBeneficiariesByHouseholdUseCase
import pl.velvenix.domain.countries.cg.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPeldaDorData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

class CGHouseholdScannerViewModel @Inject constructor(
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val getBeneficiariesByHousehold: GetBeneficiariesByHouseholdUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
    val stringResources: StringResources,
) : ObservableViewModel<CGHouseholdScannerViewState>(CGHouseholdScannerViewState()) {

    /**
     * Internal so the processCode extension in a separate file can log through it.
     */
    internal val logger = LoggerFactory.getLogger(CGHouseholdScannerViewModel::class.java)

    internal suspend fun fetchAndValidateBeneficiary(beneficiaryId: String) {
        when (val result = getBeneficiariesByHousehold(beneficiaryId)) {
            is BeneficiaryLookupResult.Found -> validateCardOfBeneficiary(
                beneficiary = beneficiaryMapper.map(result.beneficiary)
            )
            is BeneficiaryLookupResult.Multiple -> {
                // All beneficiaries are mapped and packed with the scanned id into collector flow
                // data for the selection screen.
                val beneficiaries = result.beneficiaries.map { beneficiaryMapper.map(it) }
                val distributionData = CGPridaTiaCollectorFlowData(
                    beneficiaryId,
                    beneficiaries,
                )
                navigator.navigate(
                    CGHouseholdScannerDestinations.ShowHouseholdBeneficiarySelectionScreen(distributionData)
                )
            }
            is BeneficiaryLookupResult.NotFound -> {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        }
    }

    private suspend fun validateCardOfBeneficiary(beneficiary: CGPeldaDorData) {
        // The card is looked up by the mapped beneficiary's label, not by the scanned id.
        when (val result = getCardForDistributionUseCase(beneficiary.label)) {
            is CGCardForDistribution.Result.Success -> {
                messageDisplayer.hideLoading()
                val distributionData = CGPridaTiaFlowData(
                    beneficiary,
                    CGCardFlowData(result.card),
                )
                // The collector id decides the route: "A1" leads to document verification, while
                // null, "" or "  " lead to the WelbeVia screen.
                val collectorId = beneficiary.tpn
                if (!collectorId.isNullOrBlank()) {
                    // Collector ID present → go to document verification
                    navigator.navigate(CGHouseholdScannerDestinations.ShowDocumentVerificationScreen(distributionData))
                } else {
                    // Collector ID missing
                    navigator.navigate(CGHouseholdScannerDestinations.ShowWelbeViaScreen(distributionData))
                }
            }
            is CGCardForDistribution.Result.AlreadyDistributed -> {
                // An already distributed card and a missing card both end the flow on this screen
                // with a message and no navigation.
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }
            is CGCardForDistribution.Result.NotFound -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}

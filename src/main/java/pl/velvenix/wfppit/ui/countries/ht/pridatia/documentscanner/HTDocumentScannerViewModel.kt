/*
 * Turns a scanned document ID into the next step of a distribution flow. validateDocumentId either
 * checks the ID against a beneficiary already held in flowData or, when none is held, looks the ID
 * up through fetchAndValidateBeneficiary. A single match and a confirmed selection both continue
 * into validateCardOfBeneficiary, which fetches the household's card and navigates to distribution
 * on success. Several matches navigate to a collector screen instead. Every failed case ends in a
 * string-resource message and no navigation.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner

import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTItemMapper
import app.distribution.PeldaDorMapper
import pl.velvenix.domain.countries.ht.usecase.CardForDistribution
import pl.velvenix.domain.countries.ht.usecase.GetBeneficiaryByIdNumberResult
import pl.velvenix.domain.countries.ht.usecase.GetBeneficiaryByIdNumberUseCase
import pl.velvenix.domain.countries.ht.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel as BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPeldaDorData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.productiontest.R

class HTDocumentScannerViewModel(
    val getBeneficiaryByIdNumberUseCase: GetBeneficiaryByIdNumberUseCase,
    val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    val beneficiaryMapper: PeldaDorMapper,
    val itemMapper: HTItemMapper,
    val stringResources: StringResources
) :
    BaseViewModel<HTDocumentScannerViewState>(HTDocumentScannerViewState()) {

    /**
     * Set from outside before scanning; while it is null or holds no selected beneficiary, every
     * scan goes through the lookup by ID.
     */
    var flowData: HTPridaTiaFlowData? = null

    suspend fun validateDocumentId(did: String) {
        val selectedBeneficiary = flowData?.selectedBeneficiary

        // With a beneficiary already chosen, the scanned ID has to match that beneficiary
        if (selectedBeneficiary != null) {
            when (did) {
                // Only the stored ID is uppercased, so did must already be uppercase: idNumber
                // "ab12" matches did "AB12" but not "ab12". A null idNumber gives a null branch
                // value, which never equals did, so the else branch runs.
                selectedBeneficiary.idNumber?.uppercase() -> validateCardOfBeneficiary(selectedBeneficiary)
                else -> messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        } else {
            fetchAndValidateBeneficiary(did)
        }
    }

    suspend fun fetchAndValidateBeneficiary(did: String) {
            when (val result = getBeneficiaryByIdNumberUseCase(did)) {
                is GetBeneficiaryByIdNumberResult.Found ->
                    validateCardOfBeneficiary(beneficiaryMapper.toFlowData(result.beneficiary))
                is GetBeneficiaryByIdNumberResult.Multiple ->
                    navigator.navigate(
                        HTDocumentScannerScreenDirections.showCollector(
                            HTPridaTiaCollectorFlowData(
                                did,
                                ArrayList(result.beneficiaries.map(beneficiaryMapper::toFlowData))
                            )
                        )
                    )
                GetBeneficiaryByIdNumberResult.NotFound -> messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
    }

    suspend fun validateCardOfBeneficiary(beneficiary: HTPeldaDorData) {
        // The card is looked up by the beneficiary's householdId, not by the scanned document ID.
        when (val result = getCardForDistributionUseCase(beneficiary.householdId)) {
            is CardForDistribution.Result.Success -> {
                val teldaTixData = HTPridaTiaFlowData(
                    beneficiary,
                    itemMapper.map(result.value)
                )
                // Loading is hidden only here, right before leaving for distribution; the failure
                // branches just show a message.
                messageDisplayer.hideLoading()
                navigator.navigate(
                    HTDocumentScannerScreenDirections.showDistribution(teldaTixData)
                )
            }
            is CardForDistribution.Result.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            is CardForDistribution.Result.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
        }
    }
}

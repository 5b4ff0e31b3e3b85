package pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection

import pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCaseImpl.GetCardForDistributionResult
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TECardFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.ScannerNavigation

/**
 * The scope card flow's choice among the members of the household scanned: the one picked goes on
 * as the household scanner sends one beneficiary, to their ID's check, or to the collector without
 * an ID; a household whose card is gone or given is refused.
 */
class TEDuplicateIdSelectionViewModel internal constructor(
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
) : ObservableViewModel<TEDuplicateIdSelectionViewState>(TEDuplicateIdSelectionViewState()) {

    lateinit var collectorFlowData: TEPridaTiaCollectorFlowData

    fun onBeneficiarySelection(id: String) = launchLoadingSingular {
        val beneficiary = collectorFlowData.multipleBeneficiaries.first { it.id == id }
        when (val card = getCardForDistributionUseCase.getCardForDistribution(beneficiary.householdId)) {
            is GetCardForDistributionResult.Empty -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            is GetCardForDistributionResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            is GetCardForDistributionResult.Success -> {
                val flowData = with(card.card) {
                    TEPridaTiaFlowData(beneficiary, TECardFlowData(this.id, barcode, scopecardNumber.orEmpty(), boxNumber, householdId.orEmpty(), lastActionDate))
                }
                navigator.navigate(
                    if (beneficiary.idNumber.isNullOrBlank()) ScannerNavigation.ToDistribution(flowData)
                    else ScannerNavigation.ToDistributionWithId(flowData)
                )
            }
        }
    }
}

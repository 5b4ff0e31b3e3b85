package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection

import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGItemMapper as InteropUtils
import pl.velvenix.domain.countries.mg.usecase.CardDistribution.CardResult
import pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaCollectorFlowData
import pl.velvenix.wfppit.utils.StringResources

class HouseholdBeneficiarySelectionViewModel(
        val getCardToDistributionUseCase: GetCardToDistributionUseCase,
        val itemMapper: InteropUtils,
        val stringResources: StringResources,
) : ObservableViewModel<MGHouseholdBeneficiarySelectionViewState>(MGHouseholdBeneficiarySelectionViewState()) {

    /**
     * Must be assigned before first use. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collectorFlowData: MGPridaTiaCollectorFlowData


    /**
     * The chosen collector goes on with the card kept for their household: to the check of their ID
     * document, or without one to the collector without an ID.
     */
    fun onBeneficiarySelection(id: String) {
        launchLoadingSingular {
            val beneficiary = collectorFlowData.beneficiaries.first { it.beneficiaryId == id }
            when (val card = getCardToDistributionUseCase.execute(beneficiary.householdId)) {
                is CardResult.Found -> {
                    val flowData = MGPridaTiaFlowData(beneficiary, itemMapper.map(card.paymentInstrument))
                    navigator.navigate(
                        if (beneficiary.documentNumber.isNullOrBlank()) HouseholdBeneficiarySelectionDirections.ShowWelbeViaScreen(flowData)
                        else HouseholdBeneficiarySelectionDirections.ShowDocumentVerificationScreen(flowData)
                    )
                }
                is CardResult.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                is CardResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}

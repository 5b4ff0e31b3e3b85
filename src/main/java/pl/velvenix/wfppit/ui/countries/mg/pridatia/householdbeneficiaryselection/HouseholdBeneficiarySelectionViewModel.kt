package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection

import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGItemMapper as InteropUtils
import pl.velvenix.domain.countries.mg.usecase.CardDistribution.CardResult
import androidx.navigation.NavDirections
import pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPeldaDorData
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
     * The chosen collector goes on with the card kept for their household (goOnWithCollector).
     */
    fun onBeneficiarySelection(id: String) {
        launchLoadingSingular {
            goOnWithCollector(collectorFlowData.beneficiaries.first { it.beneficiaryId == id }, getCardToDistributionUseCase, itemMapper,
                ::toIdCheckOrCollectorWithoutId)
        }
    }
}

/** To the check of the collector's ID document, or without one on record to the collector without an ID. */
fun toIdCheckOrCollectorWithoutId(flowData: MGPridaTiaFlowData): NavDirections =
    if (flowData.beneficiary.documentNumber.isNullOrBlank()) HouseholdBeneficiarySelectionDirections.ShowWelbeViaScreen(flowData)
    else HouseholdBeneficiarySelectionDirections.ShowDocumentVerificationScreen(flowData)

/**
 * The collector chosen (among a household, by name or by their ID document) goes on with the card kept
 * for their household where the directions lead; a household whose card was handed out, or that has none,
 * is refused.
 */
suspend fun BaseViewModel.goOnWithCollector(
    beneficiary: MGPeldaDorData,
    getCardToDistributionUseCase: GetCardToDistributionUseCase,
    itemMapper: InteropUtils,
    directions: (MGPridaTiaFlowData) -> NavDirections,
) {
    when (val card = getCardToDistributionUseCase.execute(beneficiary.householdId)) {
        is CardResult.Found -> navigator.navigate(directions(MGPridaTiaFlowData(beneficiary, itemMapper.map(card.paymentInstrument))))
        is CardResult.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
        is CardResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
    }
}

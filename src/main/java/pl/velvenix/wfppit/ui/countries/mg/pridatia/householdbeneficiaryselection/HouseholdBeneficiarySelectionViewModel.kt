package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection

import interop.InteropUtils
import pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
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

}

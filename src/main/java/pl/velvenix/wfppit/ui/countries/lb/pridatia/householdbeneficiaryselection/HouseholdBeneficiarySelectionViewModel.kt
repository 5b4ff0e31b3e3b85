/*
 * Holds the dependencies and view state for choosing a beneficiary from a household; the state
 * starts as an empty, not-loading LBHouseholdBeneficiarySelectionViewState.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection

import app.provider2.ItemMapper
import pl.velvenix.domain.countries.lb.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaCollectorFlowData
import pl.velvenix.wfppit.utils.StringResources

class HouseholdBeneficiarySelectionViewModel(
  val getCardToDistributionUseCase: GetCardForDistributionUseCase,
  val itemMapper: ItemMapper,
  val stringResources: StringResources,
) : ObservableViewModel<LBHouseholdBeneficiarySelectionViewState>(LBHouseholdBeneficiarySelectionViewState()) {
  /**
   * Must be assigned before any read, otherwise Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var pridaTiaCollectorFlowData: LBPridaTiaCollectorFlowData
}

typealias LBHouseholdBeneficiarySelectionViewModel = HouseholdBeneficiarySelectionViewModel

/*
 * Decides whether a card may be given to the beneficiary picked from a household, and which screen
 * follows. The suspending check asks GetHouseholdDistributionAvailability about the beneficiary's
 * distributed item id. If the item is unavailable, it shows a string resource through the
 * inherited messageDisplayer. Otherwise it wraps the beneficiary in TESimcardsTeldaTixData and
 * navigates through the inherited navigator, using HouseholdBeneficiarySelectionDirections. The
 * view model starts from a default TESimcardsHouseholdBeneficiarySelectionViewState.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection

import pl.velvenix.domain.countries.template.usecase.GetHouseholdDistributionAvailability
import pl.velvenix.domain.countries.template.usecase.HouseholdDistributionAvailabilityResults
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsPeldaDorData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.StringResources

class TESimcardsHouseholdBeneficiarySelectionViewModel(
  private val getHouseholdDistributionAvailability: GetHouseholdDistributionAvailability,
  private val userSessionReader: AuthSessionSource,
  private val stringResources: StringResources,
  private val networkStatusHelper: NetworkMonitor,
) : ObservableViewModel<TESimcardsHouseholdBeneficiarySelectionViewState>(
  TESimcardsHouseholdBeneficiarySelectionViewState()
) {

  /**
   * This must be assigned before it is read; a read before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var collectorFlowData: TESimcardsDistributionCollectorFlowData

  /**
   * Callers must run this in a coroutine. Its only outcomes are a message or a navigation, and it
   * returns nothing.
   */
  suspend fun checkDistributionAvailabilityForBeneficiary(
    beneficiary: TESimcardsPeldaDorData
  ) {
    // The item type and network status are queried but not used by the availability check
    userSessionReader.getItemType()
    val itemId = beneficiary.distributedItemId
    networkStatusHelper.hasTransports()

    val result = getHouseholdDistributionAvailability(itemId)
    when (result) {
      is HouseholdDistributionAvailabilityResults.Result.Unavailable -> {
        // The user gets no navigation in this case and stays on the selection screen.
        messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
      }
      is HouseholdDistributionAvailabilityResults.Result.Available -> {
        // The same flow data object is handed to whichever screen comes next.
        val templateFlowData = TESimcardsTeldaTixData(beneficiary)
        val collectorIdType = beneficiary.idType
        val collectorIdNumber = beneficiary.idNumber
        // Document verification needs both idNumber and idType to be non-null and non-blank. For
        // example, idNumber "A123" with idType null or "  " goes to the Welbe Via screen instead.
        if (!collectorIdNumber.isNullOrBlank() && !collectorIdType.isNullOrBlank()) {
          navigator.navigate(
            directions = HouseholdBeneficiarySelectionDirections.showDocumentVerificationScreen(
              templateSimcardsTeldaTixData = templateFlowData,
            ),
          )
        } else {
          navigator.navigate(
            directions = HouseholdBeneficiarySelectionDirections.showWelbeViaScreen(
              templateSimcardsTeldaTixData = templateFlowData,
            ),
          )
        }
      }
    }
  }

}

/*
 * Handles a tap on a beneficiary row. Inside launchLoadingSingular it finds the beneficiary, asks
 * the use case for the household's card and acts on the outcome. On success it navigates with new
 * flow data, and otherwise it shows a message.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection

import pl.velvenix.domain.countries.lb.usecase.CardDistributionOutcome
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

/**
 * id must match an entry in multipleBeneficiaries, or first throws NoSuchElementException. The
 * list screen builds its rows from that same list.
 */
internal fun LBHouseholdBeneficiarySelectionViewModel.onBeneficiarySelection(id: String) {
    launchLoadingSingular {
        val beneficiary = pridaTiaCollectorFlowData.multipleBeneficiaries.first { it.id == id }
        when (val outcome = getCardToDistributionUseCase(beneficiary.householdId)) {
            is CardDistributionOutcome.Success -> {
                val flowData = LBPridaTiaFlowData(
                    selectedBeneficiary = beneficiary,
                    cardToDistribution = itemMapper.map(outcome.card),
                )
                // Document verification is skipped unless both idNumber and idType are non-blank.
                // For example, idNumber "" with any idType goes to ShowWelbeViaScreen. The list
                // screen uses the same test for its "no ID" label.
                if (beneficiary.idNumber.isNullOrBlank() || beneficiary.idType.isNullOrBlank()) {
                    navigator.navigate(HouseholdBeneficiarySelectionDirections.ShowWelbeViaScreen(flowData))
                } else {
                    navigator.navigate(
                        HouseholdBeneficiarySelectionDirections.ShowDocumentVerificationScreen(
                            flowData
                        )
                    )
                }
            }

            is CardDistributionOutcome.AlreadyDistributed -> {
                // No navigation happens here, so the user stays on the list.
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }

            is CardDistributionOutcome.NotFound -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}

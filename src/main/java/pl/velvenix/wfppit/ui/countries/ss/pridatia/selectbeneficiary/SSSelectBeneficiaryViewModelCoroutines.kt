/*
 * Extension functions on the select-beneficiary view model that check a chosen individual in the
 * background and route the flow. The selection is stored in state first. The repository then
 * validates the individual by unique id. A single match is mapped to card data, packed with the
 * beneficiary into flow data, and used to navigate. No match or several matches show an error
 * instead. setSelectedHouseholdGroupBeneficiary only starts that work from inside another
 * launchAsync block.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.selectbeneficiary

import pl.velvenix.domain.countries.ss.usecase.IndividualValidation
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.mvvm.launchAsync
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPeldaDorData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData

internal fun SSSelectBeneficiaryViewModel.performPendingBeneficiaryValidation(
    selectedIndividual: SSPeldaDorData
) {
    launchAsync {
        // The choice is recorded before validation, so the state holds it even when validation
        // ends in an error.
        setState(state().copy(selectedBeneficiary = selectedIndividual))

        val individualValidationUseCaseOutcome = repository.performIndividualValidation(
            selectedIndividual.uniqueId
        )

        // Only Found navigates. The other two branches stay on this screen and show an error
        // string.
        when (individualValidationUseCaseOutcome) {

            is IndividualValidation.Result.Found -> {
                val peldaDorData = selectedIndividual
                // The card data is built from the record returned by validation, not from the
                // selected individual.
                val cardFlowData = cardFlowDataMapper.getCardFlowData(individualValidationUseCaseOutcome.data)
                // The beneficiary stays the selected individual as passed in, and the card comes
                // from the validation result.
                val pridaTiaFlowData = SSPridaTiaFlowData(
                    beneficiary = peldaDorData,
                    card = cardFlowData
                )

                // A missing or blank ID number sends the user to beneficiary entry in ADD mode
                // first. Otherwise the flow goes straight to confirmation.
                if (selectedIndividual.idNumber.isNullOrBlank()) {
                    navigationController navigateAction
                            SSSelectBeneficiaryScreenDirections.actionSSSelectBeneficiaryScreenToSSBeneficiaryEntryScreen(
                                    beneficiaryEntryOperationType = SSLorraTraOperationType.ADD,
                                    pridaTiaFlowData = pridaTiaFlowData
                            )
                } else {
                    // With an ID number present, the confirmation screen receives the flow data
                    // and reads its beneficiary and card.
                    navigationController navigateAction
                            SSSelectBeneficiaryScreenDirections.actionSSSelectBeneficiaryScreenToSSPridaTiaConfirmationScreen(
                                    pridaTiaFlowData = pridaTiaFlowData
                            )
                }
            }

            is IndividualValidation.Result.NotFound ->
                errorPresenter.showError(R.string.ss_error_individual_not_found)

            is IndividualValidation.Result.ManyFound ->
                errorPresenter.showError(R.string.ss_error_many_individuals_found)

        }
    }
}
internal fun SSSelectBeneficiaryViewModel.setSelectedHouseholdGroupBeneficiary(
    selectedIndividual: SSPeldaDorData) {

        // The inner call starts its own launchAsync block, so this outer block only begins that
        // work and ends.
        launchAsync {
            performPendingBeneficiaryValidation(selectedIndividual)
        }
}

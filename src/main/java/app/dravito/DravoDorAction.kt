/*
 * Turns the witness form sections in the screen's view state into TEZINLIWitnessFlowData entries
 * and uses them to replace the witnesses list of the view model's cardTeldaTixData. The result is
 * then handed to card verification.
 */
package app.dravito

import app.witness.WitnessFormSectionData
import functional.Action
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIWitnessFlowData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen

// actionType 0 stores the entered witnesses and opens card verification, any other value navigates back
class DravoDorAction(
    private val screen: TEZINLIDravoDorScreen,
    private val actionType: Int
) : Action<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> {
                val viewModel = screen.viewModel
                val cardTeldaTixData = viewModel.cardTeldaTixData
                val updatedFlowData = cardTeldaTixData.copy(
                    witnesses = viewModel.value.witnessFormSections.map { section: WitnessFormSectionData ->
                        TEZINLIWitnessFlowData(
                            documentType = section.documentMenuDropdown.selectedOption.value!!.id,
                            documentNumber = section.documentNumberInputField.value.value.trim(),
                            firstName = section.nameInputField.value.value.trim(),
                            lastName = section.lastNameInputField.value.value.trim()
                        )
                    }
                )
                // The copy is stored before navigating, so the view model keeps the same data the
                // next screen receives.
                viewModel.cardTeldaTixData = updatedFlowData
                viewModel.navigator.navigate(
                    CardVerificationNavigation.showCardVerificationAction(updatedFlowData)
                )
            }

            else -> screen.viewModel.navigator.navigateBack()
        }
    }
}

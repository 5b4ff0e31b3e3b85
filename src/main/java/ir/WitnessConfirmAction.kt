/*
 * Runs the witness screen's button actions. Type 0 collects the completed witness sections into
 * the flow data and navigates to card verification, and any other type navigates back.
 */
package ir

import functional.Action
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZWitnessFlowData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.MZDravoDorScreen

class WitnessConfirmAction(private val screen: MZDravoDorScreen, val actionType: Int) :
    Action<Any> {
    override fun invoke(): Any {
        when (actionType) {
            0 -> {
                val vm = screen.viewModel

                // Only fully filled in witnesses are passed on to the verification screen.
                val witnesses = vm.value.witnessFormSections
                    .filter { MZDravoDorViewModel.isWitnessComplete(it) }
                    .map {
                        // Values are trimmed on the way out, so " 123 " is passed on as "123".
                        // With section 0 complete and section 1 empty, one witness is passed on.
                        MZWitnessFlowData(
                            idNumber = it.documentNumberInputField.value.value.trim(),
                            idType = it.documentMenuDropdown.selectedOption.value!!.id,
                            firstName = it.nameInputField.value.value.trim(),
                            lastName = it.lastNameInputField.value.value.trim()
                        )
                    }
                // The pending scan result is cleared, and the updated copy is also stored in the
                // view model so its cardTeldaTixData matches what the verification screen
                // receives.
                val updatedFlowData = vm.cardTeldaTixData.copy(
                    witnesses = witnesses,
                    witnessDocumentScanResult = null
                )
                vm.cardTeldaTixData = updatedFlowData
                vm.navigator.navigate(
                    MZDravoDorDirections.ShowMZCardVerificationScreen(
                        updatedFlowData
                    )
                )
            }
            else -> {
                val vm = screen.viewModel
                vm.navigator.navigateBack()
            }
        }
        // Always returns Unit, so the result carries nothing.
        return Unit
    }

}

/*
 * Runs one of two actions on the screen, picked by ctr. When ctr is 0, it copies the witness form
 * sections into the view model's pinTeldaTixData and then opens card verification with that data.
 * Any other ctr navigates back. Case 0 reads pinTeldaTixData before replacing it, so that lateinit
 * property must already be assigned.
 */
package app.sync3

import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGWitnessFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen

class PinDravoDorAction(val screen: CGPinDravoDorScreen,
                          val ctr: Int) : () -> Unit {
    override fun invoke() {
        when (ctr) {
            0 -> {
                val viewModel = screen.viewModel
                val flowData = viewModel.pinTeldaTixData
                // Text fields are trimmed, so " Ana " is stored as "Ana". The dropdown's
                // selectedOption is forced with !!, which throws if any section has no document
                // type chosen.
                viewModel.pinTeldaTixData = flowData.copy(
                        witnesses = viewModel.value.witnessFormSections.map { witnessFormSectionData ->
                            CGWitnessFlowData(witnessFormSectionData.documentNumberInputField.value.value.trim(),
                                    witnessFormSectionData.documentMenuDropdown.selectedOption.value!!.id,
                                    witnessFormSectionData.nameInputField.value.value.trim(),
                                    witnessFormSectionData.lastNameInputField.value.value.trim())
                        })
                // Passes the property just reassigned, so the next screen receives the new
                // witnesses and not the old flowData.
                viewModel.navigator.navigate(PinDravoDorDirections.showCardVerificationScreen(viewModel.pinTeldaTixData))
            }
            else -> {
                val viewModel = screen.viewModel
                viewModel.navigator.navigateBack()
            }
        }
    }
}

/*
 * Handles the witness screen's buttons. Step 0 copies every form section into the view model's
 * flow data and opens card verification, and any other step navigates back.
 */
package ui.witness.dravodor

import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFWitnessFlowData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.dravodor.BFDravoDorScreen

class DravoDorAction(
    private val screen: BFDravoDorScreen,
    private val step: Int,
) : () -> Unit {

    override fun invoke() {
        with(screen) {
            when (step) {
                0 -> {
                    with(viewModel) {
                        // Each section becomes one BFWitnessFlowData with trimmed text. The !!
                        // throws NullPointerException if a section has no document type selected.
                        val data = cardTeldaTixData.copy(
                            witnesses = viewModel.value.sections.map {
                                BFWitnessFlowData(
                                    idNumber = (it.documentNumberInputField.value.value as String).trim(),
                                    idType = it.documentMenuDropdown.selectedOption.value!!.id,
                                    firstName = (it.nameInputField.value.value as String).trim(),
                                    lastName = (it.lastNameInputField.value.value as String).trim()
                                )
                            }
                        )

                        // Stored back so that the view model's data holds the same witnesses that
                        // are sent to the next screen.
                        cardTeldaTixData = data
                        navigator.navigate(
                            DravoDorScreenDirections
                                .showCardVerificationScreen(bfPridaTiaFlowData = data)
                        )
                    }
                }
                else -> {
                    viewModel.navigator.navigateUp()
                }
            }
        }
    }
}

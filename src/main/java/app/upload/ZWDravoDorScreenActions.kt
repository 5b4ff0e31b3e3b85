/*
 * Runs the witness screen's two actions, chosen by index. Index 0 turns the filled witness form
 * sections into witness flow data, saves it on the view model and navigates to card verification
 * with it. Every other index goes back.
 */
package app.upload

import functional.Action
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWWitnessFlowData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen

class ZWDravoDorScreenActions(
    val screen: ZWDravoDorScreen,
    val index: Int,
) : Action<Any>, () -> Any {
    override operator fun invoke(): Any =
        when (index) {
            0 -> {
                val vm = screen.viewModel
                val flowData = vm.cardTeldaTixData
                // Sections map one-to-one to witnesses in list order, so two sections give two
                // ZWWitnessFlowData entries. All text values are trimmed, so surrounding spaces
                // never reach the flow data.
                val witnessFormSectionData = vm.value.witnessFormSections
                val witnesses =
                    witnessFormSectionData.map { sectionData ->
                        val id = sectionData.documentNumberInputField.value.value.trim()
                        // The !! throws if any section has no document type selected. validateForm
                        // treats such a section as invalid.
                        val documentTypeId = sectionData.documentMenuDropdown.selectedOption.value!!.id
                        val firstName = sectionData.nameInputField.value.value.trim()
                        val lastName = sectionData.lastNameInputField.value.value.trim()

                        ZWWitnessFlowData(
                            idNumber = id,
                            idType = documentTypeId,
                            firstName = firstName,
                            lastName = lastName,
                        )
                    }

                // copy keeps every other flow field and replaces only the witnesses. Writing the
                // result back to cardTeldaTixData keeps the view model in step with what is passed
                // to the next screen.
                val data = flowData.copy(witnesses = witnesses)
                vm.cardTeldaTixData = data
                vm.navigator.navigate(
                    ZWDravoDorScreenDirections.ShowCardVerificationScreen(zimbabwePridaTiaFlowData = data),
                )
                Unit
            }

            else -> {
                screen.viewModel.navigator.goBack()
                Unit
            }
        }
}

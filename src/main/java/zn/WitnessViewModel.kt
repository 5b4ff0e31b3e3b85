package zn

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import app.witness.WitnessFormSectionData
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import witnessform.witnessFormSection

/**
 * The Central African Republic's witness form, for a collector with no ID on record: each witness's
 * document, number and names. Confirm keeps them in the flow data and goes on to the card's check;
 * an empty field is marked and nothing goes on.
 */
class WitnessViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : BaseViewModel() {

    var cardTeldaTixData: CFPridaTiaFlowData? = null

    // Compose state, so that the screen's content redraws when it is replaced.
    var state by mutableStateOf(WitnessScreenState())
        private set

    fun currentState() = state

    fun updateState(state: WitnessScreenState) {
        this.state = state
    }

    fun buildWitnessSection(index: Int, documents: List<DropdownItem>, witness: CFWitnessFlowData?): WitnessFormSectionData =
        witnessFormSection(stringResources, index, documents, witness?.idType, witness?.idNumber, witness?.firstName, witness?.lastName)

    fun onConfirmClicked() {
        val sections = state.witnessSections
        sections.forEach { section ->
            section.textFields().forEach { it.isErrorState.value = it.value.value.isBlank() }
        }
        if (sections.any { section ->
                section.documentMenuDropdown.selectedOption.value == null || section.textFields().any { it.isErrorState.value == true }
            }) {
            return
        }
        cardTeldaTixData = cardTeldaTixData!!.copy(witnesses = sections.map {
            CFWitnessFlowData(
                it.documentNumberInputField.value.value.trim(),
                it.documentMenuDropdown.selectedOption.value!!.id,
                it.nameInputField.value.value.trim(),
                it.lastNameInputField.value.value.trim(),
            )
        })
        navigator.navigate(R.id.showCardVerificationScreen, bundleOf("cfPridaTiaFlowData" to cardTeldaTixData))
    }

    private fun WitnessFormSectionData.textFields() = listOf(documentNumberInputField, nameInputField, lastNameInputField)
}

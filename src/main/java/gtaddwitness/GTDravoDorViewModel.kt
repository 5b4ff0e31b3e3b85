/*
 * Fills Guatemala's witness form from the flow data and, on Confirm, checks it and sends the
 * witnesses on to the card scanner. start must run first, since it sets flowData and builds one
 * section per stored witness. onConfirmClicked marks each blank text field, stops while any field
 * is marked or a section has no document chosen, then writes the trimmed fields into flowData and
 * navigates with it.
 */
package gtaddwitness

import androidx.core.os.bundleOf
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import witnessform.witnessFormSection

/**
 * The witness who vouches for a collector taken without an ID: Confirm keeps them in the flow data
 * and goes on to the card; a field left empty is marked and nothing goes on.
 */
class GTDravoDorViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<GtWitnessFormState>(GtWitnessFormState()) {

    lateinit var flowData: GTPridaTiaFlowData

    fun start(flowData: GTPridaTiaFlowData) {
        this.flowData = flowData
        val documents = documentHelper.getAvailableDocuments().map { DropdownItem(it.id, stringResources.getString(it.nameRes)) }
        // An empty witness list becomes listOf(null), so the form always opens with at least one
        // blank section.
        value = value.copy(witnesses = flowData.witnesses.ifEmpty { listOf(null) }.mapIndexed { index, witness ->
            witnessFormSection(stringResources, index, documents, witness?.idType, witness?.idNumber, witness?.firstName, witness?.lastName)
        })
    }

    fun onConfirmClicked() {
        val sections = value.witnesses
        sections.forEach { section ->
            listOf(section.documentNumberInputField, section.nameInputField, section.lastNameInputField).forEach {
                it.isErrorState.value = it.value.value.isBlank()
            }
        }
        // A missing document type blocks Confirm without marking any field.
        if (sections.any { it.documentMenuDropdown.selectedOption.value == null ||
                    listOf(it.documentNumberInputField, it.nameInputField, it.lastNameInputField).any { field -> field.isErrorState.value == true } }) {
            return
        }
        // This replaces every stored witness, in section order.
        flowData = flowData.copy(witnesses = sections.map {
            GTWitnessFlowData(it.documentNumberInputField.value.value.trim(), it.documentMenuDropdown.selectedOption.value!!.id,
                it.nameInputField.value.value.trim(), it.lastNameInputField.value.value.trim())
        })
        navigator.navigate(R.id.showCardScannerScreen, bundleOf("gtPridaTiaFlowData" to flowData))
    }
}

/*
 * Drives a witness form for the SIM card flow. buildWitnessSection makes the Compose state for one
 * witness. Each field's callback updates its own state and then calls updateConfirmButton, which
 * recomputes the enabled flag in the observable view state. onConfirm reads the sections back into
 * TESimcardsWitnessFlowData, copies them into the shared cardTeldaTixData and navigates on with
 * it. cardTeldaTixData must be set before onConfirm runs.
 */
package simcards.witness

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class TESimcardsDravoDorViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources
) : ObservableViewModel<TESimcardsDravoDorViewState>(TESimcardsDravoDorViewState()) {

    /**
     * This stays null until a caller sets it, and onConfirm throws if it is still null.
     */
    var cardTeldaTixData: TESimcardsTeldaTixData? = null

    val state get() = value

    fun updateState(state: TESimcardsDravoDorViewState) {
        value = state
    }

    /**
     * Confirm keeps the witnesses typed in the flow data and goes on to the card verification.
     */
    fun onConfirm() {
        // Sections map in order, so witness i of the flow data is section i. The document id uses
        // !!, which holds only when an option is selected, as updateConfirmButton requires before
        // it enables the button.
        val witnesses = value.witnessFormSections.map {
            TESimcardsWitnessFlowData(it.documentNumberInputField.value.value.trim(), it.documentMenuDropdown.selectedOption.value!!.id,
                it.nameInputField.value.value.trim(), it.lastNameInputField.value.value.trim())
        }
        // The copy keeps every other field and replaces only the witness list. Storing it back
        // lets a later read see the confirmed witnesses.
        val flowData = cardTeldaTixData!!.copy(witnesses = witnesses)
        cardTeldaTixData = flowData
        navigator.navigate(DravoDorScreenDirections.ShowCardVerificationScreen(flowData))
    }

    fun updateConfirmButton() {
        if (value.witnessFormSections.isNotEmpty()) {
            // A field counts only when isErrorState is exactly false, so a section whose flags are
            // still null keeps the button off. For example, two sections where the second has an
            // untouched name field give false.
            if (value.witnessFormSections.all { witnessFormSectionData ->
                    witnessFormSectionData.documentMenuDropdown.selectedOption.value != null &&
                    witnessFormSectionData.nameInputField.isErrorState.value == false &&
                    witnessFormSectionData.lastNameInputField.isErrorState.value == false &&
                    witnessFormSectionData.documentNumberInputField.isErrorState.value == false
                }) {
                value = value.copy(isConfirmButtonEnabled = true)
                return
            } else {
                value = value.copy(isConfirmButtonEnabled = false)
            }
        } else {
            value = value.copy(isConfirmButtonEnabled = false)
        }
    }

    fun buildWitnessSection(
        witnessIndex: Int,
        documentMenuDropdownOptions: ArrayList<DropdownItem>,
        witnessFlowData: TESimcardsWitnessFlowData?
    ): WitnessFormSectionData {
        // With no flow data the dropdown starts with no selection. Otherwise the selection comes
        // from the document found for idType.
        val document = witnessFlowData?.let { documentHelper.findDocument(it.idType) }
        val documentMenuDropdown = DocumentDropdownState(
            labelText = stringResources.getString(R.string.document_type),
            hint = stringResources.getString(R.string.select_document_type),
            options = documentMenuDropdownOptions,
            selectedOption = mutableStateOf(document?.let {
                DropdownItem(
                    id = it.id,
                    text = stringResources.getString(it.nameRes)
                )
            })
        ).apply {
            // Each selection is stored and then re-validates the whole form, not just this
            // section.
            onItemSelection = { selectedOption.value = it; updateConfirmButton() }
        }
        val documentNumberInputField = InputTextFieldState(
            label = stringResources.getString(R.string.document_number),
            value = mutableStateOf(witnessFlowData?.idNumber ?: ""),
            isErrorState = mutableStateOf(witnessFlowData?.let { false } ?: null)
        ).apply {
            // Typing "  " stores the text as is but marks the field in error. Trimming happens
            // only in onConfirm.
            onValueChanged = { value.value = it; isErrorState.value = it.isBlank(); updateConfirmButton() }
        }
        val nameInputField = InputTextFieldState(
            label = stringResources.getString(R.string.first_name),
            value = mutableStateOf(witnessFlowData?.firstName ?: ""),
            isErrorState = mutableStateOf(witnessFlowData?.let { false } ?: null)
        ).apply {
            onValueChanged = { value.value = it; isErrorState.value = it.isBlank(); updateConfirmButton() }
        }
        val lastNameInputField = InputTextFieldState(
            label = stringResources.getString(R.string.last_name),
            value = mutableStateOf(witnessFlowData?.lastName ?: ""),
            isErrorState = mutableStateOf(witnessFlowData?.let { false } ?: null)
        ).apply {
            // An empty or blank field is an error, as in the other two fields.
            onValueChanged = { value.value = it; isErrorState.value = it.isBlank(); updateConfirmButton() }
        }
        // The header number is one-based, so witnessIndex 0 is formatted with 1.
        return WitnessFormSectionData(
            sectionHeader = stringResources.getFormattedString(
                R.string.witness_number,
                witnessIndex + 1
            ),
            documentMenuDropdown = documentMenuDropdown,
            nameInputField = nameInputField,
            lastNameInputField = lastNameInputField,
            documentNumberInputField = documentNumberInputField
        )
    }

    private companion object
}

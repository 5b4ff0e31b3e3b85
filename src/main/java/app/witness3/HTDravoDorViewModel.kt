/*
 * Holds the witness form for this step. createWitnessSection builds each section's dropdown and
 * three text fields, prefilled from earlier witness data when it is given, and wires their change
 * handlers back to updateConfirmButtonState. Sections live in the observed view state, and every
 * edit works out again whether confirm is enabled. onSave reads the sections back into a copy of
 * flowData and navigates on, so flowData must be set before saving.
 */
package app.witness3

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class HTDravoDorViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources
) : ObservableViewModel<HTDravoDorViewState>(HTDravoDorViewState()) {

    private companion object {
        private const val EMPTY_NAME = ""
    }

    /**
     * Set from outside before onSave; onSave also replaces it with the copy it builds.
     */
    var flowData: HTPridaTiaFlowData? = null

    fun createWitnessSection(
        sectionIndex: Int,
        dropDownItems: ArrayList<DropdownItem>,
        witnessData: HTWitnessFlowData?
    ): WitnessFormSectionData {

        // With no witness data, document is null and the dropdown starts with nothing selected,
        // which keeps confirm disabled.
        val document = witnessData?.let { documentHelper.findDocument(it.idType) }

        val dropdownState = DocumentDropdownState(
            labelText = stringResources.getString(R.string.document_type),
            hint = stringResources.getString(R.string.select_document_type),
            options = dropDownItems,
            selectedOption = mutableStateOf(
                document?.let { DropdownItem(it.id, stringResources.getString(it.nameRes)) }
            )
        )
        // Assigned after construction because the handler refers to dropdownState itself; picking
        // a type stores it and checks confirm again.
        dropdownState.onItemSelection = {
            dropdownState.selectedOption.value = it
            updateConfirmButtonState()
        }

        return WitnessFormSectionData(
            sectionHeader = stringResources.getFormattedString(
                R.string.witness_number,
                sectionIndex + 1
            ),
            documentMenuDropdown = dropdownState,
            documentNumberInputField = InputTextFieldState(
                label = stringResources.getString(R.string.document_number),
                value = mutableStateOf(
                    witnessData?.idNumber ?: EMPTY_NAME
                ),
                isErrorState = mutableStateOf(if (witnessData != null) false else null)
            ).also { it.onValueChanged = validating(it) },
            nameInputField = InputTextFieldState(
                label = stringResources.getString(R.string.first_name),
                value = mutableStateOf(
                    witnessData?.firstName ?: EMPTY_NAME),
                isErrorState = mutableStateOf(if (witnessData != null) false else null)
            ).also { it.onValueChanged = validating(it) },
            lastNameInputField = InputTextFieldState(
                label = stringResources.getString(R.string.last_name),
                value = mutableStateOf(
                    witnessData?.lastName ?: EMPTY_NAME
                ),
                isErrorState = mutableStateOf(if (witnessData != null) false else null)
            ).also { it.onValueChanged = validating(it) }
        )
    }

    // Enabled only when every section has a document type and each field is known to be free of errors.
    fun updateConfirmButtonState() {
        if (value.witnessFormSections.isEmpty()) {
            setValue(value.copy(isConfirmButtonEnabled = false))
            return
        }
        // Stops at the first section that fails. For example, after addAnotherWitness the new
        // section has null error flags, so confirm turns off until all three of its fields have
        // been typed into.
        value.witnessFormSections.forEach { section ->
            if (
                section.documentMenuDropdown.selectedOption.value == null ||
                section.nameInputField.isErrorState.value != false ||
                section.lastNameInputField.isErrorState.value != false ||
                section.documentNumberInputField.isErrorState.value != false
            ) {
                setValue(value.copy(isConfirmButtonEnabled = false))
                return
            }
        }
        setValue(value.copy(isConfirmButtonEnabled = true))
    }

    /**
     * Each field handler stores the text, marks an empty or blank one as an error and re-checks the
     * confirm button.
     */
    private fun validating(field: InputTextFieldState): (String) -> Unit = { newValue ->
        field.value.value = newValue
        field.isErrorState.value = newValue.isBlank()
        updateConfirmButtonState()
    }

    /**
     * Adds an empty section below the others, offering the same document types; confirm stays off
     * until it is filled in.
     */
    fun addAnotherWitness() {
        val sections = value.witnessFormSections
        // Needs at least one existing section, because first() throws on an empty list. The
        // options are copied into a new ArrayList for the new section.
        val documentItems = ArrayList(sections.first().documentMenuDropdown.options)
        // The new section's index is the current count, so with two sections it is created as
        // index 2 and headed witness number 3.
        setValue(value.copy(witnessFormSections = sections + createWitnessSection(sections.size, documentItems, null)))
        updateConfirmButtonState()
    }

    /**
     * Keeps the entered witnesses in the flow data, here and for the card verification that
     * follows. Confirm is enabled only when every section has a document type, so the !! holds.
     */
    fun onSave() {
        val data = flowData!!.copy(
            witnesses = value.witnessFormSections.map { section ->
                HTWitnessFlowData(
                    idNumber = section.documentNumberInputField.value.value.trim(),
                    idType = section.documentMenuDropdown.selectedOption.value!!.id,
                    firstName = section.nameInputField.value.value.trim(),
                    lastName = section.lastNameInputField.value.value.trim(),
                )
            }
        )
        flowData = data
        navigator.navigate(HTDravoDorScreenDirections.ShowCardVerificationScreen(data))
    }
}

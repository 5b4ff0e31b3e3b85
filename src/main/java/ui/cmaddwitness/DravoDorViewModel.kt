/*
 * Backs the witness entry screen by building one form section per witness, tracking whether the
 * sections are valid, and on save writing the entered witnesses back into the flow data before
 * navigating to card verification. flowData must be assigned before onSave runs, since it is
 * lateinit. The callbacks of the fields built in buildWitnessSection and of the dropdown all feed
 * updateConfirmState, which recomputes the confirm button from the sections currently held in the
 * view state.
 */
package ui.cmaddwitness

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

public class DravoDorViewModel(val documentHelper: DocumentHelper,
    val stringResources: StringResources) :
        ObservableViewModel<CMDravoDorViewState>(CMDravoDorViewState()) {
    /**
     * onSave reads and replaces this value; reading it before it has been assigned throws.
     */
    public lateinit var flowData: CMPridaTiaFlowData

    public fun buildWitnessSection(
      index: Int,
      documentOptions: ArrayList<DropdownItem>,
      witness: CMWitnessFlowData?,
    ): WitnessFormSectionData {
        // The title receives index + 1, so the section at index 0 is labelled with 1.
        val sectionTitle = stringResources.getFormattedString(R.string.witness_number, index + 1)
        // For a known witness, its stored id type preselects the dropdown; for a null witness,
        // nothing is selected.
        val witnessDocument = witness?.let{documentHelper.findDocument(it.idType)}
        val documentMenuDropdown = DocumentDropdownState(stringResources.getString(R.string.document_type),
                stringResources.getString(R.string.select_document_type), documentOptions,
                mutableStateOf(witnessDocument?.let{DropdownItem(it.id, stringResources.getString(it.nameRes))}),)
        // The selection is stored before the confirm button is re-checked, so the check sees the
        // new value.
        documentMenuDropdown.onItemSelection = {
            documentMenuDropdown.selectedOption.value = it
            updateConfirmState()
        }
        // The error flag starts as null for a new witness and false for a prefilled one;
        // updateConfirmState accepts only false, so an untouched empty field keeps confirm
        // disabled.
        val documentNumberInputField = InputTextFieldState(stringResources.getString(R.string.document_number),
                mutableStateOf(witness?.idNumber ?: ""), mutableStateOf(if (witness == null) null else false),)
        documentNumberInputField.onValueChanged = validating(documentNumberInputField)
        val nameInputField = InputTextFieldState(stringResources.getString(R.string.first_name),
                mutableStateOf(witness?.firstName ?: ""), mutableStateOf(if (witness == null) null else false),)
        nameInputField.onValueChanged = validating(nameInputField)
        val lastNameInputField = InputTextFieldState(stringResources.getString(R.string.last_name),
                mutableStateOf(witness?.lastName ?: ""), mutableStateOf(if (witness == null) null else false),)
        lastNameInputField.onValueChanged = validating(lastNameInputField)
        return WitnessFormSectionData(sectionHeader = sectionTitle,
                documentMenuDropdown = documentMenuDropdown,
                documentNumberInputField = documentNumberInputField, nameInputField = nameInputField,
                lastNameInputField = lastNameInputField,)
    }

    // Enabled only when every section has a document selected and all its fields validated without error
    public fun updateConfirmState() {
        // An empty section list leaves confirm disabled, rather than letting all() over no
        // sections return true.
        if (value.witnessFormSections.isNotEmpty()) {
            // Example: with two sections, if the second one's last name has been changed to only
            // spaces, that field's error flag is true, so isComplete is false.
            val isComplete = value.witnessFormSections.all { section ->
                section.documentMenuDropdown.selectedOption.value != null &&
                        section.nameInputField.isErrorState.value == false &&
                        section.lastNameInputField.isErrorState.value == false &&
                        section.documentNumberInputField.isErrorState.value == false
            }
            setValue(value.copy(isConfirmButtonEnabled = isComplete))
        } else {
            setValue(value.copy(isConfirmButtonEnabled = false))
        }
    }

    /**
     * Each field handler stores the text, marks an empty or blank one as an error and re-checks the
     * confirm button.
     */
    private fun validating(field: InputTextFieldState): (String) -> Unit = { newValue ->
        field.value.value = newValue
        field.isErrorState.value = newValue.isBlank()
        updateConfirmState()
    }

    /**
     * Keeps the entered witnesses in the flow data, here and for the card verification that
     * follows. Confirm is enabled only when every section has a document type, so the !! holds.
     */
    public fun onSave() {
        // Field text is trimmed when saved, so " Ann " becomes "Ann"; the witness list keeps the
        // order of the sections.
        val data = flowData.copy(witnesses = value.witnessFormSections.map { section ->
            CMWitnessFlowData(
                idNumber = section.documentNumberInputField.value.value.trim(),
                idType = section.documentMenuDropdown.selectedOption.value!!.id,
                firstName = section.nameInputField.value.value.trim(),
                lastName = section.lastNameInputField.value.value.trim(),
            )
        })
        // The updated data is kept here as well as passed on, so a later save starts from it.
        flowData = data
        navigator.navigate(CMPridaTiaNavigation.ShowCardVerificationScreen(data))
    }

    private companion object
}

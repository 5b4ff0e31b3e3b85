/*
 * Holds the witness form state. createWitnessFields builds one section's document dropdown and
 * three text fields, prefilled from an existing witness or left blank. Each field's change
 * callback updates its own value and error flag, then calls updateSaveState. updateSaveState
 * recomputes saveEnabled in WitnessViewState from all sections. DravoDorAction later reads the
 * same sections and cardTeldaTixData to build the data it passes on.
 */
package ui.witness.dravodor

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class DravoDorViewModel(
    private val documentHelper: DocumentHelper,
    private val stringResources: StringResources
) : ObservableViewModel<WitnessViewState>(WitnessViewState()) {

    /**
     * Must be set before DravoDorAction runs step 0, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: BFPridaTiaFlowData

    private companion object

    /**
     * Save is enabled only when there is at least one section, and every section has a document
     * selected and all three error flags exactly false. A null flag, which an untouched new field
     * has, counts as invalid. For example, a blank new section starts with all flags null, so save
     * stays off until each field receives non-blank text.
     */
    fun updateSaveState() {
        val sectionsHaveValues = if (value.sections.isEmpty()) {
            false
        } else {
            value.sections.all {
                it.documentMenuDropdown.selectedOption.value != null &&
                        it.nameInputField.isErrorState.value == false &&
                        it.lastNameInputField.isErrorState.value == false &&
                        it.documentNumberInputField.isErrorState.value == false
            }
        }

        setValue(value.copy(saveEnabled = sectionsHaveValues))
    }

    fun createWitnessFields(
        index: Int,
        documentTypes: ArrayList<DropdownItem>,
        selected: BFWitnessFlowData?
    ): WitnessFormSectionData {
        // If selected is null, or the helper does not find its idType, the dropdown starts with no
        // selection.
        val doc = selected?.let { documentHelper.findDocument(it.idType) }
        val documentMenuDropdown = DocumentDropdownState(
            labelText = stringResources.getString(R.string.document_type),
            hint = stringResources.getString(R.string.select_document_type),
            options = documentTypes,
            selectedOption = mutableStateOf(
                doc?.let {
                    DropdownItem(
                        it.id,
                        stringResources.getString(it.nameRes)
                    )
                }
            )
        )
        // The callbacks capture the state objects built here, so each section updates only its own
        // fields.
        documentMenuDropdown.onItemSelection = {
            documentMenuDropdown.selectedOption.value = it
            updateSaveState()
        }

        // A prefilled field starts with its error flag false, so a restored section can save at
        // once. A blank field starts with null, so it is not yet valid.
        val documentNumberField = InputTextFieldState(
            label = stringResources.getString(R.string.document_number),
            value = mutableStateOf(selected?.idNumber ?: ""),
            isErrorState = mutableStateOf(if (selected != null) false else null)
        )

        // Whitespace-only input counts as empty and sets the error flag; for example, "  " gives
        // true.
        documentNumberField.onValueChanged = {
            documentNumberField.value.value = it
            documentNumberField.isErrorState.value = it.trim().isEmpty()
            updateSaveState()
        }

        val nameInputField = InputTextFieldState(
            label = stringResources.getString(R.string.first_name),
            value = mutableStateOf(selected?.firstName ?: ""),
            isErrorState = mutableStateOf(if (selected != null) false else null)
        )
        nameInputField.onValueChanged = {
            nameInputField.value.value = it
            nameInputField.isErrorState.value = it.trim().isEmpty()
            updateSaveState()
        }

        val lastNameInputField = InputTextFieldState(
            label = stringResources.getString(R.string.last_name),
            value = mutableStateOf(selected?.lastName ?: ""),
            isErrorState = mutableStateOf(if (selected != null) false else null)
        )
        lastNameInputField.onValueChanged = {
            lastNameInputField.value.value = it
            lastNameInputField.isErrorState.value = it.trim().isEmpty()
            updateSaveState()
        }

        // The header number is one-based, so index 0 is shown as witness 1.
        return WitnessFormSectionData(
            sectionHeader = stringResources.getFormattedString(R.string.witness_number, index + 1),
            documentMenuDropdown = documentMenuDropdown,
            documentNumberInputField = documentNumberField,
            nameInputField = nameInputField,
            lastNameInputField = lastNameInputField
        )
    }
}

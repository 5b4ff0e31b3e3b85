/*
 * Drives the Madagascar add witness form. buildWitnessSection creates one section of dropdown and
 * text-field states with change handlers, and each handler stores the new value and then calls
 * validateForm. validateForm recomputes isConfirmButtonEnabled over every section in viewState, so
 * sections count only once they are placed there. onSave turns the sections into witness records
 * in flowData and navigates to card verification, so flowData must be set first.
 */
package app.madagascar.witness

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * ViewModel for Madagascar Add Witnesses screen
 */
class MGDravoDorViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources
) : ObservableViewModel<MGDravoDorViewState>(MGDravoDorViewState()) {

    /**
     * Must be assigned before onSave or cardTeldaTixData reads it, or a
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var flowData: MGPridaTiaFlowData

    /**
     * Builds the witness section at the given index (0-based).
     * Prefills the fields from the existing witness if one is given.
     */
    internal fun buildWitnessSection(
        index: Int,
        options: ArrayList<DropdownItem>,
        existingWitness: MGWitnessFlowData?
    ): WitnessFormSectionData {
        // Index is 0-based, so the label is formatted with index + 1; index 0 shows as witness 1.
        val label = stringResources.getFormattedString(R.string.witness_number, index + 1)

        // The document is looked up only when prefilling from an existing witness; otherwise this
        // is null.
        val existingDocument = existingWitness?.let { documentHelper.findDocument(it.documentType) }

        // The selection is prefilled from the existing witness's document, or starts null, which
        // validateForm treats as incomplete.
        val documentMenuDropdown = DocumentDropdownState(
            labelText = stringResources.getString(R.string.document_type),
            hint = stringResources.getString(R.string.select_document_type),
            options = options,
            selectedOption = mutableStateOf(
                existingDocument?.let { doc ->
                    DropdownItem(
                        id = doc.id,
                        text = stringResources.getString(doc.nameRes)
                    )
                }
            )
        )
        // The handler is assigned after construction because it refers to documentMenuDropdown
        // itself.
        documentMenuDropdown.onItemSelection = {
            documentMenuDropdown.selectedOption.value = it
            validateForm()
        }

        // isErrorState is three-valued: null means not yet edited, true means blank and false
        // means valid. A new section starts at null and a prefilled one at false.
        val documentNumberInputField = InputTextFieldState(
            label = stringResources.getString(R.string.document_number),
            value = mutableStateOf(existingWitness?.documentNumber ?: ""),
            isErrorState = mutableStateOf(if (existingWitness != null) false else null)
        )
        // Each text field gets its own handler, which writes the text, flags blank input and then
        // revalidates the whole form.
        documentNumberInputField.onValueChanged = validating(documentNumberInputField)

        val nameInputField = InputTextFieldState(
            label = stringResources.getString(R.string.first_name),
            value = mutableStateOf(existingWitness?.firstName ?: ""),
            isErrorState = mutableStateOf(if (existingWitness != null) false else null)
        )
        nameInputField.onValueChanged = validating(nameInputField)

        val lastNameInputField = InputTextFieldState(
            label = stringResources.getString(R.string.last_name),
            value = mutableStateOf(existingWitness?.lastName ?: ""),
            isErrorState = mutableStateOf(if (existingWitness != null) false else null)
        )
        lastNameInputField.onValueChanged = validating(lastNameInputField)

        // The section is only returned; the caller must put it into viewState.witnessFormSections
        // for validateForm to include it.
        return WitnessFormSectionData(
            sectionHeader = label,
            documentMenuDropdown = documentMenuDropdown,
            documentNumberInputField = documentNumberInputField,
            nameInputField = nameInputField,
            lastNameInputField = lastNameInputField
        )
    }

    /**
     * Validates all witness forms and sets isConfirmButtonEnabled.
     */
    internal fun validateForm() {
        // An empty list is handled separately because all on an empty list is true, which would
        // enable confirm with no witnesses.
        val enabled = if (viewState.witnessFormSections.isNotEmpty()) {
            // A section passes only with a document chosen and all three text errors exactly
            // false. For example, name "Ana" with a blank last name makes lastName true, so
            // confirm stays disabled.
            viewState.witnessFormSections.all { section ->
                section.documentMenuDropdown.selectedOption.value != null &&
                    section.nameInputField.isErrorState.value == false &&
                    section.lastNameInputField.isErrorState.value == false &&
                    section.documentNumberInputField.isErrorState.value == false
            }
        } else false
        // Only the confirm flag changes; the sections and the other flags are carried over by
        // copy.
        viewState = viewState.copy(isConfirmButtonEnabled = enabled)
    }

    private companion object

    /**
     * Reads and writes go straight to the base class's value, so the two names refer to one state.
     */
    var viewState: MGDravoDorViewState
        get() = value
        set(state) { value = state }

    /**
     * Reads and writes flowData itself, so reading it before flowData is assigned throws the same
     * way.
     */
    var cardTeldaTixData: MGPridaTiaFlowData
        get() = flowData
        set(data) { flowData = data }

    /** A field keeps its text; an empty or blank one is an error. */
    private fun validating(field: InputTextFieldState): (String) -> Unit = { text ->
        field.value.value = text
        field.isErrorState.value = text.isBlank()
        validateForm()
    }

    /** Save keeps the witnesses in the flow data and goes on to the card check. */
    fun onSave() {
        // The !! throws if any section has no document selected; validateForm enables confirm only
        // when every section has one. The text is trimmed, and validation already rejects blank
        // input.
        flowData = flowData.copy(witnesses = value.witnessFormSections.map { section ->
            MGWitnessFlowData(section.documentMenuDropdown.selectedOption.value!!.id,
                section.documentNumberInputField.value.value.trim(), section.nameInputField.value.value.trim(),
                section.lastNameInputField.value.value.trim())
        })
        // Navigates with the updated flowData, so the next screen receives the witnesses just
        // saved.
        navigator.navigate(MGDravoDorDirections.showCardVerificationScreen(flowData))
    }
}

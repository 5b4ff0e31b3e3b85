/*
 * Builds and validates the witness form. buildWitnessFormSection creates one section per witness,
 * optionally prefilled from an earlier TEZINLIWitnessFlowData. It wires each field's change
 * callback to updateConfirmButtonState, which recomputes isConfirmButtonEnabled across the
 * sections in the view state.
 */
package app.dravito

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class WitnessFormViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<TEZINLIDravoDorViewState>(TEZINLIDravoDorViewState()) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     * DravoDorAction reads it and writes the updated copy back.
     */
    lateinit var cardTeldaTixData: TEZINLIPridaTiaFlowData

    /**
     * Returns the section without adding it to the view state. Until the caller puts it into
     * witnessFormSections, its callbacks run updateConfirmButtonState without this section being
     * checked.
     */
    fun buildWitnessFormSection(
        witnessIndex: Int,
        documentOptions: ArrayList<DropdownItem>,
        previousWitness: TEZINLIWitnessFlowData?
    ): WitnessFormSectionData {

        // The index is zero-based, so witnessIndex 0 yields the label formatted with 1.
        val witnessLabel = stringResources.getFormattedString(R.string.witness_number, witnessIndex + 1)

        // This is null when there is no previous witness, which leaves the dropdown below with
        // nothing selected.
        val previousDocType = previousWitness?.let {
            documentHelper.findDocument(it.documentType)
        }

        val documentDropdown = DocumentDropdownState(
            labelText = stringResources.getString(R.string.document_type),
            hint = stringResources.getString(R.string.select_document_type),
            options = documentOptions,
            selectedOption = mutableStateOf(
                previousDocType?.let {
                    DropdownItem(it.id, stringResources.getString(it.nameRes))
                }
            )
        ).apply {
            // The item is stored before the recompute because updateConfirmButtonState reads
            // selectedOption to decide the button.
            onItemSelection = { item ->
                selectedOption.value = item
                updateConfirmButtonState()
            }
        }

        // Each field validates its input and refreshes the confirm button on change
        val docNumField = InputTextFieldState(
            label = stringResources.getString(R.string.document_number),
            value = mutableStateOf(previousWitness?.documentNumber ?: ""),
            isErrorState = mutableStateOf(if (previousWitness != null) false else null)
        ).apply {
            // isErrorState starts as null for a new witness and as false for a prefilled one.
            // updateConfirmButtonState accepts only false, so a new section stays invalid until
            // each field is typed into. Whitespace-only text such as " " sets the error.
            onValueChanged = { text ->
                value.value = text
                isErrorState.value = text.isBlank()
                updateConfirmButtonState()
            }
        }

        val firstNameField = InputTextFieldState(
            label = stringResources.getString(R.string.first_name),
            value = mutableStateOf(previousWitness?.firstName ?: ""),
            isErrorState = mutableStateOf(if (previousWitness != null) false else null)
        ).apply {
            onValueChanged = { text ->
                value.value = text
                isErrorState.value = text.isBlank()
                updateConfirmButtonState()
            }
        }

        val lastNameField = InputTextFieldState(
            label = stringResources.getString(R.string.last_name),
            value = mutableStateOf(previousWitness?.lastName ?: ""),
            isErrorState = mutableStateOf(if (previousWitness != null) false else null)
        ).apply {
            onValueChanged = { text ->
                value.value = text
                isErrorState.value = text.isBlank()
                updateConfirmButtonState()
            }
        }

        return WitnessFormSectionData(
            sectionHeader = witnessLabel,
            documentMenuDropdown = documentDropdown,
            documentNumberInputField = docNumField,
            nameInputField = firstNameField,
            lastNameInputField = lastNameField
        )
    }

    /**
     * The button is enabled only when there is at least one section and every section has a
     * document selected and all three text fields in error state false. The empty check is needed
     * because all() returns true on an empty list.
     */
    fun updateConfirmButtonState() {
        val sections = value.witnessFormSections
        val isValid = if (sections.isEmpty()) false
        else sections.all { section ->
            section.documentMenuDropdown.selectedOption.value != null &&
                    section.nameInputField.isErrorState.value == false &&
                    section.lastNameInputField.isErrorState.value == false &&
                    section.documentNumberInputField.isErrorState.value == false
        }
        value = value.copy(isConfirmButtonEnabled = isValid)
    }
}

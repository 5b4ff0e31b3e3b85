/*
 * Builds the witness form's editable state and turns it into flow data for the next screen. Each
 * section's field callbacks store the input, set an error flag and call validateForm, which
 * recomputes isConfirmButtonEnabled over all sections in the shared view state. onSave then reads
 * the same field states into cardTeldaTixData and navigates on, so cardTeldaTixData has to be set
 * before onSave runs.
 */
package dravodor

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class DravoDorViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<LBDravoDorViewState>(LBDravoDorViewState()) {

    /**
     * Null until assigned from outside. onSave dereferences it with !! and replaces it with the
     * copy that holds the witnesses.
     */
    var cardTeldaTixData: LBPridaTiaFlowData? = null

    private companion object

    /**
     * Builds one section, prefilled from witnessFlowData when given, else empty. index is
     * zero-based and only feeds the header, so index 0 gives witness number 1.
     */
    fun createWitnessSection(
        index: Int,
        documentDropdownItems: List<DropdownItem>,
        witnessFlowData: LBWitnessFlowData?
    ): WitnessFormSectionData {

        val initialDocument = witnessFlowData?.let { document ->
            documentHelper.findDocument(document.idType)
        }

        val documentDropdown = DocumentDropdownState(
            labelText = stringResources.getString(R.string.document_type),
            hint = stringResources.getString(R.string.select_document_type),
            options = documentDropdownItems,
            selectedOption = mutableStateOf(initialDocument?.let { document ->
                DropdownItem(
                    id = document.id,
                    text = stringResources.getString(document.nameRes)
                )
            })
        ).apply {
            // The dropdown has no error flag; it counts as valid once selectedOption is non-null.
            onItemSelection = {
                selectedOption.value = it
                validateForm()
            }
        }

        // The error flag starts null for a new section and false for a prefilled one. validateForm
        // accepts only false, so untouched empty fields keep Confirm disabled.
        val documentNumberField = InputTextFieldState(
            label = stringResources.getString(R.string.document_number),
            value = mutableStateOf(witnessFlowData?.idNumber ?: ""),
            isErrorState = mutableStateOf(witnessFlowData?.let { false })
        ).apply {
            // "AB123" passes, while "AB 123" and "AB-123" fail. isLetterOrDigit also accepts
            // non-Latin letters and digits.
            onValueChanged = { newValue ->
                value.value = newValue
                isErrorState.value = newValue.isBlank() || !newValue.all { char -> char.isLetterOrDigit() }
                validateForm()
            }
        }

        val firstNameField = InputTextFieldState(
            label = stringResources.getString(R.string.first_name),
            value = mutableStateOf(witnessFlowData?.firstName ?: ""),
            isErrorState = mutableStateOf(witnessFlowData?.let { false })
        ).apply {
            onValueChanged = { newValue ->
                value.value = newValue
                isErrorState.value = newValue.isBlank()
                validateForm()
            }
        }

        val lastNameField = InputTextFieldState(
            label = stringResources.getString(R.string.last_name),
            value = mutableStateOf(witnessFlowData?.lastName ?: ""),
            isErrorState = mutableStateOf(witnessFlowData?.let { false })
        ).apply {
            onValueChanged = { newValue ->
                value.value = newValue
                isErrorState.value = newValue.isBlank()
                validateForm()
            }
        }

        return WitnessFormSectionData(
            sectionHeader = stringResources.getFormattedString(R.string.witness_number, index + 1),
            documentMenuDropdown = documentDropdown,
            documentNumberInputField = documentNumberField,
            nameInputField = firstNameField,
            lastNameInputField = lastNameField
        )
    }

    // The confirm button is enabled only when there are sections and each one is filled in without errors.
    fun validateForm() = with(value.witnessFormSections) {
        // Inside with, isNotEmpty and all act on the section list, while value is the view model's
        // state. all is true for an empty list.
        value = value.copy(
            isConfirmButtonEnabled = isNotEmpty() && all { witnessFormSection ->
                witnessFormSection.documentMenuDropdown.selectedOption.value != null &&
                        witnessFormSection.nameInputField.isErrorState.value == false &&
                        witnessFormSection.lastNameInputField.isErrorState.value == false &&
                        witnessFormSection.documentNumberInputField.isErrorState.value == false
            }
        )
    }

    /**
     * Keeps the witnesses in the flow data and goes on to the card verification. Save is enabled
     * only when every section has a document type, so the !! holds.
     */
    fun onSave() {
        // copy keeps the rest of the flow data and replaces the witness list, one entry per
        // section in order. Values are validated untrimmed but saved trimmed, so " Ana " is stored
        // as "Ana".
        val data = cardTeldaTixData!!.copy(
            witnesses = value.witnessFormSections.map { section ->
                LBWitnessFlowData(
                    idNumber = section.documentNumberInputField.value.value.trim(),
                    idType = section.documentMenuDropdown.selectedOption.value!!.id,
                    firstName = section.nameInputField.value.value.trim(),
                    lastName = section.lastNameInputField.value.value.trim(),
                )
            }
        )
        cardTeldaTixData = data
        navigator.navigate(LBDravoDorScreenDirections.ShowCardVerificationScreen(data))
    }
}

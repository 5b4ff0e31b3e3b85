/*
 * Builds and validates the witness form. createWitnessFormSection makes one section's dropdown and
 * three text fields, each wired to update its own state and then recheck the form. validateForm
 * turns the sections held in the current view state into isConfirmButtonEnabled, so built sections
 * only count once they are placed in that state. cardTeldaTixData holds the flow data that
 * ZWDravoDorScreenActions index 0 reads and replaces.
 */
package app.upload

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class ZWDravoDorViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<ZWDravoDorViewState>(ZWDravoDorViewState()) {
    /**
     * Must be assigned before ZWDravoDorScreenActions index 0 reads it; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: ZWPridaTiaFlowData

    fun createWitnessFormSection(
        witnessCount: Int,
        documentTypeListItem: ArrayList<DropdownItem>,
        witnessData: ZWWitnessFlowData?,
    ): WitnessFormSectionData {
        // witnessCount is zero-based and the header is formatted with witnessCount + 1. For
        // example, the first section, count 0, shows 1.
        val witnessNumberHeader =
            stringResources.getFormattedString(
                R.string.witness_number,
                witnessCount + 1,
            )
        // Null when no earlier witness data is given, which leaves the dropdown with no selection.
        val witnessDocument = witnessData?.let { documentHelper.findDocument(it.idType) }
        return WitnessFormSectionData(
            witnessNumberHeader,
            DocumentDropdownState(
                labelText = stringResources.getString(R.string.document_type),
                hint = stringResources.getString(R.string.select_document_type),
                options = documentTypeListItem,
                selectedOption =
                    mutableStateOf(
                        witnessDocument?.let { document ->
                            DropdownItem(document.id, stringResources.getString(document.nameRes))
                        },
                    ),
            ).apply {
                // A selection is stored in this dropdown and the form revalidated.
                onItemSelection = { selectedOption.value = it; validateForm() }
            },
            InputTextFieldState(
                label = stringResources.getString(R.string.document_number),
                value = mutableStateOf(witnessData?.idNumber ?: ""),
                isErrorState = mutableStateOf(witnessData?.let { false }),
            ).apply {
                // Error state starts null for a blank section and false for a prefilled one.
                // validateForm accepts only false, so a new section keeps confirm disabled until
                // every field gets non-empty text. After updating its state, this field invokes
                // UploadAction with index 0 in place of calling validateForm.
                onValueChanged =
                    { value.value = it; isErrorState.value = it.isEmpty(); UploadAction(this@ZWDravoDorViewModel, 0).invoke() }
            },
            InputTextFieldState(
                label = stringResources.getString(R.string.first_name),
                value = mutableStateOf(witnessData?.firstName ?: ""),
                isErrorState = mutableStateOf(witnessData?.let { false }),
            ).apply {
                onValueChanged =
                    { value.value = it; isErrorState.value = it.isEmpty(); validateForm() }
            },
            InputTextFieldState(
                label = stringResources.getString(R.string.last_name),
                value = mutableStateOf(witnessData?.lastName ?: ""),
                isErrorState = mutableStateOf(witnessData?.let { false }),
            ).apply {
                // The last name field invokes UploadAction with index 1 after updating its state,
                // whereas the first name field calls validateForm directly.
                onValueChanged =
                    { value.value = it; isErrorState.value = it.isEmpty(); UploadAction(this@ZWDravoDorViewModel, 1).invoke() }
            },
        )
    }

    /**
     * Needs at least one section, so an empty list leaves confirm disabled. In each section the
     * dropdown must have a selection and all three fields must have an error state of exactly
     * false; null, meaning never edited, fails the same as true.
     */
    fun validateForm() {
        val witnesses = value.witnessFormSections
        if (witnesses.isNotEmpty() && witnesses.all {
                it.documentMenuDropdown.selectedOption.value != null &&
                    it.nameInputField.isErrorState.value == false &&
                    it.lastNameInputField.isErrorState.value == false &&
                    it.documentNumberInputField.isErrorState.value == false
            }
        ) {
            // copy changes only the button flag, so the sections and the other fields carry over
            // into the new state.
            setValue(
                value.copy(
                    isConfirmButtonEnabled = true,
                ),
            )
        } else {
            setValue(
                value.copy(
                    isConfirmButtonEnabled = false,
                ),
            )
        }
    }

    /** Close, once the exit is confirmed, leaves the screen (the R8 click hub StartingScreenClickHandler's case 11). */
    fun onCloseClicked() = navigator.navigateUp()

    private companion object
}

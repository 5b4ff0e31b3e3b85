/*
 * Keeps the form state of the GT lorra-tra screen, where a document type and number are picked for
 * the selected beneficiary. Each input handler ends in updateSaveButtonState, which enables saving
 * only when a type is selected and the number field reports no error. onNextClicked copies the
 * beneficiary with the trimmed number and the chosen type id and navigates to card verification
 * with the updated flow data.
 */
package lp

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class GTLorraTraViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<GTLorraTraViewState>(
    GTLorraTraViewState(
        isLoading = false,
        toolbarTitle = "",
        beneficiaryFullName = "",
        householdInfo = "",
        documentDropdownState = DocumentDropdownState(),
        documentNumberInputField = InputTextFieldState(),
        isSaveBtnEnabled = false,
        isExitFlowDialogVisible = false,
    )
) {

    /**
     * Null until the screen hands over its arguments; operationType is lateinit: reading it before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    var cardTeldaTixData: GTPridaTiaFlowData? = null
    lateinit var operationType: GTLorraTraOperationType

    fun updateSaveButtonState() {
        val isUniqueIdSelected = state.documentDropdownState.selectedOption.value != null
        val isInputValueValid = state.documentNumberInputField.isErrorState.value == false
        setState(
            state.copy(
                isSaveBtnEnabled = isUniqueIdSelected && isInputValueValid
            )
        )
    }

    /**
     * The holder is written in place; it should be the one inside the view state, since the button
     * check reads state.documentDropdownState.
     */
    fun onDocumentTypeSelected(dropdownState: DocumentDropdownState, item: DropdownItem) {
        dropdownState.selectedOption.value = item
        updateSaveButtonState()
    }

    /**
     * The text itself is not stored here; the button is recomputed from whatever the input field
     * state already holds.
     */
    fun onDocumentNumberChanged(value: String) = updateSaveButtonState()

    /**
     * The collector goes on to the card with the ID added or edited here.
     */
    fun onNextClicked() {
        val flowData = cardTeldaTixData ?: return
        val beneficiary = flowData.selectedBeneficiary.copy(
            idNumber = state.documentNumberInputField.value.value.trim(),
            idType = state.documentDropdownState.selectedOption.value?.id,
        )
        navigator.navigate(GTLorraTraScreenDirections.ShowCardVerificationScreen(flowData.copy(selectedBeneficiary = beneficiary)))
    }
}

/*
 * Keeps the form state of the LB lorra-tra screen, where a document type and number are entered
 * for the selected beneficiary. Each handler writes into the observable dropdown or input holder
 * and then calls updateSaveButtonState, which enables saving only when a type is chosen and the
 * number has no error. onSave wraps the trimmed number, the type id and operationType in a
 * document record, attaches it to the beneficiary and navigates to card verification.
 */
package lq

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class LBLorraTraViewModel(
    val documentProvider: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<LBLorraTraViewState>(
    LBLorraTraViewState(
        isLoading = false,
        toolbarTitle = "",
        beneficiaryRole = "",
        beneficiaryFullName = "",
        beneficiaryBirthDate = null,
        householdInfo = "",
        documentDropdownState = DocumentDropdownState(),
        documentNumberInputField = InputTextFieldState(),
        isSaveBtnEnabled = false,
        isExitFlowDialogVisible = false,
    )
) {

    /**
     * While this is null, onSave does nothing; operationType must be assigned before onSave, which
     * reads it.
     */
    var cardTeldaTixData: LBPridaTiaFlowData? = null
    lateinit var operationType: LBLorraTraOperationType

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
     * The parameter shadows the view model's state; the button check reads the view model's own
     * holder, so pass that one.
     */
    fun onDocumentSelection(item: DropdownItem, state: DocumentDropdownState) {
        state.selectedOption.value = item
        updateSaveButtonState()
    }

    /**
     * An empty number is an error.
     */
    fun onDocumentNumberChange(text: String, state: InputTextFieldState) {
        state.value.value = text
        // Blank text such as three spaces also counts as an error, so it never enables saving.
        state.isErrorState.value = text.isBlank()
        updateSaveButtonState()
    }

    /**
     * The collector goes on to the card verification with the ID added or edited here.
     */
    fun onSave() {
        val flowData = cardTeldaTixData ?: return
        // Throws NullPointerException if no document type is selected.
        val document = LBBeneficiaryDocumentFlowData(value.documentNumberInputField.value.value.trim(),
            value.documentDropdownState.selectedOption.value!!.id, operationType)
        navigator.navigate(LBLorraTraScreenDirections.ShowCardVerificationScreen(
            flowData.copy(selectedBeneficiary = flowData.selectedBeneficiary.copy(addOrEditBeneficiaryId = document))))
    }
}

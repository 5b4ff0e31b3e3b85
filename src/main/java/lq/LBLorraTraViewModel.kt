package lq

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class LBLorraTraViewModel(
    private val documentHelper: DocumentHelper,
    private val stringResources: StringResources,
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
     * lateinit: reading flowData or operationType before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowData: LBPridaTiaFlowData
    lateinit var operationType: LBLorraTraOperationType

    /**
     * Save is enabled only when a document option is selected and the number field's error flag is
     * exactly false. A null error flag counts as invalid, so save stays disabled.
     */
    fun updateSaveButtonState() {
        val isUniqueIdSelected = state.documentDropdownState.selectedOption.value != null
        val isInputValueValid = state.documentNumberInputField.isErrorState.value == false
        setState(
            state.copy(
                isSaveBtnEnabled = isUniqueIdSelected && isInputValueValid
            )
        )
    }

}

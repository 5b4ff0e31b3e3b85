package lp

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class GTLorraTraViewModel(
    private val documentHelper: DocumentHelper,
    private val stringResources: StringResources,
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
     * lateinit: reading flowData or operationType before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowData: GTPridaTiaFlowData
    lateinit var operationType: GTLorraTraOperationType

    /**
     * Save is enabled only when a document option is selected and the number field's error flag is
     * exactly false. A null error flag counts as invalid.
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

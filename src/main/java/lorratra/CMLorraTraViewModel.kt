package lorratra

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import ui.cmaddwitness.CMPridaTiaNavigation

/**
 * Adds an ID to a Cameroon collector without one, or edits the one on record; saving carries it
 * on to the card verification.
 */
class CMLorraTraViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<CMLorraTraState>(CMLorraTraState()) {

    /**
     * Null until the screen hands over its arguments, which it does only once.
     */
    var cardTeldaTixData: CMPridaTiaFlowData? = null

    var operationType: CMLorraTraOperationType = CMLorraTraOperationType.ADD

    fun initialState(): CMLorraTraState = CMLorraTraState()

    /**
     * Save is possible once a document type is chosen and a number typed.
     */
    fun checkErrors(documentNumber: String) {
        value = value.copy(isSaveButtonEnabled = value.documentTypeState.selectedOption.value != null && documentNumber.isNotBlank())
    }

    fun onSave() {
        val flowData = cardTeldaTixData!!
        val document = CMBeneficiaryDocumentFlowData(value.documentNumberTextFieldState.value.value.trim(),
            value.documentTypeState.selectedOption.value!!.id, operationType)
        val updated = flowData.copy(selectedBeneficiary = flowData.selectedBeneficiary.copy(addOrEditBeneficiaryId = document))
        cardTeldaTixData = updated
        navigator.navigate(CMPridaTiaNavigation.ShowCardVerificationScreen(updated))
    }
}

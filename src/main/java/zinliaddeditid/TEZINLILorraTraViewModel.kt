package zinliaddeditid

import app.dravito.CardVerificationNavigation
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLILorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * Adds an ID to a collector without one, or edits the one on record; saving carries it on to the
 * card verification.
 */
class TEZINLILorraTraViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<TEZINLILorraTraViewState>(TEZINLILorraTraViewState()) {

    /**
     * Null until the screen hands over its arguments, which it does only once.
     */
    var cardTeldaTixData: TEZINLIPridaTiaFlowData? = null

    var operationType: TEZINLILorraTraOperationType = TEZINLILorraTraOperationType.ADD

    fun onDocumentTypeSelected(item: DropdownItem) = updateSaveButtonState()

    fun onDocumentNumberChanged(text: String) = updateSaveButtonState()

    fun onSave() {
        val flowData = cardTeldaTixData!!
        val document = TEZINLIBeneficiaryDocumentFlowData(value.dropdown.selectedOption.value!!.id, value.text.value.value.trim(), operationType)
        val updated = flowData.copy(beneficiary = flowData.beneficiary.copy(document = document))
        cardTeldaTixData = updated
        navigator.navigate(CardVerificationNavigation.showCardVerificationAction(updated))
    }

    private fun updateSaveButtonState() {
        value = value.copy(isSaveBtnEnabled = value.dropdown.selectedOption.value != null && value.text.value.value.isNotBlank())
    }
}

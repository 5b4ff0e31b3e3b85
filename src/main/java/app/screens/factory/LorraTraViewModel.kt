package app.screens.factory

import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * Mozambique's SIM card ID form: the flow data it was opened with, the document type and number
 * as the user changes them; a blank number is marked. Save keeps the document for who collects.
 */
class LorraTraViewModel(val documentHelper: DocumentHelper, val stringResources: StringResources) :
    ObservableViewModel<LorraTraState>(LorraTraState()) {

    lateinit var cardTeldaTixData: MZPridaTiaFlowData
    lateinit var operationType: MZLorraTraOperationType

    val observableState = mutableStateOf(value)

    /**
     * Only the first call takes the arguments: the flow data already held is kept.
     */
    fun initWithBundle(flowData: MZPridaTiaFlowData, operationType: MZLorraTraOperationType) {
        if (!::cardTeldaTixData.isInitialized) {
            cardTeldaTixData = flowData
            this.operationType = operationType
        }
    }

    fun currentState(): LorraTraState = value

    fun updateState(state: LorraTraState) {
        value = state
        observableState.value = state
    }

    fun sendAction(action: LorraTraAction) {
        when (action) {
            is LorraTraAction.DocumentTypeChanged -> value.documentsDropdown.selectedOption.value = action.item
            is LorraTraAction.DocumentNumberChanged -> value.documentNumberInputState.value.value = action.number
        }
        validateAllInputs()
    }

    fun validateAllInputs() {
        value.documentNumberInputState.isErrorState.value = value.documentNumberInputState.value.value.isBlank()
    }

    /** Cancel asks before the flow is left; the question's Cancel closes it. */
    fun showLeaveDialog(visible: Boolean) = updateState(currentState().copy(isLeaveDialogVisible = visible))

    /**
     * Keeps the document typed as who collects' ID added or edited (the distribution sends it) and goes
     * on to the card check. Without a document type chosen the form stays.
     */
    fun onSave() {
        val type = value.documentsDropdown.selectedOption.value ?: return
        val document = MZBeneficiaryDocumentFlowData(value.documentNumberInputState.value.value.trim(), type.id, operationType)
        cardTeldaTixData = cardTeldaTixData.copy(selectedBeneficiary = cardTeldaTixData.selectedBeneficiary.copy(beneficiaryDocument = document))
        navigator.navigate(R.id.mozambiqueCardVerificationScreen, bundleOf("mozambiquePridaTiaFlowData" to cardTeldaTixData))
    }
}

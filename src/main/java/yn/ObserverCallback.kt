package yn

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import database.query.DocumentDropdownState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * The Central African Republic's ID form, for a collector with no ID on record: the document type
 * and number added keep to the collector in the flow data, and the card's check goes on; without a
 * type and a number nothing goes on (the empty number is marked).
 */
class ObserverCallback(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : BaseViewModel() {

    var cardTeldaTixData: CFPridaTiaFlowData? = null

    var operationType = CFLorraTraOperationType.ADD

    // Compose state, so that the screen's content redraws when it is replaced.
    var state by mutableStateOf(LorraTraUiState())
        private set

    fun currentState() = state

    fun updateState(state: LorraTraUiState) {
        this.state = state
    }

    fun onDocumentTypeSelected(dropdown: DocumentDropdownState, item: DropdownItem) {
        dropdown.selectedOption.value = item
    }

    // The field holds the number typed; Add ID reads it from there.
    fun onDocumentNumberChanged(number: String) = Unit

    fun addNewId(arguments: LorraTraArguments) {
        val type = state.documentType?.selectedOption?.value
        val number = state.documentNumber ?: return
        number.isErrorState.value = number.value.value.isBlank()
        if (type == null || number.isErrorState.value == true) {
            return
        }
        val flowData = cardTeldaTixData ?: arguments.flowData
        val document = CFBeneficiaryDocumentFlowData(number.value.value.trim(), type.id, operationType)
        cardTeldaTixData = flowData.copy(selectedBeneficiary = flowData.selectedBeneficiary.copy(addOrEditBeneficiaryId = document))
        navigator.navigate(R.id.showCardVerificationScreen, bundleOf("cfPridaTiaFlowData" to cardTeldaTixData))
    }
}

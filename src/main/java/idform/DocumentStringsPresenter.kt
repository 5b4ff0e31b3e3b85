package idform

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import database.query.DocumentDropdownState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TELorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * The scope card flow's ID form: the collector's document added (none on record) or edited. Save
 * keeps it on the beneficiary in the flow data (the distribution sends it and stores it on their
 * record) and goes on to the card check; without a type and a number nothing goes on.
 */
class DocumentStringsPresenter(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : BaseViewModel() {

    lateinit var cardTeldaTixData: TEPridaTiaFlowData

    var operationType = TELorraTraOperationType.ADD

    val isFlowDataInitialized get() = ::cardTeldaTixData.isInitialized

    // Compose state, so that the screen's content redraws when it is replaced.
    private var state by mutableStateOf(IdFormState())

    fun currentState() = state

    fun updateState(state: IdFormState) {
        this.state = state
    }

    fun onDocumentTypeSelected(dropdown: DocumentDropdownState, item: DropdownItem) {
        dropdown.selectedOption.value = item
    }

    // The field holds the number typed; Save reads it from there.
    fun onDocumentNumberChanged(number: String) = Unit

    fun onSave() {
        val type = state.documentTypeDropdownData?.selectedOption?.value
        val number = state.documentNumberInputData ?: return
        number.isErrorState.value = number.value.value.isBlank()
        if (type == null || number.isErrorState.value == true) {
            return
        }
        val document = TEBeneficiaryDocumentFlowData(number.value.value.trim(), type.id, operationType)
        cardTeldaTixData = cardTeldaTixData.copy(selectedBeneficiary = cardTeldaTixData.selectedBeneficiary.copy(addOrEditBeneficiaryId = document))
        navigator.navigate(R.id.showCardVerificationScreen, bundleOf("flowData" to cardTeldaTixData))
    }
}

package witnessform

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * The scope card flow's witness form, for a collector with no ID on record: each witness's
 * document, number and names. Confirm keeps them in the flow data (the distribution sends them)
 * and goes on to the card check; an empty field is an error and nothing goes on.
 */
class DocumentStringsPresenter(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : BaseViewModel() {

    lateinit var cardTeldaTixData: TEPridaTiaFlowData

    val isFlowDataInitialized get() = ::cardTeldaTixData.isInitialized

    // Compose state, so that the screen's content redraws when it is replaced.
    private var state by mutableStateOf(WitnessFormState())

    fun currentState() = state

    fun updateState(state: WitnessFormState) {
        this.state = state
    }

    fun buildWitnessItem(index: Int, documents: List<DropdownItem>, witness: TEWitnessFlowData?): WitnessFormSectionData =
        witnessFormSection(stringResources, index, documents, witness?.idType, witness?.idNumber, witness?.firstName, witness?.lastName)

    fun onConfirmClicked() {
        val items = state.witnessItems
        items.forEach { item ->
            listOf(item.documentNumberInputField, item.nameInputField, item.lastNameInputField).forEach {
                it.isErrorState.value = it.value.value.isBlank()
            }
        }
        if (items.any { item ->
                item.documentMenuDropdown.selectedOption.value == null ||
                    listOf(item.documentNumberInputField, item.nameInputField, item.lastNameInputField).any { it.isErrorState.value == true }
            }) {
            return
        }
        cardTeldaTixData = cardTeldaTixData.copy(witnesses = items.map {
            TEWitnessFlowData(
                it.documentNumberInputField.value.value.trim(),
                it.documentMenuDropdown.selectedOption.value!!.id,
                it.nameInputField.value.value.trim(),
                it.lastNameInputField.value.value.trim(),
            )
        })
        navigator.navigate(R.id.showCardVerificationScreen, bundleOf("flowData" to cardTeldaTixData))
    }
}

/** One witness's section of a witness form (the Template's and the Central African Republic's), filled from the witness kept. */
fun witnessFormSection(
    stringResources: StringResources,
    index: Int,
    documents: List<DropdownItem>,
    idType: String?,
    idNumber: String?,
    firstName: String?,
    lastName: String?,
): WitnessFormSectionData {
    val dropdown = DocumentDropdownState(
        stringResources.getString(R.string.document_type),
        stringResources.getString(R.string.select_document_type),
        documents,
        mutableStateOf(idType?.let { documents.firstOrNull { item -> item.id == it } }),
    )
    dropdown.onItemSelection = { dropdown.selectedOption.value = it }
    fun field(label: Int, value: String?) =
        InputTextFieldState(stringResources.getString(label), mutableStateOf(value ?: "")).apply {
            onValueChanged = {
                this.value.value = it
                isErrorState.value = it.isBlank()
            }
        }
    return WitnessFormSectionData(
        stringResources.getFormattedString(R.string.witness_number, index + 1),
        dropdown,
        field(R.string.document_number, idNumber),
        field(R.string.first_name, firstName),
        field(R.string.last_name, lastName),
    )
}

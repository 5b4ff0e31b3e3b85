/*
 * Builds the editable state for one witness section and recomputes whether the confirm button is
 * enabled. createWitnessSection creates a document dropdown and three text fields, prefilled from
 * CGWitnessFlowData when it is given. Each field's callback stores the new value, updates its
 * error flag and then calls validateForm. validateForm reads only the sections held in the view
 * state and writes back a copy with isConfirmButtonEnabled updated, so a section must be placed in
 * the view state before its edits can affect the button.
 */
package app.ui.witnessform

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.viewState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

internal class WitnessFormViewModel(
    private val documentHelper: DocumentHelper,
    private val stringResources: StringResources
) :
    ObservableViewModel<CGDravoDorViewState>(
        CGDravoDorViewState()
    ) {

    /**
     * flowData is lateinit, so reading it before it is assigned throws. isFlowDataInitialized lets
     * callers check that first.
     */
    lateinit var flowData: CGPridaTiaFlowData

    val isFlowDataInitialized get() = this::flowData.isInitialized

    fun createWitnessSection(
        witnessNumber: Int, documentMenuList: ArrayList<DropdownItem>, flowData: CGWitnessFlowData?
    ): WitnessFormSectionData {
        // witnessNumber is zero-based, so index 0 is shown as witness 1.
        val header = stringResources.getFormattedString(
            R.string.witness_number, witnessNumber + 1
        )

        // When flowData is null no document is looked up, and the dropdown starts with nothing
        // selected.
        val document: Document? = flowData?.let { documentHelper.findDocument(it.documentType) }

        val documentMenuDropdownState = DocumentDropdownState(
            labelText = stringResources.getString(R.string.document_type),
            hint = stringResources.getString(R.string.select_document_type),
            options = documentMenuList,
            selectedOption = mutableStateOf(
                document?.let {
                    DropdownItem(
                        id = it.id,
                        text = stringResources.getString(it.nameRes)
                    )
                }
            )
        )
        documentMenuDropdownState.onItemSelection = {
            documentMenuDropdownState.selectedOption.value = it
            validateForm()
        }

        // isErrorState starts as null for a blank section and as false for a prefilled one.
        // validateForm treats null as incomplete, so a new section cannot be confirmed until each
        // field has been given a non-empty value.
        val documentNumberInputFieldState = InputTextFieldState(
            label = stringResources.getString(R.string.document_number),
            value = mutableStateOf(flowData?.documentNumber ?: ""),
            isErrorState = mutableStateOf(
                if (flowData == null) null else false
            )
        )
        // Empty text sets the error flag to true, so typing a value and then clearing it disables
        // confirmation again.
        documentNumberInputFieldState.onValueChanged = { newValue ->
            documentNumberInputFieldState.value.value = newValue
            documentNumberInputFieldState.isErrorState.value = newValue.isEmpty()
            validateForm()
        }

        val nameInputFieldState = InputTextFieldState(
            label = stringResources.getString(R.string.first_name),
            value = mutableStateOf(flowData?.firstName ?: ""),
            isErrorState = mutableStateOf(
                if (flowData == null) null else false
            )
        )
        nameInputFieldState.onValueChanged = { newValue ->
            nameInputFieldState.value.value = newValue
            nameInputFieldState.isErrorState.value = newValue.isEmpty()
            validateForm()
        }

        val lastNameInputFieldState = InputTextFieldState(
            label = stringResources.getString(R.string.last_name),
            value = mutableStateOf(flowData?.lastName ?: ""),
            isErrorState = mutableStateOf(
                if (flowData == null) null else false
            )
        )
        lastNameInputFieldState.onValueChanged = { newValue ->
            lastNameInputFieldState.value.value = newValue
            lastNameInputFieldState.isErrorState.value = newValue.isEmpty()
            validateForm()
        }

        return WitnessFormSectionData(
            header,
            documentMenuDropdownState,
            documentNumberInputFieldState,
            nameInputFieldState,
            lastNameInputFieldState
        )

    }

    /**
     * The button is also disabled when there are no sections at all. For example, with two
     * sections where the second has a document chosen but its last-name error flag is still null,
     * any() is true and the button stays disabled.
     */
    fun validateForm() {
        // A section is complete only when a document is selected and every field is explicitly free of errors.
        val isAnyStateEmpty =
            viewState.witnessFormSections.isEmpty() || viewState.witnessFormSections.any {
                it.documentMenuDropdown.selectedOption.value == null || it.nameInputField.isErrorState.value != false || it.lastNameInputField.isErrorState.value != false || it.documentNumberInputField.isErrorState.value != false
            }

        // Only isConfirmButtonEnabled changes; copy carries over every other view-state field.
        setValue(viewState.copy(isConfirmButtonEnabled = isAnyStateEmpty.not()))
    }

    companion object
}

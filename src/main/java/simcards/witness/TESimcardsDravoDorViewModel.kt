package simcards.witness

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import checks.TextValidator
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import database.query.ValidatedInputCallback
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsWitnessFlowData
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenClickHandler
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import selection.DropdownSelectionCallback
import validation.InputValidator

class TESimcardsDravoDorViewModel(
    private val documentHelper: DocumentHelper,
    private val stringResources: StringResources
) : ObservableViewModel<TESimcardsDravoDorViewState>(TESimcardsDravoDorViewState()) {

    /**
     * Must be assigned before first read, otherwise UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var flowData: TESimcardsTeldaTixData

    /**
     * The button is enabled only when there is at least one section and every section has a
     * document selected. In each section, all three fields must also have isErrorState exactly
     * false. A null state means the field is not yet validated and counts as invalid.
     */
    fun updateConfirmButton() {
        if (value.witnessFormSections.isNotEmpty()) {
            if (value.witnessFormSections.all { witnessFormSectionData ->
                    witnessFormSectionData.documentMenuDropdown.selectedOption.value != null &&
                    witnessFormSectionData.nameInputField.isErrorState.value == false &&
                    witnessFormSectionData.lastNameInputField.isErrorState.value == false &&
                    witnessFormSectionData.documentNumberInputField.isErrorState.value == false
                }) {
                value = value.copy(isConfirmButtonEnabled = true)
                return
            } else {
                value = value.copy(isConfirmButtonEnabled = false)
            }
        } else {
            value = value.copy(isConfirmButtonEnabled = false)
        }
    }

    fun buildWitnessSection(
        witnessIndex: Int,
        documentMenuDropdownOptions: ArrayList<DropdownItem>,
        witnessFlowData: TESimcardsWitnessFlowData?
    ): WitnessFormSectionData {
        // With no flow data, no document is preselected and all text fields start empty.
        val document = witnessFlowData?.let { documentHelper.getDocument(it.idType) }
        val documentMenuDropdown = DocumentDropdownState(
            labelText = stringResources.getString(R.string.document_type),
            hint = stringResources.getString(R.string.select_document_type),
            options = documentMenuDropdownOptions,
            selectedOption = mutableStateOf(document?.let {
                DropdownItem(
                    value = it.code,
                    displayName = stringResources.getString(it.nameResId)
                )
            })
        ).apply {
            // Selecting a document goes back through this view model, so the button state can be
            // recomputed.
            onItemSelection = DropdownSelectionCallback(this@TESimcardsDravoDorViewModel, 5, this)
        }
        val documentNumberInputField = InputTextFieldState(
            label = stringResources.getString(R.string.document_number),
            value = mutableStateOf(witnessFlowData?.idNumber ?: ""),
            isErrorState = mutableStateOf(witnessFlowData?.let { false } ?: null)
        ).apply {
            onValueChanged = ValidatedInputCallback(
                this,
                InputValidator(29),
                WitnessInputCallback(this@TESimcardsDravoDorViewModel, 0),
                0
            )
        }
        val nameInputField = InputTextFieldState(
            label = stringResources.getString(R.string.first_name),
            value = mutableStateOf(witnessFlowData?.firstName ?: ""),
            isErrorState = mutableStateOf(witnessFlowData?.let { false } ?: null)
        ).apply {
            onValueChanged = ValidatedInputCallback(
                this,
                TextValidator(25),
                StartingScreenClickHandler(27, this@TESimcardsDravoDorViewModel),
                0
            )
        }
        val lastNameInputField = InputTextFieldState(
            label = stringResources.getString(R.string.last_name),
            value = mutableStateOf(witnessFlowData?.lastName ?: ""),
            isErrorState = mutableStateOf(witnessFlowData?.let { false } ?: null)
        ).apply {
            // The last name uses the emptiness check from WitnessFieldMapper(0), while the other
            // two fields use their own validators.
            onValueChanged = ValidatedInputCallback(
                this,
                WitnessFieldMapper(0),
                WitnessInputCallback(this@TESimcardsDravoDorViewModel, 1),
                0
            )
        }
        // The label is numbered from one, so a witnessIndex of 0 is shown as witness 1.
        return WitnessFormSectionData(
            label = stringResources.getFormattedString(
                R.string.witness_number,
                witnessIndex + 1
            ),
            documentMenuDropdown = documentMenuDropdown,
            nameInputField = nameInputField,
            lastNameInputField = lastNameInputField,
            documentNumberInputField = documentNumberInputField
        )
    }

    private companion object
}

package app.witness3

import androidx.compose.runtime.mutableStateOf
import app.ui.adapters.DatabaseFunction
import app.upload.ZWDravoDorLambdas
import app.witness.WitnessFormSectionData
import database.queries.JsonConfig
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import database.query.SwitchingLambda
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTWitnessFlowData
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenClickHandler
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class HTDravoDorViewModel(
    private val documentHelper: DocumentHelper,
    private val stringResources: StringResources
) : ObservableViewModel<HTDravoDorViewState>(HTDravoDorViewState()) {

    private companion object {
        private const val EMPTY_NAME = ""
    }

    var flowData: HTPridaTiaFlowData? = null

    /**
     * Builds one witness form section. Without witness data all fields start empty with a null
     * error state, which keeps the confirm button disabled. With data they are prefilled and
     * marked error-free.
     */
    fun createWitnessSection(
        sectionIndex: Int,
        dropDownItems: ArrayList<DropdownItem>,
        witnessData: HTWitnessFlowData?
    ): WitnessFormSectionData {

        // There is no document lookup without witness data, so the dropdown then starts with
        // nothing selected.
        val document = witnessData?.let { documentHelper.getDocument(it.idType) }

        val dropdownState = DocumentDropdownState(
            dropdownName = stringResources.getString(R.string.document_type),
            placeholder = stringResources.getString(R.string.select_document_type),
            dropDownItems = dropDownItems,
            selectedOption = mutableStateOf(
                document?.let { DropdownItem(it.id, stringResources.getString(it.nameRes)) }
            )
        )
        // Attached after construction because the handler takes the dropdown state itself.
        dropdownState.onItemSelection =
            ZWDravoDorLambdas(
                this,
                (3),
                dropdownState
            )

        // sectionIndex is zero-based and the label adds one, so index 0 is shown as witness number
        // 1.
        return WitnessFormSectionData(
            witnessIndication = stringResources.getFormattedString(
                R.string.witness_number,
                sectionIndex + 1
            ),
            documentMenuDropdown = dropdownState,
            documentNumberInputField = InputTextFieldState(
                hint = stringResources.getString(R.string.document_number),
                initialValue = mutableStateOf(
                    witnessData?.idNumber ?: EMPTY_NAME
                ),
                initialIsError = mutableStateOf(if (witnessData != null) false else null)
            ).also {
                // Each field handler is set in also because it takes the field's own state as its
                // first argument.
                it.onValueChanged = SwitchingLambda(
                    it,
                    DatabaseFunction(27),
                    WitnessFieldLambda(
                        this,
                        (0)
                    ),
                    0
                )
            },
            nameInputField = InputTextFieldState(
                hint = stringResources.getString(R.string.first_name),
                initialValue = mutableStateOf(
                    witnessData?.firstName ?: EMPTY_NAME),
                initialIsError = mutableStateOf(if (witnessData != null) false else null)
            ).also {
                it.onValueChanged = SwitchingLambda(
                    it,
                    JsonConfig(24),
                    StartingScreenClickHandler(
                        25,
                        this
                    ),
                    (0)
                )
            },
            lastNameInputField = InputTextFieldState(
                hint = stringResources.getString(R.string.last_name),
                initialValue = mutableStateOf(
                    witnessData?.lastName ?: EMPTY_NAME
                ),
                initialIsError = mutableStateOf(if (witnessData != null) false else null)
            ).also {
                it.onValueChanged = SwitchingLambda(
                    it,
                    DatabaseFunction(28),
                    WitnessFieldLambda(
                        this,
                        (1)
                    ),
                    0
                )
            }
        )
    }

    // Enabled only when every section has a document type and each field is known to be free of errors.
    fun updateConfirmButtonState() {
        // No sections counts as incomplete. Without this early return the loop below would find
        // nothing wrong and enable the button.
        if (viewState.witnessFormSections.isEmpty()) {
            updateViewState(viewState.copy(isConfirmButtonEnabled = false))
            return
        }
        // The != false checks treat a null error state, a field not yet validated, the same as an
        // error.
        viewState.witnessFormSections.forEach { section ->
            if (
                section.documentMenuDropdown.selectedOption.value == null ||
                section.nameInputField.isErrorState.value != false ||
                section.lastNameInputField.isErrorState.value != false ||
                section.documentNumberInputField.isErrorState.value != false
            ) {
                // Stops at the first incomplete section, so the rest are not checked.
                updateViewState(viewState.copy(isConfirmButtonEnabled = false))
                return
            }
        }
        updateViewState(viewState.copy(isConfirmButtonEnabled = true))
    }
}

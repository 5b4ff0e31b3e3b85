package app.sync3

import androidx.compose.runtime.mutableStateOf
import app.ui.witnessform.DatabaseTask
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import database.query.SwitchingLambda
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.data.db.dao.DaoStatementFunction
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGWitnessFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionAction
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname.SearchByNameActionHandler
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * Holds the witness form sections and decides whether confirm is enabled.
 */
class PinDravoDorViewModel(
        val documentHelper: DocumentHelper,
        val stringResources: StringResources) : ObservableViewModel<PinDravoDorViewState>(
        PinDravoDorViewState()
) {
    /**
     * Must be assigned before the action with ctr 0 runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pinTeldaTixData: CGPinsTeldaTixData

    /**
     * ctr is zero-based. The header is formatted with ctr + 1, so index 0 shows 1. A null
     * cgWitnessFlowData gives empty fields and no selected document.
     */
    fun buildWitnessSection(ctr: Int, documents: ArrayList<DropdownItem>,
                            cgWitnessFlowData: CGWitnessFlowData?) =
            WitnessFormSectionData(
                    sectionHeader = stringResources.getFormattedString(R.string.witness_number, ctr + 1),
                    documentMenuDropdown = DocumentDropdownState(
                            stringResources.getString(R.string.document_type),
                            stringResources.getString(R.string.select_document_type),
                            documents,

                            selectedOption = mutableStateOf(cgWitnessFlowData?.let {
                                // If no document matches the stored id, the dropdown starts with
                                // nothing selected.
                                documentHelper.findDocument(it.documentTypeId)
                            }?.let { document -> DropdownItem(document.id, stringResources.getString(document.nameResId)) })
                    ).apply {
                        onItemSelection = SearchByNameActionHandler(this@PinDravoDorViewModel, 8, this)
                    },
                    documentNumberInputField = InputTextFieldState(stringResources.getString(R.string.document_number),
                            value = mutableStateOf(cgWitnessFlowData?.let { cgWitnessFlowData.documentNumber } ?: ""),
                            isErrorState = mutableStateOf(cgWitnessFlowData?.let { false })
                    ).apply {

                        onValueChanged = SwitchingLambda(this, DaoStatementFunction(10), ObserverCallback(this@PinDravoDorViewModel, 0), 0)

                    },
                    nameInputField = InputTextFieldState(stringResources.getString(R.string.first_name),
                            mutableStateOf(cgWitnessFlowData?.let { cgWitnessFlowData.firstName } ?: ""),
                            isErrorState = mutableStateOf(cgWitnessFlowData?.let { false })
                    ).apply {
                        onValueChanged = SwitchingLambda(this, DatabaseTask(26), DuplicateIdSelectionAction(19, this@PinDravoDorViewModel), 0)
                    },
                    lastNameInputField = InputTextFieldState(stringResources.getString(R.string.last_name),
                            mutableStateOf(cgWitnessFlowData?.let { cgWitnessFlowData.lastName } ?: ""),
                            isErrorState = mutableStateOf(cgWitnessFlowData?.let { false })
                    ).apply {

                        onValueChanged = SwitchingLambda(this, DaoStatementFunction(11), ObserverCallback(this@PinDravoDorViewModel, 1), 0)

                    }
            )

    // Confirm is enabled only when every section has a document type and all its fields were validated without error.
    fun updateConfirmEnabled() {
        setValue(
                when {
                    // isNotEmpty is required because all() on an empty list returns true. == false
                    // rejects both true and null, so unedited new fields keep confirm off.
                    value.witnessFormSections.isNotEmpty() && value.witnessFormSections.all {
                        it.documentMenuDropdown.selectedOption.value != null &&
                                it.nameInputField.isErrorState.value == false &&
                                it.lastNameInputField.isErrorState.value == false &&
                                it.documentNumberInputField.isErrorState.value == false
                    } -> value.copy(
                            isConfirmButtonEnabled = true
                    )
                    else -> value.copy(
                            isConfirmButtonEnabled = false
                    )
                }
        )
    }

}

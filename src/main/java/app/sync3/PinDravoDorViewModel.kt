/*
 * Holds the witness form for the screen. buildWitnessSection makes one section per witness and
 * prefills it when earlier flow data is given. Every field edit stores the text, flags the field
 * as empty or not, and then runs a SyncAction. updateConfirmEnabled derives isConfirmButtonEnabled
 * from all sections and publishes a copied state through setValue. pinTeldaTixData is lateinit,
 * and isFlowDataInitialized lets callers check it before reading.
 */
package app.sync3

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGWitnessFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class PinDravoDorViewModel(
        val documentHelper: DocumentHelper,
        val stringResources: StringResources) : ObservableViewModel<PinDravoDorViewState>(
        PinDravoDorViewState()
) {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var pinTeldaTixData: CGPinsTeldaTixData

    val isFlowDataInitialized get() = this::pinTeldaTixData.isInitialized

    /**
     * A field's edit: kept, marked in error while empty, then confirm checked again.
     */
    private fun validated(field: InputTextFieldState, onValidated: () -> Any?): (String) -> Unit = { newValue ->
        field.value.value = newValue
        field.isErrorState.value = newValue.isEmpty()
        onValidated()
    }

    /**
     * ctr is zero-based, so ctr 0 produces the header formatted with 1. With null flow data, the
     * fields start as "" and isErrorState starts as null. With flow data, they hold the stored
     * values and isErrorState starts false.
     */
    fun buildWitnessSection(ctr: Int, documents: List<DropdownItem>,
                            cgWitnessFlowData: CGWitnessFlowData?) =
            WitnessFormSectionData(
                    sectionHeader = stringResources.getFormattedString(R.string.witness_number, ctr + 1),
                    documentMenuDropdown = DocumentDropdownState(
                            stringResources.getString(R.string.document_type),
                            stringResources.getString(R.string.select_document_type),
                            documents,

                            selectedOption = mutableStateOf(cgWitnessFlowData?.let {
                                // The stored documentType is looked up again. If no document comes
                                // back, the selection stays null and the section blocks confirm.
                                documentHelper.findDocument(it.documentType)
                            }?.let { document -> DropdownItem(document.id, stringResources.getString(document.nameRes)) })
                    ).apply {
                        // Picking an item stores it and immediately re-evaluates whether confirm
                        // is enabled.
                        onItemSelection = { item -> selectedOption.value = item; updateConfirmEnabled() }
                    },
                    documentNumberInputField = InputTextFieldState(stringResources.getString(R.string.document_number),
                            value = mutableStateOf(cgWitnessFlowData?.let { cgWitnessFlowData.documentNumber } ?: ""),
                            isErrorState = mutableStateOf(cgWitnessFlowData?.let { false })
                    ).apply {

                        // The document number field runs SyncAction case 0, while both name fields
                        // below use case 1.
                        onValueChanged = validated(this, SyncAction(this@PinDravoDorViewModel, 0)::invoke)

                    },
                    nameInputField = InputTextFieldState(stringResources.getString(R.string.first_name),
                            mutableStateOf(cgWitnessFlowData?.let { cgWitnessFlowData.firstName } ?: ""),
                            isErrorState = mutableStateOf(cgWitnessFlowData?.let { false })
                    ).apply {
                        onValueChanged = validated(this, SyncAction(this@PinDravoDorViewModel, 1)::invoke)
                    },
                    lastNameInputField = InputTextFieldState(stringResources.getString(R.string.last_name),
                            mutableStateOf(cgWitnessFlowData?.let { cgWitnessFlowData.lastName } ?: ""),
                            isErrorState = mutableStateOf(cgWitnessFlowData?.let { false })
                    ).apply {

                        onValueChanged = validated(this, SyncAction(this@PinDravoDorViewModel, 1)::invoke)

                    }
            )

    // Confirm is enabled only when every section has a document type and all its fields were validated without error.
    fun updateConfirmEnabled() {
        setValue(
                when {
                    // The isNotEmpty guard matters because all on an empty list is true; without
                    // it, zero sections would enable confirm. The == false tests make a null error
                    // state count as invalid, so an unprefilled field blocks confirm until it is
                    // edited to non-empty text.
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

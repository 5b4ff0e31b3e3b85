package ui.cmaddwitness

import androidx.compose.runtime.mutableStateOf
import app.witness.WitnessFormSectionData
import `in`.DocumentDropdownState
import `in`.InputTextFieldState
import `in`.SwitchingLambda
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMWitnessFlowData
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsLambda
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import simcards.witness.WitnessFieldMapper
import qualatra.ScreenActionHandler
import v2.ClearLambda

public class DravoDorViewModel(val documentHelper: DocumentHelper,
    val stringResources: StringResources) :
        ObservableViewModel<CMDravoDorViewState>(CMDravoDorViewState()) {
    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    public lateinit var flowData: CMPridaTiaFlowData

    /**
     * Builds one form section. A null witness gives empty fields, while a given witness prefills
     * them.
     */
    public fun buildWitnessSection(
      index: Int,
      documentOptions: ArrayList<DropdownItem>,
      witness: CMWitnessFlowData?,
    ): WitnessFormSectionData {
        // index is zero-based, so index 0 is titled with number 1.
        val sectionTitle = stringResources.getFormattedString(R.string.witness_number, index + 1)
        // A null witness, or a document that findDocument does not match, leaves the dropdown
        // unselected.
        val witnessDocument = witness?.let{documentHelper.findDocument(it.idType)}
        val documentMenuDropdown = DocumentDropdownState(stringResources.getString(R.string.document_type),
                stringResources.getString(R.string.select_document_type), documentOptions,
                mutableStateOf(witnessDocument?.let{DropdownItem(it.key, stringResources.getString(it.labelRes))}),)
        documentMenuDropdown.onItemSelection = AddCardsLambda(this, 11, documentMenuDropdown)
        // Error state starts null for a new witness, meaning not yet validated. A prefilled
        // witness starts at false, meaning valid.
        val documentNumberInputField = InputTextFieldState(stringResources.getString(R.string.document_number),
                mutableStateOf(witness?.idNumber ?: ""), mutableStateOf(if (witness == null) null else false),)
        documentNumberInputField.onValueChanged = SwitchingLambda(documentNumberInputField,
                ClearLambda(8), SwitchCaseLambda(this, 0), 0,)
        val nameInputField = InputTextFieldState(stringResources.getString(R.string.first_name),
                mutableStateOf(witness?.firstName ?: ""), mutableStateOf(if (witness == null) null else false),)
        nameInputField.onValueChanged = SwitchingLambda(nameInputField,
                WitnessFieldMapper(11), ScreenActionHandler(14, this), 0,)
        val lastNameInputField = InputTextFieldState(stringResources.getString(R.string.last_name),
                mutableStateOf(witness?.lastName ?: ""), mutableStateOf(if (witness == null) null else false),)
        lastNameInputField.onValueChanged = SwitchingLambda(lastNameInputField,
                ClearLambda(9), SwitchCaseLambda(this, 1), 0,)
        return WitnessFormSectionData(witnessNumber = sectionTitle,
                documentMenuDropdown = documentMenuDropdown,
                documentNumberInputField = documentNumberInputField, nameInputField = nameInputField,
                lastNameInputField = lastNameInputField,)
    }

    // Enabled only when every section has a document selected and all its fields validated without error
    public fun updateConfirmState() {
        // The empty case is handled apart, because all() on an empty list is true and would enable
        // confirm with no sections.
        if (value.witnessFormSections.isNotEmpty()) {
            // Fields still at a null error state count as incomplete, so a fresh section keeps the
            // button disabled until each field has been validated.
            val isComplete = value.witnessFormSections.all { section ->
                section.documentMenuDropdown.selectedItem.value != null &&
                        section.nameInputField.errorState.value == false &&
                        section.lastNameInputField.errorState.value == false &&
                        section.documentNumberInputField.errorState.value == false
            }
            mutate(value.copy(isConfirmButtonEnabled = isComplete))
        } else {
            mutate(value.copy(isConfirmButtonEnabled = false))
        }
    }

    private companion object
}

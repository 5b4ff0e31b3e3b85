/*
 * Builds and checks the witness form for Peru's collector without an ID, then passes the witnesses
 * on. buildWitnessSection makes one section: a document dropdown and three text fields. Each
 * control's callback writes its new value into its own state, then calls validateForm.
 * validateForm recomputes isConfirmButtonEnabled over the sections held in the view state. It only
 * sees sections already in witnessFormSections, and buildWitnessSection returns its section
 * without adding it there. composableItems draws those sections and a Save button bound to onSave.
 * onSave reads the sections back into flowData and navigates, so flowData must be set before Save
 * is pressed.
 */
package pewitness

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.witness.showWitnessFormSection
import pl.velvenix.wfppit.ui.countries.pe.pridatia.dravodor.PEDravoDorScreen
import androidx.core.os.bundleOf
import app.witness.WitnessFormSectionData
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * Save is enabled only once validateForm finds every witness section complete.
 */
data class PEDravoDorViewState(
    override val isLoading: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val witnessFormSections: List<WitnessFormSectionData> = emptyList(),
    val showDismissDialog: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    /**
     * The screen's body as the list's rows: each witness's section, then Save.
     */
    fun composableItems(scope: LazyListScope, screen: PEDravoDorScreen) = with(scope) {
        // One row per section, in list order, followed by the Save row.
        items(witnessFormSections) { section -> showWitnessFormSection(witnessSection = section) }
        item {
            // Save can only be pressed once validateForm has found every section has a selected
            // document, which is what onSave's !! on that selection relies on.
            Button(onClick = screen.viewModel::onSave, modifier = Modifier.padding(all = 10.dp).fillMaxWidth(),
                enabled = isConfirmButtonEnabled) { Text(stringResource(R.string.save)) }
        }
    }
}

/**
 * The two witnesses who vouch for Peru's collector without an ID: each one's document and name;
 * Save keeps them in the flow data and goes on to the card's check.
 */
class PEDravoDorViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) : ObservableViewModel<PEDravoDorViewState>(PEDravoDorViewState()) {

    /**
     * Must be assigned before onSave, which reads it and replaces it with a copy that carries the
     * witnesses; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var flowData: PEPridaTiaFlowData

    fun buildWitnessSection(index: Int, options: ArrayList<DropdownItem>): WitnessFormSectionData {
        // A section starts with no document chosen, so it fails validateForm until the user picks
        // one.
        val documentMenuDropdown = DocumentDropdownState(
            labelText = stringResources.getString(R.string.document_type),
            hint = stringResources.getString(R.string.select_document_type),
            options = options,
            selectedOption = mutableStateOf(null)
        )
        // The pick is stored before validateForm runs, so validation sees the new selection rather
        // than the previous one.
        documentMenuDropdown.onItemSelection = {
            documentMenuDropdown.selectedOption.value = it
            validateForm()
        }
        // The header number is 1-based: index 0 gives witness 1. Each field call creates its own
        // state, so the sections never share text.
        return WitnessFormSectionData(
            sectionHeader = stringResources.getFormattedString(R.string.witness_number, index + 1),
            documentMenuDropdown = documentMenuDropdown,
            documentNumberInputField = field(R.string.document_number),
            nameInputField = field(R.string.first_name),
            lastNameInputField = field(R.string.last_name)
        )
    }

    /** A field keeps its text; an empty one is an error, and one never typed in is not valid yet. */
    private fun field(label: Int) = InputTextFieldState(label = stringResources.getString(label), value = mutableStateOf(""),
        isErrorState = mutableStateOf(null)).also { field ->
        field.onValueChanged = { text ->
            field.value.value = text
            field.isErrorState.value = text.isBlank()
            validateForm()
        }
    }

    /**
     * isErrorState starts as null, and only false passes, so a field never typed in keeps Save
     * disabled without being shown as an error. An empty section list also disables Save. For
     * example, with two sections where the second last name is only spaces, isBlank is true, the
     * error is true, and Save stays off.
     */
    fun validateForm() {
        value = value.copy(isConfirmButtonEnabled = value.witnessFormSections.isNotEmpty() && value.witnessFormSections.all { section ->
            section.documentMenuDropdown.selectedOption.value != null &&
                section.nameInputField.isErrorState.value == false &&
                section.lastNameInputField.isErrorState.value == false &&
                section.documentNumberInputField.isErrorState.value == false
        })
    }

    fun onSave() {
        // Witnesses keep the order of the sections, and values are trimmed here only, so " Ana "
        // is saved as "Ana".
        flowData = flowData.copy(witnesses = value.witnessFormSections.map { section ->
            PEWitnessFlowData(section.documentMenuDropdown.selectedOption.value!!.id, section.documentNumberInputField.value.value.trim(),
                section.nameInputField.value.value.trim(), section.lastNameInputField.value.value.trim())
        })
        // The updated flow data travels under the key pePridaTiaFlowData.
        navigator.navigate(R.id.showCardVerificationScreen, bundleOf("pePridaTiaFlowData" to flowData))
    }
}

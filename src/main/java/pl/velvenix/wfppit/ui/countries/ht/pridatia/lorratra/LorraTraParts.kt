/*
 * Extensions and composables for Haiti's screen that adds or edits the collector's ID document
 * before the card check. The view model's handlers update the dropdown and number-field states,
 * then recompute the save button. onSave packs the trimmed number and the chosen document type
 * into the beneficiary's flow data and navigates on. The composables draw the toolbar, summary,
 * dropdown and text field from those same states.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.compose.wrappers.LabelValueRow
import app.haiti.lorratra.HTLorraTraScreenArgs
import app.haiti.lorratra.HTLorraTraScreenDirections
import app.haiti.lorratra.HTLorraTraViewModel
import app.haiti.lorratra.HTLorraTraViewState
import app.haiti.lorratra.ScreenAction
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.design.components.dropdown.SimpleDropdown
import pl.velvenix.design.components.input.LabeledTextField
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import theme.SpacingLocal

val HTLorraTraScreenArgs.flowData get() = haitiPridaTiaFlowData

val Document.code get() = id

fun DocumentHelper.findByCode(code: String) = findDocument(code)

/**
 * The choice is stored first, so updateSaveButtonState sees the new selection.
 */
fun HTLorraTraViewModel.updateDocumentDropdownState(dropdownState: DocumentDropdownState, selectedItem: DropdownItem) {
    dropdownState.selectedOption.value = selectedItem
    updateSaveButtonState()
}

/**
 * An empty number is an error.
 */
fun HTLorraTraViewModel.onDocumentNumberValueChange(data: InputTextFieldState, rawInput: String) {
    // The raw text is stored untrimmed. Whitespace alone, e.g. "   ", also counts as blank and
    // sets the error; onSave trims it later.
    data.value.value = rawInput
    data.isErrorState.value = rawInput.isBlank()
    updateSaveButtonState()
}

/**
 * The collector goes on to the card check with the ID added or edited here.
 */
fun HTLorraTraViewModel.onSave() {
    // Without card flow data the save does nothing. The dropdown's selected option must be set, or
    // the !! throws.
    val flowData = cardTeldaTixData ?: return
    val document = HTBeneficiaryDocumentFlowData(value.documentNumberInputField.value.value.trim(),
        value.documentDropdownState.selectedOption.value!!.id, operationType)
    // Only selectedBeneficiary.addOrEditBeneficiaryId changes; the rest of the flow data, card
    // included, goes on unchanged.
    navigator.navigate(HTLorraTraScreenDirections.ShowCardVerificationScreen(
        flowData.copy(selectedBeneficiary = flowData.selectedBeneficiary.copy(addOrEditBeneficiaryId = document))))
}

/** The bar's title under the name ScannerScreenComposable's case 10 reads. */
val HTLorraTraViewState.title: String get() = toolbarTitle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HTLorraTraScreen.HTLorraTraScreenToolbar(state: HTLorraTraViewState) {
    // The back arrow runs ScreenAction with code 0. Save follows isSaveBtnEnabled and calls
    // onSave.
    TopAppBar(
        title = { Text(state.toolbarTitle) },
        navigationIcon = {
            IconButton(onClick = { ScreenAction(this, 0).invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        },
        actions = {
            TextButton(onClick = { viewModel.onSave() }, enabled = state.isSaveBtnEnabled) { Text(stringResource(R.string.save)) }
        },
    )
}

@Composable
fun VerticalSpacer(size: Dp) = Spacer(Modifier.height(size))

/**
 * One row pairs the role label with the full name; the other pairs the upper-cased
 * household-information caption with the household line.
 */
@Composable
fun SummaryContent(beneficiaryRole: String, fullName: String, householdInfo: String) {
    Column(Modifier.padding(horizontal = SpacingLocal.current.x4)) {
        LabelValueRow(beneficiaryRole, fullName)
        LabelValueRow(stringResource(R.string.household_information).uppercase(), householdInfo)
    }
}

/**
 * A pick goes to the state's onItemSelection. The test tag lets UI tests find the dropdown.
 */
@Composable
fun FilterDropdown(dropdownState: DocumentDropdownState, hasSearch: Boolean, applyStrictMatchFilter: Boolean) {
    SimpleDropdown(
        modifier = Modifier.padding(horizontal = SpacingLocal.current.x4).testTag("documentTypeTag"),
        label = dropdownState.labelText,
        options = dropdownState.options,
        placeholder = dropdownState.hint,
        selectedOption = dropdownState.selectedOption.value,
        onOptionSelected = dropdownState.onItemSelection,
    )
}

/**
 * Shows the state's value and error flag, and typing calls its onValueChanged. The test tag names
 * the field for UI tests.
 */
@Composable
fun TextField(state: InputTextFieldState) {
    LabeledTextField(
        modifier = Modifier.padding(horizontal = SpacingLocal.current.x4).testTag("documentNumberInputTag"),
        label = state.label,
        value = state.value.value,
        onValueChange = state.onValueChanged,
        isError = state.isErrorState.value,
    )
}

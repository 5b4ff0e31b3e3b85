/*
 * Draws the screen that adds or edits the collector's ID document. The top bar's title comes from
 * the view state, and its back arrow runs LBLorraTraScreenAction(this, 1). The content shows the
 * collector, then a document type dropdown and a number field, both bound to state holders in the
 * view state. The save button stays disabled until isSaveBtnEnabled is true, and then it calls
 * viewModel.onSave. Selections and typed text flow back through the holders' callbacks, not
 * through this code.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.lorratra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.compose.wrappers.LabelValueRow
import buttons.ProceedButton
import lq.LBLorraTraScreenAction
import lq.LBLorraTraViewState
import pl.velvenix.design.components.dropdown.SimpleDropdown
import pl.velvenix.design.components.input.LabeledTextField
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal
import androidx.compose.material3.TopAppBar as MaterialTopAppBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LBLorraTraScreen.TopAppBar(uiState: LBLorraTraViewState) {
    MaterialTopAppBar(
        title = { Text(uiState.toolbarTitle) },
        navigationIcon = {
            IconButton(onClick = { LBLorraTraScreenAction(this, 1).invoke() }) {
                // A null content description marks the arrow as decorative for accessibility
                // services.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/**
 * The collector, and the ID document to add or edit: its type and number, saved when both are given.
 */
@Composable
fun LBLorraTraScreen.ScreenContent(paddingValues: PaddingValues, uiState: LBLorraTraViewState) {
    // The scaffold's padding is applied first and the x4 spacing inside it, so the x4 spacing sits
    // within the bars' clearance.
    Column(
        Modifier.padding(paddingValues).padding(SpacingLocal.current.x4),
        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x4),
    ) {
        LabelValueRow(stringResource(R.string.name).uppercase(), uiState.beneficiaryFullName)
        LabelValueRow(stringResource(R.string.role).uppercase(), uiState.beneficiaryRole)
        LabelValueRow(stringResource(R.string.household_information).uppercase(), uiState.householdInfo)
        // The dropdown reads its selection from the holder's state value, so a choice made through
        // onItemSelection shows once that state changes.
        val dropdown = uiState.documentDropdownState
        SimpleDropdown(
            modifier = Modifier.testTag("documentTypeTag"),
            label = dropdown.labelText,
            options = dropdown.options,
            placeholder = dropdown.hint,
            selectedOption = dropdown.selectedOption.value,
            onOptionSelected = dropdown.onItemSelection,
        )
        // The number field shows an error only while the holder's isErrorState is true.
        val number = uiState.documentNumberInputField
        LabeledTextField(
            modifier = Modifier.testTag("documentNumberInputTag"),
            label = number.label,
            value = number.value.value,
            onValueChange = number.onValueChanged,
            isError = number.isErrorState.value,
        )
        // The view state decides when the button is enabled; nothing here checks the type or the
        // number.
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.save), uiState.isSaveBtnEnabled) { viewModel.onSave() }
    }
}

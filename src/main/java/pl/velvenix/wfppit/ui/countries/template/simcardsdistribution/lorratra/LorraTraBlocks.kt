/*
 * Three stateless composables that build the ID form: a header, a scrolling block of document
 * fields and a two-button footer. None of them holds state. Values, field state holders and
 * callbacks all come from the caller, and clicks are only passed back through the given lambdas.
 * The header stacks a top bar with a back arrow, a section title and two label-value rows for the
 * collector's name and household.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.wrappers.LabelValueRow
import app.ui.components.SectionTitle
import buttons.CancelButton
import buttons.ProceedButton
import inputs.DocumentAddEdit
import inputs.InputTextField
import pl.velvenix.wfppit.productiontest.R
import simcards.TESimcardsAddEditIdState

/*
 * The ID form's blocks, written from TESimcardsLorraTraScreen: the header (title, back, who collects),
 * the document fields, and the footer's two buttons.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScannerContentHeaderBlock(
    title: String,
    subtitle: String,
    beneficiaryFullName: String,
    householdInfo: String,
    onBackClicked: () -> Unit,
) {
    // The column puts its children top to bottom in the order they are declared below.
    Column {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onBackClicked) {
                    // The content description is null, so accessibility services announce no label
                    // for the back icon.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        SectionTitle(sectionTitle = subtitle)
        // Both labels are the string resource converted to upper case. Kotlin's uppercase() works
        // the same on every device locale.
        LabelValueRow(label = stringResource(R.string.name).uppercase(), value = beneficiaryFullName)
        LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = householdInfo)
    }
}

/**
 * The document dropdown and the number field read and write the state holders inside
 * TESimcardsAddEditIdState, so typed input lives there, not in this composable.
 */
@Composable
fun CardVerificationContentBlock(state: TESimcardsAddEditIdState, viewM: TESimcardsLorraTraScreen) {
    // rememberScrollState keeps the scroll position across recompositions, so an update to a field
    // does not jump the form back to the top.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        DocumentAddEdit(state = state.dropdownState, modifier = Modifier.padding(12.dp))
        // fillMaxWidth comes before padding, so the field spans the width minus 24dp on each side.
        InputTextField(state = state.documentNumberState, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp))
    }
}

/**
 * Only the primary button is gated by isPrimaryActionEnabled. The secondary button can always be
 * clicked.
 */
@Composable
fun ScannerFooterBlock(
    primaryActionTitle: String,
    onPrimaryAction: () -> Unit,
    secondaryActionTitle: String,
    onSecondaryAction: () -> Unit,
    isPrimaryActionEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxWidth is added after it.
    Row(modifier.fillMaxWidth()) {
        // With weight 1f on each button, the row's width is split equally between the two. Cancel
        // is on the left and proceed on the right.
        CancelButton(modifier = Modifier.weight(1f), text = secondaryActionTitle, onClick = onSecondaryAction)
        ProceedButton(modifier = Modifier.weight(1f), text = primaryActionTitle, enabled = isPrimaryActionEnabled, onClick = onPrimaryAction)
    }
}

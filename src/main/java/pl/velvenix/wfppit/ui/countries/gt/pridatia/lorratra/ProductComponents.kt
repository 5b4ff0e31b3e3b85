/*
 * Thin Material 3 wrappers that draw parts of the ID form. Each takes its text, state and
 * callbacks from the caller and keeps no state of its own. The dropdown and text field hand their
 * caller-owned state objects straight to DocumentAddEdit and InputTextField. So value changes and
 * validation for those fields happen there, not here.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import inputs.DocumentAddEdit
import inputs.InputTextField

/*
 * The parts of Guatemala's ID form (GTLorraTraScreen names them): its
 * top bar, the collector's tile, the document type and number fields and the button.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductTopBar(title: String, onBackClicked: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                // With a null contentDescription, accessibility services read no label for the
                // back arrow.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

@Composable
fun ProductBeneficiaryTileListItem(beneficiaryName: String, householdInfo: String) {
    // Fills the width with 16dp padding on every side, with the name above the household line.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(beneficiaryName, style = MaterialTheme.typography.titleMedium)
        Text(householdInfo, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun ProductDropdownField(state: DocumentDropdownState) = DocumentAddEdit(state)

@Composable
fun ProductTextInputField(state: InputTextFieldState) = InputTextField(state)

@Composable
fun ProductButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit, enabled: Boolean = true) {
    // The modifier applies to the Button only. When enabled is false the Button ignores taps; it
    // defaults to true.
    Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
}

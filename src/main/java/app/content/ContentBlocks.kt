/*
 * Provides small Compose pieces for an ID form's header and beneficiary sections: a back button
 * driven by the activity's back dispatcher, a title, a three-slot header row, and thin wrappers
 * that give label rows, document dropdowns and text fields full width.
 * CardVerificationContentBlock stacks the beneficiary's names over slots that callers fill with
 * these wrappers.
 */
package app.content

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.wrappers.LabelValueRow
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import inputs.DocumentAddEdit
import inputs.InputTextField
import pl.velvenix.wfppit.productiontest.R

/*
 * The header and beneficiary blocks of an ID form (Madagascar's MGLorraTraScreen names them).
 */

/** Back as the system back does. */
@Composable
fun BackButton() {
    // Null when no back-dispatcher owner is provided, in which case the tap does nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    IconButton(onClick = { dispatcher?.onBackPressed() }) { Icon(painterResource(R.drawable.arrow_blue_icon), null) }
}

@Composable
fun HeaderTitle(text: String) = Text(text, style = MaterialTheme.typography.titleLarge)

@Composable
fun ScreenHeaderBlock(
    leadingContent: @Composable () -> Unit,
    title: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    // The title box takes weight 1, so the leading and trailing content keep their own width and
    // the title fills what remains between them.
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        leadingContent()
        Box(Modifier.weight(1f)) { title() }
        trailingContent()
    }
}

@Composable
fun PersonalInfoItem(name: String, value: String) = LabelValueRow(name, value)

/**
 * These two wrappers pass their state object through unchanged and only stretch the input to full
 * width.
 */
@Composable
fun DocumentDropdown(dropdownState: DocumentDropdownState) = DocumentAddEdit(dropdownState, Modifier.fillMaxWidth())

@Composable
fun DocumentInputField(state: InputTextFieldState) = InputTextField(state, Modifier.fillMaxWidth())

/** The beneficiary's names and where they live, over the ID document's type and number. */
@Composable
fun CardVerificationContentBlock(
    modifier: Modifier = Modifier,
    lastName: String,
    fullName: String,
    domicile: @Composable () -> Unit,
    documentDropdown: @Composable () -> Unit,
    docNumberInputField: @Composable () -> Unit,
) {
    // The order is fixed: last name, full name, then the domicile, document type and document
    // number slots, all inside 16 dp padding.
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Text(lastName, style = MaterialTheme.typography.titleLarge)
        Text(fullName, style = MaterialTheme.typography.bodyLarge)
        domicile()
        documentDropdown()
        docNumberInputField()
    }
}

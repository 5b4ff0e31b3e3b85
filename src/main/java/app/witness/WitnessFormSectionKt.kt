/*
 * Draws one witness section as a vertical stack: a header, a document-type dropdown, a document
 * number field, then name and last-name fields, all taken from a WitnessFormSectionData. Each
 * displayed value and error flag is read from its holder's value property when this runs. Every
 * edit or selection goes straight back through that holder's callback, so the caller owns all
 * state. When showDocumentNumber is true, the document number field shares a row with an info
 * button wired to onInfoClick. Each control gets a test tag that callers can override.
 */
package app.witness

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import components.InfoButton
import pl.velvenix.design.components.dropdown.SimpleDropdown
import pl.velvenix.design.components.input.LabeledTextField
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import theme.WFPSizes

/**
 * The tags default to fixed strings, so a screen showing more than one section can pass distinct
 * tags for each section.
 */
@Composable
fun showWitnessFormSection(
    modifier: Modifier = Modifier,
    witnessSection: WitnessFormSectionData,
    documentTypeTag: String = "documentTypeTag",
    documentNumberInputTag: String = "documentNumberInputTag",
    nameInputTag: String = "nameInputTag",
    lastNameInputTag: String = "lastNameInputTag",
    showDocumentNumber: Boolean = false,
    onInfoClick: () -> Unit = {}
) {
    val documentDropdownBox = witnessSection.documentMenuDropdown
    val lastNameInputTextField = witnessSection.lastNameInputField
    val nameInputTextField = witnessSection.nameInputField
    val inputTextField = witnessSection.documentNumberInputField
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x4)
    ) {
        // The column's spacedBy adds gaps only between children, so this top padding is the only
        // space above the header.
        Text(
            text = witnessSection.sectionHeader,
            modifier = Modifier.padding(top = SpacingLocal.current.x4),
            color = ColorsLocal.current.darkBlue30,
            style = ShapesLocal.current.labelLargeBold
        )
        // The dropdown receives the current selection value rather than its holder; choosing an
        // option reaches the caller only through onItemSelection.
        SimpleDropdown(
            modifier = Modifier.testTag(documentTypeTag),
            label = documentDropdownBox.labelText,
            placeholder = documentDropdownBox.hint,
            options = documentDropdownBox.options,
            selectedOption = documentDropdownBox.selectedOption.value,
            onOptionSelected = documentDropdownBox.onItemSelection
        )

        // The flag changes only the layout. Both branches bind the same label, value, callback,
        // error state and test tag for the document number field.
        if (showDocumentNumber) {
            // Document number field with an info button beside it
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field and button take weights 0.7 and 0.1, so the row width left after the
                // spacer splits 7 to 1. For example, 320dp left gives the field 280dp and the
                // button 40dp.
                LabeledTextField(
                    modifier = Modifier.testTag(documentNumberInputTag).weight(0.7f),
                    label = inputTextField.label,
                    value = inputTextField.value.value,
                    onValueChange = inputTextField.onValueChanged,
                    isError = inputTextField.isErrorState.value
                )
                Spacer(modifier = Modifier.width(SpacingLocal.current.x3))
                // onInfoClick defaults to an empty lambda, so the button still shows but does
                // nothing unless the caller passes a handler.
                InfoButton(
                    modifier = Modifier.width(WFPSizes.infoIconSize).weight(0.1f),
                    onClick = onInfoClick
                )
            }
        } else {
            LabeledTextField(
                modifier = Modifier.testTag(documentNumberInputTag),
                label = inputTextField.label,
                value = inputTextField.value.value,
                onValueChange = inputTextField.onValueChanged,
                isError = inputTextField.isErrorState.value
            )
        }

        // The name and last-name fields have no visibility flag and appear in every section.
        LabeledTextField(
            modifier = Modifier.testTag(nameInputTag),
            label = nameInputTextField.label,
            value = nameInputTextField.value.value,
            onValueChange = nameInputTextField.onValueChanged,
            isError = nameInputTextField.isErrorState.value
        )

        LabeledTextField(
            modifier = Modifier.testTag(lastNameInputTag),
            label = lastNameInputTextField.label,
            value = lastNameInputTextField.value.value,
            onValueChange = lastNameInputTextField.onValueChanged,
            isError = lastNameInputTextField.isErrorState.value
        )
        // This gap is added on top of the column's x4, so the space below the last field is
        // x4 plus x2.
        Spacer(modifier = Modifier.height(SpacingLocal.current.x2))
    }
}

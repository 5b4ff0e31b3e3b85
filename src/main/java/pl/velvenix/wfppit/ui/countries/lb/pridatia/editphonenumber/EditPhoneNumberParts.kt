/*
 * Supplies the phone number editor's parts: a padded column, a three-line header, and a text field
 * drawn from an InputTextFieldState.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.editphonenumber

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import database.query.InputTextFieldState
import pl.velvenix.design.components.input.LabeledTextField
import theme.ShapesLocal
import theme.SpacingLocal

@Composable
fun AppTopBar(content: @Composable () -> Unit) {
    Column(Modifier.padding(SpacingLocal.current.x4)) { content() }
}

/**
 * The collector: name, then role and household.
 */
@Composable
fun Header(title: String, description: String, text: String) {
    // The name uses the large bold style, and the two lines under it use the body style.
    Text(title, style = ShapesLocal.current.titleLargeBold)
    Text(description, style = ShapesLocal.current.bodyMedium)
    Text(text, style = ShapesLocal.current.bodyMedium)
}

@Composable
fun InputTextFieldState.Composable(modifier: Modifier, keyboardOptions: KeyboardOptions) {
    // The field is always single-line; the only setting taken from keyboardOptions is
    // keyboardType, and its other options are not passed on.
    LabeledTextField(
        modifier = modifier,
        label = label,
        value = value.value,
        onValueChange = onValueChanged,
        isError = isErrorState.value,
        singleLine = true,
        keyboardType = keyboardOptions.keyboardType,
    )
}

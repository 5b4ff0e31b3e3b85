package inputs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import database.query.InputTextFieldState
import pl.velvenix.design.components.input.LabeledTextField

/**
 * A labelled text field over its state: the value, the error flag and what a change does.
 */
@Composable
fun InputTextField(state: InputTextFieldState, modifier: Modifier = Modifier) {
    LabeledTextField(
        modifier = modifier,
        label = state.label,
        value = state.value.value,
        onValueChange = state.onValueChanged,
        isError = state.isErrorState.value,
    )
}

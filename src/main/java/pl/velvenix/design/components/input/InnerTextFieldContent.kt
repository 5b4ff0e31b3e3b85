package pl.velvenix.design.components.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.SpacingLocal

/**
 * Internal composable function to define the content of the text field.
 * @param innerTextField The composable lambda for the text field.
 */
private val InnerTextFieldContent: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SpacingLocal.current.x1),
        contentAlignment = Alignment.Center
    ) {
        // The field is centered inside a full-width box inset by spacing1 on every side, so its
        // text sits in the middle of the slot.
        innerTextField()
    }
}

package pl.velvenix.design.components.input

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ColorsLocal
import theme.Dimens

/**
 * Border of a LabeledTextField: red on error, blue while focused, grey otherwise and light grey
 * when disabled.
 */
@Composable
fun Modifier.inputBorder(enabled: Boolean, isError: Boolean?, isFocused: Boolean): Modifier {
    val colors = ColorsLocal.current
    val color = when {
        !enabled -> colors.neutral85
        isError == true -> colors.red
        isFocused -> colors.blue30
        else -> colors.neutral60
    }
    return border(Dimens.inputBorderWidth, color)
}

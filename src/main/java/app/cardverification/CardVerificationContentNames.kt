package app.cardverification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle

/*
 * The theme's locals under the names CardVerificationContent's household choices consume them by.
 */

internal val ProvidableCompositionLocal<WFPColors>.colorsLocal: ProvidableCompositionLocal<WFPColors> get() = this
internal val ProvidableCompositionLocal<WFPSpacing>.spacingLocal: ProvidableCompositionLocal<WFPSpacing> get() = this
internal val ProvidableCompositionLocal<WFPTextStyle>.shapesLocal: ProvidableCompositionLocal<WFPTextStyle> get() = this
internal val ProvidableCompositionLocal<WFPTextStyle>.typographyLocal: ProvidableCompositionLocal<WFPTextStyle> get() = this

// Mozambique's ID form's dropdown and number field under the names its lowered case reads them by.
internal val DocumentDropdownState.label: String get() = labelText
internal val DocumentDropdownState.onOptionSelected: (DropdownItem) -> Unit get() = onItemSelection
internal val InputTextFieldState.text: MutableState<String> get() = value
internal val InputTextFieldState.isError: MutableState<Boolean?> get() = isErrorState
internal val InputTextFieldState.onTextChange: (String) -> Unit get() = onValueChanged

/** The ID form's lowered case tags its fields under this name (DomainMapper's, out with its R8 group). */
internal object TestTags {
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

/*
 * Shows an uppercase section title above a thin divider, with both inset from the sides by the
 * same padding. A second overload accepts a nullable modifier and replaces null with an empty
 * modifier before delegating.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import theme.ColorsLocal
import theme.Dimens
import theme.SpacingLocal
import theme.ShapesLocal

@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    sectionTitle: String
) {
    // This padding wraps both children, so the divider is inset horizontally by x5 just like the
    // title.
    Column (
        modifier = modifier
            .padding(
                start = SpacingLocal.current.x5,
                top = SpacingLocal.current.x9,
                end = SpacingLocal.current.x5,
            )
    ) {

        // Kotlin's uppercase() ignores the device locale, so the title converts the same way on
        // every device.
        Text(
            sectionTitle.uppercase(),
            modifier = Modifier.padding(
                bottom = SpacingLocal.current.x2
            ),
            color = ColorsLocal.current.neutral30,
            style = ShapesLocal.current.labelMedium,
        )
        // The bottom padding leaves a gap between the divider and whatever follows the header.
        HorizontalDivider(
            thickness = Dimens.dividerThickness,
            color = ColorsLocal.current.neutral90,
            modifier = Modifier
                .padding(
                    bottom = SpacingLocal.current.x2
                )
        )
    }
}

/** The header under the names the Template SIM card confirmation calls it (no modifier: none). */
@Composable
fun SectionHeader(modifier: Modifier?, headerText: String) = SectionHeader(modifier ?: Modifier, sectionTitle = headerText)

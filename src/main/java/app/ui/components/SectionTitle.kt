/*
 * Shows an uppercase section title over a divider. Only the text is inset horizontally, so the
 * divider spans the full available width. It accepts no modifier, so callers cannot change its
 * placement.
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
fun SectionTitle(
    sectionTitle: String
) {
    // Only top padding is applied at the column level. The horizontal inset is applied to the text
    // alone.
    Column (
        modifier = Modifier
            .padding(
                top = SpacingLocal.current.x9
            )
    ) {

        // The horizontal padding is applied first and the bottom padding is added on top of it,
        // giving x5 at each side and x2 below the title.
        Text(
            sectionTitle.uppercase(),
            modifier = Modifier
                .padding(
                    horizontal = SpacingLocal.current.x5
                )
                .padding(
                    bottom = SpacingLocal.current.x2
                ),
            color = ColorsLocal.current.neutral30,
            style = ShapesLocal.current.labelMedium,
        )
        // With no horizontal padding, this divider runs edge to edge, unlike the one in
        // SectionHeader.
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

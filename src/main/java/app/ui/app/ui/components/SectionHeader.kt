package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import theme.ColorsLocal
import theme.DividerThickness
import theme.SpacingLocal
import theme.TextStyleLocal

/**
 * Uppercased title over a divider. The horizontal inset applies to both, so the divider is
 * indented too.
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    sectionTitle: String
) {
    Column (
        modifier = modifier
            .padding(
                start = SpacingLocal.current.spacing5,
                top = SpacingLocal.current.spacing9,
                end = SpacingLocal.current.spacing5,
            )
    ) {

        Text(
            sectionTitle.uppercase(),
            modifier = Modifier.padding(
                bottom = SpacingLocal.current.spacing2
            ),
            color = ColorsLocal.current.textSecondary,
            style = TextStyleLocal.current.sectionHeader,
        )
        // The bottom padding leaves a gap before the section's content.
        HorizontalDivider(
            thickness = DividerThickness,
            color = ColorsLocal.current.divider,
            modifier = Modifier
                .padding(
                    bottom = SpacingLocal.current.spacing2
                )
        )
    }
}

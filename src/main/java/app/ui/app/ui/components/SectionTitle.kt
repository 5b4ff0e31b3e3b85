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
 * Uppercased title over a divider. Unlike SectionHeader, only the text is inset horizontally, so
 * the divider runs the full width.
 */
@Composable
fun SectionTitle(
    sectionTitle: String
) {
    Column (
        modifier = Modifier
            .padding(
                top = SpacingLocal.current.spacing9
            )
    ) {

        Text(
            sectionTitle.uppercase(),
            modifier = Modifier
                .padding(
                    horizontal = SpacingLocal.current.spacing5
                )
                .padding(
                    bottom = SpacingLocal.current.spacing2
                ),
            color = ColorsLocal.current.textSecondary,
            style = TextStyleLocal.current.sectionHeader,
        )
        // The divider has no horizontal padding, so it spans the parent's full width.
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

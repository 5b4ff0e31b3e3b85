package composeutils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import theme.spacing1
import theme.spacing4
import theme.spacing5

/**
 * The column the verification-method cases of the (a) groups draw (VerificationMethodScreenContent, g2_2,
 * gestures l_2, text input h: out), written once for the screens that draw their bodies: the "search by"
 * header over the screen's rows. The header's own vertical padding adds to the spacedBy gap, so the space
 * above the first row is larger than the space between rows.
 */
@Composable
fun VerificationMethodColumn(padding: PaddingValues, rows: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
            .padding(paddingValues = padding)
            .padding(start = SpacingLocal.current.spacing4, end = SpacingLocal.current.spacing4),
        verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = getLocalizedString(R.string.search_by_with_colon), modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing1), style = ShapesLocal.current.labelLarge)
        rows()
    }
}

/*
 * Shows a full-width white banner with the no-matches text while isVisible is true and draws
 * nothing otherwise, so callers toggle it by passing the flag.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvenix.wfppit.productiontest.R
import theme.ColorsLocal

/**
 * Over the scanner, while shown: no beneficiary holds the number read.
 */
@Composable
fun NoMatchesInfo(isVisible: Boolean) {
    if (isVisible) {
        // Background comes before padding, so the white also fills the 16 dp inset around the
        // text.
        Box(Modifier.fillMaxWidth().background(ColorsLocal.current.white).padding(16.dp)) {
            Text(stringResource(R.string.no_matches_found), color = ColorsLocal.current.neutral10)
        }
    }
}

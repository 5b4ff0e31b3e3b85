/*
 * Draws the top app bar for the ID-verification step, its title read from R.string.verify_id
 * through the session text() helper.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import documentverification.DocumentVerificationState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentVerificationTopBar(state: DocumentVerificationState, onBackClick: () -> Unit) {
    TopAppBar(title = { Text(R.string.verify_id.text()) })
}

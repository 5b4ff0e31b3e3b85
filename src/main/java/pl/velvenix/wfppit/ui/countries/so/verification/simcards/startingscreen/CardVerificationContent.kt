/*
 * The SIM card verification's starting-screen title bar, with no navigation icon or actions.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R

/**
 * The SIM card verification's title bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardVerificationToolbar() {
    // The title string is the same one the code request bar shows.
    TopAppBar(title = { Text(stringResource(R.string.sim_card_verification_title)) })
}

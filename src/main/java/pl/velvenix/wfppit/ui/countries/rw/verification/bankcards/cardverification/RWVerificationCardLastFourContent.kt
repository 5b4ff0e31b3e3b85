package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.cardverification.CardVerificationContent
import composeutils.Lowered
import pl.velvenix.wfppit.productiontest.R

/**
 * The verification's top bar: its title and the way out of the flow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RWVerificationTopBar(onCloseClick: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.rw_bank_card_verification)) },
        navigationIcon = { IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, stringResource(R.string.cancel_text)) } },
    )
}

/**
 * The holder's ID document and the last four digits of their card: the lowered content
 * (CardVerificationContent, variant 10), whose Send result runs as the screen's own send does.
 */
@Composable
fun RWVerificationCardLastFourContent(
    state: RWVerificationCardLastFourViewState,
    paddingValues: PaddingValues,
    onSendResultClick: () -> Unit,
    screen: RWBankCardVerificationCardLastFourScreen,
) = Lowered.composable(CardVerificationContent(screen, 10, state) as (PaddingValues, Composer, Int) -> Unit)(paddingValues)

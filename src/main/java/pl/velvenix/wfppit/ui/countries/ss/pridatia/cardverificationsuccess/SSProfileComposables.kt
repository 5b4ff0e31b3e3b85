/*
 * Stateless profile pieces: a top bar with a back arrow, a three-line beneficiary tile, a status
 * badge row, and a two-button bar. Callers pass in every text, icon and callback, and none of
 * these pieces holds any state. The badge takes its text and color from a CardHolderBadgeMode
 * value.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvenix.wfppit.productiontest.R

/*
 * The profile pieces South Sudan's card check and its success share, written from their calls.
 */

/** What the badge under the beneficiary tells of their card. */
enum class CardHolderBadgeMode(val textRes: Int, val color: Color) {
    /**
     * Each mode pairs its badge string with the color that string is drawn in.
     */
    SSCardReceived(R.string.ss_card_received, Color(0xFFC62828)),
    SSCardVerificationSuccess(R.string.ss_card_verified, Color(0xFF2E7D32)),
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileTopAppBar(onBackButtonClicked: () -> Unit) {
    // The title is fixed; back is the only control.
    TopAppBar(
        title = { Text(stringResource(R.string.ss_beneficiary_profile)) },
        navigationIcon = {
            IconButton(onClick = onBackButtonClicked) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.back))
            }
        },
    )
}

@Composable
fun BeneficiaryProfileInfoTile(beneficiaryRole: String, beneficiaryFullName: String, householdInfo: String) {
    // The three lines are drawn in order: role, full name, household info.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(beneficiaryRole, style = MaterialTheme.typography.labelMedium)
        Text(beneficiaryFullName, style = MaterialTheme.typography.titleLarge)
        Text(householdInfo, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun CardHolderBadgeStatus(cardHolderIdentifierStatus: CardHolderBadgeMode, ssBeneficiaryBoxNumber: String?) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the status text the free width, which pushes the box number to the end
        // of the row.
        Text(stringResource(cardHolderIdentifierStatus.textRes), color = cardHolderIdentifierStatus.color, modifier = Modifier.weight(1f))
        // With no box number, the row shows the status alone.
        ssBeneficiaryBoxNumber?.let { Text(it) }
    }
}

@Composable
fun TwoIconsWithDividerTopContainer(
    leftButtonIcon: Painter,
    rightButtonIcon: Painter,
    onLeftButtonClicked: () -> Unit,
    onRightButtonClicked: () -> Unit,
) {
    // SpaceEvenly spreads the two buttons and the divider across the full width.
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onLeftButtonClicked) {
            // The icon has no content description because the text beside it labels the button.
            Icon(leftButtonIcon, contentDescription = null)
            // The labels are fixed, back and distribute, whatever icons are passed in.
            Text(stringResource(R.string.back))
        }
        // A 24dp divider separates the two buttons.
        VerticalDivider(Modifier.height(24.dp))
        TextButton(onClick = onRightButtonClicked) {
            Icon(rightButtonIcon, contentDescription = null)
            Text(stringResource(R.string.distribute))
        }
    }
}

/** The drawable of this id, as the button bar draws it. */
@Composable
fun Int.vectorById(): Painter = painterResource(this)

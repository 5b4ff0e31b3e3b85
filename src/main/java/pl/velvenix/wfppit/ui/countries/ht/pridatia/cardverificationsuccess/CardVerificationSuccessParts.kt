/*
 * Aliases that let the lowered Haiti card success code read the selected beneficiary, card, role,
 * name and household number under its own names. Also holds a navigateTo that forwards to
 * navigate, and the screen's toolbar.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import pl.velvenix.wfppit.mvvm.Navigator
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPeldaDorData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

val HTPridaTiaFlowData.beneficiary get() = selectedBeneficiary
val HTPridaTiaFlowData.card get() = cardToDistribution
val HTPeldaDorData.role get() = beneficiaryRole
val HTPeldaDorData.fullName get() = name
val HTPeldaDorData.householdNumber get() = realHouseholdId

fun Navigator.navigateTo(directions: androidx.navigation.NavDirections) = navigate(directions)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(state: HTCardVerificationSuccessViewState, onBack: () -> Unit, onExitFlow: () -> Unit) {
    // Draws only the card-verified title, with no navigation icon and no actions.
    TopAppBar(title = { Text(R.string.card_verified.text()) })
}

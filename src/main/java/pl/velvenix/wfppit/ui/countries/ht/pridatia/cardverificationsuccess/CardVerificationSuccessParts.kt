package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.wrappers.LabelValueRow
import buttons.ProceedButton
import pl.velvenix.wfppit.mvvm.Navigator
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPeldaDorData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import theme.LocalSpacing

val HTPridaTiaFlowData.beneficiary get() = selectedBeneficiary
val HTPridaTiaFlowData.card get() = cardToDistribution
val HTPeldaDorData.role get() = beneficiaryRole
val HTPeldaDorData.fullName get() = name
val HTPeldaDorData.householdNumber get() = realHouseholdId

fun Navigator.navigateTo(directions: androidx.navigation.NavDirections) = navigate(directions)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(state: HTCardVerificationSuccessViewState, onBack: () -> Unit, onExitFlow: () -> Unit) {
    TopAppBar(title = { Text(R.string.card_verified.text()) })
}

/**
 * The card read is the household's: Distribute hands it to the collector.
 */
@Composable
fun CardVerificationSuccessContent(
    cardBoxNumber: String?,
    distributeButtonEnabled: Boolean,
    modifier: Modifier,
    onDistributeButtonClicked: () -> Unit,
    beneficiaryFullName: String,
    beneficiaryRole: String,
    householdInfo: String,
) {
    Column(modifier.fillMaxSize().padding(LocalSpacing.current.x4)) {
        LabelValueRow(beneficiaryRole, beneficiaryFullName)
        LabelValueRow(R.string.household_information.text().uppercase(), householdInfo)
        LabelValueRow(R.string.box_number.text().uppercase(), cardBoxNumber.orEmpty())
        Spacer(Modifier.weight(1f))
        ProceedButton(Modifier.fillMaxWidth(), R.string.distribute.text(), distributeButtonEnabled) { onDistributeButtonClicked() }
    }
}

/*
 * Shows a collector whose record holds no ID document and offers the two ways on from there. The
 * screen lists the collector's role and name, their household and an explanatory text, and pins
 * two buttons to the bottom. Both buttons navigate with the same view-model flow data: one goes to
 * the ID form and the other to the witness form.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.welbevia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.wrappers.LabelValueRow
import app.haiti.welbevia.HTWelbeViaDirections
import app.haiti.welbevia.HTWelbeViaScreenArgs
import app.haiti.welbevia.HTWelbeViaViewModel
import app.haiti.welbevia.HTWelbeViaViewState
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import theme.LocalSpacing

val HTWelbeViaScreenArgs.flowData get() = haitiPridaTiaFlowData

/**
 * The collector whose record holds no ID document: an ID is added for them, or two witnesses vouch
 * for them.
 */
@Composable
fun WelbeViaContent(state: HTWelbeViaViewState, viewModel: HTWelbeViaViewModel, padding: PaddingValues) {
    // The scaffold's padding is applied first so the content clears the bars, then the theme's x4
    // spacing adds a further inset on every side.
    Column(Modifier.fillMaxSize().padding(padding).padding(LocalSpacing.current.x4)) {
        LabelValueRow(state.beneficiaryRole, state.beneficiaryFullName)
        LabelValueRow(R.string.household_information.text().uppercase(), state.householdInfo)
        Text(R.string.ht_collector_without_id.text(), Modifier.padding(vertical = LocalSpacing.current.x4))
        // The weighted spacer takes all the height left in the column, which pushes both buttons
        // to the bottom edge; without it they would sit right under the text.
        Spacer(Modifier.weight(1f))
        ProceedButton(Modifier.fillMaxWidth(), R.string.add_id.text()) {
            viewModel.navigator.navigate(HTWelbeViaDirections.ShowLorraTraScreen(viewModel.flowData))
        }
        ProceedButton(Modifier.fillMaxWidth().padding(top = LocalSpacing.current.x2), R.string.mg_add_witnesses.text()) {
            viewModel.navigator.navigate(HTWelbeViaDirections.ShowDravoDorScreen(viewModel.flowData))
        }
    }
}

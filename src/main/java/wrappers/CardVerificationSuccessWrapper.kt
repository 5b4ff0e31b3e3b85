/*
 * Renders two stacked text lines straight from the flow data and keeps no state of its own; a null
 * modifier falls back to a plain Modifier.
 */
package wrappers

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * The receipt's body: the SIM card's number and who collects it.
 */
object CardVerificationSuccessWrapper {
    @JvmStatic
    @Composable
    fun render(modifier: Modifier?, data: MZPridaTiaFlowData) {
        Column(modifier ?: Modifier) {
            // A missing card gives an empty line rather than failing.
            Text(data.cardToDistribution?.cardNumber.orEmpty())
            Text(stringResource(R.string.collector) + ": " + data.selectedBeneficiary.fullName)
        }
    }
}

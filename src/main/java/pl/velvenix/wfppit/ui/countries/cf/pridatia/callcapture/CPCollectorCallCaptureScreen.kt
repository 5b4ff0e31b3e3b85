package pl.velvenix.wfppit.ui.countries.cf.pridatia.callcapture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.cardverification.CFWelbeViaScreenArgs
import app.compose.wrappers.LabelValueRow
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

/**
 * The Central African Republic's collector call capture, opened by the collector
 * without ID's Complete call capture (CFWelbeViaScreenDirections), which hands it the flow data. No line
 * tells what the capture records or what follows it: it shows the collector and household it is handed,
 * and back returns to the collector without ID.
 */
class CPCollectorCallCaptureScreen : BaseFragment() {

    // The one argument the direction gives (cfPridaTiaFlowData), as the collector without ID takes it.
    private val args: CFWelbeViaScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val collector = args.flowData.selectedBeneficiary
            setContent {
                Column {
                    TitleBar(stringResource(R.string.cf_call_capture), NavIcon(onIconClick = { findNavController().navigateUp() }))
                    Column(Modifier.padding(16.dp)) {
                        LabelValueRow(stringResource(R.string.collector), "${collector.name} (${collector.beneficiaryRole.uppercase()})")
                        LabelValueRow(stringResource(R.string.household_information), "${collector.householdId} - ${collector.householdName}")
                    }
                }
            }
        }
}

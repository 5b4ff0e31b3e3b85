/*
 * Shows an orange warning status, titled from collection_id_missing_title, with the selected
 * beneficiary's name, role and household and three actions, in a fragment that hosts Compose.
 * onCreateView creates the view model and gives it the flow data from the navigation arguments. It
 * also seeds the view model's state from that data, then composes a screen that collects the view
 * model's StateFlow. Each of the three buttons calls one view model handler: look up a collector,
 * add an ID, or add a witness.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import tecollectoridmissing.WelbeViaArgs
import tecollectoridmissing.WelbeViaViewModel
import tecollectoridmissing.WelbeViaViewState
import theme.SpacingLocal
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.navigation.fragment.findNavController
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.res.stringResource
import app.ui.components.SuccessStatus
import app.compose.wrappers.LabelValueRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import buttons.ProceedButton
import theme.ColorsLocal

class TEWelbeViaScreen : BaseFragment() {
    /**
     * This is lateinit and read in onCreateView, so injection must finish before the view is
     * created.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<WelbeViaViewModel>

    lateinit var viewModel: WelbeViaViewModel
    /**
     * Read lazily from the fragment's arguments; its flowData both goes to the view model and
     * fills the initial state.
     */
    private val navArgs: WelbeViaArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel =
            createViewModel(
                ViewModelProvider(this, viewModelFactory),
                WelbeViaViewModel::class.java,
                findNavController(),
                container,
            )
        // Set before composition, so the view model already holds the flow data by the time any
        // button below is tapped.
        viewModel.flowData = navArgs.flowData

        // The role is stored uppercased here, e.g. "head" becomes "HEAD"; Content reformats it for
        // display.
        viewModel.setState(
            viewModel.currentState.copy(
                isLoading = false,
                beneficiaryRole = navArgs.flowData.selectedBeneficiary.beneficiaryRole.uppercase(),
                beneficiaryFullName = navArgs.flowData.selectedBeneficiary.name,
                householdInfo = "${navArgs.flowData.selectedBeneficiary.realHouseholdId} - ${navArgs.flowData.selectedBeneficiary.householdName}",
            ),
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState begins with the StateFlow's current value, so the seeded state
                // shows on the first frame; it then recomposes on each later state.
                Content(state = viewModel.state.collectAsState().value)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content(state: WelbeViaViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(stringResource(R.string.collection_id_missing_title)) }) },
        ) {
            // padding(it) applies the Scaffold's inner padding so the content clears the top bar,
            // then adds x5 spacing on all sides.
            Box(
                modifier =
                    Modifier
                        .padding(it)
                        .fillMaxSize()
                        .padding(all = SpacingLocal.current.x5),
            ) {
                Column {
                    SuccessStatus(stringResource(R.string.collection_id_missing_explanation), color = ColorsLocal.current.orange)
                    LabelValueRow(label = stringResource(R.string.name).uppercase(), value = state.beneficiaryFullName)
                    LabelValueRow(
                        label = stringResource(R.string.beneficiary).uppercase(),
                        value = state.beneficiaryRole.let { it.firstOrNull()?.plus(it.substring(1).lowercase()) } ?: "",
                    )
                    LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = state.householdInfo)
                    Spacer(Modifier.height(SpacingLocal.current.x10))
                    // Each button only forwards the tap to its view model handler; any effect of
                    // the tap happens in the view model.
                    ProceedButton(text = stringResource(R.string.look_up_collector), onClick = { viewModel.onLookUpCollectorClicked() })
                    // Or the collector goes on with an ID added, or with witnesses (the distribution sends either).
                    ProceedButton(text = stringResource(R.string.add_id), onClick = { viewModel.onAddIdClicked() })
                    ProceedButton(text = stringResource(R.string.add_witness), onClick = { viewModel.onAddWitnessClicked() })
                }
            }
        }
    }
}

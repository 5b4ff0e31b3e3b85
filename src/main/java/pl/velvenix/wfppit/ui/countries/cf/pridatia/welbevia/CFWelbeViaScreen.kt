/*
 * Shows the beneficiary's card details partway through the collector flow and branches to the next
 * step. onCreateView stores the navigation flowData on the view model and writes the uppercased
 * role, name and household into its state. It then returns a ComposeView that collects the view
 * model's state and draws WelbeViaContent. The witness, ID and call-capture actions all forward
 * viewModel.flowData, so it has to be set before any click can happen.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.cardverification.CFCollectorNavigation
import app.cardverification.CFWelbeViaAction
import app.cardverification.CFWelbeViaFragment
import app.cardverification.CFWelbeViaScreenArgs
import app.cardverification.CFWelbeViaViewState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel

class CFWelbeViaScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CFWelbeViaFragment>
    lateinit var viewModel: CFWelbeViaFragment
    /**
     * Generated navigation arguments carrying the flowData that this screen passes on to the
     * following screens.
     */
    private val args: CFWelbeViaScreenArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            CFWelbeViaFragment::class.java,
            navController,
            container
        ) as CFWelbeViaFragment

        val flowData = args.flowData
        // The click handlers below read viewModel.flowData rather than args, so this assignment
        // must come before composition.
        viewModel.flowData = flowData
        val loadedState = viewModel.currentState().copy(isLoading = false)

        // For a role of "collector", the state holds "COLLECTOR". The household is shown as "id -
        // name", the same format used on the confirmation screen.
        with(flowData.selectedBeneficiary) {
            viewModel.updateState(
                loadedState.copy(beneficiaryRole = beneficiaryRole.uppercase())
                    .copy(beneficiaryFullName = name)
                    .copy(householdInfo = "$householdId - $householdName")
            )
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // Recomposes on every new state value, including the dialog visibility toggled by
                // onStay.
                val state by viewModel.state.collectAsState()
                WelbeViaContent(state)
            }
        }
    }

    @Composable
    fun WelbeViaContent(
        state: CFWelbeViaViewState
    ) {
        // The paddingValues from the Scaffold are applied to the column so the content starts
        // below the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                WelbeViaTopBar(
                    state = state,
                    onBackClicked = { findNavController().navigateUp() }
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
            ) {
                CardInfo(state = state)
                // Weighted spacer that pushes the action buttons to the bottom, below the card
                // info.
                Spacer(modifier = Modifier.weight(1f))
                // Add witness and Add ID open the witness and ID forms with the flow data
                // (CFCollectorNavigation's directions; Add ID as the R8 click hub's case 21).
                WitnessOrIdActions(
                    onAddWitnessClicked = { viewModel.navigator.navigate(CFCollectorNavigation.ShowDravoDorScreenAction(viewModel.flowData)) },
                    onAddIdClicked = { viewModel.navigator.navigate(CFCollectorNavigation.ShowLorraTraScreenAction(viewModel.flowData)) }
                )
                // Cancel and leave each build a new CFWelbeViaAction bound to this screen, with
                // different integer arguments, and invoke it at once. Only onStay changes state
                // directly, by hiding the exit dialog.
                CancelWithLeaveDialog(
                    state,
                    onCancelClicked = { CFWelbeViaAction(this@CFWelbeViaScreen, 2).invoke() },
                    onStay = { viewModel.updateState(viewModel.currentState().copy(isExitFlowDialogVisible = false)) },
                    onLeave = { CFWelbeViaAction(this@CFWelbeViaScreen, 0).invoke() }
                )
                // Uses the generated direction, which carries flowData to the call-capture screen.
                BottomActions(onCompleteCallCaptureClicked = {
                    findNavController().navigate(
                        CFWelbeViaScreenDirections
                            .actionCFWelbeViaScreenToCPCollectorCallCaptureScreen(
                                viewModel.flowData
                            )
                    )
                })
            }
        }
    }
}

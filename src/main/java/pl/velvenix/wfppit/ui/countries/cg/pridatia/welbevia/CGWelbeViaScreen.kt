/*
 * Beneficiary screen within the flow. onCreateView hands the navigation flow data to the view
 * model, seeds its state with the beneficiary's role, name and household text, and hosts a Compose
 * tree that collects the view model's state. The top bar's close action and the message's back
 * action are forwarded to the view model, which decides what happens next.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import cgcollectoridmissing.WelbeViaScreenArgs
import cgcollectoridmissing.WelbeViaState
import cgcollectoridmissing.WelbeViaViewModel
import app.injection2.ViewModelFactory
import javax.inject.Inject
import navigation.navigatorOf
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment

class CGWelbeViaScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WelbeViaViewModel>

    lateinit var viewModel: WelbeViaViewModel

    private val navArgs by navArgs<WelbeViaScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val factory = viewModelFactory
        val navigator = navigatorOf(this)
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            WelbeViaViewModel::class.java,
            navigator,
            view
        )
        // Set before the state is seeded and before any composable exists, so the flow data is in
        // place before any view-model callback can fire.
        viewModel.flowData = navArgs.cgPridaTiaFlowData
        viewModel.setState(
            viewModel.currentState().copy(
                isLoading = false,
                beneficiaryRole = navArgs.cgPridaTiaFlowData.peldaDorData.beneficiaryRole.uppercase(),
                beneficiaryFullName = navArgs.cgPridaTiaFlowData.peldaDorData.beneficiaryFullName,
                householdInfo = navArgs.cgPridaTiaFlowData.peldaDorData.let {
                    "${it.headOfHouseholdFullName} - ${it.headOfHouseholdId}"
                }
            )
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // No initial value is passed, so state must be a StateFlow, and its current value
                // renders the first frame; each later emission recomposes.
                renderContent(state = viewModel.state.collectAsState().value)
            }
        }
    }

    @Composable
    fun renderContent(state: WelbeViaState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ExitFlowTopBar(
                    title = state.beneficiaryRole,
                    onCloseClick = { viewModel.onExitFlowClicked() }
                )
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
            ) {
                BeneficiaryInfoHeader(
                    beneficiaryRole = state.beneficiaryRole,
                    fullName = state.beneficiaryFullName,
                    householdInfo = state.householdInfo,
                )
                WelbeViaMessage(
                    onBackClick = { viewModel.onBackClicked() }
                )
            }
        }
    }
}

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
import kotlin.jvm.internal.a_2
import navigation.navControllerOf
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import tecollectoridmissing.WelbeViaArgs
import tecollectoridmissing.WelbeViaViewModel
import tecollectoridmissing.WelbeViaViewState
import theme.SpacingLocal

class TEWelbeViaScreen : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<WelbeViaViewModel>

    private lateinit var viewModel: WelbeViaViewModel
    private val navArgs: WelbeViaArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every onCreateView, so the flow data and header fields below are applied again
        // each time the view is recreated.
        viewModel =
            a_2.h(
                ViewModelProvider(this, viewModelFactory),
                WelbeViaViewModel::class.java,
                navControllerOf(this),
                view,
            ) as WelbeViaViewModel
        // Assigned before Content is composed, so it is already set by the time the look-up button
        // can call onLookUpCollectorClicked.
        viewModel.flowData = navArgs.flowData

        // Seeds the state before the first composition so the panel never shows the empty
        // defaults. The role is stored uppercase, and householdInfo reads like "1042 - Smith".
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
                // Recomposes whenever the ViewModel emits a new state.
                Content(state = viewModel.state.collectAsState().value)
            }
        }
    }

    @Composable
    private fun Content(state: WelbeViaViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { DistributionTopAppBar(title = getLocalizedString(R.string.collector_id_missing)) },
        ) {
            // padding(it) keeps the content clear of the top bar. The later padding adds inner
            // spacing inside that area.
            Box(
                modifier =
                    Modifier
                        .padding(it)
                        .fillMaxSize()
                        .padding(all = SpacingLocal.current.spacing5),
            ) {
                Column {
                    MissingIdAlertPanel(
                        beneficiaryFullName = state.beneficiaryFullName,
                        beneficiaryRole =
                            state.beneficiaryRole.let { it.firstOrNull()?.plus(it.substring(1).lowercase()) }
                                ?: "",
                        householdId = state.householdInfo,
                    )
                    WFPSpacer(SpacingLocal.current.spacing10)
                    LookUpCollectorButton(
                        onClick = { viewModel.onLookUpCollectorClicked() },
                    )
                }
            }
        }
    }
}

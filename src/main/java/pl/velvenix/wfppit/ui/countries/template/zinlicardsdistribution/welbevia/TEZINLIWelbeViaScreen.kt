package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import app.ui.distribution.CardVerificationSuccessContent
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import functional.Action
import androidx.compose.runtime.livedata.observeAsState
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import welbeVia.LorraTraAction
import welbeVia.TEZINLIWelbeViaScreenArgs
import welbeVia.TEZINLIWelbeViaViewState as WelbeViaViewState
import welbeVia.WelbeViaViewModel

/**
 * The collector has no ID on record: an ID can be added, or a witness can vouch for the collector.
 */
class TEZINLIWelbeViaScreen: BaseFragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory<WelbeViaViewModel>

    lateinit var viewModel: WelbeViaViewModel
    private val navArgs by navArgs<TEZINLIWelbeViaScreenArgs>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Resolves the view model from the injected factory
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            WelbeViaViewModel::class.java,
            findNavController(),
            container
        )
        // Reading navArgs throws IllegalStateException if the fragment was opened without
        // arguments.
        val flowData = navArgs.tezinliPridaTiaFlowData
        // This must be set before the content is composed: the actions hand it on.
        viewModel.cardTeldaTixData = flowData
        // Each copy replaces one field. The chain is pushed with a single setValue, so observers
        // see one update carrying the flow data's name and household info.
        viewModel.setValue(
            viewModel.getValue()
                .copy(isLoading = false)
                .copy(beneficiaryFullName = flowData.beneficiary.fullName)
                .copy(householdInfo = flowData.beneficiary.householdInfo())
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // The state is observed, so it reflects the values set just above and the
                // leave question the content asks.
                ScreenContent(viewState = viewModel.data.observeAsState(viewModel.getValue()).value)
            }
        }
    }

    @Composable
    private fun ScreenContent(viewState: WelbeViaViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                // The bar of this screen (x0_2's case 23).
                val screen = this@TEZINLIWelbeViaScreen
                val title = getLocalizedString(R.string.selected_collector)
                // Same caching as the card verification title bar, but with LorraTraAction.
                val onBack = remember(screen) { LorraTraAction(screen, 1) }
                TitleBar(
                    title,
                    NavIcon(1, onBack as Action<*>),
                )
            },
        ) { paddingValues ->
            // The content: who collects, the household, no ID in the system, Add witness
            // and Add ID, Cancel asking to leave and the leave question.
            Lowered.composable(CardVerificationSuccessContent(screen = viewState, screen2 = this@TEZINLIWelbeViaScreen))(paddingValues)
        }
    }
}

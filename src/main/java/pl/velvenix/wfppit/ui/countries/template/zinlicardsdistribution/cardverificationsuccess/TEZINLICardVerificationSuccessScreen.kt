/*
 * Shows the collector and the matched card after a successful scan, with state built from the
 * navigation arguments. onCreateView sets up the view model, stores the flow data on it and copies
 * the beneficiary's name and household info into its state. It then returns a Compose view that
 * observes that state. ScreenContent takes its top bar from VerificationSuccessContent and its
 * body from CardScannerContent called with 6. Both are cast to composable function types and run
 * through Lowered.composable.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import composeutils.Lowered
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel

/**
 * The card scanned fits the collector: Distribute hands it over and shows the confirmation.
 */
class TEZINLICardVerificationSuccessScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CardVerificationSuccessViewModel>
    /**
     * Assigned in onCreateView before setContent, since the composed content reads viewModel.value
     * as its first state.
     */
    lateinit var viewModel: CardVerificationSuccessViewModel
    /**
     * Parsed on first access; a fragment without a Bundle throws IllegalStateException.
     */
    private val navArgsLazy = NavArgsLazy(TEZINLICardVerificationSuccessScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CardVerificationSuccessViewModel::class.java,
            findNavController(),
            container,
        )
        // flowData is assigned first because the copy below reads the beneficiary from it.
        with(viewModel) {
            flowData = navArgsLazy.value.tezinliPridaTiaFlowData
            value = value.copy(
                isLoading = false,
                beneficiaryFullName = flowData.beneficiary.fullName,
                householdInfo = flowData.beneficiary.householdInfo(),
            )
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState is seeded with viewModel.value, so the first frame shows the
                // copied state before any LiveData emission.
                ScreenContent(state = viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ScreenContent(state: TEZINLICardVerificationSuccessViewState) {
        // The body receives the Scaffold's paddingValues, which keeps it below the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = Lowered.composable(VerificationSuccessContent(this) as (androidx.compose.runtime.Composer, Int) -> Unit),
        ) { paddingValues ->
            // The collector, the card matched, Cancel (asks first) and Distribute: the first
            // commit's content case.
            Lowered.composable(CardScannerContent(state, 6, this@TEZINLICardVerificationSuccessScreen) as (PaddingValues, Composer, Int) -> Unit)(paddingValues)
        }
    }
}

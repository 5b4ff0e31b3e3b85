package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import buttons.ProceedButton
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R

/**
 * The card scanned fits the collector: continuing distributes it and shows the confirmation.
 */
class TEZINLICardVerificationSuccessScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CardVerificationSuccessViewModel>
    lateinit var viewModel: CardVerificationSuccessViewModel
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
        with(viewModel) {
            // This must be set before the copy below reads the beneficiary from it, and before any
            // continue click uses it.
            flowData = navArgsLazy.value.tezinliPridaTiaFlowData
            value = value.copy(
                isLoading = false,
                beneficiaryFullName = flowData.beneficiary.fullName,
                householdInfo = flowData.beneficiary.householdInfo(),
            )
        }
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent(state = viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ScreenContent(state: TEZINLICardVerificationSuccessViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = Lowered.composable(VerificationSuccessContent(this) as (androidx.compose.runtime.Composer, Int) -> Unit),
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                SuccessStatus(label = stringResource(R.string.card_verified))
                SectionTitle(sectionTitle = stringResource(R.string.collector))
                LabelValueRow(label = stringResource(R.string.name).uppercase(), value = state.beneficiaryFullName)
                LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = state.householdInfo)
                LabelValueRow(label = stringResource(R.string.card_number).uppercase(), value = viewModel.flowData.card?.barcode.orEmpty())
                Spacer(Modifier.weight(1f))
                ProceedButton(text = stringResource(R.string.continue_text), onClick = {
                    with(viewModel) {
                        // Navigation runs only after the interactor returns; if the
                        // distribution throws, the confirmation screen is never reached.
                        launchLoadingSingular {
                            distributeCardInteractor(flowData)
                            // The same flow data passed to the interactor is forwarded, so the
                            // confirmation shows the distribution that was just made.
                            navigator.navigate(CardVerificationSuccessDestinations.ShowConfirmationScreen(flowData))
                        }
                    }
                })
            }
            if (state.isExitFlowDialogVisible) {
                AlertDialog(
                    onDismissRequest = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) },
                    text = { Text(stringResource(R.string.exit_flow_question)) },
                    confirmButton = { TextButton(onClick = { viewModel.navigator.navigateUp() }) { Text(stringResource(R.string.yes)) } },
                    dismissButton = {
                        TextButton(onClick = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) }) {
                            Text(stringResource(R.string.no))
                        }
                    },
                )
            }
        }
    }
}

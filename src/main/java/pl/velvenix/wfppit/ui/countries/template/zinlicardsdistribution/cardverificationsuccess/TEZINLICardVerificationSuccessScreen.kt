package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent

class TEZINLICardVerificationSuccessScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEZINLICardVerificationSuccessViewModel>
    lateinit var viewModel: TEZINLICardVerificationSuccessViewModel
    private val navArgsLazy = mv.b_2(TEZINLICardVerificationSuccessScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = kotlin.jvm.internal.a_2.h(
            ViewModelProvider(this, viewModelFactory),
            TEZINLICardVerificationSuccessViewModel::class.java,
            eb.i_2.q(this),
            view,
        ) as TEZINLICardVerificationSuccessViewModel
        with(viewModel) {
            // This must be set before the copy below reads the beneficiary from it, and before any
            // continue click uses it.
            cardTeldaTixData = navArgsLazy.value.tezinliPridaTiaFlowData
            value = value.copy(
                isLoading = false,
                beneficiaryFullName = cardTeldaTixData.beneficiary.fullName,
                householdInfo = cardTeldaTixData.beneficiary.householdInfo(),
            )
        }
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent(state = viewModel.collectValue())
            }
        }
    }

    @Composable
    fun ScreenContent(state: CardVerificationSuccessViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                VerificationSuccessContent(
                    onBackClick = {
                        viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true)
                    }
                )
            },
            content = {
                CardScannerContent(
                    paddingValues = it,
                    state = state,
                    onContinueClick = {
                        with(viewModel) {
                            // Navigation runs only after the interactor returns; if the
                            // distribution throws, the confirmation screen is never reached.
                            launchLoadingSingular {
                                distributeCardInteractor.run { invoke(cardTeldaTixData) }
                                // The same flow data passed to the interactor is forwarded, so the
                                // confirmation shows the distribution that was just made.
                                navigator.navigate(CardVerificationSuccessDestinations.ShowConfirmationScreen(cardTeldaTixData))
                            }
                        }
                    },
                    onExitFlowConfirm = { viewModel.navigator.navigateUp() },
                )
            }
        )
    }
}

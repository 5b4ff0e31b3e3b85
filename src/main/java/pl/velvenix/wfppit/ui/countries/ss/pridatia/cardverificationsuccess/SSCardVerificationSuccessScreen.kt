/*
 * Shows the result screen after a successful card verification and lets the user either go back to
 * choosing a verification method or distribute the card. onCreateView creates the view model,
 * gives it the flow data from the navigation arguments and fills its state with the same profile
 * fields the verification screen uses. It then returns a ComposeView that renders that state.
 * RenderContent uses the view model for navigation and for distribute, and distribute needs the
 * flow data to be set first.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

class SSCardVerificationSuccessScreen : BaseFragment() {
    /**
     * Handed to ViewModelProvider in onCreateView; because it is lateinit, it must be injected
     * before then.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<SSCardVerificationSuccessViewModel>

    private val navArgs by navArgs<SSCardVerificationSuccessScreenArgs>()

    /**
     * Assigned through also before run executes, so the composable callbacks can reach the view
     * model.
     */
    lateinit var viewModel: SSCardVerificationSuccessViewModel

    /**
     * run makes the view model the receiver, so cardTeldaTixData and value below are the
     * view model's properties.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =

        (
            pl.velvenix.wfppit.mvvm.createViewModel(
                ViewModelProvider(this, viewModelFactory),
                SSCardVerificationSuccessViewModel::class.java,
                findNavController(),
                view,
            ) as SSCardVerificationSuccessViewModel
        ).also { viewModel = it }.run {
            // This must happen before any tap on the next button, since distribute reads this
            // lateinit property and would throw if it were unset.
            cardTeldaTixData = navArgs.ssPridaTiaFlowData

            // Replaces the state field by field from the same flow data. With realHouseholdId 42
            // and householdName Block A, householdInfo becomes "42 - Block A".
            value = value.copy(isLoading = false)
                .copy(beneficiaryRole = navArgs.ssPridaTiaFlowData.beneficiary.beneficiaryRole.uppercase())
                .copy(beneficiaryFullName = navArgs.ssPridaTiaFlowData.beneficiary.name)
                .copy(
                    householdInfo = "${navArgs.ssPridaTiaFlowData.beneficiary.realHouseholdId} - ${navArgs.ssPridaTiaFlowData.beneficiary.householdName}",
                )
                .copy(cardBoxNumber = navArgs.ssPridaTiaFlowData.card.boxNumber)

            // As the last expression of run, this ComposeView is what onCreateView returns.
            ComposeView(requireContext()).also {
                it.setContent {
                    RenderContent(viewModel.value)
                }
            }
        }

    @Composable
    fun RenderContent(viewState: SSCardVerificationSuccessViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ProfileTopAppBar(onBackButtonClicked = { viewModel.navigator.navigateBack() })
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                BeneficiaryProfileInfoTile(viewState.beneficiaryRole, viewState.beneficiaryFullName, viewState.householdInfo)
                HorizontalDivider()
                // The badge uses the success mode here, where the verification screen uses
                // SSCardReceived.
                CardHolderBadgeStatus(
                    cardHolderIdentifierStatus = CardHolderBadgeMode.SSCardVerificationSuccess,
                    ssBeneficiaryBoxNumber = viewState.cardBoxNumber,
                )
                HorizontalDivider()
                // The weighted spacer takes the remaining height, which pushes the button bar to
                // the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))

                // The right button starts distribution; the view model navigates to the
                // confirmation screen once that finishes.
                TwoIconsWithDividerTopContainer(
                    leftButtonIcon = R.drawable.ic_back.vectorById(),
                    rightButtonIcon = R.drawable.ic_bnext.vectorById(),
                    // Returns to the verification method choice, keeping that screen on the back stack
                    onLeftButtonClicked = { viewModel.navigator.popBackStack(R.id.ssVerificationMethodScreen, false) },
                    onRightButtonClicked = { viewModel.distribute() },
                )
            }
        }
    }
}

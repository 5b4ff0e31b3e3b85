/*
 * Shows the success step for a verified card. onCreateView builds the view model through the
 * injected factory, stores the flow data from the navigation arguments on it and fills its state,
 * then returns a Compose view that draws that state. Later steps such as distribution read the
 * same stored flow data. Content reads the viewModel field, so the view model must be assigned
 * before setContent runs.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.distribution.CardVerificationSuccessContent
import androidx.compose.runtime.livedata.observeAsState
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.role
import pl.velvenix.wfppit.main.BaseFragment

class MGCardVerificationSuccessScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, because reading a lateinit property that was
     * never set throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<MGCardVerificationSuccessViewModel>
    lateinit var viewModel: MGCardVerificationSuccessViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel =
            createViewModel(
                ViewModelProvider(this, viewModelFactory),
                MGCardVerificationSuccessViewModel::class.java,
                findNavController(),
                container,
            )
        // This is the first read of navArgs, so the arguments bundle is parsed here.
        val flowData = navArgs.madagascarPridaTiaFlowData
        viewModel.cardTeldaTixData = flowData
        val beneficiary = flowData.beneficiary
        // Clears loading and fills the header fields in one update, while distributeButtonEnabled
        // and isExitFlowDialogVisible keep their current values. For example, householdId H1 and
        // householdName North give "H1 - North", and role "head" becomes "HEAD".
        viewModel.updateState(
            viewModel.currentState().copy(isLoading = false).copy(
                beneficiaryRole = beneficiary.role.uppercase(),
                beneficiaryFullName = beneficiary.fullName,
                householdInfo = "${beneficiary.householdId} - ${beneficiary.householdName}",
                cardBoxNumber = flowData.card.cardBoxNumber,
            ),
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.value is the state shown until the LiveData emits, and each later
                // emission recomposes Content.
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    private fun Content(
        viewState: MGCardVerificationSuccessViewState,
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CardVerificationSuccessTopBar(
                    viewState = viewState,
                    viewModel = viewModel,
                )
            },
        ) {
            // The card box number is shown under the household and may be null.
            Lowered.composable(CardVerificationSuccessContent(screen = viewState, screen2 = this@MGCardVerificationSuccessScreen))(it)
        }
    }

    private val navArgs by navArgs<MGCardVerificationSuccessScreenArgs>()
}

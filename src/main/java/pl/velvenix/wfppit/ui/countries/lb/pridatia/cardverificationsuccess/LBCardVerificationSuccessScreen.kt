/*
 * Shows the card verification success screen, with the beneficiary's details and a Distribute
 * button. onCreateView creates the view model, stores the flow data from the navigation arguments
 * on it, and pushes a state filled from the selected beneficiary with the button enabled. The
 * Compose content observes viewModel.data: it shows the role in the top bar and lists name, phone,
 * household and card box number. Pressing the button runs SuccessScreenAction with kind 0, which
 * launches the distribute step on the view model.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.mvvm.currentState

class LBCardVerificationSuccessScreen : BaseFragment() {
    /**
     * Must be assigned before onCreateView, because reading a lateinit property early throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<LBCardVerificationSuccessViewModel>

    /**
     * Set in onCreateView. SuccessScreenAction reads it through the screen when the button is
     * pressed.
     */
    lateinit var viewModel: LBCardVerificationSuccessViewModel

    private val args: LBCardVerificationSuccessScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screenViewModel = createViewModel(
                ViewModelProvider(this, viewModelFactory),
                LBCardVerificationSuccessViewModel::class.java,
                findNavController(),
                container
        ) as LBCardVerificationSuccessViewModel
        viewModel = screenViewModel
        val flowData = args.lbPridaTiaFlowData
        // The distribute step reads cardTeldaTixData from the view model, so it must be stored
        // here before the button can be pressed.
        screenViewModel.cardTeldaTixData = flowData
        val beneficiary = flowData.selectedBeneficiary
        // Uses the same field mapping as the verification screen: the phone falls back from the
        // add-or-edit number to the stored one, and household is "id - name".
        // distributeButtonEnabled is set to true so the button starts active.
        screenViewModel.updateState(
                screenViewModel.currentState()
                        .copy(isLoading = false)
                        .copy(beneficiaryRole = beneficiary.beneficiaryRole.uppercase())
                        .copy(beneficiaryFullName = beneficiary.name)
                        .copy(beneficiaryBirthDate = beneficiary.birthDate)
                        .copy(beneficiaryPhoneNumber = beneficiary.addOrEditBeneficiaryPhoneNumber ?: beneficiary.phoneNumber)
                        .copy(householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}")
                        .copy(cardBoxNumber = flowData.cardToDistribution.boxNumber)
                        .copy(distributeButtonEnabled = true)
        )
        return ComposeView(requireContext()).apply {
            // Recomposes on every state emitted by viewModel.data, starting from viewModel.value.
            setContent { SuccessScreen(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @Composable
    fun SuccessScreen(state: LBCardVerificationSuccessViewState) {
        Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { Text(text = state.beneficiaryRole) }
        ) { paddingValues ->
            LazyColumn(
                    modifier = Modifier.padding(paddingValues)
            ) {
                item {
                    Text(state.beneficiaryFullName)
                }
                item {
                    // A null phone number renders as empty text.
                    Text(state.beneficiaryPhoneNumber.orEmpty())
                }
                item {
                    Text(state.householdInfo)
                }
                item {
                    // A null card box number likewise renders as empty text.
                    Text(state.cardBoxNumber.orEmpty())
                }
                item {
                    // The enabled flag comes from the state. The click runs SuccessScreenAction
                    // with kind 0, the distribute branch.
                    ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.distribute), state.distributeButtonEnabled,
                        SuccessScreenAction(this@LBCardVerificationSuccessScreen, 0))
                }
            }
        }
    }
}

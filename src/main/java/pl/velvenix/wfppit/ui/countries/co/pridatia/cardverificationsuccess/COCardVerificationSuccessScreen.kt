/*
 * Hosts the Colombia card success step as a fragment whose Compose content is driven by the view
 * model's state. On creation it reads the flow data from the arguments, hands it to the view model
 * for the later distribution, and seeds the state with the beneficiary's name and a household
 * line. The composable content calls back into the fragment's public handlers. These either toggle
 * the leave dialog flag in the state or delegate to the view model. The view model must be created
 * before any handler runs, since each one reads it.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData

/**
 * Colombia's card found for the collector (showCardVerificationSuccessScreen of the card scanner):
 * who collects and their household; Distribute hands the card over, Cancel asks to leave the
 * distribution.
 */
class COCardVerificationSuccessScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<COCardVerificationSuccessViewModel>

    lateinit var viewModel: COCardVerificationSuccessViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), COCardVerificationSuccessViewModel::class.java, findNavController(), container)
        // The !! throws when the arguments lack a parcel under this key. The view model later
        // passes this same object on to the confirmation step.
        val flowData = requireArguments().getParcelable<COPridaTiaFlowData>("coPridaTiaFlowData")!!
        viewModel.cardTeldaTixData = flowData
        val beneficiary = flowData.selectedBeneficiary
        // The household line is the real household id, a dash and the household name, e.g. id 17
        // and name Alpha give "17 - Alpha".
        viewModel.value = viewModel.value.copy(beneficiaryFullName = beneficiary.name,
            householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}")
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from the current value, so the first frame already shows
                // the seeded name and household line. The !! relies on that initial value being
                // non-null.
                val state = viewModel.data.observeAsState(viewModel.value).value!!
                Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.card_verified)) }) }) { padding ->
                    COCardVerificationSuccessContent(state, this@COCardVerificationSuccessScreen, padding)
                }
            }
        }
    }

    fun onCancelClicked() {
        viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true)
    }

    fun onDistributeButtonClicked() {
        viewModel.distribute()
    }

    fun onProceedDialogDismiss() {
        viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false)
    }

    /**
     * Leaves the distribution: back to the verification method for the next collector.
     */
    fun onProceedDialogConfirm() {
        // The flag is cleared before popping, so the dialog is not left set in the state. Popping
        // with inclusive false returns to the verification method screen and keeps it on the
        // stack.
        viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false)
        viewModel.navigator.popBackStack(R.id.coVerificationMethodScreen, false)
    }
}

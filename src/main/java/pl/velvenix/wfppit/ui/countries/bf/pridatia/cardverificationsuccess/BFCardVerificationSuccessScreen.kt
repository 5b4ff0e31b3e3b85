/*
 * Builds the success screen from the flow data in its arguments. onCreateView creates the view
 * model, copies the collector's name, household and card number into its state, then hosts a
 * Compose tree that redraws whenever the view model's data changes. The cancel, dismiss and
 * confirm handlers only toggle the exit dialog flag or pop the back stack, so the drawn content
 * takes everything from that state.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.cardverification.CardVerificationContent
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner.BFCardScannerScreenArgs

/**
 * Burkina Faso's card read and matched: the collector, their household and the card, Cancel (asking first)
 * and Distribute, drawn by CardVerificationContent (variant 3).
 */
class BFCardVerificationSuccessScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CardVerificationSuccessViewModel>

    lateinit var viewModel: CardVerificationSuccessViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CardVerificationSuccessViewModel::class.java,
            findNavController(), container)
        // The arguments are parsed with the card scanner's Args class, so the bundle must hold the
        // bfPridaTiaFlowData argument that class reads.
        val flowData = BFCardScannerScreenArgs.fromBundle(requireArguments()).bfPridaTiaFlowData
        viewModel.flowData = flowData
        // householdInfo puts the household id before its name: id 12 and name North give "12 -
        // North".
        viewModel.value = viewModel.value.copy(beneficiaryFullName = flowData.selectedBeneficiary.name,
            householdInfo = "${flowData.selectedBeneficiary.realHouseholdId} - ${flowData.selectedBeneficiary.householdName}",
            cardBoxNumber = flowData.cardToDistribution.scopecardNumber)
        return ComposeView(requireContext()).apply {
            // observeAsState starts from the current value, so the first frame already shows the
            // fields set above.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    /** What it draws, under the name simcards' ScreenContentLambda's case 18 restarts. */
    @Composable
    fun Content(state: BFCardVerificationSuccessViewState) =
        Scaffold(content = Lowered.composable(CardVerificationContent(this, 3, state) as (PaddingValues, Composer, Int) -> Unit))

    /** Cancel asks before leaving the distribution. */
    fun onCancelClicked() {
        viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true)
    }

    fun onLeaveDialogDismissed() {
        viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false)
    }

    /** Leaving goes back to the verification method, the flow's start. */
    fun onLeaveConfirmed() {
        // With inclusive set to false, the verification method screen stays on the stack and is
        // shown again.
        viewModel.navigator.popBackStack(R.id.bfVerifyMethodScreen, false)
    }
}

/*
 * Shows the found card's collector and hands the card over. The view model gets flowData from the
 * navigation arguments, and its state gets the beneficiary's name and household; the top bar and
 * the body are lowered composables given this screen. The handlers map onto RalmeNoSuccessAction:
 * onCancel raises the exit question (1), onLeaveDialogDismissed hides it (2 falls to the else
 * case), and onLeaveDialogConfirmed pops back to the verification method screen (0). onProceed
 * starts the distribution.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import qp.DocumentVerificationArgs

/**
 * The card found for the collector: this screen's case of the lowered CardVerificationSuccessContent
 * shows who takes it and their household; Distribute hands it over.
 */
class RalmeNoSuccessScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<RalmeNoSuccessViewModel>

    lateinit var viewModel: RalmeNoSuccessViewModel

    private val args by navArgs<DocumentVerificationArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), RalmeNoSuccessViewModel::class.java,
            findNavController(), container)
        val flowData = args.flowData
        // Must be set before onProceed, since the distribution reads it.
        viewModel.flowData = flowData
        viewModel.value = viewModel.value.copy(beneficiaryFullName = flowData.selectedBeneficiary.fullName,
            householdInfo = flowData.selectedBeneficiary.householdInfo())
        return ComposeView(requireContext()).apply {
            setContent {
                // The top bar content receives the screen itself; the body receives the screen and
                // the observed state.
                Scaffold(topBar = Lowered.composable(RalmeNoSuccessContent(this@RalmeNoSuccessScreen) as (androidx.compose.runtime.Composer, Int) -> Unit)) {
                    Lowered.composable(CardVerificationSuccessContent(screen = this@RalmeNoSuccessScreen, screen2 = viewModel.data.observeAsState(viewModel.value).value))(it)
                }
            }
        }
    }

    fun onCancel() = RalmeNoSuccessAction(this, 1).invoke()

    fun onProceed() {
        viewModel.onDistributeClicked()
    }

    fun onLeaveDialogDismissed() = RalmeNoSuccessAction(this, 2).invoke()

    /**
     * popBackStack with inclusive false keeps the verification method screen and removes
     * everything above it.
     */
    fun onLeaveDialogConfirmed() = RalmeNoSuccessAction(this, 0).invoke()
}

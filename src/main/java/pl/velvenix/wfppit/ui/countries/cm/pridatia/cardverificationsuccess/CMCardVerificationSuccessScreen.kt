/*
 * Shows that the card fits the collector and lets the user distribute it or leave the flow.
 * onCreateView builds the fragment-scoped view model and stores the flow data on it. It then seeds
 * the display fields, enables Distribute, and hosts a Compose view that observes the view model's
 * data. Distribute runs the suspend distribute() through launchLoadingSingular. Cancel opens the
 * exit dialog; confirming it hides the dialog and runs CardVerificationSuccessClickAction with id
 * 0.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.simcards.ScreenContentLambda
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R

class CMCardVerificationSuccessScreen : BaseFragment() {

  /**
   * Must be assigned before onCreateView, where ViewModelProvider receives it.
   */
  lateinit var viewModelFactory: ViewModelFactory<CMCardVerificationSuccessViewModel>

  /**
   * Assigned in onCreateView; every click handler and distribute() depend on it.
   */
  lateinit var viewModel: CMCardVerificationSuccessViewModel

  private val args by navArgs<CMCardVerificationSuccessScreenArgs>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    val viewModelProvider = ViewModelProvider(this, viewModelFactory)
    viewModel = createViewModel(
        viewModelProvider,
        CMCardVerificationSuccessViewModel::class.java,
        findNavController(),
        container,
    )

    val cardTeldaTixData = args.cmPridaTiaFlowData
    // distribute() reads cardTeldaTixData from the view model for both the interactor call and the
    // confirmation screen's arguments.
    viewModel.cardTeldaTixData = cardTeldaTixData

    // Role is uppercased. Household info joins the two values with " - ", so 42 and North become
    // "42 - North".
    viewModel.updateState(
        viewModel.currentState.copy(isLoading = false).copy(
            beneficiaryRole = cardTeldaTixData.selectedBeneficiary.beneficiaryRole.uppercase(),
        ).copy(
            beneficiaryFullName = cardTeldaTixData.selectedBeneficiary.name,
        ).copy(
            householdInfo =
                "${cardTeldaTixData.selectedBeneficiary.realHouseholdId} - " +
                    cardTeldaTixData.selectedBeneficiary.householdName,
        ).copy(cardBoxNumber = cardTeldaTixData.cardToDistribution.boxNumber),
    )
    // Distribute is offered from the start; nothing else sets the flag.
    viewModel.updateState(viewModel.currentState.copy(distributeButtonEnabled = true))

    val composeView = ComposeView(requireContext())
    composeView.setContent {
      // viewModel.value seeds the first frame until the LiveData emits.
      Content(viewModel.data.observeAsState(viewModel.value).value)
    }
    return composeView
  }

  fun onCancelClicked() {
    viewModel.updateState(viewModel.currentState.copy(isExitFlowDialogVisible = true))
  }

  fun onDistributeButtonClicked() {
    // distribute() is a suspend function, so it can only run inside this launched block.
    viewModel.launchLoadingSingular { viewModel.distribute() }
  }

  /**
   * The photo match answer changes nothing yet (as the name says).
   */
  fun notImplementedMatchPhoto(matched: Boolean) {
  }

  fun onProceedDialogDismiss() {
    viewModel.updateState(viewModel.currentState.copy(isExitFlowDialogVisible = false))
  }

  /**
   * Leaves the distribution: back to the verification method (the R8 hub's case 0 for this screen).
   */
  fun onProceedDialogConfirm() {
    // The flag is cleared before the action runs, so the dialog is already hidden in the state
    // whatever the action does next.
    viewModel.updateState(viewModel.currentState.copy(isExitFlowDialogVisible = false))
    CardVerificationSuccessClickAction(this, 0).invoke()
  }

  /**
   * The card fits the collector: the lowered CardVerificationSuccessContent's case for this screen
   * draws who collects, the household, the card's box and Distribute, under the title
   * bar (simcards' ScreenContentLambda's case 26).
   */
  @Composable
  fun Content(state: CMCardVerificationSuccessViewState) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        // The title bar (simcards' ScreenContentLambda's case 26): back goes up.
        topBar = Lowered.composable(ScreenContentLambda(this, 26, state) as (Composer, Int) -> Unit),
    ) { paddingValues ->
      CardVerificationSuccessContent().CMCardVerificationSuccessScreen(state, this, paddingValues)
    }
  }
}

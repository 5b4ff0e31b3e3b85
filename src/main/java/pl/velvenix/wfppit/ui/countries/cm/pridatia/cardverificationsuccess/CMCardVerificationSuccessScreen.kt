package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess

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
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import navigation.findNavigator
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Success screen after verification. Its header fields come from the flow data in the same way as
 * on the verification screen.
 */
class CMCardVerificationSuccessScreen : BaseFragment() {

  /**
   * Must be assigned before onCreateView runs, because it is lateinit.
   */
  lateinit var viewModelFactory: ViewModelFactory<CMCardVerificationSuccessViewModel>

  lateinit var viewModel: CMCardVerificationSuccessViewModel

  private val args by navArgs<CMCardVerificationSuccessScreenArgs>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    val viewModelProvider = ViewModelProvider(this, viewModelFactory)
    viewModel = kotlin.jvm.internal.a_2.h(
        viewModelProvider,
        CMCardVerificationSuccessViewModel::class.java,
        findNavigator(this),
        view,
    ) as CMCardVerificationSuccessViewModel

    val cardTeldaTixData = args.flowData
    // Stored on the view model so that distribute() sends and forwards the same flow data.
    viewModel.cardTeldaTixData = cardTeldaTixData

    // Only the header fields are filled in here. No witness list is set on this screen.
    viewModel.updateState(
        viewModel.currentState.copy(isLoading = false).copy(
            beneficiaryRole = cardTeldaTixData.selectedBeneficiary.beneficiaryRole.uppercase(),
        ).copy(
            beneficiaryFullName = cardTeldaTixData.selectedBeneficiary.beneficiaryName,
        ).copy(
            householdInfo =
                "${cardTeldaTixData.selectedBeneficiary.realHouseholdId} - " +
                    cardTeldaTixData.selectedBeneficiary.householdName,
        ).copy(cardBoxNumber = cardTeldaTixData.cardToDistribution.cardBoxNumber),
    )

    val composeView = ComposeView(requireContext())
    composeView.setContent {
      Content(viewModel.currentState)
    }
    return composeView
  }

  @Composable
  fun Content(state: CMCardVerificationSuccessViewState) {
    // The content lambda is empty, so the state passed in is not drawn.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
    ) {
    }
  }
}

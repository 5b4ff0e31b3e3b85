package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.wrappers.LabelValueRow
import app.ui.components.SuccessStatus
import buttons.ProceedButton
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R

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
    viewModel = createViewModel(
        viewModelProvider,
        CMCardVerificationSuccessViewModel::class.java,
        findNavController(),
        container,
    )

    val cardTeldaTixData = args.cmPridaTiaFlowData
    // Stored on the view model so that distribute() sends and forwards the same flow data.
    viewModel.cardTeldaTixData = cardTeldaTixData

    // Only the header fields are filled in here. No witness list is set on this screen.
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

    val composeView = ComposeView(requireContext())
    composeView.setContent {
      Content(viewModel.data.observeAsState(viewModel.value).value)
    }
    return composeView
  }

  /**
   * The card fits the collector: continuing hands it out and shows the confirmation (the title bar
   * the hubs draw for this screen, written out here).
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun Content(state: CMCardVerificationSuccessViewState) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
          TopAppBar(
              title = { Text(stringResource(R.string.selected_collector)) },
              navigationIcon = {
                IconButton(onClick = SuccessScreenAction(this@CMCardVerificationSuccessScreen, 1)) {
                  Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
              },
          )
        },
    ) { paddingValues ->
      Column(modifier = Modifier.padding(paddingValues)) {
        SuccessStatus(label = stringResource(R.string.card_verified))
        LabelValueRow(label = state.beneficiaryRole, value = state.beneficiaryFullName)
        LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = state.householdInfo)
        LabelValueRow(label = stringResource(R.string.card_number).uppercase(), value = viewModel.cardTeldaTixData.cardToDistribution.barcode)
        Spacer(Modifier.weight(1f))
        ProceedButton(text = stringResource(R.string.continue_text), enabled = !state.isLoading, onClick = {
          viewModel.launchLoadingSingular { viewModel.distribute() }
        })
      }
    }
  }
}

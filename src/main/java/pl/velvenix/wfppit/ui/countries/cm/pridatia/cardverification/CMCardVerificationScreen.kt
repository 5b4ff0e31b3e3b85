/*
 * Shows the result of a collector's identity check for a card distribution, and lets the user go
 * on to scan the card or abandon the distribution. onCreateView builds the view model and copies
 * the navigation flow data into it. It then seeds the state with beneficiary, household and card
 * box fields, plus either the witness rows or one row for the beneficiary's own ID. Finally it
 * hosts a Compose view that redraws from the view model's data. The handler methods below read
 * viewModel, so they only work after onCreateView has assigned it.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import cmcardverification.CMCardsState
import cmcardverification.CardVerificationArgs
import cmcardverification.CardVerificationViewModel
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.ShowCmContent
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R

class CMCardVerificationScreen : BaseFragment() {

  /**
   * Must be assigned before onCreateView runs, because it is passed straight to ViewModelProvider
   * there; being lateinit, reading it earlier throws.
   */
  lateinit var viewModelFactory: ViewModelFactory<CardVerificationViewModel>

  /**
   * Assigned in onCreateView; cardScannerClicked, dismiss, closeDismissDialog and confirmDismiss
   * all read it, so calling them before that throws.
   */
  lateinit var viewModel: CardVerificationViewModel

  private val args by navArgs<CardVerificationArgs>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    // The provider is scoped to this fragment, so the view model is tied to this fragment's
    // lifecycle.
    val viewModelProvider = ViewModelProvider(this, viewModelFactory)
    viewModel = createViewModel(
        viewModelProvider,
        CardVerificationViewModel::class.java,
        findNavController(),
        container,
    )
    // Both helpers are used only to build the labels of the rows below.
    val documentHelper = viewModel.documentHelper
    val stringResources = viewModel.stringResources

    val cardTeldaTixData = args.flowData
    // Kept on the view model so that cardScannerClicked can forward the same flow data to the
    // scanner screen.
    viewModel.cardTeldaTixData = cardTeldaTixData

    // Each copy returns a new state, and nothing is published until updateState. For example,
    // realHouseholdId 42 and householdName North give householdInfo "42 - North".
    val state = viewModel.currentState.copy(isLoading = false).copy(
        beneficiaryRole = cardTeldaTixData.selectedBeneficiary.beneficiaryRole.uppercase(),
    ).copy(
        beneficiaryFullName = cardTeldaTixData.selectedBeneficiary.name,
    ).copy(
        householdInfo =
            "${cardTeldaTixData.selectedBeneficiary.realHouseholdId} - " +
                cardTeldaTixData.selectedBeneficiary.householdName,
    ).copy(
        cardBoxNumber = cardTeldaTixData.cardToDistribution.boxNumber,
    )

    // Witnesses are listed when present, otherwise the beneficiary's own verified document
    viewModel.updateState(
        if (cardTeldaTixData.witnesses.isNotEmpty()) {
          // Rows are numbered from 1, so the witness at index 0 gets witness_number formatted with
          // 1. Each row's id is the witness's idNumber, so two witnesses with the same number
          // produce rows with the same id.
          state.copy(
              witnesses = cardTeldaTixData.witnesses.mapIndexed { index, witness ->
                SimpleListItemData(
                    id = witness.idNumber,
                    topText = stringResources.getFormattedString(
                        R.string.witness_number,
                        index + 1,
                    ),
                    middleText = witness.idNumber,
                    bottomText = witness.idType.let {
                      // If findDocument returns null or the document has no nameRes, the raw
                      // idType is shown. In both cases the result is uppercased.
                      documentHelper.findDocument(it)?.nameRes?.let { stringId ->
                        stringResources.getString(stringId)
                      } ?: it
                    }.uppercase(),
                )
              },
          )
        } else {
          // An edited ID from addOrEditBeneficiaryId wins over the stored one. If both ID types
          // are null, bottomText stays null.
          state.copy(
              witnesses = listOf(
                  SimpleListItemData(
                      id = cardTeldaTixData.selectedBeneficiary.id,
                      topText = stringResources.getString(R.string.verified_id_document).uppercase(),
                      middleText = cardTeldaTixData.selectedBeneficiary.addOrEditBeneficiaryId?.idNumber
                          ?: cardTeldaTixData.selectedBeneficiary.idNumber,
                      bottomText = (
                          cardTeldaTixData.selectedBeneficiary.addOrEditBeneficiaryId?.idType
                              ?: cardTeldaTixData.selectedBeneficiary.idType
                          )?.let { idType ->
                            (documentHelper.findDocument(idType)?.nameRes?.let { stringId ->
                              stringResources.getString(stringId)
                            } ?: idType).uppercase()
                          },
                  ),
              ),
          )
        },
    )

    val composeView = ComposeView(requireContext())
    composeView.setContent {
      // viewModel.value is the initial value, so the first frame draws the state set above before
      // the LiveData emits.
      Content(viewModel.data.observeAsState(viewModel.value).value)
    }
    return composeView
  }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun Content(state: CMCardsState) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBar(title = { Text(stringResource(R.string.identity_verified)) }) },
    ) { paddingValues ->
      ShowCmContent(state, this@CMCardVerificationScreen, paddingValues)
    }
  }

  /** Goes on to scan the card kept for the household. */
  fun cardScannerClicked() =
      viewModel.navigator.navigate(R.id.showCardScannerScreen, bundleOf("cmPridaTiaFlowData" to viewModel.cardTeldaTixData))

  fun dismiss() {
    // Only raises the flag in the state; Content redraws from the observed data.
    viewModel.value = viewModel.value.copy(showDismissDialog = true)
  }

  fun closeDismissDialog() {
    viewModel.value = viewModel.value.copy(showDismissDialog = false)
  }

  /** Leaves the distribution: back to the verification method for the next collector. */
  fun confirmDismiss() {
    // The dialog flag is cleared first, so the state left behind does not still show the dialog.
    // popBackStack with inclusive false keeps cmVerificationMethodScreen and removes everything
    // above it.
    closeDismissDialog()
    viewModel.navigator.popBackStack(R.id.cmVerificationMethodScreen, false)
  }
}

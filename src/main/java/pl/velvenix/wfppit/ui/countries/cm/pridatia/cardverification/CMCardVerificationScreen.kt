package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import cmcardverification.CMCardsState
import cmcardverification.CardVerificationArgs
import cmcardverification.CardVerificationViewModel
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import navigation.findNavigator
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

/**
 * Fragment that shows who receives the card and which IDs verify them, all taken from the
 * navigation flow data.
 */
class CMCardVerificationScreen : BaseFragment() {

  lateinit var viewModelFactory: ViewModelFactory<CardVerificationViewModel>

  lateinit var viewModel: CardVerificationViewModel

  private val args by navArgs<CardVerificationArgs>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    // viewModelFactory is lateinit and must be assigned before onCreateView, otherwise reading it
    // throws UninitializedPropertyAccessException.
    val viewModelProvider = ViewModelProvider(this, viewModelFactory)
    // The result is cast to CardVerificationViewModel, so any other returned type throws
    // ClassCastException here.
    viewModel = kotlin.jvm.internal.a_2.h(
        viewModelProvider,
        CardVerificationViewModel::class.java,
        findNavigator(this),
        view,
    ) as CardVerificationViewModel
    val documentHelper = viewModel.documentHelper
    val stringResources = viewModel.stringResources

    val cardTeldaTixData = args.flowData
    // Flow data is stored on the view model before the state is built, so later actions work on
    // the same data this screen shows.
    viewModel.cardTeldaTixData = cardTeldaTixData

    val state = viewModel.currentState.copy(isLoading = false).copy(
        beneficiaryRole = cardTeldaTixData.selectedBeneficiary.beneficiaryRole.uppercase(),
    ).copy(
        beneficiaryFullName = cardTeldaTixData.selectedBeneficiary.beneficiaryName,
    ).copy(
        householdInfo =
            "${cardTeldaTixData.selectedBeneficiary.realHouseholdId} - " +
                cardTeldaTixData.selectedBeneficiary.householdName,
    ).copy(
        cardBoxNumber = cardTeldaTixData.cardToDistribution.cardBoxNumber,
    )

    // Witnesses are listed when present, otherwise the beneficiary's own verified document
    viewModel.updateState(
        if (cardTeldaTixData.witnesses.isNotEmpty()) {
          // Witness labels are one-based: the first witness (index 0) is shown as number 1.
          state.copy(
              witnesses = cardTeldaTixData.witnesses.mapIndexed { index, witness ->
                SimpleListItemData(
                    topText = witness.idNumber,
                    middleText = stringResources.getFormattedString(
                        stringId = R.string.witness_number,
                        index + 1,
                    ),
                    bottomText = witness.idNumber,
                    endSecondaryText = witness.idType.let {
                      // Falls back to the raw idType when no document matches or it has no string
                      // resource, and the text is uppercased either way.
                      documentHelper.findDocument(it)?.stringResId?.let { stringId ->
                        stringResources.getString(stringId)
                      } ?: it
                    }.uppercase(),
                )
              },
          )
        } else {
          // An edited ID from addOrEditBeneficiaryId wins over the stored one. If both ID types
          // are null, endSecondaryText stays null.
          state.copy(
              witnesses = listOf(
                  SimpleListItemData(
                      topText = cardTeldaTixData.selectedBeneficiary.beneficiaryId,
                      middleText = stringResources.getString(R.string.verified_id_document).uppercase(),
                      bottomText = cardTeldaTixData.selectedBeneficiary.addOrEditBeneficiaryId?.idNumber
                          ?: cardTeldaTixData.selectedBeneficiary.idNumber,
                      endSecondaryText = (
                          cardTeldaTixData.selectedBeneficiary.addOrEditBeneficiaryId?.idType
                              ?: cardTeldaTixData.selectedBeneficiary.idType
                          )?.let { idType ->
                            (documentHelper.findDocument(idType)?.stringResId?.let { stringId ->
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
      Content(viewModel.currentState)
    }
    return composeView
  }

  @Composable
  fun Content(state: CMCardsState) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
    ) { paddingValues ->
      LazyColumn(contentPadding = paddingValues) {
        // Each row shows middleText as its heading, bottomText as the ID and endSecondaryText as
        // the document type. topText is not displayed.
        items(state.witnesses) { item ->
          ListItem(
              topText = item.middleText,
              middleText = DisplayText.SimpleText(item.bottomText),
              bottomText = item.endSecondaryText,
          )
        }
      }
    }
  }
}

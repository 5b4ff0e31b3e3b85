/*
 * Shows a card verification screen for one beneficiary, built from flow data passed as a
 * navigation argument. onCreateView creates the view model, stores the flow data on it and fills
 * the view state in one setValue call: role, full name, a household title, the card box number and
 * a list of identity rows. A ComposeView then observes the view model's data, and Content draws a
 * top bar, two fixed rows, the identity rows and a continue button. The state is set before
 * setContent, so the first frame already shows it.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverification

import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.compose.foundation.layout.padding
import app.zalderen.CardVerificationAction
import app.ui.components.CutieButton
import app.ui.components.CutiePiTheme
import app.ui.components.CutieTopAppBar
import app.ui.components.WfpDivider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.zalderen.ZaldeRenScreenArgs
import app.zalderen.ZaldeRenViewModel
import app.zalderen.ZaldeRenViewState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData

class ZaldeRenScreen : BaseFragment() {

    /**
     * Read in onCreateView, so injection must happen before then; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZaldeRenViewModel>
    /**
     * Assigned only in onCreateView; Content and its click handlers read it, so they must not run
     * before the view is created.
     */
    lateinit var viewModel: ZaldeRenViewModel
    /**
     * navArgs parses the fragment's arguments lazily on first read, which happens in onCreateView.
     */
    private val args by navArgs<ZaldeRenScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider is scoped to this fragment and uses the injected factory.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ZaldeRenViewModel::class.java, findNavController(), view)
        // The flow data is stored on the view model and read back through flowData, so every field
        // below comes from the navigation argument.
        viewModel.cardTeldaTixData = args.cgPridaTiaFlowData
        val flowData = viewModel.cardTeldaTixData
        // Each copy returns a new state, and only the final one is published. householdInfo joins
        // code and name with a spaced dash: householdCode "H7" and household "North" give "H7 -
        // North". The role is uppercased, so "beneficiary" shows as "BENEFICIARY".
        viewModel.setValue(
            viewModel.value
                .copy(isLoading = false)
                .copy(beneficiaryRole = flowData.beneficiary.role.uppercase())
                .copy(beneficiaryFullName = flowData.beneficiary.fullName)
                .copy(householdInfo = "${flowData.beneficiary.householdCode} - ${flowData.beneficiary.household}")
                .copy(cardBoxNumber = flowData.cardBox.cardBoxNumber)
                .copy(
                    identityVerificationItems = if (flowData.witnesses.isNotEmpty()) {
                        // Witnesses take precedence over the beneficiary's own document. There is
                        // one row per witness, numbered from 1. The bottom text is the document
                        // label found for witnessRole, else the raw role, uppercased. The row id
                        // joins the index and the witness name, so it stays unique even when two
                        // witnesses share a name.
                        flowData.witnesses
                            .mapIndexed { index, witnessFlowData ->
                                SimpleListItemData(
                                    id = "$index-${witnessFlowData.name}",
                                    topText = viewModel.stringResources.getFormattedString(R.string.witness_number, index + 1),
                                    middleText = witnessFlowData.name,
                                    bottomText = (viewModel.documentHelper.findDocument(witnessFlowData.witnessRole)
                                        ?.let { viewModel.stringResources.getString(it.nameRes) }
                                        ?: witnessFlowData.witnessRole)
                                        .uppercase()
                                )
                            }
                    } else {
                        // Without witnesses there is a single row for the beneficiary's own ID
                        // document, keyed by the beneficiary's name. Its bottom text is null when
                        // idDocumentId is null. Otherwise it is the document label found for that
                        // id, else the raw id, uppercased.
                        listOf(
                            SimpleListItemData(
                                id = flowData.beneficiary.name,
                                topText = viewModel.stringResources.getString(R.string.verified_id_document).uppercase(),
                                middleText = flowData.beneficiary.idDocumentNumber,
                                bottomText = flowData.beneficiary.idDocumentId?.let { idDocumentId ->
                                    (viewModel.documentHelper.findDocument(idDocumentId)
                                        ?.let { viewModel.stringResources.getString(it.nameRes) }
                                        ?: idDocumentId)
                                        .uppercase()
                                }
                            )
                        )
                    }
                )
        )

        // The ComposeView is the fragment's whole view, and the inflater and container are not
        // used.
        return ComposeView(requireContext()).apply {
            setContent {
                CutiePiTheme {
                    // Starting from viewModel.value means the first frame shows the state set
                    // above, and later updates to data recompose the screen.
                    val cardVerificationViewState by viewModel.data.observeAsState(viewModel.value)
                    Content(cardVerificationViewState)
                }
            }
        }
    }

    @Composable
    fun Content(cardVerificationViewState: ZaldeRenViewState) {
        // Scaffold's padding is applied to the column so the rows start below the top bar, whose
        // back button pops this screen with navigateUp.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CutieTopAppBar(
                    title = cardVerificationViewState.householdInfo,
                    showBackButton = true,
                    onBackPress = { findNavController().navigateUp() }
                )
            }
        ) { padding ->
            Column(modifier = Modifier.fillMaxWidth().padding(padding)) {
                // A null full name shows as empty text.
                ListItem(
                    topText = cardVerificationViewState.beneficiaryRole,
                    text = DisplayText.SimpleText(cardVerificationViewState.beneficiaryFullName.orEmpty()),
                    bottomText = stringResource(R.string.beneficiary)
                )
                WfpDivider()
                // The card box number is the top text, and the middle and bottom texts are fixed
                // labels.
                ListItem(
                    topText = cardVerificationViewState.cardBoxNumber,
                    text = DisplayText.SimpleText(stringResource(R.string.cardbox)),
                    bottomText = stringResource(R.string.box_comments)
                )
                WfpDivider()
                LazyColumn {
                    // Compose requires keys to be unique within the list. The witness ids carry
                    // the index, and the fallback path yields a single row, so both paths meet
                    // this rule.
                    items(cardVerificationViewState.identityVerificationItems, key = { it.id }) { item ->
                        ListItem(
                            topText = item.topText,
                            text = DisplayText.SimpleText(item.middleText),
                            bottomText = item.bottomText
                        )
                    }
                }
                // Each click builds a new CardVerificationAction from this fragment and 0 and
                // invokes it at once.
                CutieButton(
                    text = stringResource(R.string.continue_),
                    onClick = { CardVerificationAction(this@ZaldeRenScreen, 0).invoke() }
                )
            }
        }
    }
}

/*
 * Shows the collector's verification screen before a card is scanned. onCreateView builds the view
 * model through the injected factory, stores the flow data from the navigation arguments on it,
 * turns that data into identity rows and pushes them in one state update. It then returns a
 * ComposeView that renders each state the view model emits. Content draws the collector's name,
 * one row per item and a button that opens the card scanner with the flow data held on the view
 * model. The flow data must be stored before the button can be pressed, because the click reads
 * it.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import app.ui.DisplayText
import buttons.ProceedButton
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.beneficiary
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.document
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.fullName
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.householdInfo
import app.ui.ListItem
import app.ui.SimpleListItemData
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import verification.TEGalroViaVerificationScreenArgs
import verification.TEGalroViaVerificationState
import verification.TEGalroViaVerificationViewModel
import java.util.Locale
import javax.inject.Inject

class TEGalroViaVerificationScreen : BaseFragment() {

    /**
     * Read in onCreateView; being lateinit, it throws if injection has not filled it by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEGalroViaVerificationViewModel>

    /**
     * Assigned in onCreateView; Content and its click handler read it, so reaching either earlier
     * throws.
     */
    lateinit var viewModel: TEGalroViaVerificationViewModel

    private val navArgs: TEGalroViaVerificationScreenArgs by navArgs()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: TEGalroViaVerificationState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(state.beneficiaryFullName) }) },
            // On to the card's scanner with the collector found.
            bottomBar = {
                ProceedButton(text = stringResource(R.string.scan_card), onClick = {
                    findNavController().navigate(R.id.showCardScannerScreen, bundleOf("templateGalroViaTeldaTixData" to viewModel.cardTeldaTixData))
                })
            },
            content = { padding ->
                LazyColumn(contentPadding = padding) {
                    // One ListItem per SimpleListItemData, in list order; an empty list leaves
                    // only the top and bottom bars.
                    items(state.items) { item ->
                        ListItem(
                            topText = item.topText,
                            text = DisplayText.SimpleText(item.middleText),
                            bottomText = item.bottomText
                        )
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        // The provider is scoped to this fragment, and the result is cast to the concrete view
        // model type.
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            TEGalroViaVerificationViewModel::class.java,
            navController,
            view
        ) as TEGalroViaVerificationViewModel

        val documentHelper: DocumentHelper = viewModel.documentHelper
        val stringResources: StringResources = viewModel.stringResources
        val flowData = navArgs.flowData
        viewModel.cardTeldaTixData = flowData

        // Starts from the current state with loading off; the other fields are added in the single
        // update below.
        val newState = viewModel.state.copy(isLoading = false)

        val beneficiary = flowData.beneficiary
        // Locale.ROOT keeps upper-casing the same on every device locale.
        val beneficiaryRole = beneficiary.beneficiaryRole.uppercase(Locale.ROOT)

        // Witnesses, when present, replace the collector's own document: three witnesses give
        // three rows, and none gives one row for the collector.
        val items = if (flowData.witnesses.isNotEmpty()) {
            // mapIndexed counts from zero, so three witnesses are labelled 1, 2 and 3.
            flowData.witnesses.mapIndexed { index, witness ->
                val number = index + 1

                // A type that findDocument does not match shows its raw code, upper-cased.
                SimpleListItemData(
                    id = witness.idNumber,
                    topText = stringResources.getFormattedString(R.string.witness_number, number),
                    middleText = witness.idNumber,
                    // Known document types are shown by their localized name
                    bottomText = (documentHelper.findDocument(witness.idType)
                        ?.let { stringResources.getString(it.nameRes) }
                        ?: witness.idType)
                        .uppercase(Locale.ROOT)
                )
            }
        } else {
            // The collector's document, when present, wins over the collector's own ID fields.
            val document = beneficiary.document
            // If both type sources are null, the bottom text stays null.
            listOf(
                SimpleListItemData(
                    id = beneficiary.id,
                    topText = stringResources.getString(R.string.verified_id_document)
                        .uppercase(Locale.ROOT),
                    middleText = document?.idNumber ?: beneficiary.idNumber,
                    bottomText = (document?.idType ?: beneficiary.idType)
                        ?.let { idType ->
                            (documentHelper.findDocument(idType)
                                ?.let { stringResources.getString(it.nameRes) }
                                ?: idType)
                                .uppercase(Locale.ROOT)
                        }
                )
            )
        }

        // One update carries the rows, role, name and household info, so the first rendered state
        // has them all.
        viewModel.updateState(
            newState.copy(
                items = items,
                beneficiaryRole = beneficiaryRole,
                beneficiaryFullName = beneficiary.fullName,
                householdInfo = beneficiary.householdInfo
            )
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // Gathers state only while the lifecycle is at least started, and each emission
                // recomposes Content.
                val screenState by viewModel.stateFlow.collectAsStateWithLifecycle()
                Content(screenState)
            }
        }
    }
}

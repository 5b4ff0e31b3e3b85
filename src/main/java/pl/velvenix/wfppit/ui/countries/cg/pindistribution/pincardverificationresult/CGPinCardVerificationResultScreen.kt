/*
 * Shows the outcome of checking a PIN card for one beneficiary: the fragment reads the flow data
 * from its navigation arguments, fills the view model's state with the beneficiary header and a
 * list of witnesses or identity documents, starts the status lookup for the card barcode, and then
 * renders that state with Compose. The state object held in the view model is the single source
 * the UI reads, and every update is a copy of it. The buttons either carry the same flow data
 * forward to the PIN scanner or go back to choosing a verification method.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra.nameResId
import java.util.Locale

class CGPinCardVerificationResultScreen : BaseFragment() {
    /**
     * Must be assigned before onCreateView runs, because createViewModel reads it at once.
     */
    lateinit var viewModelFactory: ViewModelFactory<CGPinCardVerificationResultViewModel>
    lateinit var viewModel: CGPinCardVerificationResultViewModel

    /**
     * Holds the flow data passed in by the previous screen; reading it throws if the required
     * argument is missing.
     */
    val navArgs: CGPinCardVerificationResultScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CGPinCardVerificationResultViewModel::class.java,
            findNavController(),
            view
        )
        val documentHelper = viewModel.documentHelper
        val stringResources = viewModel.stringResources
        val flowData = navArgs.cgPinsTeldaTixData
        // Stored on the view model so the Continue action can forward the same object to the next
        // screen.
        viewModel.flowData = flowData
        // Locale.ROOT keeps upper-casing the same on every device, so language-specific rules such
        // as the Turkish dotted i do not apply.
        val locale = Locale.ROOT
        val beneficiary = flowData.selectedBeneficiary
        val pinToDistribution = flowData.pinToDistribution
        // The state is filled in before loadDistributionStatus runs, so the coroutine's later
        // copies keep these beneficiary fields.
        viewModel.value = viewModel.value.copy(
            isInitialized = false,
            title = beneficiary.lastName.uppercase(locale),
            beneficiaryName = beneficiary.fullName,
            householdInfo = "${beneficiary.householdName} - ${beneficiary.householdNumber}",
            cardBoxNumber = pinToDistribution.boxNumber,
            witnesses = flowData.witnesses.takeIf {
                // An empty witness list becomes null here, which selects the single
                // beneficiary-document row below; two witnesses instead give two rows numbered 1
                // and 2 through witness_number.
                it.isNotEmpty()
            }?.mapIndexed { index, witness ->
                SimpleListItemData(
                    id = witness.id,
                    topText = stringResources.getFormattedString(R.string.witness_number, index + 1),
                    middleText = witness.id,
                    bottomText = (documentHelper.findDocument(witness.documentType)?.let {
                        // If documentHelper knows the type, its localized name is shown; otherwise
                        // the raw documentType string is shown, upper-cased either way.
                        stringResources.getString(it.nameResId)
                    } ?: witness.documentType).uppercase(Locale.ROOT)
                )
            } ?: listOf(
                SimpleListItemData(
                    id = beneficiary.id,
                    topText = stringResources.getString(R.string.verified_id_document).uppercase(locale),
                    middleText = beneficiary.documentNumber,
                    bottomText = beneficiary.documentType?.let { type ->
                        val document = documentHelper.findDocument(type)
                        (document
                            ?.let {
                                // If the beneficiary has no documentType, the row's bottomText
                                // stays null.
                                stringResources.getString(it.nameResId)
                            }
                            ?: type
                            ).uppercase(locale)
                    }
                )
            )
        )

        // Runs asynchronously: loading and status fields reach the UI through later state
        // emissions.
        viewModel.loadDistributionStatus(pinToDistribution.barcode)

        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from the current state and recomposes whenever viewModel.data emits a new
                // state.
                ScreenContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun ScreenContent(state: CGPinCardVerificationResultState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                BackTopBar(
                    onBackClick = { viewModel.navigator.navigateBack() }
                )
            }
        ) { padding ->
            Column(modifier = Modifier.padding(padding)) {
                MediumBioCard(
                    topText = state.title,
                    mainText = state.beneficiaryName,
                    bottomText = state.householdInfo,
                    badgeText = state.cardBoxNumber
                )
                // weight(1f) lets the list take the space left over, which keeps the status label
                // and actions below it on screen.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    items(state.witnesses) { item ->
                        ListItem(
                            topText = item.topText,
                            text = DisplayText.SimpleText(item.middleText),
                            bottomText = item.bottomText
                        )
                    }
                }
                // statusText and statusStyle stay at their defaults until the status lookup
                // finishes.
                DistributionStatusLabel(
                    text = state.statusText,
                    style = state.statusStyle
                )
                // The isLoading flag set by the view model drives the progress shown here.
                ResultActions(
                    progress = state.isLoading,
                    onContinueClick = {
                        viewModel.navigator.navigate(CGPinCardVerificationResultScreenDirections.ShowPinScannerScreen(viewModel.flowData))
                    },
                    onVerifyAgainClick = {
                        viewModel.navigator.navigate(R.id.cgSCLPinVerificationMethodScreen, false)
                    },
                    onReportClick = {
                        viewModel.value = viewModel.value.copy(showError = true)
                    }
                )
            }
        }
    }
}

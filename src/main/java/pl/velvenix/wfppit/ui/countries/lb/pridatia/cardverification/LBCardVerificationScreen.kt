/*
 * Shows a card verification screen for a selected beneficiary. onCreateView builds the view model
 * through createViewModel and stores the navigation argument's flow data on it. It then fills the
 * current state with the beneficiary's details and a list of identity-verification rows, and
 * pushes that state with updateState. The Compose content observes viewModel.data and renders
 * CardVerificationStateScreen: a header item, then one ListItem per verification row, then an
 * actions item. The viewModel field is assigned before setContent because the composition reads
 * the field, not the local variable.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import cardverification4.LBCardVerificationViewState
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import cardverification4.LBCardVerificationScreenArgs
import cardverification4.LBCardVerificationViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.mvvm.currentState

class LBCardVerificationScreen : BaseFragment() {
    /**
     * Must be assigned before onCreateView runs, since reading a lateinit property early throws.
     * It is passed to ViewModelProvider with this fragment as the owner.
     */
    lateinit var viewModelFactory: ViewModelFactory<LBCardVerificationViewModel>

    /**
     * Set in onCreateView and read by the Compose content, so no composable here may run before
     * that assignment.
     */
    lateinit var viewModel: LBCardVerificationViewModel

    /**
     * Read lazily from the fragment's arguments bundle on first access; the flow data it carries
     * is required.
     */
    private val args: LBCardVerificationScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screenViewModel = createViewModel(
                ViewModelProvider(this, viewModelFactory),
                LBCardVerificationViewModel::class.java,
                findNavController(),
                container
        ) as LBCardVerificationViewModel
        val documentMapper = screenViewModel.documentMapper
        val resourceProvider = screenViewModel.resourceProvider
        viewModel = screenViewModel
        val flowData = args.lbPridaTiaFlowData
        screenViewModel.cardTeldaTixData = flowData
        val beneficiary = flowData.selectedBeneficiary
        // Each copy replaces one field of the current state. The phone number prefers
        // addOrEditBeneficiaryPhoneNumber and falls back to phoneNumber when that is null.
        // householdInfo joins id and name, so id 12 and name "Block A" give "12 - Block A". The
        // role is uppercased.
        val state = screenViewModel.currentState()
                .copy(isLoading = false)
                .copy(beneficiaryRole = beneficiary.beneficiaryRole.uppercase())
                .copy(beneficiaryFullName = beneficiary.name)
                .copy(beneficiaryBirthDate = beneficiary.birthDate)
                .copy(beneficiaryPhoneNumber = beneficiary.addOrEditBeneficiaryPhoneNumber ?: beneficiary.phoneNumber)
                .copy(householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}")
                .copy(cardBoxNumber = flowData.cardToDistribution.boxNumber)

        // Witnesses replace the beneficiary's own ID document when any were recorded
        val verificationsDetails = if (screenViewModel.cardTeldaTixData.witnesses.isNotEmpty()) {
            screenViewModel.cardTeldaTixData.witnesses.mapIndexed { index, witness ->
                val title = resourceProvider.getFormattedString(R.string.witness_number, index + 1)
                val document = documentMapper.findDocument(witness.idType)
                // When findDocument finds no match for the id type, the raw idType string is shown
                // instead of a localized document name; either way the label is uppercased.
                val documentType = if (document != null) {
                    resourceProvider.getString(document.nameRes)
                } else {
                    witness.idType
                }
                // The witness idNumber is passed as both the first and the third argument.
                SimpleListItemData(witness.idNumber, title, witness.idNumber, documentType.uppercase())
            }
        } else {
            val beneficiaryData = screenViewModel.cardTeldaTixData.selectedBeneficiary
            // An ID entered through add-or-edit takes precedence over the stored one, and type and
            // number fall back separately. A recorded type with no number therefore still shows
            // the stored idNumber.
            val beneficiaryDocument = beneficiaryData.addOrEditBeneficiaryId
            val documentNumber = beneficiaryDocument?.idNumber
            val documentType = beneficiaryDocument?.idType
            val title = resourceProvider.getString(R.string.verified_id_document).uppercase()
            // Null when neither the add-or-edit type nor the stored idType is present, so the row
            // then has no label. Otherwise it is the localized document name or the raw type,
            // uppercased.
            val documentTypeLabel = (documentType ?: beneficiaryData.idType)?.let { type ->
                val document = documentMapper.findDocument(type)
                (if (document != null) resourceProvider.getString(document.nameRes) else type).uppercase()
            }
            // This branch always yields exactly one row, built with the beneficiary id as its
            // first argument.
            listOf(
                    SimpleListItemData(
                            beneficiaryData.id,
                            title,
                            documentNumber ?: beneficiaryData.idNumber,
                            documentTypeLabel
                    )
            )
        }
        // Pushed only after the rows are built, so observers get the header fields and the
        // verification list in one update rather than two.
        screenViewModel.updateState(state.copy(identityVerificationItems = verificationsDetails))

        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value and recomposes whenever
                // viewModel.data emits a new state.
                CardVerificationStateScreen(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    /** The content under the name simcards' ScreenContentLambda's case 14 restarts. */
    @Composable
    fun Content(state: LBCardVerificationViewState) = CardVerificationStateScreen(state)

    @Composable
    fun CardVerificationStateScreen(state: LBCardVerificationViewState) {
        // The top bar shows only the beneficiary's full name.
        Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { Text(text = state.beneficiaryFullName) }
        ) { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                item { CollectorAndCard(state) }
                // One ListItem per verification row, in list order. An empty list renders nothing
                // between the header item and the actions item.
                items(state.identityVerificationItems) { detail ->
                    ListItem(
                            topText = detail.topText,
                            text = DisplayText.SimpleText(detail.middleText),
                            bottomText = detail.bottomText
                    )
                }
                item { CardVerificationActions(this@LBCardVerificationScreen) }
            }
        }
    }

}

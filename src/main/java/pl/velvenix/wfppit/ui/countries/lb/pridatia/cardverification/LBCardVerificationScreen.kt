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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import components.DetailRow
import components.DetailValue
import components.VerificationDetail
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import cardverification4.LBCardVerificationScreenArgs
import cardverification4.LBCardVerificationViewModel
import verification.State

/**
 * Shows which documents verified the beneficiary. All state is built once here from the navigation
 * arguments, not reloaded later.
 */
class LBCardVerificationScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<LBCardVerificationViewModel>

    lateinit var viewModel: LBCardVerificationViewModel

    private val args: LBCardVerificationScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screenViewModel = kotlin.jvm.internal.a_2.h(
                ViewModelProvider(this, viewModelFactory),
                LBCardVerificationViewModel::class.java,
                findNavController(),
                view
        ) as LBCardVerificationViewModel
        val documentMapper = screenViewModel.documentMapper
        val resourceProvider = screenViewModel.resourceProvider
        viewModel = screenViewModel
        val flowData = args.flowData
        // Must be set before the branch below, which reads the witnesses and beneficiary back from
        // the view model.
        screenViewModel.cardTeldaTixData = flowData
        val beneficiary = flowData.beneficiary
        // Each copy replaces one field. The result is held back and written once, together with
        // the details, so observers never see half a state. Household id 12 with size 5 shows as
        // "12 - 5".
        val state = screenViewModel.currentState()
                .copy(isLoading = false)
                .copy(beneficiaryCode = beneficiary.code.uppercase())
                .copy(beneficiaryFullName = beneficiary.fullName)
                .copy(imageUrl = beneficiary.imageUrl)
                .copy(phoneNumber = beneficiary.alternativePhoneNumber ?: beneficiary.phoneNumber)
                .copy(householdInfo = "${beneficiary.householdId} - ${beneficiary.householdSize}")
                .copy(cardBoxNumber = flowData.cardBox.number)

        // Witnesses replace the beneficiary's own ID document when any were recorded
        val verificationsDetails = if (screenViewModel.cardTeldaTixData.witnesses.isNotEmpty()) {
            // Titles count from 1, so the first witness gets index + 1 = 1.
            screenViewModel.cardTeldaTixData.witnesses.mapIndexed { index, witness ->
                val title = resourceProvider.getFormattedString(R.string.witness_number, index + 1)
                val document = documentMapper.findDocument(witness.documentType)
                // A type the mapper does not know is shown as its raw code, uppercased like the
                // mapped names.
                val documentType = if (document != null) {
                    resourceProvider.getString(document.nameRes)
                } else {
                    witness.documentType
                }
                VerificationDetail(witness.documentNumber, title, witness.documentNumber, documentType.uppercase())
            }
        } else {
            val beneficiaryData = screenViewModel.cardTeldaTixData.beneficiary
            val beneficiaryDocument = beneficiaryData.document
            // The nested document is preferred. The beneficiary's flat documentNumber and
            // documentType are used only when it or its fields are null.
            val documentNumber = beneficiaryDocument?.number
            val documentType = beneficiaryDocument?.type
            val title = resourceProvider.getString(R.string.verified_id_document).uppercase()
            // The label is null when neither source has a type.
            val documentTypeLabel = (documentType ?: beneficiaryData.documentType)?.let { type ->
                val document = documentMapper.findDocument(type)
                (if (document != null) resourceProvider.getString(document.nameRes) else type).uppercase()
            }
            listOf(
                    VerificationDetail(
                            beneficiaryData.id,
                            title,
                            documentNumber ?: beneficiaryData.documentNumber,
                            documentTypeLabel
                    )
            )
        }
        // A beneficiary with no witnesses still produces exactly one detail row.
        screenViewModel.updateState(state.copy(verificationsDetails = verificationsDetails))

        return ComposeView(requireContext()).apply {
            setContent {
                // Recomposes on every state emission from the view model.
                CardVerificationStateScreen(viewModel.state.collectAsState().value)
            }
        }
    }

    @Composable
    fun CardVerificationStateScreen(state: State) {
        Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { Text(text = state.beneficiaryFullName) }
        ) { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // One row per detail; an empty list renders no rows.
                items(state.verificationsDetails) { detail ->
                    DetailRow(
                            title = detail.title,
                            value = DetailValue.Plain(detail.value),
                            subtitle = detail.documentType
                    )
                }
            }
        }
    }

}

/*
 * Builds the card-verification screen from its navigation arguments. The fragment binds its view
 * model, hands it the flow data, and fills one state with the beneficiary's name, household
 * information and a list of confirmation rows. The rows come from the witnesses when any exist,
 * and otherwise from the beneficiary's own document, so the list never ends up empty. The state is
 * pushed into the view model before the ComposeView is returned, and Content redraws from the view
 * model's state flow on every change.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverification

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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import confirmation.ConfirmationInfo
import confirmation.ConfirmationInfoRow
import confirmation.ConfirmationValue
import di.ViewModelFactoryProvider
import androidx.navigation.fragment.NavHostFragment
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.Header
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.IdCardHeader
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.peldaDorData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.witnessFlowData
import viewmodels.bindViewModel
import java.util.Locale

internal class HTZINLICardVerificationScreen : BaseFragment() {

    /**
     * Must be assigned before onCreateView runs; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactoryProvider<CardVerificationViewModel>

    lateinit var viewModel: CardVerificationViewModel

    /**
     * Read lazily from the fragment's arguments on first access, so it only works once the
     * navigation arguments are attached.
     */
    val args: CardVerificationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Obtained through a ViewModelProvider built on the injected factory, which is why
        // viewModelFactory must already be set here.
        viewModel = bindViewModel(
            ViewModelProvider(this, viewModelFactory),
            CardVerificationViewModel::class.java,
            NavHostFragment.findNavController(this),
            view
        )
        val documentResolver = viewModel.documentResolver
        val stringResources = viewModel.stringResources
        // The view model keeps the whole flow data, while only selected values are copied into the
        // screen state below.
        viewModel.cardTeldaTixData = args.flowData
        val beneficiary = args.flowData.peldaDorData
        // Starts from the view model's initial state with loading switched off, since all the data
        // is already in the arguments.
        val model = viewModel.createInitialState().copy(
            isLoading = false,
            beneficiaryFullName = beneficiary.beneficiaryFullName,
            householdInfo = beneficiary.getHouseholdMemberInformation()
        )
        // Witnesses are listed when present; otherwise the beneficiary's verified document is shown instead.
        val witnesses =
            if (args.flowData.witnessFlowData.isNotEmpty()) {
                // Numbering is 1-based, so the witness at index 1 gets the label formatted with 2.
                // The description is the resolved document name, or the raw documentId when the
                // resolver finds no match, uppercased with Locale.ROOT so the result does not
                // depend on the device language.
                args.flowData.witnessFlowData.mapIndexed { index, witness ->
                    ConfirmationInfo(
                        id = witness.id,
                        label = stringResources.format(
                            R.string.witness_number,
                            index + 1
                        ),
                        value = witness.id,
                        description = (documentResolver.resolveBy(witness.documentId)
                            ?.let { stringResources.getString(it.nameRes) }
                            ?: witness.documentId).uppercase(Locale.ROOT)
                    )
                }
            } else {
                val beneficiaryData =
                    args.flowData.peldaDorData
                val photoOnDocument = beneficiaryData.documentNumber
                val receiptNumber = beneficiaryData.documentTypeId
                val intelletItemId = args.flowData.peldaDorData.beneficiaryId
                val documentTitle =
                    stringResources.getString(R.string.verified_id_document).uppercase(
                        Locale.ROOT
                    )
                // The collector's document number; null when their record holds none.
                val documentNumber =
                    photoOnDocument
                val documentName = receiptNumber
                // Null when the document type id is null. An id the resolver does not know is
                // shown as the id itself, uppercased.
                val documentType =
                    documentName?.let {
                        documentResolver.resolveBy(it)?.let {
                            stringResources.getString(it.nameRes)
                        } ?: documentName
                    }?.uppercase(Locale.ROOT)

                // This branch always yields exactly one row, keyed by the beneficiary id.
                listOf(
                    ConfirmationInfo(
                        id = intelletItemId,
                        label = documentTitle,
                        value = documentNumber,
                        description = documentType
                    )
                )
            }
        // The witnesses go into the same copy as the other fields, so the state is set in a single
        // update.
        viewModel.updateState(model.copy(witnesses = witnesses))
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState subscribes to the state flow and recomposes Content whenever a
                // new state is emitted.
                Content(viewModel.modelState.collectAsState().value)
            }
        }
    }

    @Composable
    fun Content(state: CardVerificationState) {
        Scaffold(
            topBar = {
                Header(
                    onFinish = { viewModel.backPressed() }
                )
            },
            modifier = Modifier.fillMaxSize()
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(16.dp)
            ) {
                // Two fixed items come first, then one row per confirmation entry, each showing
                // its value as plain text.
                item {
                    IdCardHeader(
                        beneficiaryName = state.beneficiaryFullName
                    )
                }
                item {
                    Text(text = state.householdInfo)
                }
                items(state.witnesses) { witness ->
                    ConfirmationInfoRow(
                        label = witness.label,
                        value = ConfirmationValue.Text(witness.value),
                        description = witness.description
                    )
                }
            }
        }
    }
}

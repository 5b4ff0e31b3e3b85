package pl.velvenix.wfppit.ui.countries.cm.pridatia.lorratra

import lorratra.CMLorraTraArgs
import lorratra.CMLorraTraState
import lorratra.CMLorraTraViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlin.jvm.internal.a_2
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMLorraTraOperationType

/**
 * Fragment that builds the add or edit ID screen state once in onCreateView, then renders it with
 * Compose.
 */
class CMLorraTraScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CMLorraTraViewModel>

    private lateinit var viewModel: CMLorraTraViewModel

    private val navigationArgs: CMLorraTraArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = a_2.h(
            ViewModelProvider(this, viewModelFactory),
            CMLorraTraViewModel::class.java,
            findNavController(),
            view,
        )

        val args = navigationArgs
        val cardTeldaTixData = args.cardTeldaTixData
        val operationType = args.operationType

        // The arguments are only taken while the view model holds no flow data yet
        if (viewModel.cardTeldaTixData == null) {
            viewModel.cardTeldaTixData = cardTeldaTixData
            // Set only together with the flow data, so both always come from the same arguments.
            viewModel.operationType = operationType
        }

        val documentHelper = viewModel.documentHelper
        val stringResources = viewModel.stringResources
        // The when is exhaustive over the operation types, so adding a type requires adding a
        // title here.
        val title =
            when (operationType) {
                CMLorraTraOperationType.Add -> stringResources.getString(
                    R.string.add_id,
                )

                CMLorraTraOperationType.Edit -> stringResources.getString(
                    R.string.edit_id,
                )
            }
        val documentTypeLabel = stringResources.getString(R.string.document_type)
        val hint = stringResources.getString(R.string.select_document_type)
        // Every document from documentHelper becomes a dropdown item, with its label resolved from
        // its string resource.
        val documentList = documentHelper.getDocuments().map {
            DropdownItem(
                id = it.id,
                label = stringResources.getString(it.nameRes),
            )
        }
        // Null here means neither the view model nor the arguments supplied flow data, and without
        // a beneficiary there is nothing to show.
        val flowData = viewModel.cardTeldaTixData
            ?: throw UninitializedPropertyAccessException(
                "lateinit property cardTeldaTixData has not been initialized",
            )
        val beneficiary = flowData.selectedBeneficiary
        // A beneficiary with no ID type yet leaves the dropdown with no selection.
        val selectedDocument = beneficiary.idType?.let { documentHelper.getDocument(it) }
        val documentTypeState = DocumentDropdownState(
            label = documentTypeLabel,
            hint = hint,
            items = documentList,
            selectedItem = mutableStateOf(
                value = selectedDocument?.let {
                    DropdownItem(
                        id = it.id,
                        label = stringResources.getString(it.nameRes),
                    )
                },
            ),
        )

        // A prefilled number starts with an error flag of false, while an empty field gets null
        // instead, so the two cases stay distinguishable.
        val documentNumberTextFieldState =
            InputTextFieldState(
                label = stringResources.getString(
                    R.string.document_number,
                ),
                inputTextState = mutableStateOf(
                    value = beneficiary.idNumber ?: "",
                ),
                isErrorFieldState = mutableStateOf(
                    value = if (beneficiary.idNumber != null) false else null,
                ),
            )

        // The handler is attached before the state below is published, so the published field
        // already carries it.
        documentNumberTextFieldState.onValueChanged =
            documentNumberTextFieldState.clearErrorOnValueChanged(viewModel::checkErrors)
        documentTypeState.onItemSelection = {
            viewModel.updateState(
                state = viewModel.initialState().copy(
                    documentTypeState = documentTypeState,
                ),
            )
        }

        // Everything is built synchronously above, so the first state emitted with loading off is
        // already complete. For example, householdInfo reads "123 - North" for real ID 123 and
        // name North.
        viewModel.updateState(
            viewModel.initialState().copy(
                isLoading = false,
                title = title,
                documentType = beneficiary.documentType.uppercase(),
                primaryBeneficiaryName = beneficiary.beneficiaryName,
                householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}",
                documentTypeState = documentTypeState,
                documentNumberTextFieldState = documentNumberTextFieldState,
            ),
        )

        // The state is collected inside setContent, so each new state recomposes Content.
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                Content(state)
            }
        }
    }

    /**
     * Top bar with a back button that pops the back stack, above the beneficiary name and
     * household line.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: CMLorraTraState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(text = state.title) },
                    navigationIcon = {
                        IconButton(onClick = { findNavController().popBackStack() }) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                Text(text = state.primaryBeneficiaryName)
                Text(text = state.householdInfo)
            }
        }
    }
}

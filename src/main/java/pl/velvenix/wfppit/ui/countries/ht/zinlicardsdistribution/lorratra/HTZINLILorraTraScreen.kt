/*
 * Fragment whose Compose UI adds or edits a beneficiary's identity document. onCreateView gets
 * LorraTraViewModel from the injected factory and seeds it once from the navigation arguments. It
 * then builds a document-type dropdown model and a document-number input model, whose callbacks
 * pass edits to updateDocumentTypeData and updateDocumentNumberData. The title, beneficiary
 * details and both models are copied into the current state with isLoading cleared. The returned
 * ComposeView collects uiState with the view lifecycle and draws it through ScreenContent.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.lorratra


import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import di.ViewModelFactoryProvider

import formfields.DropdownFieldModel
import formfields.InputFieldModel

import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLILorraTraOperationType
import pl.velvenix.wfppit.utils.HaitiDocumentsResolver
import pl.velvenix.wfppit.utils.ResourceProvider

import viewmodel.getViewModel

class HTZINLILorraTraScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView reads it, because reading an unset lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<LorraTraViewModel>

    /**
     * Assigned in onCreateView before setContent, whose composition reads it.
     */
    private lateinit var viewModel: LorraTraViewModel
    /**
     * Lazily parsed from the fragment arguments; it supplies flowData and operationType.
     */
    private val navArgs: LorraTraArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        viewModel = ViewModelProvider(this, factory)
            .getViewModel(LorraTraViewModel::class.java, navController, view)
            .apply {
                val flowData = navArgs.flowData
                // The title below always uses this argument, while the view model's own
                // operationType is only set the first time.
                val operationType = navArgs.operationType
                if (cardTeldaTixData == null) {  // only set once; a recreated fragment reuses the data already held by the view model
                    cardTeldaTixData = flowData
                    this.operationType = operationType
                }

                val documentTypeResolver: HaitiDocumentsResolver = documentResolver
                val strings: ResourceProvider = resourceProvider
                // Used as an expression, this when must be exhaustive, so a new operation type
                // without a branch here will not compile.
                val tmpTitle = when (operationType) {
                    HTZINLILorraTraOperationType.AddId -> strings.getString(R.string.add_id)
                    HTZINLILorraTraOperationType.EditId -> strings.getString(R.string.edit_id)
                }
                val tmpDocumentTypeTitle = strings.getString(R.string.document_type)
                val tmpDocumentTypePlaceholder = strings.getString(R.string.select_document_type)
                // Builds one item per document the resolver lists, with its key and its localized
                // name.
                val tmpDocumentTypeDropdownItems = documentTypeResolver.allDocuments().map {
                    DropdownItem(it.key(), strings.getString(it.nameResId()))
                }
                // Built the same way as the list items. It stays null when the beneficiary has no
                // documentTypeId, so the dropdown then starts on its placeholder.
                val selectedDocumentType = cardTeldaTixData!!.selectedBeneficiary.documentTypeId
                    ?.let(documentTypeResolver::findDocument)
                    ?.let { document -> DropdownItem(document.key(), strings.getString(document.nameResId())) }
                val tmpDocumentTypeDropdownFieldModel = DropdownFieldModel(
                    tmpDocumentTypeTitle,
                    tmpDocumentTypePlaceholder,
                    tmpDocumentTypeDropdownItems,
                    mutableStateOf(selectedDocumentType)
                )
                // Set after construction because the callback refers to the model itself, which is
                // not yet available inside its own constructor call.
                tmpDocumentTypeDropdownFieldModel.onItemSelected = { selected ->
                    updateDocumentTypeData(tmpDocumentTypeDropdownFieldModel, selected)
                }
                // The input starts with the known number, or "" if there is none.
                val tmpDocNumberModel = InputFieldModel(
                    strings.getString(R.string.document_number),
                    mutableStateOf(cardTeldaTixData!!.selectedBeneficiary.documentNumber.orEmpty()),
                    // No error shown for a number that is already known; unvalidated otherwise
                    mutableStateOf(if (cardTeldaTixData!!.selectedBeneficiary.documentNumber != null) false else null)
                )
                // isBlank also treats whitespace as empty: "  " is flagged, while " 12" is not.
                val isDocumentNumberInvalid: (String) -> Boolean = { value -> value.isBlank() }
                val onDocumentNumberChanged: (String) -> Unit = { value -> updateDocumentNumberData(value) }
                // For each edit, the text is stored first, then the error flag, then the view
                // model is told. An invalid value such as "" is still passed on.
                tmpDocNumberModel.onValueChange = { value ->
                    tmpDocNumberModel.value.value = value
                    tmpDocNumberModel.isError.value = isDocumentNumberInvalid(value)
                    onDocumentNumberChanged(value)
                }

                // State adjustments after the fields are created
                updateState(
                    currentState().copy(
                        isLoading = false,
                        title = tmpTitle,
                        beneficiaryName = cardTeldaTixData!!.selectedBeneficiary.fullName,
                        householdInfo = cardTeldaTixData!!.selectedBeneficiary.householdInfo(),
                        documentType = tmpDocumentTypeDropdownFieldModel,
                        documentNumber = tmpDocNumberModel
                    )
                )
            }

        // Uses the fragment's context and becomes the fragment's root view.
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection follows the view lifecycle rather than the fragment's, so it pauses
                // below STARTED and does not outlive a destroyed view.
                val state = viewModel.uiState.collectAsStateWithLifecycle(
                    lifecycle = viewLifecycleOwner.lifecycle
                )
                // Each new state recomposes the whole screen.
                ScreenContent(state.value)
            }
        }
    }

    /**
     * Stateless: it draws only from the state it is given.
     */
    @Composable
    private fun ScreenContent(
        state: LorraTraUiState
    ) {
        // The Scaffold fills the screen, and innerPadding keeps the content clear of the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopBar(title = state.title) },
            content = { innerPadding ->
                Box(modifier = Modifier.padding(innerPadding)) {
                    // Content gets the whole state, including both field models and their
                    // callbacks.
                    Content(state = state)
                }
            }
        )
    }
}

/*
 * Shows a form for adding or editing the document type and number of the selected beneficiary,
 * drawn with Compose inside a fragment. onCreateView builds the view model and seeds it from the
 * navigation arguments only when it has no data yet. It then builds the dropdown and text-field
 * states from the beneficiary, pushes them into the view-model state in one setState call, and
 * returns a ComposeView. renderContent draws that state as a header, a content block and, when
 * enabled, a save/cancel footer.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra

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
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsLorraTraOperationType
import pl.velvenix.wfppit.mvvm.createViewModel
import simcards.TESimcardsAddEditIdArgs
import simcards.TESimcardsAddEditIdState
import simcards.TESimcardsAddEditIdViewModel

class TESimcardsLorraTraScreen : BaseFragment() {

    /**
     * lateinit: reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TESimcardsAddEditIdViewModel>
    /**
     * Assigned in onCreateView; the callbacks in renderContent read it later.
     */
    lateinit var viewModel: TESimcardsAddEditIdViewModel
    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val navArgs: TESimcardsAddEditIdArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TESimcardsAddEditIdViewModel::class.java,
            findNavController(),
            view
        )

        val flowData = navArgs.flowData
        val operationType = navArgs.operationType

        // Seeds the view model only once, so a view model kept across a configuration change keeps
        // its edited data and is not reset to the arguments.
        if(viewModel.cardTeldaTixData == null) {
            viewModel.cardTeldaTixData = flowData
            viewModel.operationType = operationType
        }

        val documentHelper = viewModel.documentHelper
        val strings = viewModel.stringResources

        //Title
        val title = when (operationType) {
            // The when has no else branch, so every TESimcardsLorraTraOperationType value needs a
            // branch for this to compile.
            TESimcardsLorraTraOperationType.ADD -> strings.getString(R.string.add_id)
            TESimcardsLorraTraOperationType.EDIT -> strings.getString(R.string.edit_id)
        }
        //DocumentType
        val documentTypeLabel = strings.getString(R.string.document_type)
        val documentTypePlaceholder = strings.getString(R.string.select_document_type)
        // Each item pairs the document's name as its key with its localized label as the shown
        // text.
        val documentTypeItems = documentHelper.documents().map { DropdownItem(it.name, strings.getString(it.nameRes)) }

        // The mapper hands the type's shown name (or its key); null when the beneficiary has no idType
        // or no document has it. The dropdown then starts empty and shows the placeholder.
        val selectedDocument = viewModel.cardTeldaTixData?.selectedBeneficiary?.idType?.let { documentHelper.findDocument(it) ?: documentHelper.documents().firstOrNull { d -> strings.getString(d.nameRes) == it } }
        // Built with the same name and label pairing as documentTypeItems, so the preselected item
        // matches one of them.
        val selectedItem = selectedDocument?.let {   DropdownItem(it.name, strings.getString(it.nameRes)) }
        val documentTypeState =
            DocumentDropdownState(documentTypeLabel, documentTypePlaceholder, documentTypeItems, mutableStateOf(selectedItem))

        // Selections go straight to the view model; the shown selection lives in the
        // mutableStateOf passed above.
        documentTypeState.onItemSelection = viewModel::onDocumentTypeChanged

        //DocumentNumber
        val documentNumberLabel = strings.getString(R.string.document_number)

        // Empty when there is no data, no beneficiary or no idNumber.
        val documentNumber =
            viewModel.cardTeldaTixData?.selectedBeneficiary?.idNumber.orEmpty()

        // false once a document number is already known, otherwise not validated yet
        val isMandatoryValid: Boolean? =
            if (viewModel.cardTeldaTixData?.selectedBeneficiary?.idNumber != null) false else null

        val documentNumberState =
            InputTextFieldState(documentNumberLabel, mutableStateOf(documentNumber), mutableStateOf(isMandatoryValid))

        // Every change passes the field's full current text to the view model.
        documentNumberState.onValueChanged = { str ->
            viewModel.onDocumentNumberChanged(str)
        }

        // uppercase() uses locale-independent rules; e.g. a role "head" shows as "HEAD", and a
        // missing role gives an empty subtitle.
        val subtitle =
            viewModel.cardTeldaTixData?.selectedBeneficiary?.beneficiaryRole?.uppercase()
                .orEmpty()
        val beneficiaryName =
            viewModel.cardTeldaTixData?.selectedBeneficiary?.name.orEmpty()
        val householdInfo =
            viewModel.cardTeldaTixData?.selectedBeneficiary?.realHouseholdId.orEmpty()

        // Applies the loading flag, header texts and both form states in a single setState call
        // built on the current state.
        viewModel.setState(
            viewModel.currentState()
                .copy(
                    isLoading = false
                )
                .copy(title = title)
                .copy(subtitle= subtitle)
                .copy(beneficiaryFullName = beneficiaryName)
                .copy(householdInfo = householdInfo)
                .copy(dropdownState = documentTypeState)
                .copy(documentNumberState = documentNumberState)
        )

        // Because setState ran above, the first composition already sees the title, beneficiary
        // and form fields.
        return ComposeView(requireContext()).apply {
            setContent {
                renderContent(viewModel.currentState())
            }

        }
    }

    /**
     * The top bar shows the title, subtitle, beneficiary name and household info, and its back
     * action calls goBack.
     */
    @Composable
    fun renderContent(state: TESimcardsAddEditIdState) {

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ScannerContentHeaderBlock(title = state.title,
                state.subtitle,
                state.beneficiaryFullName,
                state.householdInfo,
                onBackClicked = { viewModel.goBack() }) }
        ) { innerPadding ->

            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                // Two references let the content box be sized relative to the footer.
                val (contentRef, footerRef) = createRefs()
                // The box stretches from the parent's top to the footer's top in both dimensions;
                // the Scaffold's innerPadding is applied after the constraints.
                Box(
                    modifier = Modifier
                        .constrainAs(contentRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(footerRef.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            height = Dimension.fillToConstraints
                            width = Dimension.fillToConstraints
                        }
                        .padding(innerPadding)
                ) {
                    // Passes the fragment itself as viewM, so the content block can reach this
                    // screen's members.
                    CardVerificationContentBlock(state = state, viewM = this@TESimcardsLorraTraScreen)
                }
                // The save/cancel footer is composed only when state.isHIT is true.
                if(state.isHIT) {
                    // Save stays disabled while the document-number value is empty; e.g. ""
                    // disables it and a single character enables it.
                    ScannerFooterBlock(
                        primaryActionTitle = stringResource(id = R.string.save),
                        onPrimaryAction = { viewModel.save() },
                        secondaryActionTitle = stringResource(id = R.string.cancel),
                        onSecondaryAction = { viewModel.goBack() },
                        isPrimaryActionEnabled = state.documentNumberState.value.value.isEmpty().not(),
                        modifier = Modifier.constrainAs(footerRef) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    )
                }

            }

        }

    }
}

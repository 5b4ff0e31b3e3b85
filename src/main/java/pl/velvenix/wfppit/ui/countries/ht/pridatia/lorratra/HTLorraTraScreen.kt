/*
 * Shows the add or edit screen for a beneficiary's identity document as a fragment hosting
 * Compose. onCreateView seeds the view model from navigation arguments and builds a document-type
 * dropdown and a document-number field from the selected beneficiary. It wires their change
 * callbacks back to the view model and stores them, with the summary texts and title, in a single
 * state update. The composable observes the view model's LiveData and lays out the summary,
 * dropdown and text field in a scrolling column. The dropdown selection and field values are held
 * in Compose mutableStateOf, so changes to them recompose their readers without a new view state.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import app.haiti.lorratra.HTLorraTraScreenArgs
import app.haiti.lorratra.HTLorraTraViewModel
import app.haiti.lorratra.HTLorraTraViewState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navControllerOf
import androidx.compose.runtime.livedata.observeAsState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTLorraTraOperationType

class HTLorraTraScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HTLorraTraViewModel>

    /**
     * Set at the start of onCreateView; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HTLorraTraViewModel

    /// Nav Args
    private val viewModelLazy: NavArgsLazy<HTLorraTraScreenArgs> =
        NavArgsLazy(HTLorraTraScreenArgs::class) {
            // Evaluated on the first read of value, which then caches the parsed args. Missing
            // arguments fail here with the fragment named in the message.
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if createViewModel returns some other type.
        viewModel =
            createViewModel(
                ViewModelProvider(this, viewModelFactory),
                HTLorraTraViewModel::class.java,
                navControllerOf(this),
                view,
            ) as HTLorraTraViewModel
        // Read on every view creation. operationType is needed for the title even when the view
        // model keeps its own values.
        val flowData = viewModelLazy.value.flowData
        val operationType = viewModelLazy.value.operationType
        // Nav args seed the view model only on its first view. A view model that outlives a
        // recreated view keeps its own flow data and operation type. Later code relies on
        // cardTeldaTixData being non-null from here on, which is why it uses !!.
        if (viewModel.cardTeldaTixData == null) {
            viewModel.cardTeldaTixData = flowData
            viewModel.operationType = operationType
        }

        // Local shortcuts used for every label below and for looking up the saved document type.
        val documentHelper = viewModel.documentHelper
        val stringResources = viewModel.stringResources

        // The toolbar title comes from the nav-arg operationType, not viewModel.operationType. As
        // an expression, this when must cover every HTLorraTraOperationType value, so a new value
        // has to be handled here.
        val state =
            viewModel.value.copy(
                isLoading = false,
                toolbarTitle =
                    when (operationType) {
                        HTLorraTraOperationType.ADD -> stringResources.getString(R.string.add_id)
                        HTLorraTraOperationType.EDIT -> stringResources.getString(R.string.edit_id)
                    },
            )

        // Options are keyed by document.code, so the preselection must match on code as well. If
        // idType is null or findByCode returns null, the dropdown starts with no selection.
        val documentDropdownState =
            DocumentDropdownState(
                labelText = stringResources.getString(R.string.document_type),
                hint = stringResources.getString(R.string.select_document_type),
                options =
                    documentHelper.documents().map { document ->
                        DropdownItem(
                            id = document.code,
                            text = stringResources.getString(document.nameRes),
                        )
                    },
                selectedOption =
                    mutableStateOf(
                        viewModel.cardTeldaTixData!!
                            .selectedBeneficiary
                            .idType
                            ?.let(documentHelper::findByCode)
                            ?.let {
                                // Rebuilt from the found document with the same code and localized
                                // name as its entry in options.
                                DropdownItem(
                                    id = it.code,
                                    text = stringResources.getString(it.nameRes),
                                )
                            }
                    ),
            )
        // Set after construction because the lambda refers to documentDropdownState itself. The
        // view model receives both the state object and the picked item.
        documentDropdownState.onItemSelection = { dropdownItem ->
            viewModel.updateDocumentDropdownState(
                dropdownState = documentDropdownState,
                selectedItem = dropdownItem,
            )
        }

        // Starts with the saved idNumber, or an empty string if there is none. isErrorState starts
        // false when a number exists and null when it doesn't, so a blank field has no error flag
        // set either way.
        val documentNumberInputField =
            InputTextFieldState(
                label = stringResources.getString(R.string.document_number),
                value =
                    mutableStateOf(
                        viewModel.cardTeldaTixData!!.selectedBeneficiary.idNumber ?: ""
                    ),
                isErrorState =
                    mutableStateOf(
                        if (viewModel.cardTeldaTixData!!.selectedBeneficiary.idNumber != null) false else null
                    ),
            )
        // Set after construction for the same self-reference reason as the dropdown. The view
        // model receives the field state together with the raw typed text.
        documentNumberInputField.onValueChanged = {
            viewModel.onDocumentNumberValueChange(
                data = documentNumberInputField,
                rawInput = it,
            )
        }

        viewModel.apply {
            // One setValue carries the title, loading flag, summary and both field states, so
            // observers never see them apart. For example, role "head", realHouseholdId 12 and
            // householdName "Alpha" give beneficiaryRole "HEAD" and householdInfo "12 - Alpha".
            setValue(
                state.copy(
                    beneficiaryRole =
                        cardTeldaTixData!!
                            .selectedBeneficiary
                            .beneficiaryRole
                            .uppercase(),
                    beneficiaryFullName = cardTeldaTixData!!.selectedBeneficiary.name,
                    householdInfo =
                        "${cardTeldaTixData!!.selectedBeneficiary.realHouseholdId} - ${cardTeldaTixData!!.selectedBeneficiary
                            .householdName}",
                    documentDropdownState = documentDropdownState,
                    documentNumberInputField = documentNumberInputField,
                )
            )
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // Collect a stream of [ViewState]s
                val viewState by viewModel.data.observeAsState(viewModel.value)

                // Update UI whenever a new [ViewState] is available
                ScreenContent(viewState)
            }
        }
    }

    @Composable
    private fun ScreenContent(state: HTLorraTraViewState) {
        // The toolbar receives the whole state, which carries the title chosen in onCreateView.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { HTLorraTraScreenToolbar(state) },
            content = { paddingValues ->
                Column(
                    modifier =
                        Modifier.padding(paddingValues).fillMaxSize().verticalScroll(
                            state = rememberScrollState()
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // spacedBy(8.dp) already puts 8 dp between children, so each spacer makes its
                    // gap wider than that.
                    VerticalSpacer(size = 8.dp)
                    SummaryContent(
                        beneficiaryRole = state.beneficiaryRole,
                        fullName = state.beneficiaryFullName,
                        householdInfo = state.householdInfo,
                    )
                    VerticalSpacer(size = 8.dp)
                    // Draws the same DocumentDropdownState object built in onCreateView, so
                    // selections reach the view model through its onItemSelection.
                    FilterDropdown(
                        dropdownState = state.documentDropdownState,
                        hasSearch = false,
                        applyStrictMatchFilter = true,
                    )
                    VerticalSpacer(size = 8.dp)
                    // Bound to the field state whose onValueChanged forwards each edit to
                    // onDocumentNumberValueChange.
                    TextField(state.documentNumberInputField)
                }
            },
        )
    }
}

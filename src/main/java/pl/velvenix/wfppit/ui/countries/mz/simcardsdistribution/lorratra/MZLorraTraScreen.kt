/*
 * Shows the add-or-edit screen for a beneficiary's identity document, implemented as a fragment
 * whose UI is drawn with Compose. onCreateView first creates the view model and seeds it from the
 * navigation arguments. It then builds the title, the document-type dropdown and the number field
 * from that data, pushes them into the view model's state and triggers validation. User edits flow
 * back to the view model as LorraTraAction values, and the Compose content redraws from
 * observableState.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import app.screens.factory.LorraTraAction
import app.screens.factory.LorraTraArgs
import app.screens.factory.LorraTraViewModel
import app.screens.factory.LorraTraState

import database.query.InputTextFieldState
import database.query.DocumentDropdownState

import androidx.navigation.NavArgsLazy

import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.design.components.dropdown.DropdownItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

class MZLorraTraScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, because the view model provider is built from it
     * there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LorraTraViewModel>
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LorraTraViewModel
    /**
     * Parsed lazily on first access. It throws IllegalStateException if the fragment was opened
     * without arguments.
     */
    private val navArgs: LorraTraArgs by NavArgsLazy(LorraTraArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory), LorraTraViewModel::class.java, findNavController(), view
        )
        // Must run before the block below, which reads cardTeldaTixData back from the view
        // model.
        viewModel.initWithBundle(navArgs.cardTeldaTixData, navArgs.operationType)

        with(viewModel) {
            // The title depends on whether an ID is being added or edited
            val screenTitle = when (navArgs.operationType.ordinal) {
                0 -> stringResources.getString(R.string.add_id)
                1 -> stringResources.getString(R.string.edit_id)
                else -> throw NoWhenBranchMatchedException()
            }

            // Each document the helper returns becomes a dropdown option, with the document id as
            // the option id and its resolved name as the text.
            val documentsOptions = documentHelper.getAll().map {
                DropdownItem(
                    id = it.id,
                    text = stringResources.getString(it.nameRes)
                )
            }

            // The preselected option exists only if the beneficiary has a documentTypeId and the
            // helper finds a matching document. Otherwise it is null and nothing is selected.
            val dropdownState = DocumentDropdownState(
                labelText = stringResources.getString(R.string.document_type),
                hint = stringResources.getString(R.string.select_document_type),
                options = documentsOptions,
                selectedOption = mutableStateOf(
                    cardTeldaTixData.selectedBeneficiary.documentTypeId?.let { documentId ->
                        documentHelper.findDocument(documentId)?.let {
                            DropdownItem(
                                id = it.id,
                                text = stringResources.getString(it.nameRes)
                            )
                        }
                    }
                )
            )

            // A selection is not applied here; it is sent to the view model as an action.
            dropdownState.onItemSelection = {
                sendAction(LorraTraAction.DocumentTypeChanged(it))
            }

            // The vault number takes precedence. For example, if vaultDocumentNumber is null and
            // documentNumber is "123", the field starts as "123"; if both are null, it starts
            // empty.
            val documentValueFromVault = cardTeldaTixData.selectedBeneficiary.let {
                it.vaultDocumentNumber ?: it.documentNumber
            }

            // The error flag starts as false when a number was prefilled and as null when there
            // was none.
            val documentNumberInputState = InputTextFieldState(
                label = stringResources.getString(R.string.document_number),
                value = mutableStateOf(
                    value = documentValueFromVault ?: "",
                ),
                isErrorState = mutableStateOf(
                    if (documentValueFromVault != null) false else null
                )
            )

            documentNumberInputState.onValueChanged = {
                sendAction(LorraTraAction.DocumentNumberChanged(it))
            }

            // Copying the current state keeps every field not listed here. hasHouseholdIdData is
            // forced to false and the date of birth is uppercased for display.
            val state = currentState().copy(
                hasHouseholdIdData = false,
                screenTitle = screenTitle,
                dateOfBirth = cardTeldaTixData.selectedBeneficiary.dateOfBirth.uppercase(),
                beneficiaryFullName = cardTeldaTixData.selectedBeneficiary.fullName,
                householdInfo = cardTeldaTixData.selectedBeneficiary.householdInfo,
                documentsDropdown = dropdownState,
                documentNumberInputState = documentNumberInputState
            )
            // The new state is stored before validateAllInputs is called, so the inputs built
            // above are in place when validation runs.
            updateState(state)
            validateAllInputs()
        }

        // The `by` delegate reads observableState inside the composition, so ScreenContent
        // recomposes whenever the view model publishes a new state.
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.observableState
                ScreenContent(state = state)
            }
        }
    }

    /** The content under the name simcards' ScreenContentLambda's case 5 restarts. */
    @Composable
    fun Content(state: LorraTraState) = ScreenContent(state)

    /**
     * Draws a full-screen Scaffold whose top bar shows state.screenTitle on the surface colour and
     * whose body receives the scaffold padding.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContent(state: LorraTraState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.surface
                    ),
                    title = {
                        Text(
                            text = state.screenTitle
                        )
                    }
                )
            },
            content = { scaffoldPadding ->
                Box(
                    modifier = Modifier
                        .padding(scaffoldPadding)
                        .fillMaxSize()
                ) {
                    // The rest of the screen comes from CardVerificationContent, drawn inside the
                    // padded box from the same state.
                    CardVerificationContent(state = state)
                }
            }
        )
    }

}

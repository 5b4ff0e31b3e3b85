/*
 * Lets the user add or edit a beneficiary's identity document. onCreateView creates the view model
 * and copies flow data and operation type from navigation only on first use. It picks the title
 * from the operation type and builds a document-type dropdown state and a document-number field
 * state, both prefilled from the stored beneficiary. These go into the view state with the
 * uppercased last name, full name and household line before a ComposeView is returned.
 * LorraTraContent renders that state with a back button and a card-verification block, and relies
 * on both field states having been set first.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra

import lorratra.LorraTraArgs
import lorratra.LorraTraViewModel
import lorratra.LorraTraViewState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.content.BackButton
import app.content.CardVerificationContentBlock
import app.content.DocumentDropdown
import app.content.DocumentInputField
import app.content.HeaderTitle
import app.content.PersonalInfoItem
import app.content.ScreenHeaderBlock
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.navigation.fragment.findNavController
import androidx.compose.foundation.layout.padding
import lorratra.labelResId
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdNumber
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGLorraTraOperationType

class MGLorraTraScreen : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<LorraTraViewModel>

    lateinit var viewModel: LorraTraViewModel

    private val navArgs by navArgs<LorraTraArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The result is cast to LorraTraViewModel; any other type returned here throws
        // ClassCastException.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            LorraTraViewModel::class.java,
            findNavController(),
            view
        ) as LorraTraViewModel

        val flowData = navArgs.flowData
        val operationType = navArgs.operationType
        // Flow data already held by the view model is kept
        val flowDataInitialized = try {
            viewModel.cardTeldaTixData
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        if (!flowDataInitialized) {
            viewModel.cardTeldaTixData = flowData
            viewModel.operationType = operationType
        }

        val documentHelper = viewModel.documentHelper
        val string = viewModel.stringResources
        // Because this when is used as an expression, it must cover every MGLorraTraOperationType
        // value, so adding a value fails compilation until it gets a title.
        val title = when (operationType) {
            MGLorraTraOperationType.ADD -> string.getString(R.string.add_id)
            MGLorraTraOperationType.EDIT -> string.getString(R.string.edit_id)
        }

        // Options use the document's name as id and its localized label as text, and the
        // preselection is built the same way from the beneficiary's stored document type. With no
        // stored type, or one findDocument does not resolve, the dropdown starts with nothing
        // selected.
        val documentTypeDropdownState = DocumentDropdownState(
            labelText = string.getString(R.string.document_type),
            hint = string.getString(R.string.select_document_type),
            options = documentHelper.documents().map {
                DropdownItem(
                    id = it.name,
                    text = string.getString(it.labelResId)
                )
            },
            selectedOption = mutableStateOf(
                value = viewModel.cardTeldaTixData
                    .beneficiary
                    .documentType
                    ?.let { documentHelper.findDocument(it) }
                    ?.let {
                        DropdownItem(it.name, string.getString(it.labelResId))
                    }
            )
        ).apply {
            onItemSelection = {
                viewModel.value = viewModel.value.let { state ->
                    state.copy(
                        documentDropdown = state.documentDropdown
                    )
                }
            }
        }

        // The field starts with the stored document number, or an empty string if there is none;
        // its error flag starts false when a number is stored and null when none is.
        val inputTextFieldState = InputTextFieldState(
            label = string.getString(R.string.document_number),
            value = mutableStateOf(viewModel.cardTeldaTixData.beneficiary.documentNumber ?: ""),
            isErrorState = mutableStateOf(
                viewModel.cardTeldaTixData.beneficiary.documentNumber?.let { false } ?: null
            )
        ).apply {
            // Each edit clears the error flag on the field held in the current state and stores a
            // copy of that state; if the state has no field, the copy keeps null.
            onValueChanged = {
                viewModel.value = viewModel.value.let { state ->
                    state.copy(
                        documentNumberField = state.documentNumberField?.apply { isErrorState.value = false }
                    )
                }
            }
        }

        // All display fields are set at once after the states above exist, which must happen
        // before setContent because LorraTraContent force-unwraps both fields. Example: household
        // number 4 and household name A give householdInfo "4 - A".
        viewModel.value = viewModel.value.copy(
            isLoading = false,
            title = title,
            lastName = viewModel.cardTeldaTixData.beneficiary.lastName.uppercase(),
            beneficiaryFullName = viewModel.cardTeldaTixData.beneficiary.fullName,
            householdInfo = with(viewModel.cardTeldaTixData.beneficiary) {
                "$householdNumber - $householdName"
            },
            documentDropdown = documentTypeDropdownState,
            documentNumberField = inputTextFieldState
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // The content receives the state as it stands after the copy above.
                LorraTraContent(viewModel.value)
            }
        }
    }

    @Composable
    fun LorraTraContent(viewState: LorraTraViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ScreenHeaderBlock(
                    leadingContent = {
                        BackButton()
                    },
                    title = {
                        HeaderTitle(text = viewState.title)
                    },
                    trailingContent = {

                    }
                )
            }
        ) {
            // The !! unwraps throw NullPointerException if this runs on a state whose dropdown or
            // input field was never set.
            CardVerificationContentBlock(
                modifier = Modifier.padding(it),
                lastName = viewState.lastName,
                fullName = viewState.beneficiaryFullName,
                domicile = {
                    PersonalInfoItem(name = "Household name and code", value = viewState.householdInfo)
                },
                documentDropdown = {
                    DocumentDropdown(dropdownState = viewState.documentDropdown!!)
                },
                docNumberInputField = {
                    DocumentInputField(state = viewState.documentNumberField!!)
                }
            )
        }
    }

}

/*
 * Shows the add-or-edit ID document screen for a card as a Compose screen inside a fragment.
 * onCreateView gets the view model and copies the flow data and operation type from the navigation
 * arguments, but only when the view model holds no data yet. It then builds a title, a document
 * type dropdown and a document number field from the card in that data. Both controls keep their
 * values in mutableState holders and forward changes to the view model. Everything is written into
 * the state with a single copy before the ComposeView is returned. The content passes the state to
 * CardVerificationSuccessContent, where back pops one entry and continue goes to
 * onContinueButtonClick.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.lorratra

import addeditidmodel.TESolteTiaLorraTraState
import addeditidmodel.TEGalroViaLorraTraArgs
import addeditidmodel.TeSolteTiaViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.m_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.distribution.CardVerificationSuccessContent
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import app.injection2.ViewModelFactory
import kotlin.jvm.internal.a_2
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaLorraTraOperationType
import scoping.scopeHolderOf
import java.util.Locale
import javax.inject.Inject

class TEGalroViaLorraTraScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TeSolteTiaViewModel>
    lateinit var viewModel: TeSolteTiaViewModel
    /**
     * Navigation arguments delegate; onCreateView reads flowData and operationType from it.
     */
    val viewModelLazy = navArgs<TEGalroViaLorraTraArgs>()
    val lazyDefault = lazy { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val scopeHolder = scopeHolderOf()
        val model = a_2.h(
            ViewModelProvider(this, factory),
            TeSolteTiaViewModel::class.java,
            scopeHolder,
            view,
        ) as TeSolteTiaViewModel
        viewModel = model
        val cardTeldaTix = viewModelLazy.value.flowData
        val operationType = viewModelLazy.value.operationType
        // Data already held by the view model wins over the navigation arguments
        if (model.cardTeldaTixData == null) {
            // operationType is set only together with the data, so a view model that already holds
            // data keeps both of its own values.
            model.cardTeldaTixData = cardTeldaTix
            model.operationType = operationType
        }
        val documentHelper = model.documentHelper
        val stringResources = model.stringResources
        // The when covers both operation types: AddOnly gives the add_id title, Edit gives the
        // edit_id title.
        val title = when (operationType) {
            TEGalroViaLorraTraOperationType.AddOnly -> stringResources.getString(R.string.add_id)
            TEGalroViaLorraTraOperationType.Edit -> stringResources.getString(R.string.edit_id)
        }
        val label = stringResources.getString(R.string.document_type)
        val placeholder = stringResources.getString(R.string.select_document_type)
        // Every document from allDocuments becomes an option with its id and localized name.
        val documentItems = documentHelper.allDocuments().map { document ->
            DropdownItem(
                document.id,
                stringResources.getString(document.nameResId),
            )
        }
        val flowData = model.cardTeldaTixData
            ?: throw UninitializedPropertyAccessException(
                "lateinit property cardTeldaTixData has not been initialized"
            )
        // Preselection is null when the card has no documentTypeId or documentById finds nothing
        // for it; otherwise it is a DropdownItem for that document.
        val idType = flowData.card.documentTypeId?.let {
            documentHelper.documentById(it)?.let {
                DropdownItem(
                    it.id,
                    stringResources.getString(it.nameResId)
                )
            }
        }
        val selected = mutableStateOf(idType)
        val documentDropdown = DocumentDropdownState(
            label = label,
            placeholder = placeholder,
            items = documentItems,
            selectedItem = selected
        )
        // Set after construction because the callback passes documentDropdown itself to
        // onDocumentTypeSelected.
        documentDropdown.onItemSelected = { item ->
            model.onDocumentTypeSelected(documentDropdown, item)
        }

        val documentNumberText = stringResources.getString(R.string.document_number)
        val documentNumber = flowData.card.documentNumber ?: ""
        val documentNumberState = mutableStateOf(documentNumber)
        // Initial error flag: null when the card has no number yet, so no error shows before the
        // first edit, and false when one exists. Example: a stored number gives that text with
        // false, while none gives empty text with null.
        val isValid = mutableStateOf(if (flowData.card.documentNumber != null) false else null)
        val documentInput = InputTextFieldState(
            label = documentNumberText,
            value = documentNumberState,
            isError = isValid,
        )
        val documentNumberValidator: (String) -> Boolean = { value -> value.isNotBlank() }
        val onDocumentNumberChanged: (String) -> Unit = { value -> model.onDocumentNumberChanged(value) }
        // Order: store the text, set the error from the blank check, then tell the view model.
        // Example: three spaces set isError to true, while "X1" sets it to false.
        documentInput.onValueChange = { value ->
            documentInput.value.value = value
            documentInput.isError.value = !documentNumberValidator(value)
            onDocumentNumberChanged(value)
        }

        // Locale.ROOT keeps the uppercased card number the same whatever the device locale is.
        val newState = model.state.copy(
            isLoading = false,
            title = title,
            cardNumber = flowData.card.cardNumber.uppercase(Locale.ROOT),
            fullName = flowData.card.beneficiaryFullName,
            householdNumber = flowData.card.householdInfo,
            documentDropdown = documentDropdown,
            documentNumber = documentInput,
        )
        model.updateState(newState)
        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.state is read as it is when the content composes; the dropdown and
                // text field change through their own mutableState holders.
                renderContent(viewModel.state)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderContent(
        state: TESolteTiaLorraTraState,
    ) {
        Scaffold(
            modifier = m_2.c,
            topBar = {
                TopAppBar(
                    title = { Text(text = state.title.orEmpty()) },
                    navigationIcon = {
                        IconButton(onClick = { findNavController().popBackStack() }) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        ) { _ ->
            CardVerificationSuccessContent(
                id = state,
                onBackAction = { findNavController().popBackStack() },
                onContinue = { viewModel.onContinueButtonClick() }
            )
        }
    }
}

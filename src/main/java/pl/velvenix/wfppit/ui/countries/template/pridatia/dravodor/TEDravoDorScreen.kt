/*
 * Builds the witnesses screen as a Compose view inside a fragment. The view model comes from the
 * injected factory, and it takes the navigation flow data only if it does not already hold some.
 * One witness form section is then built per saved witness, or two empty ones if there are none,
 * and the list is written into the view model state. The Compose content renders that state and
 * ends with a confirm button. The viewModel field must be set before setContent, because the
 * composable reads it.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.mvvm.createViewModel

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navControllerOf

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.utils.DocumentHelper

import witnessform.DravoDorArgs
import witnessform.DocumentStringsPresenter
import witnessform.WitnessFormState

import app.witness.showWitnessFormSection
import app.witness.WitnessFormSectionData
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.AppTopBarWithBackButton
import theme.ColorsLocal

class TEDravoDorScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentStringsPresenter>
    @Inject
    var documentProvider: DocumentHelper? = null

    lateinit var viewModel: DocumentStringsPresenter

    /**
     * The navigation arguments are read lazily from the fragment arguments the first time flowData
     * is accessed.
     */
    private val navArgs: DravoDorArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = navControllerOf(this)
        // The provider is scoped to this fragment, so the same presenter instance is returned for
        // as long as the fragment's view model store lives.
        val viewModel = createViewModel(
            ViewModelProvider(this, factory),
            DocumentStringsPresenter::class.java,
            navController,
            view
        ) as DocumentStringsPresenter
        // The field is lateinit and is read by renderContent, the top bar and the button, so it
        // has to be assigned before setContent below.
        this.viewModel = viewModel

        val flowData = navArgs.flowData
        // Flow data already held by the view model is kept.
        if (!viewModel.isFlowDataInitialized) {
            viewModel.cardTeldaTixData = flowData
        }

        val witnessItems: MutableList<WitnessFormSectionData> = mutableListOf()
        // Each dropdown item pairs a document id with its localized name. The one list is shared
        // by every witness section.
        val dropdownItemsList = viewModel.documentHelper.getAvailableDocuments().map {
            DropdownItem(it.id, viewModel.stringResources.getString(it.nameRes))
        }

        // For example, three saved witnesses give sections with indices 0, 1 and 2, each prefilled
        // from its witness. An empty list gives indices 0 and 1 with a null witness.
        if (viewModel.cardTeldaTixData.witnesses.isNotEmpty()) {
            viewModel.cardTeldaTixData.witnesses.forEachIndexed { index, witness ->
                witnessItems.add(viewModel.buildWitnessItem(index, dropdownItemsList, witness))
            }
        } else {
            // Without saved witnesses, start with two empty forms.
            repeat(2) { witnessItems.add(viewModel.buildWitnessItem(it, dropdownItemsList, null)) }
        }

        // Only witnessItems is replaced in a copy of the current state; every other state field
        // keeps its value.
        viewModel.updateState(viewModel.currentState().copy(witnessItems = witnessItems))

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            renderContent(this@TEDravoDorScreen.viewModel.currentState())
        }
        return composeView
    }

    @Composable
    fun renderContent(state: WitnessFormState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppTopBarWithBackButton(
                    appBarTitle = AnnotatedString(stringResource(R.string.witnesses)),
                    backgroundColor = ColorsLocal.current.darkBlue30,
                    foregroundColor = ColorsLocal.current.white,
                    viewModel = viewModel,
                )
            },
        ) { innerPadding ->
            LazyColumn(modifier = Modifier.padding(innerPadding)) {
                // Sections are shown in list order, each as its own lazy item, ahead of the
                // confirm button.
                items(state.witnessItems) { item ->
                    showWitnessFormSection(witnessSection = item)
                }
                // Confirm keeps the witnesses and goes on to the card check.
                item { ProceedButton(text = stringResource(R.string.confirm), onClick = viewModel::onConfirmClicked) }
            }
        }
    }
}

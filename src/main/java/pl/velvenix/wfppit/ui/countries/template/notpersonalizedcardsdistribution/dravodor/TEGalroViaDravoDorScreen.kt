/*
 * Shows the witnesses step of a card distribution flow as a Compose screen inside a fragment.
 * onCreateView gets the view model and copies the flow data from the navigation arguments into it,
 * but only when the view model holds none yet. It then builds one witness form section per stored
 * witness, or two blank ones, writes them into the state and calls updateConfirmButton. The
 * returned ComposeView observes viewModel.data and redraws on each emission. It lists the sections
 * and a footer item, plus a leave-flow confirmation dialog when the state asks for it.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor

import simcards.witness.TESimcardsDravoDorScreenArgs as TEGalroViaDravoDorArgs
import simcards.witness.TESimcardsDravoDorViewState as TEGalroViaDravoDorState
import simcards.witness.TESimcardsDravoDorViewModel as TEGalroViaDravoDorViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import composeutils.Lowered
import dialogs.ConfirmationDialog
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import simcards.witness.ToggleDialogAction
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.compose.runtime.livedata.observeAsState
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.utils.DocumentHelper
import app.witness.WitnessFormSectionData
import app.witness.showWitnessFormSection
import javax.inject.Inject

class TEGalroViaDravoDorScreen : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelFactory<TEGalroViaDravoDorViewModel>

	@Inject
	lateinit var documentCatalog: DocumentHelper

	/**
	 * Navigation arguments delegate; its value is first read in onCreateView, where
	 * templateSimcardsTeldaTixData seeds the view model.
	 */
	val argsDelegate = navArgs<TEGalroViaDravoDorArgs>()
	lateinit var viewModel: TEGalroViaDravoDorViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val factory = viewModelFactory
		// findNavController throws IllegalStateException unless the fragment is hosted by a
		// navigation host; the controller is handed to createViewModel as scopeHolder.
		val scopeHolder = findNavController()
		viewModel = createViewModel(
			ViewModelProvider(this, factory),
			TEGalroViaDravoDorViewModel::class.java,
			scopeHolder,
			view,
		)

		val flowArgs = argsDelegate.value.templateSimcardsTeldaTixData

		// Only the first creation copies the arguments; a view model kept by the ViewModelProvider
		// across view re-creation keeps its own data.
		if (viewModel.cardTeldaTixData == null) {
			viewModel.cardTeldaTixData = flowArgs
		}

		val witnessViewStates = mutableListOf<WitnessFormSectionData>()
		// One dropdown item per document, with its id and localized name; the same list is given
		// to every witness section.
		val documentItems = viewModel.documentHelper.documents().mapTo(ArrayList()) { document ->
			DropdownItem(
				document.id,
				viewModel.stringResources.getString(document.nameRes),
			)
		}

		// Without stored witnesses the form starts with this many empty entries
		val minWitnesses = 2

		// Throws only when the data is still null after the seeding above.
		val flowData = viewModel.cardTeldaTixData
			?: throw UninitializedPropertyAccessException(
				"lateinit property cardTeldaTixData has not been initialized"
			)

		// Example: no stored witnesses gives sections with indexes 0 and 1 and null witness data;
		// three stored witnesses give indexes 0, 1 and 2, each built from its witness.
		if (flowData.witnesses.isEmpty()) {
			repeat(minWitnesses) { index ->
				val newState = viewModel.buildWitnessSection(
					witnessIndex = index,
					documentMenuDropdownOptions = documentItems,
					witnessFlowData = null,
				)
				witnessViewStates.add(newState)
			}
		} else {
			flowData.witnesses.forEachIndexed { index, witness ->
				val newState = viewModel.buildWitnessSection(
					witnessIndex = index,
					documentMenuDropdownOptions = documentItems,
					witnessFlowData = witness
				)
				witnessViewStates.add(newState)
			}
		}

		// Only witnessFormSections is replaced; every other state field keeps its value, and
		// updateConfirmButton runs after the new sections are stored.
		val updatedState = viewModel.state.copy(
			witnessFormSections = witnessViewStates,
		)
		viewModel.updateState(updatedState)
		viewModel.updateConfirmButton()

		return ComposeView(requireContext()).apply {
			setContent {
				// observeAsState starts from viewModel.state, so the sections built above show
				// before the LiveData delivers, and each later emission recomposes renderContent.
				renderContent(viewModel.data.observeAsState(viewModel.state).value)
			}
		}
	}

	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	fun renderContent(state: TEGalroViaDravoDorState) {
		Scaffold(
			modifier = Modifier.fillMaxSize(),
			topBar = {
				TopAppBar(
					title = { Text(stringResource(R.string.witnesses)) },
					navigationIcon = {
						IconButton(onClick = { findNavController().popBackStack() }) {
							Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
						}
					},
				)
			},
		) {
			// The Column applies the Scaffold's inner padding so the list starts below the top
			// bar.
			Column(Modifier.padding(it)) {
			LazyColumn(
				modifier = Modifier.fillMaxSize().statusBarsPadding(),
			) {
				// Sections are listed in the order of state.witnessFormSections, which is the order they
				// were built above.
				items(
					items = state.witnessFormSections,
				) { witness ->
					showWitnessFormSection(witnessSection = witness)
				}
				// Cancel and Confirm (keeps the witnesses, goes on to the card verification): the
				// footer case of this list.
				item { Lowered.composable(CardScannerContent(this@TEGalroViaDravoDorScreen, 16, state) as (LazyItemScope, Composer, Int) -> Unit)(this) }
			}
			}
		}
		// Cancel asks first (ToggleDialogAction); leaving goes back to the flow's start.
		if (state.isExitFlowDialogVisible) {
			// Confirm pops back to templateGalroViaVerificationMethodScreen with inclusive false,
			// so that screen stays and becomes current; dismiss goes through ToggleDialogAction.
			ConfirmationDialog(
				title = stringResource(R.string.distribute_leave_dialog_title),
				message = stringResource(R.string.distribute_leave_dialog_info),
				dismissText = stringResource(R.string.cancel_text),
				confirmText = stringResource(R.string.confirm),
				onDismiss = ToggleDialogAction(this, 0),
				onConfirm = { findNavController().popBackStack(R.id.templateGalroViaVerificationMethodScreen, false) },
			)
		}
	}
}

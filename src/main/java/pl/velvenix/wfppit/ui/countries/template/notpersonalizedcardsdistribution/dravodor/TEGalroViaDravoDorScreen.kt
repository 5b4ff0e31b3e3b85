package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor

import addwitnessmodel.TEGalroViaDravoDorArgs
import addwitnessmodel.TEGalroViaDravoDorState
import addwitnessmodel.TEGalroViaDravoDorViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import kotlin.jvm.internal.a_2
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.utils.DocumentHelper
import scoping.scopeHolderOf
import app.witness.WitnessFormSectionData
import witnessform.showWitnessFormSection
import javax.inject.Inject

class TEGalroViaDravoDorScreen : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelFactory<TEGalroViaDravoDorViewModel>

	@Inject
	lateinit var documentCatalog: DocumentHelper

	val argsDelegate = navArgs<TEGalroViaDravoDorArgs>()
	lateinit var viewModel: TEGalroViaDravoDorViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val factory = viewModelFactory
		val scopeHolder = scopeHolderOf()
		viewModel = a_2.h(
			ViewModelProvider(this, factory),
			TEGalroViaDravoDorViewModel::class.java,
			scopeHolder,
			view,
		) as TEGalroViaDravoDorViewModel

		val flowArgs = argsDelegate.value.flowData

		// Flow data already held by the view model wins over the navigation arguments, so a
		// recreated view keeps the earlier data.
		if (viewModel.cardTeldaTixData == null) {
			viewModel.cardTeldaTixData = flowArgs
		}

		val witnessViewStates = mutableListOf<WitnessFormSectionData>()
		val documentItems = viewModel.documentHelper.allDocuments().map { document ->
			DropdownItem(
				document.id,
				viewModel.stringResources.getString(document.nameResId),
			)
		}

		// Without stored witnesses the form starts with this many empty entries
		val minWitnesses = 2

		// This can only throw when neither the view model nor the navigation arguments supplied
		// flow data.
		val flowData = viewModel.cardTeldaTixData
			?: throw UninitializedPropertyAccessException(
				"lateinit property cardTeldaTixData has not been initialized"
			)

		// Stored witnesses are not padded up to minWitnesses: one stored witness gives one form,
		// and none gives two empty ones.
		if (flowData.witnesses.isEmpty()) {
			repeat(minWitnesses) { index ->
				val newState = viewModel.buildWitnessForm(
					index = index,
					items = documentItems,
					witnessData = null,
				)
				witnessViewStates.add(newState)
			}
		} else {
			// Each form's index equals the witness's position in the stored list.
			flowData.witnesses.forEachIndexed { index, witness ->
				val newState = viewModel.buildWitnessForm(
					index = index,
					items = documentItems,
					witnessData = witness
				)
				witnessViewStates.add(newState)
			}
		}

		// The whole witness list is replaced, so forms are rebuilt from the flow data every time
		// the view is created.
		val updatedState = viewModel.state.copy(
			witnesses = witnessViewStates,
		)
		viewModel.updateState(updatedState)

		return ComposeView(requireContext()).apply {
			setContent {
				renderContent(viewModel.state)
			}
		}
	}

	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	fun renderContent(state: TEGalroViaDravoDorState) {
		Scaffold(
			modifier = m_2.c,
			topBar = {
				TopAppBar(
					title = {},
					navigationIcon = {
						IconButton(onClick = { findNavController().popBackStack() }) {
							Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
						}
					},
				)
			},
		) {
			LazyColumn(
				modifier = Modifier.fillMaxSize().statusBarsPadding(),
			) {
				// Sections are listed in the order of state.witnesses, which is the order they
				// were built above.
				items(
					items = state.witnesses,
				) { witness ->
					showWitnessFormSection(data = witness)
				}
			}
		}
	}
}

package pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor

import app.madagascar.witness.MGDravoDorArgs
import app.madagascar.witness.MGDravoDorViewModel
import app.madagascar.witness.MGDravoDorViewState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.content.BackButton
import app.content.ScreenHeaderBlock
import di.ApiComponent
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.utils.DocumentHelper
import app.witness.WitnessFormSectionData
import witnessform.showWitnessFormSection

class MGDravoDorScreen : BaseFragment() {

    @Inject lateinit var documentsProvider: DocumentHelper
    @Inject lateinit var viewModelFactory: ViewModelFactory<MGDravoDorViewModel>

    lateinit var viewModel: MGDravoDorViewModel

    private val navArgs by navArgs<MGDravoDorArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = kotlin.jvm.internal.a_2.h(
            ViewModelProvider(this, viewModelFactory),
            MGDravoDorViewModel::class.java,
            ApiComponent.scopeFor(this),
            view
        ) as MGDravoDorViewModel

        val flowData = navArgs.flowData
        // Flow data already held by the view model is kept
        val flowDataInitialized = try {
            // Throws UninitializedPropertyAccessException while the lateinit property is unset,
            // which makes the check below false.
            viewModel.cardTeldaTixData
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        // Navigation arguments seed the flow data only once. After that, the witnesses already
        // held by the view model decide which sections are built.
        if (!flowDataInitialized) {
            viewModel.cardTeldaTixData = flowData
        }

        val witnessFormSections = ArrayList<WitnessFormSectionData>()
        // One option list is resolved once and shared by every witness section.
        val dropdownItems = viewModel
            .documentHelper
            .documents()
            .map { DropdownItem(it.name,
                viewModel.stringResources.getString(it.labelResId))
            }

        // Each stored witness gets a prefilled section at its own list position, so section
        // indices match witness indices.
        if (viewModel.cardTeldaTixData.witnesses.isNotEmpty()) {
            viewModel.cardTeldaTixData.witnesses.forEachIndexed { index, witness ->
                witnessFormSections.add(viewModel.buildWitnessSection(index, dropdownItems, witness))
            }

        } else {
            // With no stored witnesses, two blank sections (indices 0 and 1) are offered. A list
            // holding one witness shows only one section.
            for (i in 0 until 2) {
                witnessFormSections.add(viewModel.buildWitnessSection(i, dropdownItems, null))
            }
        }

        // Sections are rebuilt on every onCreateView and replace any list already in the state.
        viewModel.value = viewModel.value.copy(
            witnessFormSections = witnessFormSections
        )

        return ComposeView(requireContext()).apply {
            setContent {
                DravoDorContent(viewModel.value)
            }
        }
    }

    @Composable
    fun DravoDorContent(viewState: MGDravoDorViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ScreenHeaderBlock(
                    leadingContent = {
                        BackButton()
                    },
                    title = {
                        Text(text = "Witness forms")
                    },
                    trailingContent = {

                    }
                )
            }
        ) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The 8dp spacer plus the 12dp item spacing puts the first section 20dp below the
                // top of the list.
                item(content = { Spacer(modifier = Modifier.height(8.dp)) })

                items(viewState.witnessFormSections) { section ->
                    showWitnessFormSection(section = section)
                }
            }
        }
    }

}

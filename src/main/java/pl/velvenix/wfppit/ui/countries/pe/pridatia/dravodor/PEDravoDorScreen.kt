/*
 * A fragment for a collector who has no ID. It reads the required flow data, seeds the view model
 * with two witness sections (once only), and draws them through ShowPeContent under a bar whose
 * arrow navigates back. The document options for each section come from DocumentHelper and carry
 * localized names. closeDismissDialog only clears the dialog flag. confirmDismiss clears the flag
 * and then leaves the flow for the verification method screen.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.ShowPeContent
import javax.inject.Inject
import pewitness.PEDravoDorViewModel
import pewitness.PEDravoDorViewState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper

/**
 * Peru's witness forms for a collector without an ID: two witnesses, each with a document and a name.
 */
class PEDravoDorScreen : BaseFragment() {

    /**
     * Its documents() list supplies the document type options of both witness sections.
     */
    @Inject lateinit var documentHelper: DocumentHelper
    @Inject lateinit var viewModelFactory: ViewModelFactory<PEDravoDorViewModel>

    lateinit var viewModel: PEDravoDorViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to this fragment, so it outlives a recreated view. The seeding
        // check below relies on that.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), PEDravoDorViewModel::class.java, findNavController(), container)
        // requireArguments() throws when there are no arguments, and the !! throws when the key is
        // missing.
        @Suppress("DEPRECATION")
        viewModel.flowData = requireArguments().getParcelable<PEPridaTiaFlowData>("pePridaTiaFlowData")!!
        // The sections are built only while none exist, so a recreated view keeps the witness
        // entries already held by the view model.
        if (viewModel.value.witnessFormSections.isEmpty()) {
            // Each option pairs a document's id with its localized name. mapTo(ArrayList()) yields
            // a mutable list.
            val options = documentHelper.documents().mapTo(ArrayList()) { DropdownItem(it.id, viewModel.stringResources.getString(it.nameRes)) }
            // List(2) calls buildWitnessSection with index 0 and then 1, and both sections share
            // the same options list.
            viewModel.value = viewModel.value.copy(witnessFormSections = List(2) { viewModel.buildWitnessSection(it, options) })
        }
        return ComposeView(requireContext()).apply {
            // The current value is the initial state until the LiveData emits.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(viewState: PEDravoDorViewState) {
        Scaffold(Modifier.fillMaxSize(), topBar = {
            TopAppBar(title = { Text(stringResource(R.string.collector)) }, navigationIcon = {
                IconButton(onClick = { viewModel.navigator.navigateBack() }) { Icon(painterResource(R.drawable.arrow_blue_icon), null) }
            })
        }) { padding ->
            ShowPeContent(viewState, this, padding)
        }
    }

    fun closeDismissDialog() {
        // Only showDismissDialog changes; copy keeps the witness sections.
        viewModel.value = viewModel.value.copy(showDismissDialog = false)
    }

    /**
     * Leaves the distribution: back to the verification method for the next collector.
     */
    fun confirmDismiss() {
        // The flag is cleared first, so the stored state no longer asks for the dialog after the
        // screen is left.
        closeDismissDialog()
        // Removes every screen above the verification method screen in the back stack.
        viewModel.navigator.popBackStack(R.id.peVerificationMethodScreen, false)
    }
}

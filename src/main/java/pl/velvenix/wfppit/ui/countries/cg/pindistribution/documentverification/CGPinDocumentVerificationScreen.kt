/*
 * Shows a selected beneficiary's name and household, with a button to scan their ID document.
 * onCreateView creates the view model through createViewModel with the injected factory and the
 * nav controller. It gives the view model the navigation arguments as flowData and fills the
 * state's title, name and household line from the selected beneficiary. ContentDelegate then
 * renders whatever state the view model publishes. The back arrow goes through the activity's back
 * dispatcher, and the scan button calls onScanDocumentClicked.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.di.engine.CGPinDocumentVerificationArgs
import app.di.engine.CGPinDocumentVerificationViewModel
import app.di.engine.CGPinDocumentVerificationViewState
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.main.BaseFragment
import app.injection2.ViewModelFactory

class CGPinDocumentVerificationScreen(
): BaseFragment() {
    /**
     * Resolved lazily from the fragment arguments on first access, which happens in onCreateView.
     */
    private val navArgs: CGPinDocumentVerificationArgs by navArgs()
    lateinit var viewModel: CGPinDocumentVerificationViewModel
    /**
     * Read in onCreateView, so it must be assigned before then; a lateinit read before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<CGPinDocumentVerificationViewModel>

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ContentDelegate(viewState: CGPinDocumentVerificationViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(text = viewState.title) },
                    navigationIcon = {
                        IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = "Back",
                            )
                        }
                    },
                )
            },
            content = { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    Text(text = viewState.beneficiaryFullName)
                    Text(text = viewState.householdInfo)
                    // The label comes from scan_id_title, and the click is passed straight to the
                    // view model by method reference.
                    ProceedButton(Modifier.fillMaxWidth().padding(16.dp), stringResource(R.string.scan_id_title), onClick = viewModel::onScanDocumentClicked)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also { composeView ->
        val scopeHolder =
            findNavController()
        // The created view model is cast to the concrete type, so a different type coming from the
        // factory fails here with ClassCastException.
        viewModel = (createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CGPinDocumentVerificationViewModel::class.java,
            scopeHolder,
            view
        ) as CGPinDocumentVerificationViewModel)
            .also { viewModel ->
                viewModel.flowData = navArgs.args
                // Overwrites only these fields of the current state. The title is the identifier
                // uppercased, and householdInfo joins the household id and name with " - ", so id
                // H12 and name North give "H12 - North".
                viewModel.setState(
                    viewModel.currentState.copy(
                        isLoading = false,
                        title = navArgs.args.selectedBeneficiary.identifier.uppercase(),
                        beneficiaryFullName = navArgs.args.selectedBeneficiary.fullName,
                        householdInfo = navArgs.args.selectedBeneficiary.householdId + " - " + navArgs.args.selectedBeneficiary.householdName
                    )
                )
            }

        // collectAsState recomposes ContentDelegate whenever viewModel.state emits a new value.
        composeView.setContent {
            ContentDelegate(
                viewState = viewModel.state.collectAsState().value
            )
        }
    }
}

/*
 * Shows the document verification screen as a fragment whose UI is built with Compose.
 * onCreateView creates the PEDocumentVerificationViewModel through the injected factory. It then
 * hands the view model the flow data from the navigation arguments and seeds its state with the
 * beneficiary's name and household info before any content is drawn. The returned ComposeView
 * renders Content from the view model's current value, and the top bar's back button calls the
 * view model's goBack.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.createViewModel
import javax.inject.Inject
import verification.PEDocumentVerificationArgs
import verification.PEDocumentVerificationViewModel
import verification.PEDocumentVerificationViewState
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment

class PEDocumentVerificationScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs; because it is lateinit, reading it earlier
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PEDocumentVerificationViewModel>
    private lateinit var viewModel: PEDocumentVerificationViewModel

    /**
     * Read lazily from the fragment's arguments on first access in onCreateView; if the arguments
     * are missing, that access throws.
     */
    private val navArgs: PEDocumentVerificationArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentScope = findNavController()
        val rootView = view
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), PEDocumentVerificationViewModel::class.java, fragmentScope, rootView)
        viewModel.apply {
            // Inside this nested apply, this is the nav-args flow data, while flowData, setValue
            // and value resolve to the view model.
            navArgs.flowData.apply {
                flowData = this
                // Clears isLoading and fills beneficiaryFullName and householdInfo from the
                // beneficiary. The two copy calls change different fields, so their order makes no
                // difference.
                setValue(
                    value.copy(isLoading = false, beneficiaryFullName = this.beneficiary.fullName)
                        .copy(householdInfo = this.beneficiary.householdInfo())
                )
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.value)
            }
        }

    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: PEDocumentVerificationViewState) {

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {
                        Text("")
                    },
                    navigationIcon = {
                        IconButton(onClick = { viewModel.goBack() }) {
                            Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = "")
                        }
                    }
                )
            },
            content = { ScreenContentLambda(paddingValues = it, state = state) }

        )

    }
}

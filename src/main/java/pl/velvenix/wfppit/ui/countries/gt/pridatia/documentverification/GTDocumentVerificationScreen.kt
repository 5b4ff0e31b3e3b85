/*
 * Fragment that shows document verification for the beneficiary passed in the navigation
 * arguments. onCreateView builds the view model, hands it the flow data, and seeds the state with
 * the beneficiary's name and household info. It then returns a Compose view that renders
 * ScreenContent from the view model's live state.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import app.injection2.ViewModelFactory

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel

import qp.DocumentVerificationArgs
import qp.DocumentVerificationState
import qp.DocumentVerificationViewModel

class GTDocumentVerificationScreen : BaseFragment() {


    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentVerificationViewModel>

    /**
     * Assigned in onCreateView; ScreenContent and the top bar read it, so they must not run before
     * that.
     */
    lateinit var viewModel: DocumentVerificationViewModel

    private val args: DocumentVerificationArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            DocumentVerificationViewModel::class.java,
            findNavController(),
            container
        )

        val flowData = args.flowData
        // The view model receives the same flow data that the state below is seeded from.
        viewModel.flowData = flowData

        // The state is built from all three changes and set once
        viewModel.value = viewModel.value
            .copy(isLoading = false)
            .copy(beneficiaryFullName = flowData.selectedBeneficiary.fullName)
            .copy(householdInfo = flowData.selectedBeneficiary.householdInfo())

        return ComposeView(requireContext()).apply {
            setContent {
                // The seeded value is the initial state, so the first frame shows the beneficiary
                // details before the LiveData emits.
                val state: DocumentVerificationState by viewModel.data.observeAsState(viewModel.value)
                ScreenContent(state)
            }
        }
    }

    @Composable
    fun ScreenContent(state: DocumentVerificationState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                GTDocumentVerificationTopBar(viewModel = viewModel)
            }
        ) {
            // it is the Scaffold's inner padding, passed on so the content can avoid the top bar.
            GTDocumentVerificationContent(state = state, viewModel, it)
        }
    }
}

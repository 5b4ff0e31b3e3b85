/*
 * Hosts the document verification step as a Compose screen inside a fragment. onCreateView builds
 * the view model with the navigator and the ComposeView and hands it the flow data from the
 * navigation arguments. It then seeds the view model's state with display values, and only after
 * that sets the content, so the composable reads an already initialised viewModel. ScreenContent
 * forwards every user action from the top bar and content straight to view model methods.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdGroup
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdNumber

import app.injection3.DocumentVerificationState
import verification.BFDocumentVerificationViewModel as DocumentVerificationViewModel
import verification.BFDocumentVerificationArgs as DocumentVerificationArgs

import app.injection2.ViewModelFactory
import navigationutils.findNavigator
import pl.velvenix.wfppit.mvvm.createViewModel

class BFDocumentVerificationScreen : BaseFragment() {

    /**
     * The factory is used through a ViewModelProvider scoped to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentVerificationViewModel>
    lateinit var viewModel: DocumentVerificationViewModel

    private val argsViewModel by navArgs<DocumentVerificationArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        viewModel =
            createViewModel(
                ViewModelProvider(this, viewModelFactory),
                DocumentVerificationViewModel::class.java,
                findNavigator(this),
                composeView
            ) as DocumentVerificationViewModel
        val data = argsViewModel.data
        // The view model receives the whole flow data, but only the selected beneficiary is read
        // here, for display.
        viewModel.data = data
        val beneficiary = data.selectedBeneficiary
        // Loading is cleared and the header values are filled in. For example, household group "A"
        // and number "12" give "A - 12".
        viewModel.value = viewModel.value
            .copy(isLoading = false)
            .copy(beneficiaryFullName = beneficiary.name)
            .copy(householdInfo = "${beneficiary.householdGroup} - ${beneficiary.householdNumber}")
        return composeView.apply {
            setContent {
                ScreenContent(state = viewModel.state())
            }
        }
    }

    /**
     * The back press and the scan, submit and add-ID actions all go to the view model, and this
     * composable holds no logic of its own.
     */
    @Composable
    fun ScreenContent(state: DocumentVerificationState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                DocumentVerificationTopBar(
                    onGoBackClick = {
                        viewModel.onGoBackClick()
                    }
                )
            }
        ) { padding ->
            DocumentVerificationContent(
                state = state,
                contentPadding = padding,
                onScanIdClick = {
                    viewModel.openDocumentScanner()
                },
                onSubmitDocument = {
                   viewModel.openFlowCompletedSuccess()
                },
                onAddIdClick = { viewModel.openLorraTra() }
            )
        }
    }
}

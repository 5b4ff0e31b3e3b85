/*
 * Shows the beneficiary verification screen as a Compose view inside a fragment. onCreateView
 * builds the view model and hands it the flow data from the navigation arguments. It then seeds
 * the view state with display text taken from the selected beneficiary. Only after that does it
 * return a ComposeView whose content renders the current state through ScreenContent.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.setState
import verification.HTDocumentVerificationScreenArgs
import verification.HTDocumentVerificationViewModel
import verification.HTDocumentVerificationViewState

class HTDocumentVerificationScreen : BaseFragment() {

    val navArgs: HTDocumentVerificationScreenArgs by navArgs()

    /**
     * Because this is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException, and the ViewModelProvider in onCreateView reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HTDocumentVerificationViewModel>
    lateinit var viewModel: HTDocumentVerificationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model has to exist before flowData and the state are assigned to it just below.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            HTDocumentVerificationViewModel::class.java,
            findNavController(),
            container
        )
        val flowData = navArgs.data
        viewModel.flowData = flowData
        val beneficiary = flowData.selectedBeneficiary
        viewModel.withState {
            // Each chained copy changes one field of the current state. For realHouseholdId 42 and
            // householdName "North", householdInfo becomes "42 - North"; location is the household
            // membership uppercased.
            viewModel.setState(
                copy(isLoading = false)
                    .copy(location = beneficiary.householdMembership.uppercase())
                    .copy(beneficiaryFullName = beneficiary.name)
                    .copy(householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}")
            )
        }

        return ComposeView(requireContext())
            .apply {
                // The wrapper's first lambda argument is ignored; only the view state reaches
                // ScreenContent.
                setContent { makeTypicalThinViewsComposable { _, viewState -> ScreenContent(viewState) } }
            }
    }

    /** The content under the name the compiler's restart of it (ScreenContent's case 9) calls. */
    @Composable
    fun Content(viewState: HTDocumentVerificationViewState) = ScreenContent(viewState)

    /**
     * TopAppBar is marked experimental in Material3, hence the opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContent(viewState: HTDocumentVerificationViewState) {
        Scaffold(
            Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = stringResource(R.string.beneficiary_verification),
                        )
                    },
                )
            }) { paddingValues ->
            Column(Modifier.padding(paddingValues)) {
                // HTBeneficiaryItem sits in a Column padded by the scaffold's insets, so it starts
                // below the top bar.
                HTBeneficiaryItem(viewState)
            }
        }
    }
}

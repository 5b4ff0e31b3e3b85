/*
 * Shows the beneficiary whose document is being verified, as a Compose screen hosted in a
 * fragment. onCreateView builds the DocumentVerificationViewModel through the injected factory and
 * gives it the flow data from the navigation arguments. It then seeds the view model's state with
 * the selected beneficiary's role, name and household line before any content is drawn.
 * ScreenContent renders each state the view model publishes and sends the back, continue and label
 * actions back to it. viewModelFactory must be injected before onCreateView runs, because it is
 * read there.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import verification.DocumentVerificationArgs
import verification.DocumentVerificationState
import verification.DocumentVerificationViewModel
import androidx.navigation.fragment.NavHostFragment

class CFDocumentVerificationScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentVerificationViewModel>

    lateinit var viewModel: DocumentVerificationViewModel
    /**
     * Read lazily from the fragment arguments, so it is first resolved when onCreateView touches
     * args.flowData.
     */
    private val args: DocumentVerificationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val factory = viewModelFactory
        val scopeHolder = NavHostFragment.findNavController(this)
        // Creates the view model bound to this screen's scope
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            DocumentVerificationViewModel::class.java,
            scopeHolder,
            container,
        ) as DocumentVerificationViewModel
        val flowData = args.flowData
        // The flow data is handed over before the state update, so the view model holds the same
        // data that the seeded fields come from.
        viewModel.flowData = flowData
        val beneficiary = flowData.selectedBeneficiary
        // The chained copies build one state: loading off, the role uppercased, the name, and the
        // household line joined with " - ", so ids 12 and North give "12 - North".
        viewModel.updateState(
            viewModel.value
                .copy(isLoading = false)
                .copy(beneficiaryRole = beneficiary.beneficiaryRole.uppercase())
                .copy(fullName = beneficiary.name)
                .copy(householdInfo = beneficiary.realHouseholdId + " - " + beneficiary.householdName),
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // Each state the view model publishes recomposes the content.
                ScreenContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ScreenContent(state: DocumentVerificationState) {
        // The back icon calls goBack on the view model; with a null contentDescription,
        // accessibility services get no label for it.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                viewModel.goBack()
                            },
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.icon_back_arrow),
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
        ) {
            // Continue leads to card scanning through the view model; a submitted label passes the
            // entered name and ID number to submitLabelInfo.
            DocumentVerificationScreenCF(
                state = state,
                onContinueClicked = { viewModel.navigateToCardScanning() },
                onSubmitLabelClicked = { name, idNo ->
                    viewModel.submitLabelInfo(name, idNo)
                },
            )
        }
    }
}

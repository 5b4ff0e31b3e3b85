/*
 * Shows the selected beneficiary's details for document verification, with a back arrow above them
 * and the verification actions below. onCreateView builds the view model through the injected
 * factory and hands it the flowData from the navigation arguments. It then fills the state with
 * the name, birth date, uppercased role and a combined household line. Content lays that state out
 * as centred texts inside a scrolling column. The state is updated before setContent, so the first
 * composition already sees these values.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.documentverification.DocumentVerificationScreenArgs
import app.documentverification.DocumentVerificationViewModel
import app.documentverification.DocumentVerificationViewState
import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.mvvm.currentState

class LBDocumentVerificationScreen : pl.velvenix.wfppit.main.BaseFragment() {

    /**
     * Must be injected before onCreateView runs; reading a lateinit property that was never set
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentVerificationViewModel>

    /**
     * Assigned in onCreateView, so it can only be used after the view has been created.
     */
    lateinit var viewModel: DocumentVerificationViewModel

    private val navArgs: DocumentVerificationScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            DocumentVerificationViewModel::class.java,
            findNavController(),
            container
        )
        val flowData = navArgs.flowData
        // The view model keeps the whole flow data, not only the fields copied into the state
        // below.
        viewModel.cardTeldaTixData = flowData
        // isLoading is forced to false and the other fields come straight from the selected
        // beneficiary. For example, a realHouseholdId of 42 and a householdName of "North" give
        // the householdInfo "42 - North", and a role of "member" becomes "MEMBER".
        viewModel.updateState(
            viewModel.currentState().copy(
                isLoading = false,
                beneficiaryRole = flowData.selectedBeneficiary.beneficiaryRole.uppercase(),
                beneficiaryFullName = flowData.selectedBeneficiary.name,
                beneficiaryBirthDate = flowData.selectedBeneficiary.birthDate,
                householdInfo = "${flowData.selectedBeneficiary.realHouseholdId} - ${flowData.selectedBeneficiary.householdName}",
            )
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // Content gets the state as currentState() returns it when composing, and reads
                // the state from no other source.
                Content(viewModel.currentState())
            }
        }
    }

    @Composable
    fun Content(
        state: DocumentVerificationViewState
    ) {
        // The top bar holds only a back arrow, which pops the navigation back stack.
        Scaffold(
            modifier = Modifier
            .fillMaxSize(),
            topBar = {
                IconButton(onClick = { findNavController().popBackStack() }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            content = { padding ->
                val horizontalPadding = 16.dp
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                ) {
                    // The Scaffold's inner padding is applied to this inner column rather than to
                    // the scrolling one, which keeps the content clear of the top bar.
                    Column(modifier = Modifier.padding(padding)) {
                        // Fixed-height Boxes act as vertical spacers: 24dp above the name and 8dp
                        // between each of the following texts.
                        Box(modifier = Modifier.height(24.dp))

                        Text(
                            modifier = Modifier
                                .padding(horizontal = horizontalPadding)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            text = state.beneficiaryFullName,
                            style = MaterialTheme.typography.headlineMedium
                        )

                        Box(modifier = Modifier.height(8.dp))

                        // A null birth date is shown as an empty line.
                        Text(
                            modifier = Modifier
                                .padding(horizontal = horizontalPadding)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            text = state.beneficiaryBirthDate.orEmpty(),
                            style = MaterialTheme.typography.bodyLarge
                        )

                        Box(modifier = Modifier.height(8.dp))

                        Text(
                            modifier = Modifier
                                .padding(horizontal = horizontalPadding)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            text = state.beneficiaryRole,
                            style = MaterialTheme.typography.bodyLarge
                        )

                        Box(modifier = Modifier.height(8.dp))

                        Text(
                            modifier = Modifier
                                .padding(horizontal = horizontalPadding)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            text = state.householdInfo,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        // The action controls sit after the household line and receive this
                        // fragment as their argument.
                        DocumentVerificationActions(this@LBDocumentVerificationScreen)
                    }
                }
            }
        )
    }
}

/*
 * Shows a verification screen for a beneficiary passed in through navigation arguments and lets
 * the user continue to document scanning. onCreateView builds the view model, gives it the flow
 * data, seeds its state with display fields taken from that data, and returns a Compose view. The
 * Compose content collects the view model's state and redraws the beneficiary's name and household
 * line whenever it changes. The proceed button forwards clicks to the view model's
 * onScanDocumentClicked.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.lifecycle.ViewModelProvider
import buttons.ProceedButton
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.injection2.ViewModelFactory

import javax.inject.Inject

import verification.CGDocumentVerificationArgs
import verification.CGDocumentVerificationViewModel
import verification.CGDocumentVerificationViewState

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

internal class CGDocumentVerificationScreen : BaseFragment() {

    private val args: CGDocumentVerificationArgs by navArgs()
    /**
     * Assigned in onCreateView before setContent, because Content reads it for the button's click
     * handler. Reading it earlier throws, since it is lateinit.
     */
    lateinit var viewModel: CGDocumentVerificationViewModel

    /**
     * Must be injected before onCreateView runs, because that method passes it to the
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CGDocumentVerificationViewModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CGDocumentVerificationViewModel::class.java, findNavController(), container)
        // The flow data from the navigation arguments is stored on the view model before the state
        // update, and the displayed fields are then taken from its beneficiary data.
        val flowData = args.flowData
        viewModel.flowData = flowData
        val peldaDorData = flowData.cgPeldaDorData
        viewModel.updateState {
            // The copy keeps all other state fields and overrides four of them. beneficiaryId is
            // uppercased, so "ab12" becomes "AB12". The household line joins id and name with " -
            // ", so householdId "H12" and householdName "North" show as "H12 - North".
            copy(
                isLoading = false,
                beneficiaryId = peldaDorData.beneficiaryId.uppercase(),
                beneficiaryFullName = peldaDorData.fullName,
                householdInfo = "${peldaDorData.householdId} - ${peldaDorData.householdName}",
            )
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState turns the view model's state into Compose state, so each newly
                // emitted state recomposes Content.
                val viewState by viewModel.viewState.collectAsState()
                Content(viewState)
            }
        }
    }

    @Composable
    fun Content(viewState: CGDocumentVerificationViewState) {
        // The top bar is only an empty 56 dp spacer, and the column is offset by the resulting
        // innerPadding.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Spacer(modifier = Modifier.height(56.dp))
            },
        ) { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = 16.dp,
                            horizontal = 16.dp,
                        ),
                    painter = painterResource(R.drawable.icon_check_document),
                    contentDescription = null,
                    alignment = Alignment.Center,
                )
                // These texts show the name and household line from viewState, which hold the
                // values seeded in onCreateView unless the view model later changes them.
                Text(viewState.beneficiaryFullName, modifier = Modifier.padding(horizontal = 16.dp))
                Text(viewState.householdInfo, modifier = Modifier.padding(horizontal = 16.dp))
                ProceedButton(modifier = Modifier.fillMaxWidth().padding(16.dp), text = stringResource(R.string.scan_id_title), onClick = viewModel::onScanDocumentClicked)
            }
        }
    }
}

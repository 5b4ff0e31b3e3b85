/*
 * Offers the two ways into Mozambique's SIM card distribution as two buttons. Each button
 * navigates with a directions object from MZDocumentScannerNavigation. No view model is created:
 * the buttons call the fragment's NavController directly, and the screen holds no state.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.renreria.nav.MZDocumentScannerNavigation
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

/**
 * The start of Mozambique's SIM card distribution: who collects is found by their ID document (the
 * document scanner) or among the members of their household (the household card scanner).
 */
class MZVerificationMethodScreen : BaseFragment() {
    /**
     * Unlike the screens it leads to, the top bar here has no Back button.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.verification_method)) }) }) { padding ->
                    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.scan_id_document)) {
                            // The ID document path. The destination is defined by the directions
                            // object, not by this screen.
                            findNavController().navigate(MZDocumentScannerNavigation.ShowMZDocumentScannerAction())
                        }
                        ProceedButton(Modifier.fillMaxWidth().padding(top = 8.dp), stringResource(R.string.scan_household_card)) {
                            // Makes the same NavController call as above. The two buttons differ
                            // only in their directions and in the 8 dp gap above this one.
                            findNavController().navigate(MZDocumentScannerNavigation.ShowMZHouseholdScannerAction())
                        }
                    }
                }
            }
        }
}

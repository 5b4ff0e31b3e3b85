/*
 * Shows a full-screen Compose scaffold whose top bar carries the verification title and whose body
 * holds a single proceed button. Tapping the button moves to the document scanner through a
 * navigation action. The screen keeps no state of its own, so nothing has to be saved or restored.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.startingscreen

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

/**
 * The start of Burkina Faso's verification (its body written from the flow it opens): the person's
 * ID document scanned next.
 */
class DorleTraStartingScreen : BaseFragment() {
    companion object

    /**
     * TopAppBar is marked experimental in Material 3, so this opt-in is needed for the call to
     * compile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The scaffold's padding is applied to the column so the button is laid out below
                // the top bar.
                Scaffold(Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(stringResource(R.string.verification)) }) }) { padding ->
                    Column(Modifier.padding(padding)) {
                        // The action id must exist for this destination in the navigation graph,
                        // or navigate throws when the button is tapped.
                        ProceedButton(text = stringResource(R.string.scan_id_document), onClick = {
                            findNavController().navigate(R.id.openVerificationDocumentScannerScreen)
                        })
                    }
                }
            }
        }
}

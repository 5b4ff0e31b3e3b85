package pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered
import pl.velvenix.wfppit.session.text
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import scannerui.CodeScannerFragment

/**
 * Reads the collector's case number for their PIN, by the camera or typed (the
 * injector and handler hubs name it, and its scanner).
 */
@OptIn(ExperimentalMaterial3Api::class)
class JOPinCaseNumberScannerScreen : CodeScannerFragment() {

    lateinit var viewModelFactory: ViewModelFactory<JOPinCaseNumberScannerViewModel>

    lateinit var viewModel: JOPinCaseNumberScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), JOPinCaseNumberScannerViewModel::class.java, findNavController(), container)
        // This screen's case of the lowered CardVerificationSuccessContent (kind 1): the camera, the
        // message, Scan again and the number typed by hand.
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                Scaffold(Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(R.string.scan_case_number.text()) }) },
                    content = Lowered.composable(CardVerificationSuccessContent(1, this@JOPinCaseNumberScannerScreen, state)))
            }
        }
    }
}

package pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CameraScanner
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

/**
 * Cameroon's ID document scanner: the collector's ID read by the camera or typed, checked by the
 * view model against the one on record or looked up.
 */
class CMDocumentScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CMDocumentScannerViewModel>

    lateinit var viewModel: CMDocumentScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CMDocumentScannerViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.flowData = arguments?.getParcelable<CMPridaTiaFlowData>("cmPridaTiaFlowData")
        return ComposeView(requireContext()).apply {
            setContent { scannerContent(viewModel.data.observeAsState(viewModel.value).value, cameraSupported = true) }
        }
    }

    @Composable
    fun scannerContent(state: CMDocumentScannerState, cameraSupported: Boolean) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.weight(1f).fillMaxWidth()) {
                if (cameraSupported && state.isScanning) {
                    CameraScanner(LocalContext.current, LocalLifecycleOwner.current) { viewModel.processCode(it) }
                }
            }
            Column(Modifier.padding(16.dp)) {
                if (!state.isScanning) {
                    ProceedButton(text = stringResource(R.string.scan_again), onClick = { viewModel.scanAgain() })
                }
                ProceedButton(text = stringResource(R.string.enter_number_manually), onClick = { enterNumberManually() })
            }
        }
    }

    /**
     * The ID's number typed in a dialog, checked as a scanned one.
     */
    private fun enterNumberManually() {
        val input = EditText(requireContext())
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.enter_number_manually)
            .setView(input)
            .setPositiveButton(R.string.ok_btn) { _, _ ->
                viewModel.scanAgain()
                viewModel.processCode(input.text.toString().trim())
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}

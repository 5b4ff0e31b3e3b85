package scannerui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.hideKeyboard

/**
 * A screen that shows CodeScannerScreen (the card and case number scanners): the barcode the camera
 * reads (the camera then stops) or the number typed goes to the view model's check, trimmed and
 * uppercased, with whether it was typed. The screen's flash buttons, if any, go over the camera's picture.
 */
abstract class CodeScannerFragment : BaseFragment() {
    var scanner: ScannerCamera? = null

    protected fun <S : Loadable> scannerView(viewModel: ObservableViewModel<S>, title: Int, flashButtons: @Composable () -> Unit = {}, check: suspend (String, Boolean) -> Unit): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                CodeScannerScreen(requireContext(), viewLifecycleOwner, getString(title), state.isLoading, { preview ->
                    scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
                        awaitCameraProvider()
                        onBarcode = { barcode ->
                            viewModel.launchLoadingSingular { check(barcode.code.trim().uppercase(), false) }
                            stopBarcodeAnalysis()
                        }
                    }
                }, { code ->
                    viewModel.launchLoadingSingular { check(code.trim().uppercase(), true) }
                    activity?.hideKeyboard()
                }, flashButtons)
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
    }
}

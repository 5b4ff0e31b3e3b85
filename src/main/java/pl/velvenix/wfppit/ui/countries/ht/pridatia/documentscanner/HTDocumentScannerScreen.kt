/*
 * The fragment creates its view model and draws the content from CardVerificationSuccessContent's
 * renderDocumentScanner, redrawn from the view model's LiveData. The camera preview arrives
 * through onCameraReady. Its barcodes and numbers typed in the manual-entry dialog both go through
 * validate. validate uppercases and trims the code, pauses scanning and shows the code, then runs
 * validateDocumentId in viewModelScope and sets resume back afterwards. scanAgain clears the
 * message and restarts barcode analysis.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner

import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.camera.view.PreviewView
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.distribution.CardVerificationSuccessContent
import java.util.Locale
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text

/**
 * Haiti's document scanner: the collector's ID number is read from their document or typed, and
 * leads to the beneficiary holding it and their household's card.
 */
class HTDocumentScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<HTDocumentScannerViewModel>

    lateinit var viewModel: HTDocumentScannerViewModel

    /**
     * Set in onCameraReady and cleared in onDestroyView. Until the camera is ready, scanAgain's
     * safe call leaves analysis alone.
     */
    private var scanner: ScannerCamera? = null

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), HTDocumentScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.data.observeAsState(viewModel.value).value
                Scaffold(topBar = { TopAppBar(title = { Text(R.string.scan_id_document.text()) }) },
                    content = CardVerificationSuccessContent().renderDocumentScanner(this@HTDocumentScannerScreen, state))
            }
        }
    }

    /**
     * The camera's picture (the lowered CardVerificationSuccessContent's case for this screen hands
     * it here): the code read is the collector's ID.
     */
    fun onCameraReady(preview: PreviewView) {
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
            // Every barcode read goes straight to validate; this listener does not check resume.
            onBarcode = { barcode -> validate(barcode.code) }
            awaitCameraProvider()
        }
    }

    fun scanAgain() {
        // Sets resume and clears the shown code before analysis restarts.
        viewModel.value = viewModel.value.copy(resume = true, scannerMessage = null)
        scanner?.startBarcodeAnalysis()
    }

    fun manuallyEnterNumber() {
        val input = EditText(requireContext()).apply { id = android.R.id.input }
        // OK validates the typed text, and Cancel closes the dialog without a check.
        AlertDialog.Builder(requireContext()).setTitle(R.string.enter_number_manually).setView(input)
            .setPositiveButton(R.string.ok_btn) { _, _ -> validate(input.text.toString()) }
            .setNegativeButton(R.string.cancel, null).show()
    }

    private fun validate(code: String) {
        // For example, " ab123 " becomes "AB123", both for display and for the lookup.
        val did = code.uppercase(Locale.ROOT).trim()
        viewModel.value = viewModel.value.copy(resume = false, scannerMessage = did)
        viewModel.viewModelScope.launch {
            viewModel.validateDocumentId(did)
            // Resume is set to true after validateDocumentId returns, whatever the result.
            viewModel.value = viewModel.value.copy(resume = true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
    }
}

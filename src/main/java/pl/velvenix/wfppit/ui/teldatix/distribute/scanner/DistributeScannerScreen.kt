/*
 * Reads a code for the distribute flow's current scan, by camera, over NFC or typed, and hands it
 * to the shared view model along with the document from the arguments. Every camera or NFC read
 * goes through onCode, which pauses scanning until the user resumes. Each state the view model
 * publishes arrives through observe and render. Render stores it in viewState and, together with
 * isScanning and scannerViewType, decides whether camera analysis runs and which buttons, inputs
 * and progress views show. The numbered click listeners reach back into the public fields scanner,
 * viewState and scannerViewType.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clicks.BaseDistributeFragment
import app.clicks.ScreenTextWatcher
import app.clicks.DistributeViewState
import app.injection.ScannerCamera
import app.screens.factory.ScreenFactory
import app.ui.binding.DistributeScannerBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel
import pl.velvenix.wfppit.utils.NfcHelper

/**
 * The distribute flow's scanner, opened by the shared view model (openScanner) for the scan the flow
 * is at, with the document being scanned under selected_item_key: a code read by the camera, read
 * over NFC or typed goes to the view model (submitCode), which goes on or shows why it cannot.
 */
class DistributeScannerScreen : BaseDistributeFragment() {

    var binding: DistributeScannerBinding? = null
    /**
     * Built over the same root layout as binding; it holds the flash group and the secondary and
     * tertiary buttons, and it is cleared together with binding.
     */
    var flashBinding: ScreenFactory? = null

    @JvmField
    var scanner: ScannerCamera? = null
    /**
     * Created only when an activity is attached; while it is null, the NFC switch stays hidden and
     * startNfcScan does nothing.
     */
    var nfcReader: NfcHelper? = null

    /**
     * Render decides camera analysis, the flash group and the typed input from this field.
     */
    @JvmField
    var scannerViewType: ScannerViewType = ScannerViewType.CAMERA

    /**
     * The last state rendered, null until the first observed update; onCode and
     * applyScannerViewType render again from it.
     */
    @JvmField
    var viewState: DistributeViewState? = null

    /** Scanning stops once a code is handed on, until the user scans again. */
    var isScanning = true
    var scannedCode: String? = null

    val viewModel: BaseDistributeViewModel get() = distributeSharedVm
    val selectedDocument: Document? get() = arguments?.getSerializable("selected_item_key") as Document?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DistributeScannerBinding.bind(inflater, container)
        flashBinding = ScreenFactory.bind(binding!!.rootLayout)
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera is dropped and NFC reading is stopped together with the view.
        scanner = null
        nfcReader?.stopReading()
        binding = null
        flashBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.okButton.setOnClickListener(DistributeScannerClickListener(this, 0))
        binding.codeInput.addTextChangedListener(ScreenTextWatcher(this, 8))
        // isScanning is set back to true before the shared listener's case 1 runs.
        binding.resumeScanButton.setOnClickListener {
            isScanning = true
            DistributeScannerClickListener(this, 1).onClick(it)
        }
        binding.scannerCloseButton.setOnClickListener { onBackPressed() }
        binding.cameraScanButton.setOnClickListener(DistributeScannerCameraClickListener(this, 1))
        binding.nfcScanButton.setOnClickListener(DistributeScannerNfcClickListener(this, 1))
        binding.enterIdButton.setOnClickListener(DistributeScannerEnterIdClickListener(this, 1))
        flashBinding!!.secondary.setOnClickListener(DistributeScannerCameraClickListener(this, 0))
        flashBinding!!.tertiary.setOnClickListener(DistributeScannerEnterIdClickListener(this, 0))
        // NFC and camera reads share onCode, each tagged with where it came from.
        nfcReader = activity?.let { NfcHelper(it).apply { onTagRead = { code -> onCode(code, ScannerViewType.NFC) } } }
        // The camera/NFC switch shows only when the device reports NFC support.
        binding.scanningMethodSwitchGroup.visibility = if (nfcReader?.isNfcSupported() == true) View.VISIBLE else View.GONE
        ScannerCamera(requireContext(), viewLifecycleOwner, binding.viewFinder).let {
            it.awaitCameraProvider()
            it.onCode = { code -> onCode(code, ScannerViewType.CAMERA) }
            scanner = it
        }
        // The initial type is applied once, so NFC reading starts here only if the field already
        // says NFC.
        applyScannerViewType(scannerViewType)
        observe(viewModel.data) { state -> render(state) }
    }

    private fun onCode(code: String, type: ScannerViewType) {
        // Codes are dropped while paused or loading, so a barcode the camera sees in ten frames in
        // a row is submitted once.
        if (!isScanning || viewState?.isLoading == true) return
        isScanning = false
        scannedCode = code
        viewModel.submitCode(code, selectedDocument, fromScanner = true, scannerViewType = type)
        // Renders at once from the last state, so analysis stops and the resume button can show
        // before the view model answers.
        viewState?.let { render(it) }
    }

    /** Shows the camera's picture or the NFC prompt, and reads over NFC only while it is shown. */
    fun applyScannerViewType(type: ScannerViewType) {
        // Does nothing before the view exists or after it is destroyed.
        val binding = binding ?: return
        binding.cameraScanGroup.visibility = if (type == ScannerViewType.CAMERA) View.VISIBLE else View.GONE
        binding.nfcScanLayout.visibility = if (type == ScannerViewType.NFC) View.VISIBLE else View.GONE
        if (type == ScannerViewType.NFC) startNfcScan() else nfcReader?.stopReading()
        viewState?.let { render(it) }
    }

    fun startNfcScan() {
        nfcReader?.startReading()
    }

    /** The state as the view shows it: what runs, what the user may do next. */
    private fun render(state: DistributeViewState) {
        viewState = state
        val binding = binding ?: return
        // Scanning needs both: not paused and nothing loading.
        val scanning = isScanning && !state.isLoading
        // The camera's analysis runs only while it scans; the Palestine e-voucher flow reads both
        // kinds of code (the fallback analysis).
        val camera = scanning && scannerViewType == ScannerViewType.CAMERA
        // Only one kind of analysis is started: fallback for the Palestine e-voucher flow, barcode
        // for every other flow.
        if (viewModel.isPalestineEVoucher()) {
            if (camera) scanner?.startFallbackAnalysis() else scanner?.stopFallbackAnalysis()
        } else {
            if (camera) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis()
        }
        binding.scannerProgress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // Resume is offered only while paused with nothing loading.
        binding.resumeScanButton.visibility = if (!isScanning && !state.isLoading) View.VISIBLE else View.GONE
        flashBinding!!.flashGroup.visibility = if (camera) View.VISIBLE else View.GONE
        val isCardMailerScan = state.scanType == ScanType.CARD_MAILER_SCAN
        // With the camera, a card mailer scan shows the bottom layout and hides the typed input,
        // and any other scan does the reverse; with NFC, neither shows.
        binding.bottomLayout.visibility = if (scannerViewType == ScannerViewType.CAMERA && isCardMailerScan) View.VISIBLE else View.GONE
        val typed = if (scannerViewType == ScannerViewType.CAMERA && !isCardMailerScan) View.VISIBLE else View.GONE
        binding.codeInput.visibility = typed
        binding.okButton.visibility = typed
        binding.scannedCode.visibility = if (!isScanning && scannedCode != null) View.VISIBLE else View.GONE
        binding.scannedCode.text = scannedCode
        // Both texts are blank outside a card mailer scan.
        binding.troubleTitle.text = if (isCardMailerScan) getString(R.string.no_card_mailer_barcode) else ""
        binding.enterIdButton.text = if (isCardMailerScan) getString(R.string.enter_4_last_digits_of_the_card) else ""
    }
}

package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import composeutils.Lowered
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.components.CutieTopAppBar
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R

/**
 * The PIN card check's scanner: the beneficiary's scope card, read by the camera or typed, must be
 * the one the household's PIN was issued with. Written from its callers (the injector's fields, the
 * content it hands its state, the hubs' cases: back, back where the camera is refused, the camera
 * analysing only while the state resumes it).
 */
class CGPinScannerScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<CGPinScannerViewModel>
    lateinit var viewModel: CGPinScannerViewModel
    var scanner: ScannerCamera? = null
    private val navArgs: CGPinScannerScreenArgs by navArgs()

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) viewModel.navigator.navigateBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CGPinScannerViewModel::class.java, findNavController(), container)
        viewModel.pinTeldaTixData = navArgs.cgPinsTeldaTixData
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                scannerContent(state, true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
        observe(viewModel.data) {
            if (it.resume && it.scannerType == ScannerMethodType.CAMERA) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
    }

    /** The card's number, read or typed, shown and checked against the PIN's. */
    fun onCardNumber(code: String) {
        val cardNumber = code.trim().uppercase()
        viewModel.value = viewModel.value.copy(resume = false,
            scannedCodeLabel = viewModel.stringResources.getFormattedString(R.string.scanned_item_number, cardNumber))
        viewModel.launchLoadingSingular { viewModel.validateCardNumber(cardNumber, false) }
    }

    @Composable
    fun scannerContent(state: CGPinScannerViewState, cameraSupported: Boolean) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CutieTopAppBar(title = stringResource(R.string.pins_distribution), showBackButton = true,
                    onBackPress = { viewModel.navigator.navigateBack() })
            }
        ) { padding ->
            // The lowered content, its case 0 (the camera, what was read, scan again, the number typed).
            Box(Modifier.padding(padding)) { Lowered.composable(CGPinScannerContent(cameraSupported, this@CGPinScannerScreen, state, false, 0) as (BoxScope, Composer, Int) -> Unit)(this) }
        }
    }
}

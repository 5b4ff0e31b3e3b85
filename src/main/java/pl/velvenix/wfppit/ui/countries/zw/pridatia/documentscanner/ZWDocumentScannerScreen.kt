package pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.Color
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.binding.TdScannerScreenBinding
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel

/**
 * Zimbabwe's ID document scanner (written from its callers: the verification method's first tile,
 * the flash actions that read its scanner and its state): the collector's ID number, read by the camera or typed,
 * finds them among the site's beneficiaries.
 */
class ZWDocumentScannerScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWDocumentScannerViewModel>

    lateinit var viewModel: ZWDocumentScannerViewModel

    @JvmField
    var scanner: ScannerCamera? = null

    private var binding: TdScannerScreenBinding? = null

    // Registered before the fragment starts, as the Activity Result API requires.
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TdScannerScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ZWDocumentScannerViewModel::class.java,
            findNavController(), view)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController())
        binding.manualSearchBtn.visibility = View.GONE
        // The flash buttons over the camera's picture: ZWDocumentScannerContent.
        (binding.root as ViewGroup).addView(ComposeView(requireContext()).apply {
            setBackgroundColor(Color.BLACK)
            setContent(Lowered.composable(ZWDocumentScannerContent(this@ZWDocumentScannerScreen) as (Composer, Int) -> Unit))
        }, 1)
        // OK is enabled only while something is typed.
        binding.codeInput.doAfterTextChanged { text -> binding.okButton.isEnabled = text?.isBlank() == false }
        binding.okButton.setOnClickListener { viewModel.onIdNumberScanned(binding.codeInput.text.toString().trim()) }
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, binding.viewFinder).apply {
            awaitCameraProvider()
            onCode = { code -> viewModel.onIdNumberScanned(code) }
            onBarcode = { barcode -> viewModel.onIdNumberScanned(barcode.code) }
            startBarcodeAnalysis()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
        binding = null
    }

    /** Its Compose part (the flash buttons) under the name the duplicate-ID ScreenContentLambda's case 12 restarts. */
    @Composable
    fun Content(state: DocumentScannerUiState) = Lowered.composable(ZWDocumentScannerContent(this) as (Composer, Int) -> Unit)()
}

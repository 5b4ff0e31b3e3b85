/*
 * Runs a camera scanner and a manual-entry dialog that both feed onCodeScanned(String), which
 * takes one code at a time. While the state's resume flag is false it drops codes; otherwise it
 * clears the flag, labels the code and asks the view model to fetch and validate the beneficiary.
 * The observer set up in onViewCreated starts or stops barcode analysis whenever resume changes,
 * so clearing the flag also pauses the camera. The scanner is created when the content hands over
 * its preview and dropped in onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.app.AlertDialog
import androidx.compose.foundation.layout.PaddingValues
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import composeutils.Lowered
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The household card of a collector looked up for a beneficiary without an ID: scanned or typed,
 * its household's members are found (ScannerNavigation says where they go).
 */
class TEHouseholdScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<TEHouseholdScannerViewModel>

    // Set by its injector (ScreenInjector4), as on the other scanners.
    lateinit var session: SessionConfig
    lateinit var viewModel: TEHouseholdScannerViewModel
    /**
     * Null until bindCamera runs and again after onDestroyView. The observer's safe calls skip
     * analysis changes while it is null.
     */
    var scanner: ScannerCamera? = null

    /**
     * Registered when the fragment is constructed, as the activity result API requires before the
     * fragment starts. A refusal navigates up.
     */
    private val cameraPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) viewModel.navigator.navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TEHouseholdScannerViewModel::class.java,
            findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every state change, so any write of resume, here or in the view model, starts or
        // stops analysis.
        observe(viewModel.data) { state -> if (state.resume) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis() }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a permission revoked while the screen was in the background
        // is asked for again.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference makes later observer callbacks find null instead of a camera
        // bound to the destroyed view.
        scanner = null
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(state: TEHouseholdScannerViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = Lowered.composable(HouseholdScannerContent(this) as (Composer, Int) -> Unit),
            // The content (DuplicateIdSelectionContent's case 12): the camera, the scanned code, Scan again
            // and the number typed by hand.
            content = Lowered.composable(DuplicateIdSelectionContent(12, this, state) as (PaddingValues, Composer, Int) -> Unit),
        )
    }

    fun bindCamera(previewView: PreviewView) {
        // Bound to viewLifecycleOwner, so the camera follows the view's lifecycle. Both the
        // barcode and the raw-code callbacks go through the same onCodeScanned(String) gate.
        ScannerCamera(requireContext(), viewLifecycleOwner, previewView).let {
            it.awaitCameraProvider()
            it.onBarcode = { barcode -> onCodeScanned(barcode.code) }
            it.onCode = { code -> onCodeScanned(code) }
            scanner = it
        }
    }

    /** The camera's picture, handed on by the content's preview. */
    fun onCodeScanned(preview: PreviewView) = bindCamera(preview)

    fun onScanAgain() = HouseholdScannerClickAction(this, 0).invoke()

    /**
     * The household's number typed in a dialog, taken as a scanned one.
     */
    fun onEnterNumberManually() {
        // The AllCaps filter upper-cases letters as they are typed. OK passes the trimmed text on
        // as a scanned code, and Cancel does nothing.
        val input = EditText(requireContext()).apply { filters = arrayOf(InputFilter.AllCaps()) }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.enter_number_manually)
            .setView(input)
            .setPositiveButton(R.string.ok_btn) { _, _ -> onCodeScanned(input.text.toString().trim()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * One household at a time: the scan stops until Scan again.
     */
    fun onCodeScanned(code: String) {
        // Repeated camera callbacks arriving while resume is false are discarded, so only the
        // first code is handled until resume is set again.
        if (!viewModel.value.resume) return
        // Setting resume to false also stops barcode analysis through the observer. The label
        // shows the code as received, while the fetch gets the trimmed code.
        viewModel.value = viewModel.value.copy(resume = false, scannedCodeLabel = getString(R.string.scanned_item_number, code))
        // Launched in the fragment's lifecycleScope, so the fetch is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch { viewModel.fetchAndValidateBeneficiary(code.trim()) }
    }
}

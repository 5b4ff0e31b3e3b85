/*
 * A fragment that creates the document scanner's view model, gives it the flow data from its
 * arguments and draws CardVerificationContent (variant 2) from the view model's observed state. An
 * ID reaches the view model by one of two paths: a barcode decoded by the ScannerCamera that
 * onNewCard creates, or text passed to onManualInput. Both paths go through onCode, which
 * normalises the code and submits it. onCreateView must run before the other methods, because each
 * of them reads viewModel or the view lifecycle.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.cardverification.CardVerificationContent
import app.injection.ScannerCamera
import composeutils.Lowered
import app.injection2.ViewModelFactory
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import pl.velvenix.wfppit.session.SessionConfig

/**
 * Peru's ID document scanner: the collector's ID read by the camera or typed, looked up by the view
 * model (or checked against the beneficiary the flow carries).
 */
class PEDocumentScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<PEDocumentScannerViewModel>

    // Set by ScreenMembersInjector5, as for the other scanners.
    lateinit var session: SessionConfig

    /**
     * Assigned in onCreateView. The callbacks below read it, so they fail if called before the
     * view exists.
     */
    lateinit var viewModel: PEDocumentScannerViewModel

    // The camera whose torch DuplicateIdSelectionScreenAction's case 9 switches off, bound to the picture
    // view that CardVerificationContent (variant 2) makes.
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // back.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), PEDocumentScannerViewModel::class.java, findNavController(), container)
        // May be null when there are no arguments or no such key; the scanner then runs without a
        // beneficiary.
        @Suppress("DEPRECATION")
        viewModel.flowData = arguments?.getParcelable<PEPridaTiaFlowData>("pePridaTiaFlowData")
        return ComposeView(requireContext()).apply {
            setContent {
                // The current value is the initial state, so the first frame does not wait for the
                // LiveData to emit.
                val state = viewModel.data.observeAsState(viewModel.value).value
                // The content is cast to a composable that takes padding and is called with zero
                // padding.
                Lowered.composable(CardVerificationContent(this@PEDocumentScannerScreen, 2, state) as (PaddingValues, Composer, Int) -> Unit)(PaddingValues())
            }
        }
    }

    fun onNewCard(preview: PreviewView) {
        // Each call replaces the previous camera. It is bound to the view's lifecycle owner, not
        // to the fragment's.
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
            // A scanned code takes the same path as typed input.
            onBarcode = { onCode(it.code) }
            awaitCameraProvider()
        }
    }

    fun onScanCommand() {
        // Only resume changes; copy keeps every other field of the state.
        viewModel.value = viewModel.value.copy(resume = true)
    }

    fun onManualInput(value: String) = onCode(value)

    fun onCode(code: String) {
        // Runs in the view's lifecycle scope, so it is cancelled with the view. Kotlin's
        // uppercase() does not depend on the locale, so " ab12 " becomes "AB12".
        viewLifecycleOwner.lifecycleScope.launch { viewModel.submitIdNumber(code.trim().uppercase()) }
    }
}

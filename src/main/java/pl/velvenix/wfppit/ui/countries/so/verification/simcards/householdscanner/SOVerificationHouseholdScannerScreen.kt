/*
 * Shows the camera so a household's number can be scanned, or typed, and checked against the
 * site's records. onCreateView builds the view model from the injected factory, gives it the flow
 * data from the arguments, and draws content that observes the view model's state. onViewCreated
 * then watches the same state to start or stop the camera's barcode reading. The scanner field is
 * filled from outside and cleared when the view goes, so every use of it is a safe call. The
 * factory must be set before onCreateView runs, and viewModel before onViewCreated.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData

/**
 * The household's number scanned (or typed) to find its record among the site's.
 */
class SOVerificationHouseholdScannerScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, which reads it to build the view model.
     */
    lateinit var vmFactory: ViewModelFactory<SOVerificationHouseholdScannerViewModel>

    /**
     * Assigned in onCreateView; the listener, the actions and the content all reach the view model
     * through this field.
     */
    lateinit var viewModel: SOVerificationHouseholdScannerViewModel

    /** The camera ScreenEventHandler's case 5 binds to the content's picture. */
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model gets this fragment's nav controller and the container, so its navigator
        // can move the flow on from here.
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), SOVerificationHouseholdScannerViewModel::class.java, findNavController(), container)
        // The flow data is read under "soVerificationCollectorFlowData"; if that key is missing,
        // the !! throws before any content is built.
        viewModel.flowData = requireArguments().getParcelable<SOVerificationFlowData>("soVerificationCollectorFlowData")!!
        return ComposeView(requireContext()).apply {
            // The view model's current value is the initial value, so the first frame has a state
            // before the LiveData emits; each emission after that recomposes Content.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After this, each state emitted either starts the camera reading (isScanning true) or
        // stops it (false); if no scanner is bound yet, nothing happens.
        super.onViewCreated(view, savedInstanceState)
        // The camera reads while the state scans.
        observe(viewModel.data) { if (it.isScanning) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis() }
    }

    /**
     * The content (DuplicateIdSelectionContent's case 6): the camera's picture, what the
     * number read told, Scan again and the number typed; the close button goes back to the start.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: HouseholdScannerState) {
        // The top bar holds only a close button; the body is whatever the case-6 lambda draws for
        // this state.
        Scaffold(
            topBar = {
                TopAppBar(title = {}, navigationIcon = {
                    IconButton(onClick = { viewModel.navigator.popBackStack(R.id.soVerificationStartingScreen, false) }) {
                        // The pop keeps the starting screen (inclusive false) and drops everything
                        // above it, the scanner included.
                        Icon(Icons.Filled.Close, stringResource(R.string.cancel_text))
                    }
                })
            },
            content = Lowered.composable(DuplicateIdSelectionContent(6, this, state) as (PaddingValues, Composer, Int) -> Unit),
        )
    }

    override fun onDestroyView() {
        // The base's teardown runs before the camera reference is dropped.
        super.onDestroyView()
        // With the camera gone, the listener's and actions' safe calls do nothing until a new
        // camera is bound.
        scanner = null
    }
}

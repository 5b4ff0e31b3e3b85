/*
 * Fragment that hosts the household scanner: it builds its view model, renders Compose content
 * from the view model's state, and asks for camera permission on each resume when it is missing.
 * Callback objects made in the content reach the view model through getViewModel and store the
 * live ScannerCamera in scanner, which the fragment drops when its view is destroyed.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.SessionConfig

class MGHouseholdScannerScreen : BaseFragment() {

    @Inject lateinit var configuration: SessionConfig
    @Inject lateinit var viewModelFactory: ViewModelFactory<MGHouseholdScannerViewModel>

    /**
     * Set in onCreateView. Because it is lateinit, calling getViewModel or onResume before that
     * throws.
     */
    private lateinit var viewModel: MGHouseholdScannerViewModel
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val factory = viewModelFactory
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            MGHouseholdScannerViewModel::class.java,
            findNavController(),
            container
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from viewModel.value, so the first frame has the current state before the
                // LiveData emits.
                val state by viewModel.data.observeAsState(viewModel.value)
                this@MGHouseholdScannerScreen.Content(state)
            }
        }
    }

    fun getViewModel() = viewModel
    override fun onDestroyView() {
        super.onDestroyView()
        // The camera was bound to the old viewLifecycleOwner. Clearing it turns
        // scanner?.stopBarcodeAnalysis into a no-op until a new camera is built.
        scanner = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 1111 matches the request made in onResume. An empty result, as when the request is
        // interrupted, counts as a denial and leaves the screen.
        if (requestCode == 1111 &&
            (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
        ) {
            viewModel.navigator.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }

        // Runs on every resume, whether or not permission is granted yet, and hides the scan-again
        // button until the next processed code.
        viewModel.value = viewModel.value.copy(isCameraReady = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    @Composable
    fun Content(state: ScannerViewState) {
        val context = LocalContext.current
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopBar() },
            content = { _ -> HouseholdScannerContent(context, this@MGHouseholdScannerScreen, state) }
        )
    }
}

/*
 * Hosts Cameroon's card check in a Compose view. onCreateView builds the view model, hands it the
 * flow data from the arguments, and then observes its state to redraw the scanner content. The
 * callbacks that the scanner content builds reach the view model and the scanner slot through this
 * fragment. So viewModel must be set before setContent, and scanner lives only as long as the
 * view.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerContent
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

/**
 * Cameroon's card scanner: the card handed to the collector read by the camera or typed, checked
 * against the household's card by the view model.
 */
class CMCardScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CMCardScannerViewModel>

    lateinit var viewModel: CMCardScannerViewModel

    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CMCardScannerViewModel::class.java, findNavController(), container)
        // The flow data must be in the arguments: the !! throws when the key is absent, and
        // processCode reads cardToDistribution from it on every code.
        @Suppress("DEPRECATION")
        viewModel.cardTeldaTixData = requireArguments().getParcelable<CMPridaTiaFlowData>("cmPridaTiaFlowData")!!
        return ComposeView(requireContext()).apply {
            // observeAsState starts from the view model's current value, so the first frame shows
            // the present state before the LiveData emits.
            setContent { scannerContent(viewModel.data.observeAsState(viewModel.value).value, cameraSupported = true) }
        }
    }

    /** The lowered content, its case 1 (the camera, what was read, scan again, the number typed). */
    @Composable
    fun scannerContent(state: CMCardScannerState, cameraSupported: Boolean) =
        Box { Lowered.composable(CGPinScannerContent(cameraSupported, this@CMCardScannerScreen, state, false, 1) as (BoxScope, Composer, Int) -> Unit)(this) }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the ScannerCamera that CMCameraResultCallback built on this view's preview and
        // lifecycle owner, so the fragment does not hold it after the view is gone.
        scanner = null
    }
}

package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.components.CutieTopAppBar
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData

/**
 * Reads the bank card handed to the case's collector, by the camera or typed (the handler hubs
 * name it): the card kept for the case goes on to the success screen,
 * another is refused. Its body is ScannerScreenContent (its JO case), under the
 * scanner's title.
 */
internal class JOCardScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<JOCardScannerViewModel>

    lateinit var viewModel: JOCardScannerViewModel

    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), JOCardScannerViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.cardTeldaTixData = requireArguments().getParcelable<JOBankPridaTiaFlowData>("joBankPridaTiaFlowData")!!
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                Scaffold(topBar = { CutieTopAppBar(title = stringResource(R.string.scan_card)) }) { padding ->
                    Box(Modifier.padding(padding)) { Lowered.composable(ScannerScreenContent(true, this@JOCardScannerScreen, state, 0))(this) }
                }
            }
        }
    }

    /** A card the camera read: the camera waits, for scan again, while it is checked. */
    fun onCameraTextRecognized(code: String) {
        if (!viewModel.value.resume) return
        viewModel.value = viewModel.value.copy(resume = false)
        onEnterManuallyClicked(code)
    }

    fun onEnterManuallyClicked(code: String) {
        viewModel.launchLoadingSingular { viewModel.validateCardNumber(code.trim().uppercase(), isEDcardScanned = true) }
    }

    fun onScanAgainClicked() {
        viewModel.value = viewModel.value.copy(resume = true)
    }
}

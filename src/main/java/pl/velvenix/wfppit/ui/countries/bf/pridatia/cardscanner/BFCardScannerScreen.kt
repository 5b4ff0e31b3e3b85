package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import composeutils.Lowered
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.utils.NfcHelper

/**
 * Burkina Faso's card scanner: the card kept for the collector's household read by the camera or
 * over NFC, or typed, and checked against it. The lowered content draws it
 * (CardScannerContent, then CardScannerLayout under the title bar); CardScannerCallback takes the
 * picture, the code read and the number typed.
 */
class BFCardScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<BFCardScannerViewModel>

    lateinit var viewModel: BFCardScannerViewModel

    lateinit var configuration: SessionConfig

    var scannerCamera: ScannerCamera? = null

    var nfcHelper: NfcHelper? = null

    fun host() = activity

    fun lifecycleOwner() = viewLifecycleOwner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), BFCardScannerViewModel::class.java, findNavController(), container)
        viewModel.cardTeldaTixData = BFCardScannerScreenArgs.fromBundle(requireArguments()).bfPridaTiaFlowData
        // A card read over NFC is checked against its scope card number.
        nfcHelper = NfcHelper(requireActivity()).apply {
            onTagRead = { code -> viewModel.launchLoadingSingular { viewModel.validateCardNumber(code, true) } }
        }
        return ComposeView(requireContext()).apply { setContent(Lowered.composable(CardScannerContent(this@BFCardScannerScreen) as (Composer, Int) -> Unit)) }
    }

    override fun onPause() {
        super.onPause()
        nfcHelper?.stopReading()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.currentState().methodType == ScannerMethodType.NFC) nfcHelper?.startReading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scannerCamera = null
    }

    /** The camera or NFC chosen; NFC reads cards only while it is the method. */
    fun selectMethod(method: ScannerMethodType) {
        viewModel.setValue(viewModel.currentState().copy(methodType = method))
        if (method == ScannerMethodType.NFC) nfcHelper?.startReading() else nfcHelper?.stopReading()
    }

    /** The scanner under its title; the choice of camera or NFC is offered where NFC can be used. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun renderCardScanner(state: CardScannerState, useNfc: Boolean, composer: Composer, changed: Int) = Lowered.call(composer) {
        Scaffold(topBar = { TopAppBar(title = { Text(R.string.scan_card.text()) }) }) { padding ->
            Box(Modifier.padding(padding)) {
                Lowered.composable(CardScannerLayout(state.methodType == ScannerMethodType.CAMERA, this@BFCardScannerScreen, state, useNfc)
                    as (BoxScope, Composer, Int) -> Unit)(this)
            }
        }
    }
}

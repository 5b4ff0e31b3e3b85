package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import scannerui.CodeScannerScreen

/**
 * Burkina Faso's card scanner: the card kept for the collector's household read by the camera or
 * typed, and checked against it (the first commit's CardScannerCallback takes the picture, the code
 * read and the number typed).
 */
class BFCardScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<BFCardScannerViewModel>

    lateinit var viewModel: BFCardScannerViewModel

    lateinit var configuration: SessionConfig

    var scannerCamera: ScannerCamera? = null

    fun host() = activity

    fun lifecycleOwner() = viewLifecycleOwner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), BFCardScannerViewModel::class.java, findNavController(), container)
        viewModel.cardTeldaTixData = BFCardScannerScreenArgs.fromBundle(requireArguments()).bfPridaTiaFlowData
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.data.observeAsState(viewModel.value).value
                CodeScannerScreen(requireContext(), viewLifecycleOwner, getString(R.string.scan_card), state.isLoading,
                    { CardScannerCallback(this@BFCardScannerScreen, 2).invoke(it) }, { CardScannerCallback(this@BFCardScannerScreen, 0).invoke(it) })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scannerCamera = null
    }
}

package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMScannerContent

/**
 * Burkina Faso's card scanner: the card kept for the collector's household read by the camera or
 * typed, and checked against it.
 */
class BFCardScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<BFCardScannerViewModel>

    lateinit var viewModel: BFCardScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), BFCardScannerViewModel::class.java, findNavController(), container)
        viewModel.cardTeldaTixData = BFCardScannerScreenArgs.fromBundle(requireArguments()).bfPridaTiaFlowData
        return ComposeView(requireContext()).apply {
            setContent {
                CMScannerContent(true, true, { code -> viewModel.launchLoadingSingular { viewModel.validateCardNumber(code, false) } }) {}
            }
        }
    }
}

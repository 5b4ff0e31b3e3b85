package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner

import androidx.compose.runtime.Composable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import scannerui.CodeScannerFragment

/**
 * Zimbabwe's card scanner (written from its callers, after Madagascar's): the card handed to the
 * collector, read by the camera (its barcode) or typed (the scope box file number
 * printed on it); the card kept for the household goes on to the success screen, another is refused.
 */
class ZWCardScannerScreen : CodeScannerFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<ZWCardScannerViewModel>

    lateinit var viewModel: ZWCardScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ZWCardScannerViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.cardTeldaTixData = requireArguments().getParcelable<ZWPridaTiaFlowData>("zimbabwePridaTiaFlowData")!!
        // Over the camera's picture, ZWCardScannerContent: the flash buttons' close.
        return scannerView(viewModel, R.string.scan_card, Lowered.composable(ZWCardScannerContent(this) as (Composer, Int) -> Unit)) { code, typed ->
            viewModel.validateCardNumber(code, typed)
        }
    }

    /**
     * The content the rw ScreenContentLambda's case 22 recomposes. This screen draws its scanner with
     * views (scannerView above), and nothing builds that case: it draws nothing.
     */
    @Composable
    fun Content(state: ZWCardScannerViewState) = Unit
}

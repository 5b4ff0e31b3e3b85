package pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

/**
 * The Republic of Congo's card check: the card handed over is read by the camera (or typed) and must
 * be the household's card before the distribution goes on.
 */
class CGCardScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CardScannerViewModel>

    lateinit var viewModel: CardScannerViewModel

    /** The camera DistributionLambda's case 5 starts and stops; the scanner content runs its own, so none is set. */
    var scanner: app.injection.ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CardScannerViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.flowData = requireArguments().getParcelable<CGPridaTiaFlowData>("cgPridaTiaFlowData")!!
        return ComposeView(requireContext()).apply {
            setContent { CardScannerContent(this@CGCardScannerScreen, viewModel, hasCamera = true, showReadyState = viewModel.showReadyState) }
        }
    }

    /**
     * The card read before leaving for the success screen kept the scanner busy; back here it reads
     * again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.isScannerBusy = false
    }

    fun onCodeScanned(code: String) = viewModel.onCodeScanned(code)

    fun onScanMethodSwitched(method: ScannerMethodType) {
        viewModel.scannerMethodType = method
    }

    fun onScanAgain() = viewModel.scanAgain()

    /**
     * The card's number typed in a dialog, checked as a scanned one.
     */
    fun onEnterNumberManually() {
        val input = EditText(requireContext()).apply { filters = arrayOf(InputFilter.AllCaps()) }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.enter_number_manually)
            .setView(input)
            .setPositiveButton(R.string.ok_btn) { _, _ -> onCodeScanned(input.text.toString().trim()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}

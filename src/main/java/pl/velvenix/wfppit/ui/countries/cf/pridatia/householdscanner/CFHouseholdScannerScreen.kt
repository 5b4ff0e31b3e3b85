package pl.velvenix.wfppit.ui.countries.cf.pridatia.householdscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMScannerContent

/**
 * The Central African Republic's household scanner: the household's number read by the camera or
 * typed finds who may collect for it.
 */
class CFHouseholdScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CFHouseholdScannerViewModel>

    lateinit var viewModel: CFHouseholdScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CFHouseholdScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.data.observeAsState(viewModel.value).value
                CMScannerContent(state.isScanning, true, viewModel::processCode, viewModel::scanAgain)
            }
        }
    }
}

package pl.velvenix.wfppit.ui.countries.ss.pridatia.householdscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMScannerContent
import pl.velvenix.wfppit.session.SessionConfig

/**
 * South Sudan's household scanner (written from ScreenMembersInjector5's case and the household way's
 * direction): the household's code read by the camera or typed, looked up by the view model.
 */
class SSHouseholdScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<SSHouseholdScannerViewModel>

    // Set by ScreenMembersInjector5, as for the other scanners.
    lateinit var session: SessionConfig

    lateinit var viewModel: SSHouseholdScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), SSHouseholdScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                val isScanning by viewModel.isScanning.collectAsStateWithLifecycle()
                CMScannerContent(isScanning, cameraSupported = true, viewModel::processCode, viewModel::scanAgain)
            }
        }
    }
}

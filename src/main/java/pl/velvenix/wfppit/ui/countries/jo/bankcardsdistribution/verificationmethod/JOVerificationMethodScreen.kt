package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.screens.ScreenViewModel
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Jordan's bank card distribution starts here: the collector is found by their case number
 * (the start the first commit's injectors and the confirmation's OK name, declared nowhere).
 */
@OptIn(ExperimentalMaterial3Api::class)
class JOVerificationMethodScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<ScreenViewModel>

    lateinit var viewModel: ScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ScreenViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(stringResource(R.string.verification_method)) }) }) { padding ->
                    Column(Modifier.fillMaxWidth().padding(padding).padding(16.dp)) {
                        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.scan_case_number)) {
                            viewModel.navigator.navigate(R.id.showCaseNumberScannerScreen, Bundle())
                        }
                    }
                }
            }
        }
    }
}

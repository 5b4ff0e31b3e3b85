/*
 * Starting point of bank card distribution: it shows one row, the case number, and tapping that
 * row opens the case-number scanner. The confirmation screen's OK pops back to this screen, so
 * every case begins here. The ScreenViewModel is used only for its navigator.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.verificationmethod

import composeutils.VerificationMethodColumn
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.screens.ScreenViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import app.ui.components.ActionRow

/**
 * Jordan's bank card distribution starts here: the collector is found by their case number
 * (the start the injectors and the confirmation's OK name).
 */
@OptIn(ExperimentalMaterial3Api::class)
class JOVerificationMethodScreen : BaseFragment() {
    /**
     * Must be set before onCreateView, because the ViewModelProvider is built from it.
     */
    lateinit var viewModelFactory: ViewModelFactory<ScreenViewModel>

    /**
     * Only its navigator is used, by onCaseNumberSelected.
     */
    lateinit var viewModel: ScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created before setContent so that the row's callback can reach the navigator.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ScreenViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                // The Scaffold's padding is handed to VerificationMethodColumn so the row is not
                // drawn under the top bar.
                Scaffold(Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(stringResource(R.string.verification_method)) }) }) { padding ->
                    // The content of this screen (the lowered verification method content's case 2; its case number row's
                    // callback opens the case number scanner).
                    val screen = this@JOVerificationMethodScreen
                    // The first argument of ActionRow is null; the row shows the icon and the
                    // localized case-number label.
                    VerificationMethodColumn(padding) {
                        ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.case_number)) { screen.onCaseNumberSelected() }
                    }
                }
            }
        }
    }

    /**
     * An empty Bundle is passed because the case-number scanner reads no arguments.
     */
    fun onCaseNumberSelected() = viewModel.navigator.navigate(R.id.showCaseNumberScannerScreen, Bundle())
}

/*
 * Entry screen of the Colombia card distribution flow, offering the personal ID as the only way to
 * identify a collector. It renders a scaffold with one action row. A tap on that row goes through
 * onPersonalIdSelected to the ID scanner via the view model's navigator. The confirmation screen
 * and the success screen's leave dialog pop back to this screen.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.verificationmethod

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.coverificationmethod.COVerificationMethodActions
import app.injection2.ViewModelFactory
import app.screens.ScreenViewModel
import app.ui.components.ActionRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString

/**
 * The start of Colombia's card distribution: the collector is looked up by their personal ID (the
 * click hub's case and the verification method content of this screen, written out here).
 */
class COVerificationMethodScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<ScreenViewModel>

    lateinit var viewModel: ScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ScreenViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            // Content is named with the fragment as receiver inside the apply block, where this is
            // the ComposeView.
            setContent { this@COVerificationMethodScreen.Content() }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(stringResource(R.string.verification_method)) }) },
        ) { padding ->
            // The content of this screen (the lowered verification method content's case 3; its personal ID row's
            // callback is the screen's onPersonalIdSelected).
            val screen = this@COVerificationMethodScreen
            VerificationMethodColumn(padding) {
                // Tapping the row calls the screen's handler rather than the view model directly.
                ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
            }
        }
    }

    /**
     * Passing null flow data means no collector is preselected. The scanner then looks the ID up
     * among the site's beneficiaries instead of comparing it with a chosen one.
     */
    fun onPersonalIdSelected() = viewModel.navigator.navigate(COVerificationMethodActions.ShowCaseNumberScannerScreen(coPridaTiaFlowData = null))
}

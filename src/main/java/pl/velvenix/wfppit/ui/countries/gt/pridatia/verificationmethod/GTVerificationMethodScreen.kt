package pl.velvenix.wfppit.ui.countries.gt.pridatia.verificationmethod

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
import app.injection2.ViewModelFactory
import app.navigation.common.DocumentScannerDestinations
import app.screens.ScreenViewModel
import app.ui.components.ActionRow
import gtmethod.GTVerificationMethodDirections
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString

/**
 * The start of Guatemala's card distribution: the collector is looked up by their personal ID or
 * by name (the verification method content of this screen and the click hub's case, written out
 * here).
 */
class GTVerificationMethodScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<ScreenViewModel>

    lateinit var viewModel: ScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ScreenViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent { this@GTVerificationMethodScreen.Content() }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(stringResource(R.string.verification_method)) }) },
        ) { padding ->
            // The content of this screen (the verification method content's case 5).
            val screen = this@GTVerificationMethodScreen
            VerificationMethodColumn(padding) {
                ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
                ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
            }
        }
    }

    // The document scanner with no beneficiary picked: the ID read finds them.
    fun onPersonalIdSelected() = viewModel.navigator.navigate(DocumentScannerDestinations.ShowDocumentScannerScreen())

    fun onNameSelected() = viewModel.navigator.navigate(GTVerificationMethodDirections.ShowNextScreen())
}

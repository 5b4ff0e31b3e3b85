package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.verificationmethod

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
import app.navigation.NavigationEvent
import app.screens.ScreenViewModel
import app.ui.components.ActionRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString

/**
 * The start of the Template country's ZINLI card distribution, the screen its later steps go back
 * to: the collector is looked up by their personal ID or by name (the verification method content
 * and the click hub's case, written out here).
 */
class TEZINLIVerificationMethodScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<ScreenViewModel>

    lateinit var viewModel: ScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ScreenViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent { this@TEZINLIVerificationMethodScreen.Content() }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(stringResource(R.string.verification_method)) }) },
        ) { padding ->
            // The content of this screen (the lowered verification method content's case 5; its rows' clicks open
            // what they open).
            VerificationMethodColumn(padding) {
                ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { onPersonalIdSelected() }
                ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { onNameSelected() }
            }
        }
    }

    // The document scanner with no beneficiary picked (its flow data argument left null): the ID
    // read finds them.
    fun onPersonalIdSelected() = viewModel.navigator.navigate(NavigationEvent(R.id.showDocumentScannerScreen))

    fun onNameSelected() = viewModel.navigator.navigate(NavigationEvent(R.id.showSearchByNameScreen))
}

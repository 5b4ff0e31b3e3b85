package pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.compose.wrappers.PhotoMatchTitle
import buttons.ProceedButton
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import ui.overlay.LoadingOverlay

/**
 * Does the person match the photo of the ID on record?
 */
class TESimCardVerificationDocumentPhotoMatchScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentPhotoMatchViewModel>

    lateinit var viewModel: DocumentPhotoMatchViewModel

    private val navArgs by navArgs<TESimCardVerificationDocumentPhotoMatchScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), DocumentPhotoMatchViewModel::class.java,
            findNavController(), container)
        viewModel.start(navArgs.templateVerificationCollectorFlowData)
        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: DocumentPhotoMatchViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(state.siteName) }) },
        ) { padding ->
            Column(Modifier.padding(padding)) {
                PhotoMatchTitle(title = stringResource(R.string.does_the_person_match_the_photo), value = state.identifier)
                Spacer(Modifier.weight(1f))
                ProceedButton(text = stringResource(R.string.photo_matches), onClick = viewModel::onPhotoMatched)
                ProceedButton(text = stringResource(R.string.photo_does_not_match), onClick = viewModel::onPhotoNotMatched)
            }
        }
        LoadingOverlay(state.isLoading)
    }
}

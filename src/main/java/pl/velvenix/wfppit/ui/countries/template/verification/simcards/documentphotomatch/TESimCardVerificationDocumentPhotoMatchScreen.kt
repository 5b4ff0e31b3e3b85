/*
 * Shows the identifier of the beneficiary under check and two answers, match or no match, each
 * handed to DocumentPhotoMatchViewModel. The view model is created and started with the navigation
 * arguments before the Compose content is set, so the first frame already has its state. The two
 * dialogs show from the state's two flags. The warning's dismiss buttons change those flags on the
 * view model directly. Its confirm button, and the comment dialog's send button, call
 * submitComment, which clears both flags and sends the unsuccessful result.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch

import composeutils.Lowered
import androidx.compose.runtime.Composer
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.ScreenContentLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.comment.ui.AddCommentDialog
import app.injection2.ViewModelFactory
import app.compose.wrappers.PhotoMatchTitle
import buttons.ProceedButton
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import ui.overlay.LoadingOverlay

/**
 * Does the person match the photo of the ID on record? A mismatch warns that the verification will
 * fail, then sends it, or asks for a comment to send with it.
 */
class TESimCardVerificationDocumentPhotoMatchScreen : BaseFragment() {

    /**
     * Read in onCreateView, so it must be injected by then or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentPhotoMatchViewModel>

    /**
     * Public so that the title bar's back action can reach the navigator. It is assigned in
     * onCreateView and must not be read before the view exists.
     */
    lateinit var viewModel: DocumentPhotoMatchViewModel

    private val navArgs by navArgs<TESimCardVerificationDocumentPhotoMatchScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), DocumentPhotoMatchViewModel::class.java,
            findNavController(), container)
        // Runs on every view creation, so the site name and the identifier are filled in again
        // each time the view is rebuilt.
        viewModel.start(navArgs.templateVerificationCollectorFlowData)
        return ComposeView(requireContext()).apply {
            // observeAsState starts from the current value, so the content has a state before the
            // LiveData first emits.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: DocumentPhotoMatchViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            // The title bar (the duplicate-ID ScreenContentLambda's case 6).
            topBar = Lowered.composable(ScreenContentLambda(6, this) as (Composer, Int) -> Unit),
        ) { padding ->
            Column(Modifier.padding(padding)) {
                PhotoMatchTitle(title = stringResource(R.string.does_the_person_match_the_photo), value = state.identifier)
                Spacer(Modifier.weight(1f))
                // A match navigates or sends at once, with no confirming step as there is for a
                // mismatch.
                ProceedButton(text = stringResource(R.string.photo_matches), onClick = viewModel::onPhotoMatched)
                ProceedButton(text = stringResource(R.string.photo_does_not_match), onClick = viewModel::onPhotoNotMatched)
            }
        }
        // Tapping outside the warning and pressing Cancel both only hide it; no result is sent.
        if (state.isPhotoMismatchDialogShown) {
            AlertDialog(
                onDismissRequest = { viewModel.value = viewModel.value.copy(isPhotoMismatchDialogShown = false) },
                title = { Text(stringResource(R.string.photo_doesnt_match)) },
                text = { Text(stringResource(R.string.the_verification_will_fail)) },
                confirmButton = { TextButton(onClick = { viewModel.submitComment(null) }) { Text(stringResource(R.string.send_result)) } },
                dismissButton = {
                    TextButton(onClick = { viewModel.value = viewModel.value.copy(isPhotoMismatchDialogShown = false, isAddCommentDialogShown = true) }) {
                        Text(stringResource(R.string.add_comment))
                    }
                    TextButton(onClick = { viewModel.value = viewModel.value.copy(isPhotoMismatchDialogShown = false) }) { Text(stringResource(R.string.cancel_text)) }
                },
            )
        }
        // Cancel hides this dialog without reopening the warning. Send passes the typed comment to
        // submitComment.
        if (state.isAddCommentDialogShown) {
            AddCommentDialog(null, stringResource(R.string.add_comment), null, 0, stringResource(R.string.cancel_text),
                { viewModel.value = viewModel.value.copy(isAddCommentDialogShown = false) }, stringResource(R.string.send_result),
                { viewModel.submitComment(it) }, null)
        }
        // Drawn last, so it lies over the scaffold.
        LoadingOverlay(state.isLoading)
    }
}

/*
 * Shows the result screen for a bank-card verification where no identity was found, and drives
 * three dialogs from the view model's state flags. onCreateView builds the view model, hands it
 * the flow data from the navigation arguments, registers a back handler, and then hosts the
 * Compose content. Content renders the site name, error message and identifier. It shows at most
 * one dialog: the first true flag in the order add-comment, comment-missing, exit-flow. The first
 * two dialogs close by copying the current state with their flag set false and passing it to
 * updateState.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity

import composeutils.Lowered
import androidx.compose.runtime.Composer
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.ScreenContentLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal

/**
 * A card or household that no record to verify holds: the verification ends unsuccessful. Going on
 * sends a scope card's result at once and asks for a comment on any other; leaving drops it.
 */
class TEBankCardVerificationNoIdentityScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView reads it; as lateinit it throws
     * UninitializedPropertyAccessException if read earlier.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<TEBankCardVerificationNoIdentityViewModel>

    /**
     * Assigned in onCreateView; the Compose content and every dialog handler read it, so nothing
     * may use it before the view exists.
     */
    internal lateinit var viewModel: TEBankCardVerificationNoIdentityViewModel

    /**
     * The navArgs delegate reads the fragment's arguments bundle lazily, on the first access in
     * onCreateView.
     */
    private val navArgs by navArgs<TEBankCardVerificationNoIdentityScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TEBankCardVerificationNoIdentityViewModel::class.java,
            findNavController(),
            container
        )
        // Runs on every onCreateView, so a view rebuilt from the back stack calls start again on
        // the same fragment-scoped view model.
        viewModel.start(navArgs.templateVerificationCollectorFlowData)
        // Back asks whether to leave the verification.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Bound to viewLifecycleOwner, the callback is removed with the view, so rebuilt views
            // do not stack handlers; true enables it from the start.
            override fun handleOnBackPressed() {
                // Mode 1 of BackPressCallback; the exit dialog's confirm button uses mode 0 of the
                // same class.
                BackPressCallback(this@TEBankCardVerificationNoIdentityScreen, 1).invoke()
            }
        })
        return ComposeView(requireContext()).apply {
            setContent {
                // Seeding observeAsState with viewModel.value gives the first frame the current
                // state instead of null; each LiveData emission then recomposes.
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun Content(state: TEBankCardVerificationNoIdentityViewState) {
        // Built anew on each recomposition rather than remembered.
        val action = TEBankCardVerificationNoIdentityAction(this)
        Column(Modifier.fillMaxSize()) {
            // The title bar (the duplicate-ID ScreenContentLambda's case 7): back asks whether to leave.
            Lowered.composable(ScreenContentLambda(7, this@TEBankCardVerificationNoIdentityScreen) as (Composer, Int) -> Unit)()
            // weight(1f) gives the body the height left under the title bar; the Spacer's own
            // weight then pushes the proceed button to the bottom.
            Column(Modifier.weight(1f).padding(SpacingLocal.current.x4)) {
                // Null site name, message or identifier shows as empty text instead of failing.
                Text(state.currentVerificationSiteName.orEmpty())
                Text(state.errorMessage.orEmpty())
                LabelValueRow(label = stringResource(R.string.identifier), value = state.identifier.orEmpty())
                Spacer(Modifier.weight(1f))
                // Continue is wired to the action's onBackClicked handler.
                ProceedButton(text = stringResource(R.string.continue_text), onClick = { action.onBackClicked() })
            }
        }
        when {
            // Only the first true flag's dialog appears, so if several flags are set, add-comment
            // wins over comment-missing, which wins over exit-flow.
            state.isAddCommentDialogVisible -> {
                // remember keeps the typed text across recompositions while the dialog is shown;
                // once the flag goes false the branch leaves composition, and the next opening
                // starts empty.
                var comment by remember { mutableStateOf("") }
                // Confirm clears the flag from currentState before setComment runs, so any state
                // setComment writes comes after the close; dismissing drops the typed text.
                AlertDialog(
                    onDismissRequest = { viewModel.updateState(viewModel.currentState.copy(isAddCommentDialogVisible = false)) },
                    title = { Text(stringResource(R.string.add_comment)) },
                    text = { OutlinedTextField(comment, { comment = it }) },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.updateState(viewModel.currentState.copy(isAddCommentDialogVisible = false))
                            viewModel.setComment(comment)
                        }) { Text(stringResource(R.string.send_result)) }
                    },
                )
            }
            // A bank card's unsuccessful result is sent with a comment, or without one if chosen.
            state.isCommentMissingDialogVisible -> AlertDialog(
                onDismissRequest = { viewModel.updateState(viewModel.currentState.copy(isCommentMissingDialogVisible = false)) },
                title = { Text(stringResource(R.string.send_result)) },
                text = { Text(stringResource(R.string.you_can_add_comment)) },
                confirmButton = { TextButton(onClick = { ObserverCallback(this@TEBankCardVerificationNoIdentityScreen, 1).invoke() }) { Text(stringResource(R.string.send_result)) } },
                dismissButton = { TextButton(onClick = { ObserverCallback(this@TEBankCardVerificationNoIdentityScreen, 0).invoke() }) { Text(stringResource(R.string.add_comment)) } },
            )
            // Tapping outside and Cancel both go to onExitFlowDialogDismissed; only Confirm
            // reaches BackPressCallback mode 0.
            state.isExitFlowDialogVisible -> AlertDialog(
                onDismissRequest = { action.onExitFlowDialogDismissed() },
                title = { Text(stringResource(R.string.distribute_leave_dialog_title)) },
                text = { Text(stringResource(R.string.distribute_leave_dialog_info)) },
                confirmButton = { TextButton(onClick = { BackPressCallback(this@TEBankCardVerificationNoIdentityScreen, 0).invoke() }) { Text(stringResource(R.string.confirm)) } },
                dismissButton = { TextButton(onClick = { action.onExitFlowDialogDismissed() }) { Text(stringResource(R.string.cancel_text)) } },
            )
        }
    }
}

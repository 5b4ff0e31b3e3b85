/*
 * Runs the SIM card one-time-code step: the user sees a masked phone number, types a code and
 * submits it to VerifyOTPViewModel, with dialogs for resending the code, sending the result,
 * adding a comment and leaving. onCreateView builds the view model, seeds its state from the
 * navigation arguments and then hosts a ComposeView that redraws from the view model's observed
 * state. Every button either calls a view model action or copies currentState() with one flag
 * changed and passes it to updateState. The next composition then reads that flag back through the
 * observed state, so dialogs open and close only through the view model's state.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import javax.inject.Inject
import app.comment.ui.AddCommentDialog
import app.comment.ui.DistributeLeaveDialog
import app.injection2.ViewModelFactory
import app.compose.wrappers.LabelValueRow
import buttons.ProceedButton
import composeutils.Lowered
import pl.velvenix.wfppit.mvvm.createViewModel
import text.maskAllButLast3
import ui.overlay.LoadingOverlay
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import theme.ColorsLocal
import theme.Shapes
import theme.SpacingLocal
import theme.WFPTextStyle
import theme.spacing2
import theme.spacing4

class TEVerificationSimCardVerifyOTPScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, because the view model is built from it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VerifyOTPViewModel>

    /**
     * Lateinit and set only in onCreateView; any composable or click handler that reads it depends
     * on that having run first.
     */
    lateinit var viewModel: VerifyOTPViewModel

    /**
     * Lazily read from the fragment's arguments on first access, which happens in onCreateView.
     */
    private val navArgs by navArgs<VerifyOTPScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Built before any state is seeded or any content is set, since both steps below read and
        // write this view model.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            VerifyOTPViewModel::class.java,
            findNavController(),
            container
        )

        val data = navArgs.flowData
        // Stored on the view model first, so the comment lookup two statements below reads this
        // same flow data.
        viewModel.verificationFlowData = data
        // The phone number is asserted non-null, so flow data without one throws here. The seeded
        // state also calls withTimerRunning(true) and withResendAvailable(false) on the copy.
        val preparedState = viewModel.currentState().copy(
            phoneNumber = data.phoneNumber!!
        ).withTimerRunning(true).withResendAvailable(false)

        // A null comment becomes an empty string; otherwise the masked text from maskAllButLast3
        // is stored, so the state's comment is never null.
        viewModel.updateState(preparedState.copy(comment = viewModel.verificationFlowData.comment?.let {
            it.maskAllButLast3()
        } ?: ""))

        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.value is the initial value until the LiveData emits, so the first
                // frame already shows the state seeded above.
                showContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun showContent(state: SimCardVerifyOtpState) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = Lowered.composable(VerifyOtpScreenContent(this) as (androidx.compose.runtime.Composer, Int) -> Unit),
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(SpacingLocal.current.x4)
                    .fillMaxSize()
            ) {
                // The phone number is masked again at display time, so the state holds the number
                // as received from the flow data.
                LabelValueRow(label = stringResource(R.string.phone_number).uppercase(), value = state.phoneNumber.maskAllButLast3())
                // The typed code lives only in this composition via remember, not in the view
                // model state, so updateState calls never clear it.
                var code by remember { mutableStateOf("") }
                OutlinedTextField(code, { code = it }, Modifier.fillMaxWidth(), singleLine = true,
                    label = { Text(stringResource(R.string.verification_code)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                showMismatchError(state.matches)
                Spacer(Modifier.weight(1f))
                // Enabled once the field has any non-space character. Leading and trailing spaces
                // are trimmed before verifyCode, so " 1234 " is sent as "1234".
                ProceedButton(text = stringResource(R.string.verify), enabled = code.isNotBlank(), onClick = { viewModel.verifyCode(code.trim()) })
                // Only raises the flag; the actual resend call is made from the dialog built in
                // showDialogs.
                TextButton(onClick = { viewModel.updateState(viewModel.currentState().copy(showResendDialog = true)) }) {
                    Text(stringResource(R.string.resend_code))
                }
            }
        }
        // Dialogs and the loading overlay are emitted after the Scaffold, outside its content
        // column, so they are not laid out inside the padded form.
        showDialogs(state)
        LoadingOverlay(state.isLoading)
    }

    @Composable
    fun showDialogs(state: SimCardVerifyOtpState) {
        when {
            // Both confirm and dismiss only clear the flag here; the resendCode call is passed
            // separately as extraOptions.
            state.showResendDialog -> {
                DistributeLeaveDialog(
                    title = stringResource(R.string.are_you_sure),
                    message = stringResource(R.string.double_check_phone_number_dialog),
                    onConfirm =
                    { viewModel.updateState(viewModel.currentState().copy(showResendDialog = false)) },
                    onDismiss = { viewModel.updateState(viewModel.currentState().copy(showResendDialog = false)) },
                    cancelText = stringResource(R.string.cancel_text),
                    confirmText = stringResource(R.string.resend_code),
                    extraOptions = { viewModel.resendCode() },
                )
            }

            else -> {}
        }
        when {

            // The code matched: the result is sent as it is, or with a comment. The callbacks read
            // currentState() when clicked rather than using the captured state, so flags changed
            // since this composition are kept.
            state.showSendResultDialog -> AlertDialog(
                onDismissRequest = { viewModel.updateState(viewModel.currentState().copy(showSendResultDialog = false)) },
                title = { Text(stringResource(R.string.send_result)) },
                text = { Text(stringResource(R.string.you_can_add_comment)) },
                confirmButton = { TextButton(onClick = { viewModel.sendResult() }) { Text(stringResource(R.string.send_result)) } },
                dismissButton = {
                    TextButton(onClick = {
                        viewModel.updateState(viewModel.currentState().copy(showSendResultDialog = false, showAddCommentDialog = true))
                    }) { Text(stringResource(R.string.add_comment)) }
                },
            )

            else -> {}
        }
        when {
            // Each dialog sits in its own when block, so their flags are checked independently and
            // more than one can be shown if several are set at once.
            state.showAddCommentDialog -> {
                // The callback clears the flag before sendComment, so the dialog closes whatever
                // sendComment later does to the state.
                AddCommentDialog(
                    title = stringResource(R.string.add_comment),
                    buttonText = stringResource(R.string.cancel_text),
                    dismissButtonText = stringResource(R.string.send_result),
                    onDismiss = { viewModel.updateState(viewModel.currentState().copy(showAddCommentDialog = false)) },
                    onYesButtonClick = { modal ->
                        viewModel.updateState(viewModel.currentState().copy(showAddCommentDialog = false))
                        viewModel.sendComment(modal)
                    }
                )
            }

            else -> {}
        }
        when {
            // This flag is never set in this class; it only reacts to the view model state.
            // Confirming calls resendOTPCode and leaves the flag unchanged here, while dismissing
            // clears it.
            state.showLeaveDialog -> {
                DistributeLeaveDialog(
                    title = stringResource(R.string.distribute_leave_dialog_title),
                    message = stringResource(R.string.distribute_leave_dialog_info),
                    onDismiss = { viewModel.updateState(viewModel.currentState().copy(showLeaveDialog = false)) },
                    onConfirm = { viewModel.resendOTPCode() },
                    cancelText = stringResource(R.string.cancel_text),
                    confirmText = stringResource(R.string.confirm)
                )
            }

            else -> {}
        }
    }

    // Row with a progress indicator next to the given text
    @Composable
    fun showTitle(title: String) {
        // The light blue background fills the full width, while Arrangement.Center keeps the
        // spinner and text grouped in the middle.
        Row(
            modifier = Modifier
                .background(
                    color = ColorsLocal.colorsLocal.current.lightBlue,
                    shape = RectangleShape
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The spinner has no progress value, so it spins indefinitely and is sized to match
            // the error icon's spacing4.
            CircularProgressIndicator(
                modifier = Modifier.size(SpacingLocal.spacingLocal.current.spacing4),
                color = ColorsLocal.colorsLocal.current.blue30,
                strokeWidth = Shapes.borderThick
            )
            Spacer(modifier = Modifier.width(SpacingLocal.spacingLocal.current.spacing2))
            Text(
                text = title,
                color = ColorsLocal.colorsLocal.current.blue30
            )
        }
    }

    // Shows the "code does not match" notice when the code is not matched
    @Composable
    fun showMismatchError(error: Boolean) {
        // This spacer is added whether or not the notice shows, so the gap under the code field
        // stays the same in both cases.
        Spacer(modifier = Modifier.height(SpacingLocal.spacingLocal.current.spacing4))
        // The argument passed in is state.matches, so the notice appears when that value is false
        // and is hidden when it is true.
        if (!error) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No content description is set, so screen readers get the message only from the
                // text next to the icon.
                Icon(
                    painter = painterResource(id = R.drawable.error_icon),
                    contentDescription = null,
                    modifier = Modifier.size(SpacingLocal.spacingLocal.current.spacing4),
                    tint = ColorsLocal.colorsLocal.current.red
                )
                Spacer(Modifier.width(SpacingLocal.spacingLocal.current.spacing2))
                Text(
                    text = buildAnnotatedString {
                        // A space is appended after the first string so the plain and
                        // medium-weight parts read as one sentence.
                        append(stringResource(R.string.code_does_not) + " ")
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Medium
                            )
                        ) {
                            // Only this second resource is rendered at medium weight, while both
                            // parts share the red colour and bodyMedium style.
                            append(stringResource(R.string.match))
                        }
                    },
                    color = ColorsLocal.colorsLocal.current.red,
                    style = WFPTextStyle.textStyle.current.bodyMedium
                )
            }
        }
    }

    private companion object
}

package pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import text.maskAllButLast3
import theme.ColorsLocal
import theme.SpacingLocal
import ui.overlay.LoadingOverlay

class TEVerificationSimCardVerifyOTPScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VerifyOTPViewModel>

    lateinit var viewModel: VerifyOTPViewModel

    private val navArgs by navArgs<VerifyOTPScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            VerifyOTPViewModel::class.java,
            findNavController(),
            container
        )

        val data = navArgs.flowData
        viewModel.verificationFlowData = data
        viewModel.updateState(viewModel.currentState().copy(
            phoneNumber = data.phoneNumber.orEmpty().maskAllButLast3(),
            comment = viewModel.verificationFlowData.comment.orEmpty(),
        ))

        return ComposeView(requireContext()).apply {
            setContent {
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
                LabelValueRow(label = stringResource(R.string.phone_number).uppercase(), value = state.phoneNumber)
                var code by remember { mutableStateOf("") }
                OutlinedTextField(code, { code = it }, Modifier.fillMaxWidth(), singleLine = true,
                    label = { Text(stringResource(R.string.verification_code)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                showMismatchError(state.matches)
                Spacer(Modifier.weight(1f))
                ProceedButton(text = stringResource(R.string.verify), enabled = code.isNotBlank(), onClick = { viewModel.verifyCode(code.trim()) })
                TextButton(onClick = { viewModel.updateState(viewModel.currentState().copy(showResendDialog = true)) }) {
                    Text(stringResource(R.string.resend_code))
                }
            }
        }
        showDialogs(state)
        LoadingOverlay(state.isLoading)
    }

    @Composable
    fun showDialogs(state: SimCardVerifyOtpState) {
        when {
            state.showResendDialog -> ConfirmDialog(
                title = stringResource(R.string.are_you_sure),
                message = stringResource(R.string.double_check_phone_number_dialog),
                confirmText = stringResource(R.string.resend_code),
                onConfirm = { viewModel.resendCode() },
                onDismiss = { viewModel.updateState(viewModel.currentState().copy(showResendDialog = false)) },
            )
            // The code matched: the result is sent as it is, or with a comment.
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
            state.showAddCommentDialog -> {
                var comment by remember { mutableStateOf("") }
                AlertDialog(
                    onDismissRequest = { viewModel.updateState(viewModel.currentState().copy(showAddCommentDialog = false)) },
                    title = { Text(stringResource(R.string.add_comment)) },
                    text = { OutlinedTextField(comment, { comment = it }) },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.updateState(viewModel.currentState().copy(showAddCommentDialog = false))
                            viewModel.sendComment(comment)
                        }) { Text(stringResource(R.string.send_result)) }
                    },
                    dismissButton = {
                        TextButton(onClick = { viewModel.updateState(viewModel.currentState().copy(showAddCommentDialog = false)) }) {
                            Text(stringResource(R.string.cancel_text))
                        }
                    },
                )
            }
            state.showLeaveDialog -> ConfirmDialog(
                title = stringResource(R.string.distribute_leave_dialog_title),
                message = stringResource(R.string.distribute_leave_dialog_info),
                confirmText = stringResource(R.string.confirm),
                onConfirm = { viewModel.navigator.popBackStack(R.id.templateVerificationStartingScreen, false) },
                onDismiss = { viewModel.updateState(viewModel.currentState().copy(showLeaveDialog = false)) },
            )
        }
    }

    @Composable
    private fun ConfirmDialog(title: String, message: String, confirmText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = { Text(message) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_text)) } },
        )
    }

    @Composable
    fun showMismatchError(matches: Boolean) {
        Spacer(modifier = Modifier.height(SpacingLocal.current.x4))
        if (!matches) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.close_icon),
                    contentDescription = null,
                    modifier = Modifier.size(SpacingLocal.current.x4),
                    tint = ColorsLocal.current.red
                )
                Spacer(Modifier.width(SpacingLocal.current.x2))
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.code_does_not) + " ")
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Medium
                            )
                        ) {
                            append(stringResource(R.string.match))
                        }
                    },
                    color = ColorsLocal.current.red,
                )
            }
        }
    }
}

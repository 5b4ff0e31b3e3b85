/*
 * Hosts a Compose screen for checking a one-time code during SIM card verification, inside a
 * fragment. onCreateView builds the view model, hands it the flow data from the navigation
 * arguments, seeds its state with the beneficiary id and formatted phone number, and returns a
 * ComposeView that redraws ShowContent whenever the state flow emits. ShowContent draws a header
 * with a spinner and the title, then the code-mismatch row, and then the dialogs and a progress
 * overlay on top. Boolean flags in VerifyOTPState decide which dialogs appear, and their buttons
 * call back into the view model, which changes those flags.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp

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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import components.ProgressOverlay
import app.comment.ui.AddCommentDialog
import dialogs.ConfirmDialog
import dialogs.SendResultDialog
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionStrings as SessionUtils
import pl.velvenix.wfppit.mvvm.createViewModel
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.LocalScreenMetric
import theme.ProgressIndicatorStrokeWidth
import utils.formatPhoneNumber

class SOVerificationSimCardVerifyOTPScreen : BaseFragment() {
    /**
     * Filled by injection; because it is lateinit, reading it in onCreateView before injection has
     * run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SimCardVerifyOTPViewModel>

    /**
     * Assigned only in onCreateView; every composable and dialog callback below reads it, so they
     * depend on onCreateView having run first.
     */
    lateinit var viewModel: SimCardVerifyOTPViewModel

    /**
     * The navArgs delegate parses the fragment's argument bundle lazily, on first access inside
     * onCreateView.
     */
    private val args: SimCardVerifyOTPArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is scoped to this fragment, so the view model is built from the injected
        // factory and tied to this fragment's lifecycle.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            SimCardVerifyOTPViewModel::class.java,
            findNavController(),
            container
        )
        // This must be set before the state is built, because the next lines read
        // beneficiaryIdCode and phoneNumber from it.
        viewModel.verificationFlowData = args.verificationFlowData
        var state = viewModel.currentState
        // The !! throws NullPointerException when the navigation arguments carry no
        // beneficiaryIdCode, so callers must always supply one. Each chained call is applied to
        // the returned copy and yields a new state.
        state = state.copy(beneficiaryIdCode = viewModel.verificationFlowData.beneficiaryIdCode!!)
            .toggleEnableOTP(true)
            .shouldShowResendOtpButton(false)
        // A null phone number becomes an empty string; otherwise formatPhoneNumber decides the
        // displayed form.
        state = state.copy(
            phoneNumber = viewModel.verificationFlowData.phoneNumber?.formatPhoneNumber() ?: "",
        )
        // The copies are combined locally and pushed in a single updateState call, so collectors
        // receive one seeded state rather than several partial ones.
        viewModel.updateState(state)

        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState turns the StateFlow into Compose state, so each new emission
                // recomposes ShowContent with the latest VerifyOTPState.
                val viewState by viewModel.stateFlow.collectAsState()
                ShowContent(viewState)
            }
        }
    }

    @Composable
    fun ShowDialogs(viewState: VerifyOTPState) {
        // Confirming asks the view model to resend the code; dismissing the dialog or tapping
        // outside it both call hideDialogs.
        if (viewState.showCloseVerifyOTPDialog) {
            ConfirmDialog(
                title = SessionUtils.localizedString(R.string.are_you_sure),
                message = SessionUtils.localizedString(R.string.double_check_phone_number_dialog),
                dismissText = SessionUtils.localizedString(R.string.cancel_text),
                confirmText = SessionUtils.localizedString(R.string.resend_code),
                onConfirm = { viewModel.resendOTP() },
                onDismiss = { viewModel.hideDialogs() },
                onDismissRequest = { viewModel.hideDialogs() }
            )
        }

        // Tapping add comment asks the view model to show the comment dialog, and
        // viewState.comment passes any comment already entered back into this dialog.
        if (viewState.showSendResultDialog) {
            SendResultDialog(
                comment = viewState.comment,
                message = SessionUtils.localizedString(R.string.you_can_add_comment),
                addCommentText = SessionUtils.localizedString(R.string.add_comment),
                onAddComment = { viewModel.showAddCommentDialog() },
                cancelText = SessionUtils.localizedString(R.string.cancel_text),
                confirmText = SessionUtils.localizedString(R.string.send_result),
                onCancel = { viewModel.hideDialogs() },
                onConfirm = { viewModel.sendResult() }
            )
        }

        if (viewState.showSendResultAddCommentDialog) {
            // Arguments are positional; the entered text goes to sendComment, and cancelling calls
            // hideDialogs.
            AddCommentDialog(
                null,
                SessionUtils.localizedString(R.string.add_comment),
                null,
                0,
                SessionUtils.localizedString(R.string.cancel_text),
                { viewModel.hideDialogs() },
                SessionUtils.localizedString(R.string.send_result),
                { comment -> viewModel.sendComment(comment) },
                null
            )
        }

        // Confirming leaves the screen by popping the navigation back stack directly, without
        // calling into the view model.
        if (viewState.showBackPressedWarningIfCallbackEnabled) {
            ConfirmDialog(
                title = SessionUtils.localizedString(R.string.distribute_leave_dialog_title),
                message = SessionUtils.localizedString(R.string.distribute_leave_dialog_info),
                dismissText = SessionUtils.localizedString(R.string.cancel_text),
                confirmText = SessionUtils.localizedString(R.string.confirm),
                onConfirm = { findNavController().popBackStack() },
                onDismiss = { viewModel.hideDialogs() }
            )
        }
    }

    @Composable
    fun ShowMismatchError(
        codeMatches: Boolean,
    ) {
        // This spacer is drawn whether or not the error row appears, so the space above the row
        // stays the same in both cases.
        Spacer(modifier = Modifier.height(LocalScreenMetric.current.paddingMedium))
        // The error row is only shown when the entered code does not match
        if (!codeMatches) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.padding(LocalScreenMetric.current.paddingMedium),
                    painter = painterResource(R.drawable.error_icon),
                    contentDescription = null,
                    tint = LocalAppColors.current.critical
                )
                Spacer(modifier = Modifier.width(LocalScreenMetric.current.paddingSmall))
                Text(
                    text = buildAnnotatedString {
                        // The trailing space separates the plain text from the bold word appended
                        // next.
                        append("${SessionUtils.localizedString(R.string.code_does_not)} ")
                        withStyle(style = SpanStyle(
                            fontWeight = FontWeight.Bold
                        )) {
                            append(SessionUtils.localizedString(R.string.match))
                        }
                    },
                    style = LocalAppTypography.current.labelMedium,
                    color = LocalAppColors.current.critical
                )
            }
        }
    }

    @Composable
    fun ShowTitle(title: String) {
        Row(
            modifier = Modifier.background(LocalAppColors.current.headerBackground).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The header spinner is always drawn; it does not depend on viewState.progress.
            CircularProgressIndicator(
                modifier = Modifier.padding(LocalScreenMetric.current.paddingMedium),
                color = LocalAppColors.current.headerContent,
                strokeWidth = ProgressIndicatorStrokeWidth
            )
            Spacer(modifier = Modifier.width(LocalScreenMetric.current.paddingSmall))
            Text(
                text = title,
                color = LocalAppColors.current.headerContent
            )
        }
    }

    @Composable
    fun ShowContent(viewState: VerifyOTPState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ShowTitle(SessionUtils.localizedString(R.string.sim_card_verification_title).uppercase())
            },
            content = { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    // A true isOtpCodeValid hides the error row, so only an invalid code shows the
                    // mismatch message.
                    ShowMismatchError(viewState.isOtpCodeValid)
                }
            }
        )

        // Dialogs
        ShowDialogs(viewState)
        // Emitted after the Scaffold and the dialogs, so the overlay is drawn above them when
        // viewState.progress asks for it.
        ProgressOverlay(viewState.progress)
    }

    companion object
}

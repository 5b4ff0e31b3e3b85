package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.comment.ui.DistributeLeaveDialog
import buttons.ProceedButton
import pl.velvenix.design.components.input.DigitInputState
import pl.velvenix.design.components.input.DigitsInput
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal

/**
 * The verification's top bar: its title and the way out of the flow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RWVerificationTopBar(onCloseClick: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.rw_bank_card_verification)) },
        navigationIcon = { IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, stringResource(R.string.cancel_text)) } },
    )
}

/**
 * The holder's ID document, the last four digits of their card typed, and the result sent; digits
 * that are not the card's ask first whether to send the result as not matched.
 */
@Composable
fun RWVerificationCardLastFourContent(
    state: RWVerificationCardLastFourViewState,
    paddingValues: PaddingValues,
    onSendResultClick: () -> Unit,
    viewModel: RWBankCardVerificationCardLastFourViewModel,
) {
    Column(
        modifier = Modifier.padding(paddingValues).padding(SpacingLocal.current.x4),
        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x4),
    ) {
        Text(stringResource(R.string.identifier) + ": " + state.identifierNumber)
        Text(stringResource(R.string.rw_enter_card_last_four))
        DigitsInput(
            onValueChange = { viewModel.checkLastFour(it) },
            onBackspace = {},
            state = state.digitInputState,
        )
        ProceedButton(text = stringResource(R.string.send_result), enabled = state.isSendResultButtonEnabled, onClick = onSendResultClick)
    }
    if (state.isLast4DigitsDontMatchDialogVisible) {
        DistributeLeaveDialog(
            title = stringResource(R.string.rw_last_four_do_not_match),
            info = stringResource(R.string.rw_send_as_not_matched),
            cancelText = stringResource(R.string.cancel_text),
            confirmText = stringResource(R.string.send_result),
            onCancel = { viewModel.state = viewModel.state.copy(isLast4DigitsDontMatchDialogVisible = false) },
            onConfirm = { viewModel.sendResult(viewModel.state.digits) },
        )
    }
}

/**
 * The four digits typed, checked against the last four of the card on record.
 */
fun RWBankCardVerificationCardLastFourViewModel.checkLastFour(digits: String) {
    val matched = digits == verificationFlowData.cardNumber?.takeLast(4)
    state = state.copy(
        digits = digits,
        digitInputState = if (matched) DigitInputState.SUCCESS else DigitInputState.ERROR,
        isSendResultButtonEnabled = true,
    )
}

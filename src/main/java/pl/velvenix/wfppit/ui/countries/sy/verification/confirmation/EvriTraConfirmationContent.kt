/*
 * Draws the Syria verification's confirmation: a top bar with the verification title, and a body
 * built from SYVerificationConfirmationState whose status picks the successful or unsuccessful
 * heading. Both of the body's buttons end the flow the same way. They pop the back stack down to
 * the starting screen and keep that screen, so the next verification starts from it.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.confirmation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ProceedButton
import confirmation.SYVerificationConfirmationState
import confirmation.SYVerificationConfirmationViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvriTraConfirmationTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.verification)) })
}

/**
 * The outcome, the document and the card or document on record, who verified; OK starts the next
 * verification (Retry too, after an unsuccessful one).
 */
@Composable
fun EvriTraConfirmationScreenContent(state: SYVerificationConfirmationState, paddingValues: PaddingValues,
                                     viewModel: SYVerificationConfirmationViewModel) {
    Column(Modifier.padding(paddingValues).padding(16.dp)) {
        // Any status other than SUCCESSFUL, null included, shows the unsuccessful text.
        Text(stringResource(if (state.verificationStatusType == VerificationStatusType.SUCCESSFUL) R.string.sy_verification_successful
            else R.string.sy_verification_unsuccessful))
        // A missing owner or document number reads as empty, so a state with neither still shows
        // ": ".
        Text("${state.cardOwner.orEmpty()}: ${state.documentNumber.orEmpty()}")
        // The card or document number line is left out entirely when it is null.
        state.cardOrDocumentNumber?.let { Text(it) }
        Text(state.distributionSite.orEmpty())
        // Retry shows only when showNavigate is set, and its action is the same as OK's.
        if (state.showNavigate) {
            ProceedButton(text = stringResource(R.string.retry), onClick = {
                viewModel.navigator.popBackStack(R.id.evriTraStartingScreen, false)
            })
        }
        ProceedButton(text = stringResource(R.string.ok_btn), onClick = {
            viewModel.navigator.popBackStack(R.id.evriTraStartingScreen, false)
        })
    }
}

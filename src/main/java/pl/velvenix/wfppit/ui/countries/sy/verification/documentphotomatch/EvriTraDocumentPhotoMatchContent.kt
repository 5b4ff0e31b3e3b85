/*
 * Draws the document photo match step. Its top bar has a close button that opens a leave dialog,
 * held in the view model's state. Its body is where the verifier ticks whether the document photo
 * matches the holder. The tick writes straight into the state's photoMatched MutableState, so it
 * reaches the view model without a new state being set. Confirm hands control to the
 * onConfirmClick the caller passes.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comment.ui.DistributeLeaveDialog
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvriTraDocumentPhotoMatchTopBar(viewModel: EvriTraDocumentPhotoMatchViewModel) {
    // Observed, so the dialog appears and hides as isExitDialogVisible changes; the starting value
    // is the view model's current one.
    val state by viewModel.data.observeAsState(viewModel.value)
    // The title shows the site name, or nothing when the state has none.
    TopAppBar(title = { Text(viewModel.value.distributionSite.orEmpty()) }, navigationIcon = {
        IconButton(onClick = { viewModel.value = state.copy(isExitDialogVisible = true) }) {
            Icon(Icons.Filled.Close, stringResource(R.string.cancel_text))
        }
    })
    // Leaving asks first; confirmed, the verification starts again and nothing is kept.
    if (state.isExitDialogVisible) {
        DistributeLeaveDialog(
            title = stringResource(R.string.sy_go_back_to_main_menu),
            info = stringResource(R.string.sy_result_not_kept),
            cancelText = stringResource(R.string.no),
            confirmText = stringResource(R.string.yes),
            onCancel = { viewModel.value = state.copy(isExitDialogVisible = false) },
            onConfirm = { viewModel.navigator.navigate(R.id.evriTraStartingScreen, false) },
        )
    }
}

/**
 * The document to compare, whether its photo matches the holder, and Confirm.
 */
@Composable
fun EvriTraDocumentPhotoMatchContent(state: EvriTraDocumentPhotoMatchState, paddingValues: PaddingValues, onConfirmClick: () -> Unit) {
    Column(Modifier.padding(paddingValues).padding(16.dp)) {
        Text(state.cardOwner.orEmpty())
        Text(state.documentNumber.orEmpty())
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Every copy of the state shares the same MutableState, so the tick survives copy()
            // calls such as the exit dialog's, and Compose redraws from it.
            Checkbox(checked = state.photoMatched.value, onCheckedChange = { state.photoMatched.value = it })
            Text(stringResource(R.string.sy_photo_matches))
        }
        // Confirm reads no state itself; the caller decides what isPhotoMatched leads to.
        ProceedButton(text = stringResource(R.string.confirm), onClick = onConfirmClick)
    }
}

package pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvriTraDocumentPhotoMatchTopBar(viewModel: EvriTraDocumentPhotoMatchViewModel) {
    TopAppBar(title = { Text(viewModel.value.distributionSite.orEmpty()) })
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
            Checkbox(checked = state.photoMatched.value, onCheckedChange = { state.photoMatched.value = it })
            Text(stringResource(R.string.sy_photo_matches))
        }
        ProceedButton(text = stringResource(R.string.confirm), onClick = onConfirmClick)
    }
}

package pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.productiontest.R

/**
 * What the search shows: searching, the beneficiaries found, or none.
 */
sealed class ContentBlock {
    fun render(): ContentBlock = this

    data object Loading : ContentBlock()
}

class SuccessContentBlock(val items: List<SimpleListItemData>) : ContentBlock()

data object FailureContentBlock : ContentBlock()

@Composable
fun LoadingContentBlock() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
fun ErrorContentBlock() {
    Text(stringResource(R.string.cf_no_beneficiary_found), Modifier.padding(24.dp))
}

/**
 * The search's text field: the label shows while the field is not focused, the hint while it is empty.
 */
@Composable
fun SearchField(
    modifier: Modifier,
    value: String,
    label: String?,
    hint: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    modifierTextField: Modifier,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
) {
    Box(modifier.padding(horizontal = 24.dp)) {
        OutlinedTextField(value, onValueChange, modifierTextField.fillMaxWidth(), label = label?.let { { Text(it) } }, placeholder = { Text(hint) },
            keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine)
    }
}

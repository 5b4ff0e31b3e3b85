/*
 * Stateless pieces of the code request screen: a title bar with a close action, a two-line header,
 * a form built from FormItem steps, and a plain button. Callers pass in all the text and
 * callbacks. The only state held here is each form field's text, which lives in the composition.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvenix.wfppit.productiontest.R

/**
 * One step of the code form: what to do, the code or number it shows (typed where not read-only),
 * and a hint below.
 */
data class FormItem(
    val label: String,
    val inputCode: String,
    val info: String,
    val isReadOnly: Boolean,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SOTopAppBar(onCloseClick: () -> Unit) {
    /**
     * The title is fixed; the only action is the close icon, which calls the caller's callback.
     */
    TopAppBar(
        title = { Text(stringResource(R.string.sim_card_verification_title)) },
        actions = {
            IconButton(onClick = onCloseClick) {
                Icon(painterResource(R.drawable.close_icon), contentDescription = stringResource(R.string.cancel_text))
            }
        })
}

@Composable
fun HeaderPage(header: String, data: String, modifier: Modifier = Modifier) {
    // Header text first, with the data directly under it.
    Column(modifier) {
        Text(header)
        Text(data)
    }
}

@Composable
fun Form(items: List<FormItem>, modifier: Modifier = Modifier) {
    Column(modifier) {
        // Each item keeps its own text state, keyed on its inputCode. A new inputCode (for example
        // "1234" becoming "5678") resets the field, while typing changes only this local text.
        items.forEach { item ->
            var code by remember(item.inputCode) { mutableStateOf(item.inputCode) }
            Text(item.label, Modifier.padding(top = 8.dp))
            // A read-only item shows its code but can't be edited, so onValueChange isn't called
            // for it.
            OutlinedTextField(value = code, onValueChange = { code = it }, readOnly = item.isReadOnly,
                modifier = Modifier.fillMaxWidth())
            // The hint is drawn under the field.
            Text(item.info)
        }
    }
}

@Composable
fun GenericButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The text is the button's only content.
    Button(onClick = onClick, modifier = modifier) { Text(text) }
}

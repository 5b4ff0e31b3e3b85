package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scannerui.EnterNumberManuallyButton

/**
 * The number typed instead of scanned, under the name and parameters the lowered contents give the
 * scanner's manual entry: the number goes to onTextChanged when confirmed.
 */
@Composable
fun TextInputField(modifier: Modifier, icon: Int?, title: String, onTextChanged: (String) -> Unit) {
    EnterNumberManuallyButton(modifier, icon, title, onTextChanged)
}

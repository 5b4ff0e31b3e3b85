package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scannerui.EnterNumberManuallyButton

/**
 * The number typed instead of scanned (the scanner's manual entry under the name the lowered
 * contents give it; value is the text it starts from, none here).
 */
@Composable
fun ManualCodeInput(modifier: Modifier, value: String?, label: String, onValueChange: (String) -> Unit) {
    EnterNumberManuallyButton(modifier, null, label, onValueChange)
}

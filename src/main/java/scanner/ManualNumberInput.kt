package scanner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.localizedString

/*
 * The scanners' fallbacks (written from the duplicate-ID selection's lowered content): the number typed
 * when the camera cannot read it, and the bar shown while the camera scans.
 */

/** The number typed under [label]; OK hands it on. */
@Composable
fun ManualNumberInput(modifier: Modifier, @DrawableRes icon: Int?, label: String, onNumber: (String) -> Unit) {
    var typed by remember { mutableStateOf("") }
    Column(modifier) {
        OutlinedTextField(value = typed, onValueChange = { typed = it.uppercase() }, label = { Text(label) },
            modifier = Modifier.fillMaxWidth())
        ProceedButton(Modifier.fillMaxWidth(), localizedString(R.string.ok_btn), enabled = typed.isNotBlank()) { onNumber(typed) }
    }
}

@Composable
fun ScanningIndicator(isScanning: Boolean) {
    if (isScanning) LinearProgressIndicator(Modifier.fillMaxWidth())
}

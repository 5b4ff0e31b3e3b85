package pl.velvenix.wfppit.ui.countries.mr.pridatia.verificationmethod

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The keypad the MR verification method shows above its field: the digits, in one row.
 */
@Composable
fun GenericKeypad() {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        for (digit in listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 0)) {
            Text(digit.toString(), Modifier.weight(1f))
        }
    }
}

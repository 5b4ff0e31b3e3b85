/*
 * Draws a centred question above a row of two buttons. The composable never hides itself: each
 * button only reports its answer through the single onResult callback, and the caller decides what
 * happens next, including removing the dialog.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.CancelButton
import buttons.ProceedButton

/**
 * A question with its two answers under it: the negative one gives false, the positive one true.
 */
@Composable
fun YesNoDialog(modifier: Modifier = Modifier, title: String, negativeButtonLabel: String, positiveButtonLabel: String, onResult: (Boolean) -> Unit) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title)
        // The 16 dp spacing separates the two buttons. The negative answer comes first, to the
        // left of the positive one.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            CancelButton(text = negativeButtonLabel, onClick = { onResult(false) })
            ProceedButton(text = positiveButtonLabel, onClick = { onResult(true) })
        }
    }
}

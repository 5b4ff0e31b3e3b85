package selectors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.CancelButton
import buttons.ProceedButton
import functional.ValueCallback

/** A question answered No or Yes; the answer is handed on as a Boolean (written from the card success content). */
@Composable
fun YesNoSelector(modifier: Modifier, title: String, noText: String, yesText: String, onAnswer: ValueCallback<Any?, Any?>) {
    Column(modifier.fillMaxWidth()) {
        Text(title)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            CancelButton(text = noText) { onAnswer.invoke(false) }
            ProceedButton(text = yesText) { onAnswer.invoke(true) }
        }
    }
}

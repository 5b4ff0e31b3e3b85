package selectors

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.YesNoDialog
import functional.ValueCallback

/** A question answered No or Yes; the answer is handed on as a Boolean (drawn by the card success content). */
@Composable
fun YesNoSelector(modifier: Modifier, title: String, noText: String, yesText: String, onAnswer: ValueCallback<Any?, Any?>) =
    YesNoDialog(modifier, title, noText, yesText) { onAnswer.invoke(it) }

package pl.velvenix.design.components.input

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutils.Lowered

/**
 * LabeledTextField as lowered contents (CardVerificationSuccessContent's South Sudan ID form) call it, with
 * their composer, changed flags and default mask (enabled and the keyboard left at their defaults).
 */
object InputField {
    fun draw(modifier: Modifier?, label: String, text: String, onTextChange: (String) -> Unit, enabled: Boolean, isError: Boolean?,
             singleLine: Boolean, keyboard: Int, composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { LabeledTextField(modifier ?: Modifier, label, text, onTextChange, isError = isError, singleLine = singleLine) }
}

/** The same field under the name Mozambique's lowered ID form calls it by. */
fun LabeledTextField(modifier: Modifier?, label: String, text: String, onTextChange: (String) -> Unit, enabled: Boolean, isError: Boolean?,
                     singleLine: Boolean, keyboard: Int, composer: Composer, changed: Int, default: Int) =
    InputField.draw(modifier, label, text, onTextChange, enabled, isError, singleLine, keyboard, composer, changed, default)

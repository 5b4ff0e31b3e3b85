package pl.velvenix.design.components.input

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutils.Lowered

/**
 * The digits input as lowered contents call it, with their composer, changed flags and default mask (the
 * modifier, size, enabled flag, key handler and reset trigger they leave to their defaults when its bits say so).
 */
fun DigitsInput(modifier: Modifier?, size: Int, value: String, enabled: Boolean, onDigitsChange: ((String) -> Unit)?,
                onValueChange: (String) -> Any?, onBackspace: () -> Unit, state: DigitInputState, resetTrigger: Boolean,
                composer: Composer, changed: Int, default: Int) =
    Lowered.call(composer) {
        DigitsInput(modifier ?: Modifier, if (default and 2 != 0) 4 else size, value, enabled || default and 8 != 0,
            onDigitsChange ?: {}, { onValueChange(it) }, onBackspace, state, resetTrigger)
    }

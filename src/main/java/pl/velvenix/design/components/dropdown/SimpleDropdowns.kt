package pl.velvenix.design.components.dropdown

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutils.Lowered

/**
 * SimpleDropdown as lowered contents (CardVerificationSuccessContent's South Sudan ID form) call it, with
 * their composer, changed flags and default mask (the flags and slots they leave at their defaults unused).
 */
object SimpleDropdowns {
    fun SimpleDropdown(modifier: Modifier?, label: String, options: List<DropdownItem>, placeholder: String, selectedOption: DropdownItem?,
                       enabled: Boolean, expanded: Boolean, hint: String?, onOptionSelected: (DropdownItem) -> Unit, error: String?,
                       composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { SimpleDropdown(modifier ?: Modifier, label, options, placeholder, selectedOption, onOptionSelected, error) }

    /** The same with the placeholder before the options, as Mozambique's ID form calls it. */
    fun SimpleDropdown(modifier: Modifier?, label: String, placeholder: String, options: List<DropdownItem>, selectedOption: DropdownItem?,
                       enabled: Boolean, expanded: Boolean, hint: String?, onOptionSelected: (DropdownItem) -> Unit, error: String?,
                       composer: Composer, changed: Int, default: Int) =
        SimpleDropdown(modifier, label, options, placeholder, selectedOption, enabled, expanded, hint, onOptionSelected, error, composer, changed, default)
}

/** The same as the bank card check's lowered content calls it: its enabled flag before the options, no placeholder. */
fun SelectionDropdown(modifier: Modifier?, label: String, enabled: Boolean, options: List<DropdownItem>, selectedOption: DropdownItem?,
                      onOptionSelected: (DropdownItem) -> Unit, composer: Composer, changed: Int) =
    Lowered.call(composer) { SimpleDropdown(modifier ?: Modifier, label, options, "", selectedOption, onOptionSelected) }

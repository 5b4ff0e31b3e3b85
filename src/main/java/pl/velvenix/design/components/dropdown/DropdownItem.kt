package pl.velvenix.design.components.dropdown

/**
 * One option of a dropdown: the id the app stores and the text the user sees.
 */
data class DropdownItem(val id: String, val text: String)

package app.ui.distribution

import database.query.DocumentDropdownState
import database.query.InputTextFieldState

/*
 * The ID form's fields under the names CardVerificationSuccessContent's South Sudan ID form case reads them by.
 */

val DocumentDropdownState.selected get() = selectedOption

val DocumentDropdownState.onSelect get() = onItemSelection

val InputTextFieldState.text get() = value

val InputTextFieldState.isError get() = isErrorState

val InputTextFieldState.onTextChange get() = onValueChanged

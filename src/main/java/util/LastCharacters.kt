package util

/**
 * The last count characters of text (all of it when shorter): Burkina Faso's card check compares
 * the last four digits of the card on record with those typed.
 */
fun lastCharacters(count: Int, text: String): String = text.takeLast(count)

package utils

/**
 * A phone number for display: its spaces dropped and its characters in groups of three.
 */
fun String.formatPhoneNumber(): String = filterNot { it.isWhitespace() }.chunked(3).joinToString(" ")

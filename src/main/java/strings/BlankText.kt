package strings

/**
 * Whether the text holds nothing but blanks (PeldaDorMapperImpl falls back to the raw ID type then).
 */
fun String.isBlankText(): Boolean = isBlank()

package app.input

/**
 * source is a raw Int, and nothing here restricts it to known kinds.
 */
interface InputSourceProvider {

    /**
     * Returns the input source value.
     */
    val source: Int
}

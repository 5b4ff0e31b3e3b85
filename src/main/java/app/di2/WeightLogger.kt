package app.di2

/** A weight that is not above zero, as madagascar's lowered content reports it: Compose's own refusal. */
object WeightLogger {
    fun report(message: String): Nothing = throw IllegalArgumentException(message)
    fun fail(message: String): Nothing = report(message)
}

@file:JvmName("Preconditions")

package app.preconditions

// Helpers that each throw one fixed exception type with the given message.

@Throws(IllegalArgumentException::class)
fun failArgument(errorMessage: String) {
    // Declared to return Unit, so the compiler does not treat code after a call as unreachable.
    throw IllegalArgumentException(errorMessage)
}

/**
 * Like failArgument, returns Unit; use failStateInExpression where a Nothing type is needed.
 */
@Throws(IllegalStateException::class)
fun failState(errorMessage: String) {
    throw IllegalStateException(errorMessage)
}

// Same as failState, but typed as Nothing so it can stand in an expression.
@Throws(IllegalStateException::class)
fun failStateInExpression(errorMessage: String): Nothing {
    throw IllegalStateException(errorMessage)
}

@Throws(IndexOutOfBoundsException::class)
fun failIndexOutOfBounds(errorMessage: String) {
    // Only the message is set; no index values are attached.
    throw IndexOutOfBoundsException(errorMessage)
}

@Throws(UnsupportedOperationException::class)
fun failUnsupported(errorMessage: String) {
    throw UnsupportedOperationException(errorMessage)
}

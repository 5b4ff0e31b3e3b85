/*
 * Fails with IllegalArgumentException; the Nothing return type lets a call stand in expressions.
 */
package preconditions

object Preconditions {
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

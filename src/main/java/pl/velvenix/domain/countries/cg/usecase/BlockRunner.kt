/*
 * Suspending invoke with no arguments that returns a Boolean; it lacks the operator modifier, so
 * callers must write invoke() by name.
 */
package pl.velvenix.domain.countries.cg.usecase

interface BlockRunner {
    suspend fun invoke(): Boolean
}

/*
 * Supplies units by a suspending load with an untyped, nullable result.
 */
package app.usecase

interface UnitsSource {
    suspend fun loadUnits(): Any?
}

/*
 * Supplies a units count by a suspending load with an untyped, nullable result.
 */
package app.usecase

interface UnitsCountSource {
    suspend fun loadUnitsCount(): Any?
}

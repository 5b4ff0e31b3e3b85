/*
 * Contract for producing a duplicate, whose nullable return type lets implementations return null
 * instead.
 */
package app.reflection

interface Duplicable {
    fun duplicate() : Duplicable?
}

/*
 * Provides a shared DefaultsConfig whose five list arguments are all empty.
 */
package app.defaults

object Defaults {
    val empty: DefaultsConfig = DefaultsConfig(listOf(), listOf(), listOf(), listOf(), listOf())
}

/*
 * Read-only shape of a named list of T entries with an optional subtitle.
 */
package app.listing

interface Listing<T> {

    val name: String

    val subtitle: String?

    val entries: List<T>


}

/*
 * Same members as DatedCollection, yet a separate type, so neither substitutes for the other.
 */
package app.listing

import org.joda.time.DateTime

interface DatedListing<T> {
    val date: DateTime

    val title: String?

    val tags: List<String>

    val items: List<T>
}

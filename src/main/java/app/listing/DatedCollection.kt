package app.listing

import org.joda.time.DateTime

/**
 * Same shape as DatedListing, but kept as a separate type.
 */
interface DatedCollection<T> {
    fun getDate(): DateTime

    fun getTitle(): String

    fun getTags(): List<String>

    fun getItems(): List<T>
}

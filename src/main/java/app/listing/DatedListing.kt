package app.listing

import org.joda.time.DateTime

/**
 * A dated, titled and tagged group of items of type T.
 */
interface DatedListing<T> {
    fun getDate(): DateTime

    fun getTitle(): String

    fun getTags(): List<String>

    fun getItems(): List<T>
}

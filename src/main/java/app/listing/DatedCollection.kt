/*
 * Read-only shape of a dated, optionally titled, tagged list of T items.
 */
package app.listing

import org.joda.time.DateTime

interface DatedCollection<T> {
    val date: DateTime

    val title: String?

    val tags: List<String>

    val items: List<T>
}

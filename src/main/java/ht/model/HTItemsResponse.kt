/*
 * Holds items with a nullable nextPage, a timestamp and toRemove ids.
 */
package ht.model

import org.joda.time.DateTime

data class HTItemsResponse(
    val items: ArrayList<HTItem>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
)

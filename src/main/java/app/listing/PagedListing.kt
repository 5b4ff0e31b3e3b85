package app.listing

/**
 * One page of a synced list: the next page's token (null on the last page), the server timestamp
 * and the page's entries.
 */
interface PagedListing<T> {
    val nextPage: String?

    val timestamp: String

    val verifications: List<T>
}

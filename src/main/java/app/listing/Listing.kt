package app.listing

/**
 * A named group of entries of type T, without a date or tags.
 */
interface Listing<T> {

    fun getName(): String

    fun getSubtitle(): String

    fun getEntries(): List<T>


}

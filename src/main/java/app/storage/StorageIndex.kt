/*
 * Declares registration, listing, existence checks and removal over string-keyed entries.
 */
package app.storage

interface StorageIndex {

    fun registerListener(listener: StorageListener)

    fun listKeys(key: String): List<String>?

    fun hasEntry(key: String): Boolean

    fun removeEntry(key: String): Boolean
}

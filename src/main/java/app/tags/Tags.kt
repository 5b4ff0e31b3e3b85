/*
 * Contract for objects that report their tags as a string set, so no tag appears twice.
 */
package app.tags

interface TagProvider {
    fun tags(): Set<String>
}

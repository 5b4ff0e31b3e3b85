/*
 * Abstracts string and string-array lookup by resource id, including formatted strings.
 */
package pl.velvenix.wfppit.utils

interface StringResources {
    fun getStringArray(id: Int): Array<String>
    fun getFormattedString(id: Int, vararg args: Any?): String
    fun getString(id: Int): String
}

/*
 * Box tabs, each mapped to the lowercase hyphenated string that getValue returns.
 */
package pl.velvenix.wfppit.data.network

enum class SRFBoxTab(private val value: String) {
    HELD("held"), HANDED_OVER("handed-over"), RECEIVED("received");

    fun getValue(): String = value
}

/*
 * Declares a singleton object with no members of its own.
 */
package okhttp3

object DefaultOne

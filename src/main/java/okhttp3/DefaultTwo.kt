/*
 * Declares a singleton object with no members, separate from DefaultOne.
 */
package okhttp3

object DefaultTwo

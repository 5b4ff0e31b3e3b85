/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package okhttp3

interface Tag

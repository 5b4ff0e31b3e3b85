/*
 * Declares a readiness flag and a lookup of a non-null type that may return null, optionally
 * consulting a parent.
 */
package pl.velvenix.wfppit.mvvm

interface Resolver<T: Any> {
    val isReady: Boolean
    fun resolve(lookupParent: Boolean): T?
}

/*
 * Closed set of navigation outcomes: a named destination string, cancellation, or closing.
 */
package navigation

sealed class NavigationTarget {
    class Named(val value: String) : NavigationTarget()

    object Cancelled : NavigationTarget()

    object Closed : NavigationTarget()
}

package app.navigation

import androidx.navigation.ActionOnlyNavDirections

/**
 * A direction that carries only an action id, under the name the flow providers and view models
 * give it.
 */
typealias NavigationEvent = ActionOnlyNavDirections

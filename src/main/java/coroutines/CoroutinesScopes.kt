package coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Where work runs that outlives the screen that starts it: the app's scope.
 */
class CoroutinesScopes(val appScope: CoroutineScope)

package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope of work that outlives the screen starting it, such as sending a distribution just
 * recorded; one failing job does not cancel the others.
 */
class CoroutinesScopes @JvmOverloads constructor(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    fun scope(): CoroutineScope = scope
}

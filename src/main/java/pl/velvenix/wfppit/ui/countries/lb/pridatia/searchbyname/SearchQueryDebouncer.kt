/*
 * Debounces search input. Each call cancels the pending job held in the shared reference and
 * launches a new one that runs searchAction after 500 ms, so only the last value after a 500 ms
 * pause is searched.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SearchQueryDebouncer(
    val debounceJob: Ref.ObjectRef<Job?>,
    val coroutineScope: CoroutineScope,
    val searchAction: suspend (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        debounceJob.element?.cancel()
        debounceJob.element =
            coroutineScope.launch {
                delay(500L)
                searchAction(value)
            }
    }
}

package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Each new value cancels the pending job, so only the last value within 500 ms reaches the action.
class DebouncedQueryChange(
    val job: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val action: suspend (Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Cancelling a job still inside its delay drops that value. Cancelling a finished job has
        // no effect.
        job.element?.cancel()
        job.element = scope.launch {
            delay(500L)
            action(value)
        }
    }
}

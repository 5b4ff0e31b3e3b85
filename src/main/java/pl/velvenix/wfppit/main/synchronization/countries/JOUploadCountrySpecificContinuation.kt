/*
 * Continuation for JOSyncProcessorImpl.uploadCountrySpecific, which holds the step counter and
 * last result between suspensions.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class JOUploadCountrySpecificContinuation(private val processor: JOSyncProcessorImpl, completion: ContinuationImpl?) : ContinuationImpl(completion) {


    var label = 0
    var result: Any? = null
    /**
     * Stores the Result wrapper as it is, then re-enters the processor with this object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flags the call as resumed for the processor's state machine
        label = label or Int.MIN_VALUE
        return processor.uploadCountrySpecific(this)
    }
}

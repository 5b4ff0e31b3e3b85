/*
 * Continuation for MZSyncProcessorImpl.uploadCountrySpecificPIT2, which carries the state counter,
 * the result and one extra object between suspensions.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MZUploadCountrySpecificPIT2Continuation(private val processor: MZSyncProcessorImpl, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    /**
     * Not read or written in this class; only the processor can give it meaning.
     */
    var savedObject: Any? = null


    var label = 0
    /**
     * Stores the Result wrapper, not an unwrapped value.
     */
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flags the call as resumed for the processor's state machine
        label = label or Int.MIN_VALUE
        return processor.uploadCountrySpecificPIT2(this)
    }
}

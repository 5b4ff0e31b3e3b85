/*
 * Resumes MGSyncProcessorImpl.syncCountrySpecific when a suspension ends by saving the Result,
 * flagging the label and passing itself back into that method.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MGSyncCountrySpecificContinuation(private val processor: MGSyncProcessorImpl, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    /**
     * Not read by invokeSuspend; the boolean argument on re-entry is always false.
     */
    var savedFlag = false


    var label = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flags the call as resumed for the processor's state machine
        label = label or Int.MIN_VALUE
        return processor.syncCountrySpecific(false, this)
    }
}

/*
 * Holds a single ComposableLambdaImpl, created once when the object is first accessed.
 */
package app.pridatia.actions

import androidx.compose.foundation.lazy.c0_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposeLambdas {
    val cardVerificationLambda : ComposableLambdaImpl =  ComposableLambdaImpl(2051586836, c0_2(4), false)
}

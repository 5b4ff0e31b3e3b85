/*
 * Holds a single composable lambda, built once with a fixed key and reused.
 */
package app.screens

import androidx.compose.foundation.k1_2
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    val pridaTiaContent = composableLambdaInstance(
        key = 2087131963,
        tracked = false,
        block = k1_2(3, 0.toByte())
    )
}

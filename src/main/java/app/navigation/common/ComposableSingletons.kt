/*
 * Holds one composable lambda, created once and reused as screen content wherever it is
 * referenced.
 */
package app.navigation.common

import androidx.compose.foundation.lazy.layout.u0_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

internal object ComposableSingletons {
    val screenContent = ComposableLambdaImpl(1811236008, u0_2(12), false)
}

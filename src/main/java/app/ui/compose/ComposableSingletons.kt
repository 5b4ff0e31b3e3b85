/*
 * Holds one composable lambda, created when the object initializes and exposed as a static field.
 */
package app.ui.compose

import androidx.compose.material3.b3_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletons {
  @JvmField
  val lambda: ComposableLambdaImpl = ComposableLambdaImpl(1601686478, b3_2(2), false)
}

package app.ui.topbar

import androidx.compose.foundation.k1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

object IconComposableCache {
  /**
   * Built once and shared as the content of every close IconButton.
   */
  val iconLambda = ComposableLambdaImpl(-720159388, k1_2(12, 0.toByte()), false)
}

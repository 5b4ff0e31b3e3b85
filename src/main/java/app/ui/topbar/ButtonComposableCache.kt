/*
 * Builds one composable lambda on first access and shares it.
 */
package app.ui.topbar

import androidx.compose.material3.b3_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

object ButtonComposableCache {
  val buttonLambda = ComposableLambdaImpl(880287636, b3_2(13), false)
}

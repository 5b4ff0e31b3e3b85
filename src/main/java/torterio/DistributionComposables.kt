/*
 * Private holder whose composable screenContent getter returns a lambda that draws nothing.
 */
package torterio

import androidx.compose.runtime.Composable

private class DistributionComposables {
    val screenContent: @Composable () -> Unit
        @Composable get() {
            return {
            }
        }
}

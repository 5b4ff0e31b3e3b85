/*
 * Draws a 30% opaque black layer over the whole parent with a centered progress spinner while
 * visible is true, and draws nothing otherwise.
 */
package ui.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.ColorsLocal
import theme.WFPDimensions

/**
 * Dim overlay with progress indicator. Place it in `Box` below your content.
 *
 * @param visible       Enable or disable overlay visibility.
 */
@Composable
fun LoadingOverlay(visible: Boolean) {
    // When false nothing is composed, so the content underneath receives input normally.
    if (visible) {
        // The empty clickable consumes taps, so controls beneath the dimmed layer cannot be
        // pressed while loading.
        Box(
            Modifier
                .fillMaxSize()
                .background(ColorsLocal.current.black.copy(alpha = 0.3f))
                .clickable {
                    // Do nothing.
                },
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(WFPDimensions.size),
                color = ColorsLocal.current.blue30,
                strokeWidth = WFPDimensions.strokeWidth
            )
        }
    }
}

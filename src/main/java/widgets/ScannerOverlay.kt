/*
 * Draws a 260 by 160 dp white rounded frame, centred in the area the modifier gives, as a guide
 * for holding the code.
 */
package widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The frame over the camera's preview that the code is held in.
 */
@Composable
fun ScannerOverlay(modifier: Modifier) {
    // The frame keeps its size whatever size the outer box gets.
    Box(modifier, contentAlignment = Alignment.Center) {
        Box(Modifier.size(260.dp, 160.dp).border(2.dp, Color.White, RoundedCornerShape(8.dp)))
    }
}

package components

import androidx.compose.runtime.Composable
import ui.overlay.LoadingOverlay

/**
 * Covers the screen while its work is in progress.
 */
@Composable
fun ProgressOverlay(progress: Boolean) = LoadingOverlay(progress)

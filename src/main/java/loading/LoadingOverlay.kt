package loading

import androidx.compose.runtime.Composable

/** The overlay shown while a screen loads, where its caller shows it only then. */
@Composable
fun LoadingOverlay() = ui.overlay.LoadingOverlay(true)

/** The overlay while [visible], as the household scanner's content shows it. */
@Composable
fun LoadingOverlay(visible: Boolean) = ui.overlay.LoadingOverlay(visible)

package ui.overlay

import androidx.compose.runtime.Composer
import composeutils.Lowered

/** The loading overlay as lowered contents call it, with their composer and changed flags. */
fun LoadingOverlay(visible: Boolean, composer: Composer, changed: Int) = Lowered.call(composer) { LoadingOverlay(visible) }

package pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The confirmation's frame: its content over the whole screen.
 */
@Composable
fun BaseView(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) { content() }
}

package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import composeutils.Lowered

/** painterResource as lowered contents call it, with their changed flags and composer. */
object PainterResources {
    fun painter(id: Int, changed: Int, composer: Composer): Painter = Lowered.call(composer) { painterResource(id) }
}

package app.screens.factory

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.Group
import pl.velvenix.wfppit.productiontest.R

/**
 * The torch buttons of a camera scanner's layout: on (tertiary, forward) and off (secondary, back),
 * shown together (flashGroup) while the camera scans.
 */
class ScreenFactory(val flashGroup: Group, val tertiary: ImageButton, val secondary: ImageButton) {
    val forward: ImageButton get() = tertiary
    val back: ImageButton get() = secondary

    companion object {
        fun bind(root: View) = ScreenFactory(root.findViewById(R.id.flashGroup), root.findViewById(R.id.flashOnBtn),
            root.findViewById(R.id.flashOffBtn))
    }
}

package D1

import androidx.constraintlayout.widget.ConstraintLayout
import pl.velvenix.wfppit.ui.common.customviews.TileView

/**
 * The views of Zimbabwe's verification method (zw_pridatia_verify_method) that its screen keeps:
 * the two tiles. The last argument names the layout's variant of the shared binding; this build
 * has one layout for it.
 */
class ZWPridaTiaVerifyMethodBinding(
    val root: ConstraintLayout,
    val firstTileView: TileView,
    val secondTileView: TileView,
    val variant: Int,
)

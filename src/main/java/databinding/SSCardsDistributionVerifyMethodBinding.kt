package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import pl.velvenix.wfppit.ui.common.customviews.TileView

/**
 * Binding for ss_cards_distribution_verify_method: the three verification tiles South Sudan's
 * verification method screen listens to.
 */
class SSCardsDistributionVerifyMethodBinding(
    val root: ConstraintLayout,
    val verifyWithATM: TileView,
    val verifyWithDistributionDocument: TileView,
    val verifyWithCardId: TileView,
)

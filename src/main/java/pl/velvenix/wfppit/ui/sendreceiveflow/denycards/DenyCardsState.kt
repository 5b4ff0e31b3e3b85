package pl.velvenix.wfppit.ui.sendreceiveflow.denycards

import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.model.Box

/** The refusal of a box's cards, as ScreenEventHandler's case 26 shows it. */
data class DenyCardsState(val isLoading: Boolean = false, val box: Box? = null, val offices: List<Office> = emptyList())

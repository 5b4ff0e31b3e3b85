package pl.velvenix.wfppit.ui.countries.cm.pridatia.duplicateidselection

import androidx.compose.runtime.Composable
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Cameroon's duplicate-ID choice, with only what its one caller, simcards' ScreenContentLambda's case 27,
 * restarts: its content. No graph or direction leads to it and no content is given it: it draws nothing.
 */
class CMDuplicateIdSelectionScreen : BaseFragment() {
    @Composable
    fun Content(state: CmDuplicateIdSelectionState) = Unit
}

/** Its state, as that case casts it. */
class CmDuplicateIdSelectionState

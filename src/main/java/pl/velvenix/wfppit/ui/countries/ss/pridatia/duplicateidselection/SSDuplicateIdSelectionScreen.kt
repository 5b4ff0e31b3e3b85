package pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionState
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * South Sudan's duplicate-ID choice, with only what its callers, ScreenMembersInjector5's
 * case 24 and CardVerificationSuccessClickAction's case 26, use: the android injector its base
 * holds and the view model whose navigator the second goes back through. No graph or direction leads to it,
 * and it has no view model of its own.
 */
class SSDuplicateIdSelectionScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel

    /** What the rw ScreenContentLambda's case 3 recomposes: DuplicateIdSelectionContent's case 7 over the state. */
    @Composable
    fun Content(state: DuplicateIdSelectionState) =
        Lowered.composable(DuplicateIdSelectionContent(7, state, this) as (PaddingValues, Composer, Int) -> Unit)(PaddingValues())
}

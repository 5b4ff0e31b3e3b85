package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Jordan's bank card duplicate case-number choice, written from its caller in the build, the R8 hub
 * CardVerificationSuccessClickAction's case 7, and ComposeActionFunction's list case: only the view model whose navigator it goes back through and the rows that case reads.
 * No graph or direction leads to it, and its own view model is declared nowhere (README).
 */
class JODuplicateCaseNumberSelectionScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}

data class DuplicateCaseNumberState(val items: List<SimpleListItemData> = emptyList())

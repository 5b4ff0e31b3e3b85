package pl.velvenix.wfppit.ui.countries.jo.pindistribution.duplicatecasenumber

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Jordan's PIN duplicate case-number choice, with only what ScreenActionCallback's case 23 and
 * ComposeActionFunction's list case use: the view model whose navigator it goes back through and the rows that case reads. No graph or
 * direction leads to it, and it has no view model of its own.
 */
class JOPinDuplicateCaseNumberSelectionScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}

data class DuplicateCaseNumberState(val items: List<SimpleListItemData> = emptyList())

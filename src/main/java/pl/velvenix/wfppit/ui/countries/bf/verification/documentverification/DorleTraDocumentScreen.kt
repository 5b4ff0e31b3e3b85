package pl.velvenix.wfppit.ui.countries.bf.verification.documentverification

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Burkina Faso's document check: ScreenActionListener's case 11
 * opens the document scanner through its view model (typed by the base; it has none of its own).
 * No graph or direction leads to it.
 */
class DorleTraDocumentScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}

package pl.velvenix.wfppit.ui.countries.bf.verification.nocard

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Burkina Faso's no-card screen, written from its one caller, app/clicks2's ActionClickListener (case 17:
 * the document scanner opened through its view model's navigator). No graph or direction leads to it.
 */
class DorleTraNoCardScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}

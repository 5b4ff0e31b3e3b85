package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.startingscreen

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * The start of Mozambique's phone-number update, written from its one caller, app/clicks2's
 * ActionClickListener (case 7: the card scanner opened through its view model's navigator). The update's
 * graph starts at the card scanner; nothing leads here.
 */
class MZPhoneNumberUpdateStartingScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}

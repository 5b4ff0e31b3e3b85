package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Rwanda's bank card check without an ID, written from its callers in the build, ScreenMembersInjector5's
 * case 8 and the R8 hub HouseholdScannerActions' case 14: the android injector its base holds and the view
 * model the hub reads. No graph or direction leads to it, and its own view model is declared nowhere (README).
 */
class RWBankCardVerificationNoIdentityScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}

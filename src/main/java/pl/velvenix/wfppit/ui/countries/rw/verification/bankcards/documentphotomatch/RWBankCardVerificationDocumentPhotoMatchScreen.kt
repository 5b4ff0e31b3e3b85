package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Rwanda's bank card photo match, written from its callers in the build, ScreenInjector5's case 9 and the R8
 * hub HouseholdScannerActions' case 13: the android injector its base holds and the view model the hub reads.
 * No graph or direction leads to it, and its own view model is declared nowhere (README).
 */
class RWBankCardVerificationDocumentPhotoMatchScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}

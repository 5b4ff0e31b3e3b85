package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Rwanda's bank card photo match, with only what its callers, ScreenInjector5's case 9 and
 * HouseholdScannerActions' case 13, use: the android injector its base holds and the view model the second reads.
 * No graph or direction leads to it, and it has no view model of its own.
 */
class RWBankCardVerificationDocumentPhotoMatchScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}

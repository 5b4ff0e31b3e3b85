package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch

import pl.velvenix.wfppit.main.BaseFragment

/**
 * Rwanda's bank card photo match, written from its one caller in the build, ScreenInjector5's case 9: only
 * the android injector its base holds. No graph or direction leads to it, and its view model is declared
 * nowhere (README).
 */
class RWBankCardVerificationDocumentPhotoMatchScreen : BaseFragment()

package pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.main.BaseFragment

/**
 * Peru's card success, written from its one caller in the build, ScreenInjector5's case 4: only the
 * android injector its base holds. No graph or direction leads to it, and its view model is declared
 * nowhere (README).
 */
class PECardVerificationSuccessScreen : BaseFragment()

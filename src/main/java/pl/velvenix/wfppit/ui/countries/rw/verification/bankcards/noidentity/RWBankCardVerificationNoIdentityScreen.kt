package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity

import pl.velvenix.wfppit.main.BaseFragment

/**
 * Rwanda's bank card check without an ID, written from its one caller in the build,
 * ScreenMembersInjector5's case 8: only the android injector its base holds. No graph or direction leads
 * to it, and its view model is declared nowhere (README).
 */
class RWBankCardVerificationNoIdentityScreen : BaseFragment()

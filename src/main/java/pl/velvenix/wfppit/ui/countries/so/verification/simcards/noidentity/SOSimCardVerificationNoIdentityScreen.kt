package pl.velvenix.wfppit.ui.countries.so.verification.simcards.noidentity

import pl.velvenix.wfppit.main.BaseFragment

/**
 * Somalia's SIM card check without an ID, written from its one caller in the build, ScreenInjector5's case
 * 14: only the android injector its base holds. No graph or direction leads to it, and its view model is
 * declared nowhere (README).
 */
class SOSimCardVerificationNoIdentityScreen : BaseFragment()

package pl.velvenix.wfppit.ui.countries.so.verification.simcards.noidentity

import pl.velvenix.wfppit.main.BaseFragment

/**
 * Somalia's SIM card check without an ID, with only what its one caller, ScreenInjector5's case 14,
 * sets: the android injector its base holds. No graph or direction leads to it, and it has no view
 * model of its own.
 */
class SOSimCardVerificationNoIdentityScreen : BaseFragment()

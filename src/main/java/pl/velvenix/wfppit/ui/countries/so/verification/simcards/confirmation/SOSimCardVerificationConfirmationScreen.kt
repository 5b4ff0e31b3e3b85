package pl.velvenix.wfppit.ui.countries.so.verification.simcards.confirmation

import pl.velvenix.wfppit.main.BaseFragment

/**
 * Somalia's SIM card confirmation, written from its one caller in the build, ScreenMembersInjector5's case
 * 12: only the android injector its base holds. No graph or direction leads to it, and its view model is
 * declared nowhere (README).
 */
class SOSimCardVerificationConfirmationScreen : BaseFragment()

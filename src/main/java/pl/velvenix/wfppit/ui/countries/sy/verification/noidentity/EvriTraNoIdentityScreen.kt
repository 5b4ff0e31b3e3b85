package pl.velvenix.wfppit.ui.countries.sy.verification.noidentity

import pl.velvenix.wfppit.main.BaseFragment

/**
 * Syria's check without an ID, written from its one caller in the build, ScreenInjector5's default case:
 * only the android injector its base holds. No graph or direction leads to it, and its view model is
 * declared nowhere (README).
 */
class EvriTraNoIdentityScreen : BaseFragment()

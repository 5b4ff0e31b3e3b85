package pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection

import pl.velvenix.wfppit.main.BaseFragment

/**
 * South Sudan's duplicate-ID choice, written from its one caller in the build, ScreenMembersInjector5's
 * case 24: only the android injector its base holds. No graph or direction leads to it, and its view model
 * is declared nowhere (README).
 */
class SSDuplicateIdSelectionScreen : BaseFragment()

package pl.velvenix.wfppit.ui.countries.cf.pridatia.householdbeneficiaryselection

import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionViewModel

/**
 * The Central African Republic's choice among a household's beneficiaries, written from its one caller
 * in the build, ScreenInjector's case 0: only the field it sets. No graph or direction leads to it (the
 * flow's choice of the collector is CFDuplicateIdSelectionScreen, whose view model this one names: README).
 */
class CFHouseholdBeneficiarySelectionScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<CFDuplicateIdSelectionViewModel>
}

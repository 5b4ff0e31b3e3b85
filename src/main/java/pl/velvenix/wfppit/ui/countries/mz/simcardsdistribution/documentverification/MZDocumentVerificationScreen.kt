package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentverification

import app.injection2.ViewModelFactory
import documentverification.DocumentVerificationViewModel
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Mozambique's SIM card ID check, written from its one caller in the build, ScreenMembersInjector's
 * case 11: only the field it sets. No graph or direction leads to it (its content and the hubs that
 * name it are out: README); its view model is the ID check's of the other SIM card flows.
 */
class MZDocumentVerificationScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<DocumentVerificationViewModel>
}

/*
 * Keeps the change-site screen's state, starting from a blank ChangeSiteScreenData, and holds the
 * use cases, sync helpers, session config and session source it was built with as public
 * properties.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import pl.velvenix.domain.common.distribution.usecases.GetLocationsUseCase
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeDistributionSiteUseCase
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.LocationSendAndReceiveUseCase
import pl.velvenix.wfppit.main.synchronization.CountrySync
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.SyncHelper

class ChangeSiteScreenViewModel(val syncProcessor: CountrySync, val getLocationsUseCase: GetLocationsUseCase, val changeDistributionSite: ChangeDistributionSiteUseCase, val changeSiteUseCase: LocationSendAndReceiveUseCase, val configuration: SessionConfig, val syncHelper: SyncHelper, val userSessionReader: AuthSessionSource) : ObservableViewModel<ChangeSiteScreenData>(
        ChangeSiteScreenData()
) {
    fun resetAndHide() {
        // Navigates back to the distribution cards screen first, then replaces the state with a
        // fresh ChangeSiteScreenData so the selection and loaded lists do not carry over to the
        // next visit.
        navigator.popBackStack(R.id.distributionCardsScreen, false)
        value = ChangeSiteScreenData()
    }
}

/*
 * Resets the session's sub-flow to NOT_SELECTED. Then, inside launchLoadingSingular, it fills the
 * screen state with the current distribution site name and whether the change-flow button is
 * visible.
 */
package pl.velvenix.wfppit.ui.countries.ps

import javax.inject.Inject
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SubFlowType

class PSChooseSubFlowScreenViewModel @Inject constructor(
    private val getCurrentDistributionSiteName: DistributionSiteNameProvider,
    val sessionReader: AuthSessionSource
) : ObservableViewModel<PSChooseSubFlowScreenData>(PSChooseSubFlowScreenData()) {

    init {
        sessionReader.setSubFlow(SubFlowType.NOT_SELECTED)

        launchLoadingSingular {
            val currentState = value
            // A null site name becomes an empty string, the same as the default.
            val siteName = getCurrentDistributionSiteName() ?: ""
            // True when the session has at least one permission.
            val isSwitchFlowVisible = sessionReader.getPermissions().any()
            value = currentState.copy(currentDistributionSiteName = siteName, isChangeFlowButtonVisible = isSwitchFlowVisible)
        }
    }
}

package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * The sync of a user whose country has no steps of its own: only what every country shares.
 */
class DefaultSync(
    sessionSource: AuthSessionSource,
    checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    syncHelper: SyncHelper,
) : SyncProcessorBase(
    sessionSource = sessionSource,
    checkIfAnyUnsynchronizedItems = checkIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase = syncAnalyticsEventsUseCase,
    syncHelper = syncHelper,
) {

    override suspend fun syncCountrySpecific(fullDownload: Boolean) {
    }
}

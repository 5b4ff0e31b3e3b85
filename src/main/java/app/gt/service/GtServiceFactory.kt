/*
 * Returns one of thirteen dependencies, chosen by the integer id fixed at construction. Most
 * branches turn a Retrofit instance into an API proxy. Ids 6 and 8 build objects from two
 * providers, and id 7 asks a sync factory for its product. The value from `retrofit` is cast to
 * whatever the branch needs, so it is not always a Retrofit, and `module` is cast to
 * DependencyFactory or SwitchingProvider. A mismatch in this wiring throws ClassCastException only
 * when get() runs, and this class caches nothing.
 */
package app.gt.service

import app.beneficiaries.service.BeneficiariesApi
import app.cash.service.CashVerificationApi
import app.items.service.ItemsApi
import app.messages.service.MessagesApi
import app.ne.service.NeVerificationApi
import app.reports.service.ReportsApi
import app.sites.service.SitesApi
import app.ui.confirmation.DependencyFactory

import di.Provider2
import di.Provider3

import app.di2.CachedProvider
import pl.velvenix.data.countries.so.SwitchingProvider
import pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase
import pl.velvenix.wfppit.data.network.PitApi
import pl.velvenix.wfppit.data.network.SyncApi
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentInteractor
import pl.velvenix.wfppit.main.analytics.AnalyticsTrackerImpl
import pl.velvenix.wfppit.main.synchronization.CountrySpecificSyncFactory
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.CardsForDistributionMapper
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.CardsForDistributionViewModel

import retrofit2.Retrofit

/**
 * Creates the dependency selected by [id].
 */
class GtServiceFactory(
    @JvmField val module: Any,
    @JvmField val retrofit: Provider3,
    @JvmField val id: Int
) : Provider2 {

    /**
     * Any id outside 0 to 11, including a negative one, falls through to the ReportsApi branch.
     */
    override fun get(): Any =
        when (id) {
            0 -> (retrofit.get() as Retrofit).create(GtDistributionApi::class.java)
            1 -> (retrofit.get() as Retrofit).create(MessagesApi::class.java)
            2 -> (retrofit.get() as Retrofit).create(CashVerificationApi::class.java)
            3 -> (retrofit.get() as Retrofit).create(NeVerificationApi::class.java)
            4 -> (retrofit.get() as Retrofit).create(PitApi::class.java)
            5 -> (retrofit.get() as Retrofit).create(SyncApi::class.java)
            // For id 6, the value from `retrofit` must be an AuthSessionSource and `module` must
            // be a DependencyFactory that yields an AnalyticsUseCase.
            6 -> AnalyticsTrackerImpl(
                (module as DependencyFactory).get() as AnalyticsUseCase,
                retrofit.get() as AuthSessionSource
            )
            // For id 7, the provided value is a CountrySpecificSyncFactory, and its create()
            // result is returned as is.
            7 -> (retrofit.get() as CountrySpecificSyncFactory).create()
            // The provider object itself, not its value, is cast to CachedProvider, so for id 8
            // the Provider3 passed in must also be a CachedProvider, and `module` must be a
            // SwitchingProvider.
            8 -> CardsForDistributionViewModel(
                (module as SwitchingProvider).get() as PaymentInstrumentInteractor,
                (retrofit as CachedProvider).get() as CardsForDistributionMapper
            )
            9 -> (retrofit.get() as Retrofit).create(BeneficiariesApi::class.java)
            10 -> (retrofit.get() as Retrofit).create(ItemsApi::class.java)
            11 -> (retrofit.get() as Retrofit).create(SitesApi::class.java)
            else -> (retrofit.get() as Retrofit).create(ReportsApi::class.java)
        }

}

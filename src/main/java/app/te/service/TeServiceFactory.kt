/*
 * Returns one of fifteen TE dependencies, chosen by an integer id that picks a branch on each
 * get() call. Most branches create a Retrofit API proxy. Ids 6 and 9 build use cases from the two
 * providers, and id 10 hands back the provided session unchanged. As in the GT factory, the casts
 * decide what each provider must supply for a given id, and a wrong type fails only when get() is
 * called.
 */
package app.te.service

import analytics.AnalyticsApi
import app.cards.service.DuplicatedCardApi
import app.carddistribution.service.CardDistributionApi
import app.network.api.DistributionApi
import app.inbox.service.InboxApi
import app.payments.service.PaymentsApi
import app.network.sendandreceive.SendAndReceiveApi
import app.snapshot.service.SnapshotApi
import app.transfer.service.TransferItemApi
import app.ui.confirmation.DependencyFactory

import card.CardRepository

import di.Provider2
import di.Provider3

import pl.velvenix.data.countries.so.SwitchingProvider
import pl.velvenix.domain.countries.template.usecase.ContinueDistributionUseCase
import pl.velvenix.wfppit.data.DataStorage
import pl.velvenix.wfppit.data.network.VerificationApi
import pl.velvenix.wfppit.data.network.WitnessApi
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.PersistentUserSession

import remote.api.ServerApi

import retrofit2.Retrofit

/**
 * Creates the dependency selected by [id].
 */
class TeServiceFactory(
    @JvmField val module: Any,
    @JvmField val retrofit: Provider3,
    @JvmField val id: Int,
) : Provider2 {

    /**
     * Takes the providers in the other order, with `module` typed as Provider2, and passes them to
     * the primary constructor so each lands in its matching field. The differing parameter types
     * keep the two overloads apart.
     */
    constructor(retrofit: Provider3, module: Provider2, id: Int) : this(module as Any, retrofit, id)

    /**
     * Ids 0 to 13 map to named branches; anything else, including a negative id, yields
     * SendAndReceiveApi.
     */
    override fun get(): Any =
        when (id) {
            0 -> (retrofit.get() as Retrofit).create(TeVerificationApi::class.java)
            1 -> (retrofit.get() as Retrofit).create(AnalyticsApi::class.java)
            2 -> (retrofit.get() as Retrofit).create(DuplicatedCardApi::class.java)
            3 -> (retrofit.get() as Retrofit).create(InboxApi::class.java)
            4 -> (retrofit.get() as Retrofit).create(SnapshotApi::class.java)
            5 -> (retrofit.get() as Retrofit).create(TransferItemApi::class.java)
            // For id 6, the value from `retrofit` must be a CardRepository and `module` must be a
            // DependencyFactory that yields a ServerApi.
            6 -> ContinueDistributionUseCase(
                retrofit.get() as CardRepository,
                (module as DependencyFactory).get() as ServerApi
            )

            7 -> (retrofit.get() as Retrofit).create(VerificationApi::class.java)
            8 -> (retrofit.get() as Retrofit).create(WitnessApi::class.java)
            // For id 9, `module` must be a SwitchingProvider that yields a SetForceSyncWorker, and
            // the value from `retrofit` must be a DataStorage.
            9 -> AddFinalCheck(
                retrofit.get() as DataStorage,
                (module as SwitchingProvider).get() as SetForceSyncWorker
            )

            // No new object is built here; the cast only checks that the provider returns a
            // PersistentUserSession.
            10 -> retrofit.get() as PersistentUserSession
            11 -> (retrofit.get() as Retrofit).create(PaymentsApi::class.java)
            12 -> (retrofit.get() as Retrofit).create(CardDistributionApi::class.java)
            13 -> (retrofit.get() as Retrofit).create(DistributionApi::class.java)
            else -> (retrofit.get() as Retrofit).create(SendAndReceiveApi::class.java)
        }

}

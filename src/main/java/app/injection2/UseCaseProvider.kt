/*
 * Builds one of three objects on each get(): a SyncCoordinator, a CFPridaTiaInteractor or a
 * CMPridaTiaInteractor, chosen by caseIndex. Both constructors fill the same eight provider
 * fields, and get() reads those fields in order as the arguments of what it builds. The first
 * constructor fixes caseIndex at 0 and feeds the sync branch. The second takes the index from its
 * caller and feeds the interactor branches, where each provider's get() result is cast to the type
 * its position needs.
 */
package app.injection2

import app.simcards.ProviderFactory
import com.google.android.gms.internal.mlkit_common.p_2
import pl.velvenix.data.countries.so.SwitchingProvider
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.countries.cf.usecase.CFPridaTiaCheckUseCase
import pl.velvenix.domain.countries.cf.usecase.CFPridaTiaUseCase
import pl.velvenix.domain.countries.cf.usecase.CFSendCardDistributionUseCase
import pl.velvenix.domain.countries.cm.usecase.CMPridaTiaCheckUseCase
import pl.velvenix.domain.countries.cm.usecase.CMPridaTiaUseCase
import pl.velvenix.domain.countries.cm.usecase.CMSendCardDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.main.synchronization.SynchronizationViewModelProvider
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.cf.pridatia.interactors.CFPridaTiaInteractor
import pl.velvenix.wfppit.ui.countries.cm.pridatia.interactors.CMPridaTiaInteractor

class UseCaseProvider : mb.b_2<Any> {

    val caseIndex: Int

    /**
     * Positional slots: in every branch of get(), firstProvider feeds the first dependency,
     * secondProvider the second, and so on, so swapping two assignments changes which dependency
     * each argument receives.
     */
    val firstProvider: mb.d_2<*>
    val secondProvider: mb.d_2<*>
    val thirdProvider: mb.d_2<*>
    val fourthProvider: mb.d_2<*>
    val fifthProvider: mb.d_2<*>
    val sixthProvider: mb.d_2<*>
    val seventhProvider: mb.d_2<*>
    val eighthProvider: mb.d_2<*>

    constructor(
        dependency: p_2,
        synchronizationViewModelProvider: SynchronizationViewModelProvider,
        secondProvider: mb.d_2<*>,
        thirdProvider: mb.d_2<*>,
        fourthProvider: mb.d_2<*>,
        fifthProvider: mb.d_2<*>,
        sixthProvider: mb.d_2<*>,
        seventhProvider: mb.d_2<*>,
        eighthProvider: mb.d_2<*>
    ) {
        caseIndex = 0

        // synchronizationViewModelProvider is stored in firstProvider, so it must also be an
        // mb.d_2; the dependency parameter is not stored.
        this.firstProvider = synchronizationViewModelProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        this.sixthProvider = sixthProvider
        this.seventhProvider = seventhProvider
        this.eighthProvider = eighthProvider
    }

    constructor(
        useCase: mb.b_2<*>,
        incrementDeviceDailyCounterUseCase: ProviderFactory,
        cmSendCardDistributionUseCase: mb.b_2<*>,
        useCase3: mb.b_2<*>,
        authSessionSource: mb.d_2<*>,
        forceSyncScheduler: SwitchingProvider,
        sessionConfig: mb.d_2<*>,
        coroutinesScopes: mb.d_2<*>,
        index: Int
    ) {
        // caseIndex comes straight from index, so passing 0 here would select the SyncCoordinator
        // branch with these providers.
        caseIndex = index

        this.firstProvider = useCase
        // Parameter names do not match what get() casts each slot to: this slot becomes
        // IncrementDeviceDailyCounterUseCase, and the sixth slot, fed by forceSyncScheduler,
        // becomes SetForceSyncWorker.
        this.secondProvider = incrementDeviceDailyCounterUseCase
        this.thirdProvider = cmSendCardDistributionUseCase
        this.fourthProvider = useCase3
        this.fifthProvider = authSessionSource
        this.sixthProvider = forceSyncScheduler
        this.seventhProvider = sessionConfig
        this.eighthProvider = coroutinesScopes
    }

    // Index 0 builds the sync coordinator, 1 the CF cards distribution interactor, anything else the CM one.
    override fun get(): Any {
        when (caseIndex) {
            // This branch passes each provider through mb.a_2.a and calls get() on none of them
            // here, unlike the two interactor branches.
            0 -> return SyncCoordinator(
                syncAll = mb.a_2.a(firstProvider),
                syncHelper = mb.a_2.a(secondProvider),
                userSession = mb.a_2.a(thirdProvider),
                networkStatusHelper = mb.a_2.a(fourthProvider),
                logoutHelper = mb.a_2.a(fifthProvider),
                appLifecycleListener = mb.a_2.a(sixthProvider),
                lowLevelMeshApi = mb.a_2.a(seventhProvider),
                logRelay = mb.a_2.a(eighthProvider)
            )

            // Every call builds a new interactor and calls get() on all eight providers; a
            // provider that yields another type fails its cast with ClassCastException.
            1 -> return CFPridaTiaInteractor(
                firstProvider.get() as CFPridaTiaUseCase,
                secondProvider.get() as IncrementDeviceDailyCounterUseCase,
                thirdProvider.get() as CFSendCardDistributionUseCase,
                fourthProvider.get() as CFPridaTiaCheckUseCase,
                fifthProvider.get() as AuthSessionSource,
                sixthProvider.get() as SetForceSyncWorker,
                eb.i_2(),
                eb.i_2(),
                seventhProvider.get() as SessionConfig,
                eighthProvider.get() as yl.a_2
            )

            else -> return CMPridaTiaInteractor(
                firstProvider.get() as CMPridaTiaUseCase,
                secondProvider.get() as IncrementDeviceDailyCounterUseCase,
                thirdProvider.get() as CMSendCardDistributionUseCase,
                fourthProvider.get() as CMPridaTiaCheckUseCase,
                fifthProvider.get() as AuthSessionSource,
                sixthProvider.get() as SetForceSyncWorker,
                io.sentry.config.b_2(),
                o2.c_2(),
                seventhProvider.get() as SessionConfig,
                eighthProvider.get() as yl.a_2
            )
        }
    }
}

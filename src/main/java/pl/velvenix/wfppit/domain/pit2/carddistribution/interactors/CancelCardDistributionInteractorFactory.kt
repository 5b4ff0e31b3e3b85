/*
 * Builds one of two card distribution interactors each time get is called:
 * CancelCardDistributionInteractorImpl or TEZINLIDistributeCardInteractorImpl. Each public
 * constructor sets the mode number and stores its ten providers in the ten shared slots. It uses
 * an order that lets the matching branch of get read them back and cast them to the right types.
 * Each slot name joins the role it has in mode 0 with its role in mode 1. Providers are only
 * called inside get, so dependencies are resolved when an interactor is asked for, not when the
 * factory is built, and a new interactor is built on every call.
 */
package pl.velvenix.wfppit.domain.pit2.carddistribution.interactors

import dispatch.ServiceFactory
import app.distribution.DependencyFactory
import app.dispatch2.DispatchHolder
import app.sync2.DistributedItemSync
import app.mesh.mapping.DefaultItemSubTypeMapper
import meshproviders.MeshSenderFactory
import messaging.MeshMessageSender
import app.di2.BeneficiariesSyncFactory
import pl.velvenix.data.countries.so.SwitchingProvider
import pl.velvenix.domain.common.distribution.usecases.DecrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.distribution.usecases.SaveCancelCardDistributionUseCase
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.common.distribution.usecases.SendCancelCardDistributionUseCase
import pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2
import pl.velvenix.domain.countries.template.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.template.usecase.SendCardDistributionUseCase
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider
import pl.velvenix.domain.countries.template.usecase.UpdateBeneficiaryDataUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.domain.interactors.sync.common.UseCaseFactory
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.interactors.TEZINLIDistributeCardInteractorImpl
import providers.Provider2
import providers.Provider3
import remote.api.DistributionApi
import scopes.CoroutinesScopes
import app.simcards.ProviderFactory
import valdatro.ServiceFactory as ConfirmationServiceFactory
import pl.velvenix.domain.countries.cm.usecase.UseCaseFactory as CmUseCaseFactory

// Provides one of two interactors; [id] selects which one and how the shared providers are read.
class CancelCardDistributionInteractorFactory private constructor(
    private val id: Int,
    private val saveCancelOrItemsSync: Provider3,
    private val sendCancelOrBeneficiariesSync: Provider3,
    private val decrementCounterOrSession: Provider3,
    private val updateItemIdOrForceSync: Provider3,
    private val householdOrSessionConfig: Provider3,
    private val itemsRepositoryOrSaveDistribution: Provider3,
    private val sessionOrIncrementCounter: Provider3,
    private val forceSyncOrScopes: Provider3,
    private val scopesOrSendDistribution: Provider3,
    private val meshSenderOrUpdateBeneficiary: Provider3,
) : Provider2 {

    /**
     * Mode 0 constructor: it passes its arguments through in the same order, so slot n holds
     * argument n, and each argument must be a Provider3 because the primary constructor's slots
     * require one.
     */
    constructor(
        saveCancelCardDistribution: DependencyFactory,
        sendCancelCardDistribution: ServiceFactory,
        decrementDeviceDailyCounter: ProviderFactory,
        updateDistributedItemId: ConfirmationServiceFactory,
        getHouseholdByDistributedItemId: ConfirmationServiceFactory,
        itemsRepository: ProviderFactory,
        sessionReader: Provider3,
        setForceSyncWorker: SwitchingProvider,
        coroutinesScopes: Provider3,
        meshMessageSender: MeshSenderFactory,
    ) : this(
        0,
        saveCancelCardDistribution,
        sendCancelCardDistribution,
        decrementDeviceDailyCounter,
        updateDistributedItemId,
        getHouseholdByDistributedItemId,
        itemsRepository,
        sessionReader,
        setForceSyncWorker,
        coroutinesScopes,
        meshMessageSender,
    )

    /**
     * Reads the slots that the id selects and casts each value. A provider that returns the wrong
     * type fails here with ClassCastException, not when the factory is built.
     */
    override fun get(): Any {
        // Only the two public constructors set id, to 0 or 1, and every id other than 0 takes the
        // else branch.
        when (id) {
            0 -> {
                // In mode 0 the slots are read in declaration order, which matches the argument
                // order of the mode 0 constructor.
                val distributionUseCase2 = this.saveCancelOrItemsSync.get() as SaveCancelCardDistributionUseCase
                val sendCancelCardDistributionUseCase = this.sendCancelOrBeneficiariesSync.get() as SendCancelCardDistributionUseCase
                val decrementDeviceDailyCounterUseCase = this.decrementCounterOrSession.get() as DecrementDeviceDailyCounterUseCase
                val distributedItemSync = this.updateItemIdOrForceSync.get() as DistributedItemSync
                val dispatchHolder = this.householdOrSessionConfig.get() as DispatchHolder
                val distributionApi = this.itemsRepositoryOrSaveDistribution.get() as DistributionApi
                val sessionSource = this.sessionOrIncrementCounter.get() as AuthSessionSource
                val forceSyncScheduler = this.forceSyncOrScopes.get() as SetForceSyncWorker
                val coroutinesScopes = this.scopesOrSendDistribution.get() as CoroutinesScopes
                val meshMessageSender = this.meshSenderOrUpdateBeneficiary.get() as MeshMessageSender
                // The subtype mapper is not injected; a new DefaultItemSubTypeMapper is built for
                // every interactor.
                val itemSubTypeMapper = DefaultItemSubTypeMapper()
                // Named arguments tie each cast value to its parameter, so the local names, which
                // differ from the parameter names, have no effect on the wiring.
                return CancelCardDistributionInteractorImpl(
                    saveCancelCardDistributionUseCase = distributionUseCase2,
                    sendCancelCardDistributionUseCase = sendCancelCardDistributionUseCase,
                    decrementDeviceDailyCounterUseCase = decrementDeviceDailyCounterUseCase,
                    updateDistributedItemIdUseCase = distributedItemSync,
                    getHouseholdByDistributedItemIdUseCase = dispatchHolder,
                    itemsRepository = distributionApi,
                    sessionReader = sessionSource,
                    setForceSyncWorker = forceSyncScheduler,
                    coroutinesScopes = coroutinesScopes,
                    meshMessageSender = meshMessageSender,
                    itemSubTypeToMeshItemTypeMapper = itemSubTypeMapper,
                )
            }
            else -> {
                // In mode 1 the slot order is shuffled. The mode 1 constructor put
                // saveCardDistributionLocally in the sixth slot, so it is read from
                // itemsRepositoryOrSaveDistribution, and each read below follows the same mapping.
                val saveCardDistributionLocallyUseCase = this.itemsRepositoryOrSaveDistribution.get() as SaveCardDistributionLocallyUseCase
                val incrementDeviceDailyCounterUseCase = this.sessionOrIncrementCounter.get() as IncrementDeviceDailyCounterUseCase
                val sendCardDistributionUseCase = this.scopesOrSendDistribution.get() as SendCardDistributionUseCase
                val updateBeneficiaryDataUseCase = this.meshSenderOrUpdateBeneficiary.get() as UpdateBeneficiaryDataUseCase
                // distributionItemsSync and beneficiariesSync are read from the first two slots,
                // because the mode 1 constructor passes them there.
                val distributionItemsSync = this.saveCancelOrItemsSync.get() as DistributionItemsSync
                val beneficiariesSync = this.sendCancelOrBeneficiariesSync.get() as BeneficiariesSync
                val sessionSource = this.decrementCounterOrSession.get() as AuthSessionSource
                val forceSyncScheduler = this.updateItemIdOrForceSync.get() as SetForceSyncWorker
                // These two values are built here and not taken from slots; they go in as the
                // ninth and tenth positional arguments.
                val collectionsHelper = kotlin.collections.f0_2(0)
                val internalHelper = kotlin.jvm.internal.a_2(0)
                val sessionConfig = this.householdOrSessionConfig.get() as SessionConfig
                val coroutinesScopes = this.forceSyncOrScopes.get() as CoroutinesScopes
                // Arguments are positional here, so their order must match the parameter order of
                // TEZINLIDistributeCardInteractorImpl.
                return TEZINLIDistributeCardInteractorImpl(
                    saveCardDistributionLocallyUseCase,
                    incrementDeviceDailyCounterUseCase,
                    sendCardDistributionUseCase,
                    updateBeneficiaryDataUseCase,
                    distributionItemsSync,
                    beneficiariesSync,
                    sessionSource,
                    forceSyncScheduler,
                    collectionsHelper,
                    internalHelper,
                    sessionConfig,
                    coroutinesScopes,
                )
            }
        }
    }

    /**
     * Mode 1 constructor: its argument order differs from the slot order. For example, the fifth
     * argument, distributionItemsSync, goes to the first slot, and the first argument,
     * saveCardDistributionLocally, goes to the sixth. Any change here must be matched in the else
     * branch of get.
     */
    constructor(
        saveCardDistributionLocally: UseCaseFactory2,
        incrementDeviceDailyCounter: ProviderFactory,
        sendCardDistribution: TemplateUseCaseProvider,
        updateBeneficiaryData: CmUseCaseFactory,
        distributionItemsSync: UseCaseFactory,
        beneficiariesSync: BeneficiariesSyncFactory,
        sessionReader: Provider3,
        setForceSyncWorker: SwitchingProvider,
        sessionConfig: Provider3,
        coroutinesScopes: Provider3,
    ) : this(
        1,
        distributionItemsSync,
        beneficiariesSync,
        sessionReader,
        setForceSyncWorker,
        sessionConfig,
        saveCardDistributionLocally,
        incrementDeviceDailyCounter,
        coroutinesScopes,
        sendCardDistribution,
        updateBeneficiaryData,
    )
}

/*
 * Builds one of two objects on each get() call, choosing by the kind field. Each constructor sets
 * kind and fills ten provider slots. get() calls get() on each slot and casts the result to the
 * type the target constructor needs, so a slot holding the wrong type fails with a
 * ClassCastException only when get() runs, not at construction. Nothing is cached: every get()
 * builds a new instance and asks every slot again.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.interactors

import androidx.compose.foundation.lazy.layout.d1_2
import boxpi.BoxPiInteractor
import cards.CardsDataSource
import dailycounter.IncrementDeviceDailyCounterProvider
import app.sync2.DistributedItemSync
import itemsync.DistributedItemSyncProvider
import kotlin.collections.f0_2
import mb.b_2
import mb.d_2
import app.di2.CardLimitUseCase
import pl.velvenix.data.countries.so.SwitchingProvider
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2
import pl.velvenix.domain.countries.co.usecase.CoUseCaseProvider
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider
import pl.velvenix.domain.countries.template.usecase.SaveBeneficiaryDocumentUseCase
import pl.velvenix.domain.countries.template.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.template.usecase.SendCardDistributionUseCase
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider
import pl.velvenix.wfppit.domain.interactors.box.CountryScreenProvider
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersProvider
import pl.velvenix.wfppit.domain.interactors.dailycounters.SearchByNameViewModelFactory
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.main.synchronization.CountrySync
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel
import pl.velvenix.wfppit.utils.SyncHelper
import coroutines.CoroutinesScopes
import usecases.CardsUseCase

/**
 * Creates [TEGalroViaDistributeInteractorImpl] when [kind] is 0, otherwise [CardsScreenViewModel].
 * Both variants share the same provider slots.
 */
class TEGalroViaDistributeInteractorProvider : b_2<Any> {
    /**
     * Set to 1 by the first constructor and 0 by the second. Any value other than 0 takes the else
     * branch of get().
     */
    private val kind: Int
    /**
     * The slot names follow the Impl's parameters. Under kind 1 they hold unrelated providers:
     * this slot, for instance, receives the sessionReader argument.
     */
    private val saveCardDistributionLocallyUseCase: d_2<*>
    private val forceSyncWorker: d_2<*>
    private val configuration: d_2<*>
    private val meshProcessor: d_2<*>
    private val updateDistributedItemIdUseCase: d_2<*>
    private val coroutinesScopes: d_2<*>
    private val incrementDeviceDailyCounterUseCase: d_2<*>
    private val sendCardDistributionUseCase: d_2<*>
    private val saveBeneficiaryDocumentUseCase: d_2<*>
    private val sessionReader: d_2<*>

    /**
     * Sets kind 1 and stores the arguments into slots by position, not by name. The first argument
     * goes to the first slot and the last, syncHelper, goes to the sessionReader slot. get() reads
     * them back in the same order.
     */
    constructor(
        sessionReader: d_2<*>,
        countryScreenProvider: CountryScreenProvider,
        cardLimitUseCase: CardLimitUseCase,
        coUseCaseProvider: CoUseCaseProvider,
        dailyCountersProvider: DailyCountersProvider,
        boxPiScreenProvider: BoxPiScreenProvider,
        distributionSiteNameProvider: d_2<*>,
        cardsDataSource: d_2<*>,
        countrySync: d_2<*>,
        syncHelper: d_2<*>,
    ) {
        kind = 1
        this.saveCardDistributionLocallyUseCase = sessionReader
        this.forceSyncWorker = countryScreenProvider
        this.configuration = cardLimitUseCase
        this.meshProcessor = coUseCaseProvider
        this.updateDistributedItemIdUseCase = dailyCountersProvider
        this.coroutinesScopes = boxPiScreenProvider
        this.incrementDeviceDailyCounterUseCase = distributionSiteNameProvider
        this.sendCardDistributionUseCase = cardsDataSource
        this.saveBeneficiaryDocumentUseCase = countrySync
        this.sessionReader = syncHelper
    }

    /**
     * The slot-to-parameter pairing in each branch must mirror the constructor that set kind.
     * Reordering either side makes a cast fail at get() time.
     */
    override fun get(): Any =
        when (kind) {
            // The two mappers are not read from slots; each call builds new instances directly
            // with the argument 0. The ten slot values are cast to the Impl's named parameters.
            0 -> TEGalroViaDistributeInteractorImpl(
                saveCardDistributionLocallyUseCase = saveCardDistributionLocallyUseCase.get() as SaveCardDistributionLocallyUseCase,
                updateDistributedItemIdUseCase = updateDistributedItemIdUseCase.get() as DistributedItemSync,
                incrementDeviceDailyCounterUseCase = incrementDeviceDailyCounterUseCase.get() as IncrementDeviceDailyCounterUseCase,
                sendCardDistributionUseCase = sendCardDistributionUseCase.get() as SendCardDistributionUseCase,
                saveBeneficiaryDocumentUseCase = saveBeneficiaryDocumentUseCase.get() as SaveBeneficiaryDocumentUseCase,
                sessionReader = sessionReader.get() as AuthSessionSource,
                setForceSyncWorker = forceSyncWorker.get() as SetForceSyncWorker,
                beneficiaryDocumentMapper = f0_2(0),
                witnessMapper = kotlin.jvm.internal.a_2(0),
                configuration = configuration.get() as SessionConfig,
                meshProcessor = meshProcessor.get() as MeshProcessor,
                coroutinesScopes = coroutinesScopes.get() as CoroutinesScopes,
            )
            else -> CardsScreenViewModel(
                saveCardDistributionLocallyUseCase.get() as AuthSessionSource,
                forceSyncWorker.get() as androidx.compose.ui.autofill.a_2,
                configuration.get() as d1_2,
                meshProcessor.get() as CardsUseCase,
                updateDistributedItemIdUseCase.get() as SearchByNameViewModelFactory,
                coroutinesScopes.get() as BoxPiInteractor,
                incrementDeviceDailyCounterUseCase.get() as DistributionSiteNameProvider,
                sendCardDistributionUseCase.get() as CardsDataSource,
                saveBeneficiaryDocumentUseCase.get() as CountrySync,
                sessionReader.get() as SyncHelper,
            )
        }

    /**
     * Sets kind 0. Here each slot receives the argument of the same name, which is what the kind 0
     * branch of get() expects.
     */
    constructor(
        saveCardDistributionLocallyUseCase: UseCaseFactory2,
        updateDistributedItemIdUseCase: DistributedItemSyncProvider,
        incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterProvider,
        sendCardDistributionUseCase: TemplateUseCaseProvider,
        saveBeneficiaryDocumentUseCase: MzUseCaseProvider,
        sessionReader: d_2<*>,
        forceSyncWorker: SwitchingProvider,
        configuration: d_2<*>,
        meshProcessor: d_2<*>,
        coroutinesScopes: d_2<*>,
    ) {
        kind = 0
        // The remaining assignments copy each argument into its same-named slot, so the order of
        // these lines does not matter.
        this.saveCardDistributionLocallyUseCase = saveCardDistributionLocallyUseCase
        this.updateDistributedItemIdUseCase = updateDistributedItemIdUseCase
        this.incrementDeviceDailyCounterUseCase = incrementDeviceDailyCounterUseCase
        this.sendCardDistributionUseCase = sendCardDistributionUseCase
        this.saveBeneficiaryDocumentUseCase = saveBeneficiaryDocumentUseCase
        this.sessionReader = sessionReader
        this.forceSyncWorker = forceSyncWorker
        this.configuration = configuration
        this.meshProcessor = meshProcessor
        this.coroutinesScopes = coroutinesScopes
    }
}

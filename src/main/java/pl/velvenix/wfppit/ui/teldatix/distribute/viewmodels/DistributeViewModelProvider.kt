/*
 * Picks one of three objects by id and builds it from thirteen positional providers: a
 * DemocraticRepublicOfCongoDistributeViewModel for 0, a PalestineDistributeViewModel for 1, and an
 * RwSync for any other value. The same slot holds a different dependency in each branch, so
 * callers must fill the slots in the order that their id's branch expects. The first constructor
 * takes id explicitly. The second constructor sets id to 2, so get() on that instance always takes
 * the RwSync branch. Each get() call calls get() on all thirteen providers and returns a newly
 * constructed object.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import androidx.work.z_2
import app.callbacks.ResultCallback
import coroutines.CoroutinesScopes
import di.DependencyFactory
import di.DependencyProvider
import app.clicks.DocumentHelper
import kotlin.collections.f0_2
import kotlin.jvm.internal.a_2
import pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider
import pl.velvenix.domain.countries.rw.usecase.RwUseCase
import pl.velvenix.wfppit.data.DataRepository
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.login.LoginProvider
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig
import pl.velvenix.wfppit.domain.interactors.sync.SyncUnits
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider
import pl.velvenix.wfppit.domain.interactors.sync.common.SyncDataSource
import pl.velvenix.wfppit.main.synchronization.countries.RwSync
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionProvider
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.StringResources
import registry.ModifyIdScreenRegistry
import synctools.SyncTools
import witnesses.WitnessesHelper

/**
 * Builds the instance selected by [id]: 0 and 1 create distribute view models,
 * any other value creates the synchronization.
 */
class DistributeViewModelProvider : DependencyFactory<Any> {
    /**
     * Set only by the constructors. The first constructor takes it from the caller and the second
     * always stores 2, so only the first constructor can reach the two view model branches.
     */
    val id: Int
    /**
     * The slot fields have no fixed meaning; it follows id. For example, firstProvider supplies
     * GetForDistributionPIByBarcode when id is 0, Distribute when id is 1, and AuthSessionSource
     * otherwise.
     */
    val firstProvider: DependencyProvider<*>
    val secondProvider: DependencyProvider<*>
    val thirdProvider: DependencyProvider<*>
    val fourthProvider: DependencyProvider<*>
    val fifthProvider: DependencyProvider<*>
    val sixthProvider: DependencyProvider<*>
    val seventhProvider: DependencyProvider<*>
    val eighthProvider: DependencyProvider<*>
    val ninthProvider: DependencyProvider<*>
    val tenthProvider: DependencyProvider<*>
    val eleventhProvider: DependencyProvider<*>
    val twelfthProvider: DependencyProvider<*>
    val thirteenthProvider: DependencyProvider<*>

    /**
     * Four slots (first, second, third, eleventh) are typed DependencyFactory here and the rest
     * DependencyProvider, but all are stored as DependencyProvider. Nothing checks here that the
     * providers fit the chosen id, so a mismatch shows up only when get() runs.
     */
    constructor(
        firstProvider: DependencyFactory<*>,
        secondProvider: DependencyFactory<*>,
        thirdProvider: DependencyFactory<*>,
        fourthProvider: DependencyProvider<*>,
        fifthProvider: DependencyProvider<*>,
        sixthProvider: DependencyProvider<*>,
        seventhProvider: DependencyProvider<*>,
        eighthProvider: DependencyProvider<*>,
        ninthProvider: DependencyProvider<*>,
        tenthProvider: DependencyProvider<*>,
        eleventhProvider: DependencyFactory<*>,
        twelfthProvider: DependencyProvider<*>,
        thirteenthProvider: DependencyProvider<*>,
        id: Int
    ) {
        this.id = id
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        this.sixthProvider = sixthProvider
        this.seventhProvider = seventhProvider
        this.eighthProvider = eighthProvider
        this.ninthProvider = ninthProvider
        this.tenthProvider = tenthProvider
        this.eleventhProvider = eleventhProvider
        this.twelfthProvider = twelfthProvider
        this.thirteenthProvider = thirteenthProvider
    }

    /**
     * Each branch casts every provider result with as, so a slot filled for a different branch
     * throws ClassCastException on the first cast that does not match. No object is returned in
     * that case.
     */
    override fun get(): Any {
        return when (id) {
            0 -> {
                // Providers are read in slot order, which is not the order of the view model's
                // constructor arguments.
                val getForDistributionPIByBarcode = firstProvider.get() as GetForDistributionPIByBarcode
                val getPIByHouseholdId = secondProvider.get() as GetPIByHouseholdId
                val distribute = thirdProvider.get() as Distribute
                val addFinalCheck = fourthProvider.get() as AddFinalCheck
                val getBeneficiariesByHouseholdId = fifthProvider.get() as GetBeneficiariesByHouseholdId
                val getBeneficiaries = sixthProvider.get() as GetBeneficiaries
                // Not taken from a provider: f0_2 and a_2 are constructed afresh on every get()
                // call, and only the id 0 branch uses both.
                val collectionsSupport = f0_2()
                val modifyIdScreenRegistry = seventhProvider.get() as ModifyIdScreenRegistry
                val authSessionSource = eighthProvider.get() as AuthSessionSource
                val resultCallback = ninthProvider.get() as ResultCallback
                val sessionConfig = tenthProvider.get() as SessionConfig
                val documentHelper = eleventhProvider.get() as DocumentHelper
                val jvmSupport = a_2()
                // Also created directly; WitnessesHelper appears only in this branch.
                val witnessesHelper = WitnessesHelper()
                val networkMonitor = twelfthProvider.get() as NetworkMonitor
                val stringResources = thirteenthProvider.get() as StringResources
                // Argument order differs from slot order. For example, collectionsSupport is built
                // after the sixth slot is read and is passed as the seventh argument, before
                // modifyIdScreenRegistry.
                DemocraticRepublicOfCongoDistributeViewModel(
                    getForDistributionPIByBarcode, getPIByHouseholdId, distribute, addFinalCheck,
                    getBeneficiariesByHouseholdId, getBeneficiaries, collectionsSupport, modifyIdScreenRegistry,
                    authSessionSource, resultCallback, sessionConfig, documentHelper, jvmSupport, witnessesHelper,
                    networkMonitor, stringResources
                )
            }
            // Uses all thirteen slots again but with different meanings, and it needs no directly
            // built helpers.
            1 -> {
                val distribute = firstProvider.get() as Distribute
                val addFinalCheck = secondProvider.get() as AddFinalCheck
                val getBeneficiaries = thirdProvider.get() as GetBeneficiaries
                val modifyIdScreenRegistry = fourthProvider.get() as ModifyIdScreenRegistry
                val authSessionSource = fifthProvider.get() as AuthSessionSource
                val resultCallback = sixthProvider.get() as ResultCallback
                val sessionConfig = seventhProvider.get() as SessionConfig
                val getPIByHouseholdId = eighthProvider.get() as GetPIByHouseholdId
                val getForDistributionPIByBarcode = ninthProvider.get() as GetForDistributionPIByBarcode
                val documentHelper = tenthProvider.get() as DocumentHelper
                val getBeneficiariesByHouseholdId = eleventhProvider.get() as GetBeneficiariesByHouseholdId
                val networkMonitor = twelfthProvider.get() as NetworkMonitor
                val stringResources = thirteenthProvider.get() as StringResources
                // Here the slot order and the argument order mostly agree, so the first slot feeds
                // the first argument.
                PalestineDistributeViewModel(
                    distribute, addFinalCheck, getBeneficiaries, modifyIdScreenRegistry, authSessionSource,
                    resultCallback, sessionConfig, getPIByHouseholdId, getForDistributionPIByBarcode, documentHelper,
                    getBeneficiariesByHouseholdId, networkMonitor, stringResources
                )
            }
            else -> {
                // Before calling get(), the twelfth and thirteenth slots are cast to
                // DataRepository and AnalyticsUseCaseProvider, which are the types the second
                // constructor takes for them. An instance from the first constructor with an id
                // other than 0 or 1 therefore needs objects of those types in those two slots.
                // Reading them first makes their results the first two RwSync arguments.
                val syncDataSource = (twelfthProvider as DataRepository).get() as SyncDataSource
                val rwUseCase = (thirteenthProvider as AnalyticsUseCaseProvider).get() as RwUseCase
                val authSessionSource = firstProvider.get() as AuthSessionSource
                // The z_2 instance goes in as RwSync's fourth argument.
                val workManager = secondProvider.get() as z_2
                val checkIfAnyUnsynchronizedItems = thirdProvider.get() as CheckIfAnyUnsynchronizedItems
                val syncErrorLogs = fourthProvider.get() as SyncErrorLogs
                val syncOffices = fifthProvider.get() as SyncOffices
                val syncPermissionsAndSessionConfig = sixthProvider.get() as SyncPermissionsAndSessionConfig
                val feedbackSounds = seventhProvider.get() as FeedbackSounds
                val syncAnalyticsEventsUseCase = eighthProvider.get() as SyncAnalyticsEventsUseCase
                val syncUnits = ninthProvider.get() as SyncUnits
                val coroutinesScopes = tenthProvider.get() as CoroutinesScopes
                val syncTools = eleventhProvider.get() as SyncTools
                // The argument order matches the read order above: the twelfth and thirteenth
                // slots come first, then the first through eleventh slots.
                RwSync(
                    syncDataSource, rwUseCase, authSessionSource, workManager, checkIfAnyUnsynchronizedItems,
                    syncErrorLogs, syncOffices, syncPermissionsAndSessionConfig, feedbackSounds,
                    syncAnalyticsEventsUseCase, syncUnits, coroutinesScopes, syncTools
                )
            }
        }
    }

    /**
     * Parameters start with the twelfth and thirteenth slots, matching RwSync's argument order.
     * For example, the first DataRepository argument fills twelfthProvider, which the else branch
     * reads as SyncDataSource. Typed parameters such as SyncUseCaseProvider are stored in
     * DependencyProvider fields, and get() casts their results again.
     */
    constructor(
        twelfthProvider: DataRepository,
        thirteenthProvider: AnalyticsUseCaseProvider,
        firstProvider: DependencyProvider<*>,
        secondProvider: DependencyProvider<*>,
        thirdProvider: SyncUseCaseProvider,
        fourthProvider: DataRepository,
        fifthProvider: LoginProvider,
        sixthProvider: CountryUseCaseProvider,
        seventhProvider: DependencyProvider<*>,
        eighthProvider: AnalyticsUseCaseProvider,
        ninthProvider: SimcardsDistributionProvider,
        tenthProvider: DependencyProvider<*>,
        eleventhProvider: DependencyProvider<*>
    ) {
        // Any value other than 0 and 1 would reach the same branch; 2 is the one fixed here.
        this.id = 2
        this.twelfthProvider = twelfthProvider
        this.thirteenthProvider = thirteenthProvider
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        this.sixthProvider = sixthProvider
        this.seventhProvider = seventhProvider
        this.eighthProvider = eighthProvider
        this.ninthProvider = ninthProvider
        this.tenthProvider = tenthProvider
        this.eleventhProvider = eleventhProvider
    }
}

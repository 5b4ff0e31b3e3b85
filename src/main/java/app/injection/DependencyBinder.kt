/*
 * Packs unrelated roles into one class: an integer kind, fixed by the constructor, decides what
 * the untyped first and second slots hold and which method reads them. Kind 9 keeps a lock path
 * and its channel for lock(), kind 1 a cancel handler and once-only counter for cancel(), kind 5 a
 * key and client for onFailure(), and the scanner kind a text scanner for scanText(). Kinds 3, 4
 * and 8 only hold values. For screens, a constructor first builds a view-model factory into
 * second, and inject() later hands it to the matching screen.
 */
package app.injection

import lorratra.LorraTraViewModelFactory
import androidx.collection.o_2
import androidx.compose.foundation.text.j1_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.ui.graphics.colorspace.m_2
import androidx.room.RoomDatabase
import arguments.ArgumentsModule
import functional.Action
import functional.ValueCallback
import cancellation.CancelHandler
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.mlkit_vision_text_common.vg_2
import com.google.android.gms.internal.mlkit_vision_text_common.zg_2
import com.google.android.gms.internal.nearby.g0_2
import dagger.android.AndroidInjector
import datasources.DataSourceProvider
import app.injection2.ActivityInjector
import app.injection2.AppComponent
import app.injection2.UseCaseProvider
import app.injection2.ViewModelFactory
import factories.ServiceFactory
import images.ScanImage
import io.sentry.SentryEnvelopeHeader
import io.sentry.SentryEnvelopeItem
import io.sentry.protocol.SdkVersion
import io.sentry.protocol.SentryId
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.Executor
import listeners.CompletionListenerAdapter
import listeners.SuccessListenerAdapter
import logging.Loggers
import mlcore.Checks
import mlcore.ExecutorSelector
import mlcore.MlContext
import app.di2.ScreenArgumentsProvider
import pl.velvenix.data.countries.so.SoDataFactory
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseFactory
import pl.velvenix.domain.countries.cg.usecase.CgUseCaseFactory
import pl.velvenix.domain.countries.cm.usecase.CmUseCaseFactory
import pl.velvenix.domain.countries.co.usecase.CoUseCaseFactory
import pl.velvenix.domain.countries.ht.usecase.HtUseCaseFactory
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseFactory
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory
import pl.velvenix.wfppit.data.LocalDataSource
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory
import pl.velvenix.wfppit.domain.interactors.box.BoxAssignmentInteractor
import pl.velvenix.wfppit.domain.interactors.box.BoxCardsInteractor
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPaymentInstrumentsInteractor
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementInteractorFactory
import pl.velvenix.wfppit.session.SessionManager
import pl.velvenix.wfppit.session.SessionStore
import pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch.AdvancedSearchScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra.BFLorraTraScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner.BFCardScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverification.BFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.confirmation.BFPridaTiaConfirmationScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.addcomment.DorleTraAddCommentDialog
import pl.velvenix.wfppit.ui.countries.bf.verification.cardscanner.DorleTraCardScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.DorleTraDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.interactor.DorleTraInteractor
import pl.velvenix.wfppit.ui.countries.bf.verification.nocard.DorleTraNoCardScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess.CDSimcardsCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner.CDSimcardsDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.interactors.CDSimcardsInteractor
import pl.velvenix.wfppit.ui.countries.cf.pridatia.lorratra.CFLorraTraScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner.CFCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverificationsuccess.CFCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.confirmation.CFConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.PersonalIdViewModelFactory
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsForDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsScannerViewModelFactory
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.ScannerHelper
import pl.velvenix.wfppit.utils.StringResources
import providers.BindingProvider
import providers.InstanceProvider
import providers.LazyProviders
import repositories.RepositoryProvider
import scanning.ScanProvider
import scanoptions.ScanOptions
import services.ServiceProvider
import tasks.MainExecutor
import tasks.FailureListener
import tasks.PendingTask
import tasks.TaskThreads
import textscanner.TextScanEngine
import textscanner.TextScanner
import textscanner.TextScannerFactory
import verification.CardVerificationViewModelFactory

/**
 * Multi-purpose holder: [kind] selects what [first] and [second] hold and
 * which of the members below apply (file lock, text scanning, screen injection, ...).
 */
class DependencyBinder : g_2, FailureListener, AndroidInjector<Any> {

    /**
     * Set once by every constructor and never changed. The single-argument constructor treats any
     * value other than 3 as the text-scanner role. inject() sends every kind outside 11 to 28 to
     * its CFConfirmationScreen branch, the branch kind 29 is built for.
     */
    @JvmField
    val kind: Int

    /**
     * Every constructor assigns it exactly once. It is read as the lock path by lock(), as the
     * CancelHandler by cancel(), as the ActivityInjector by inject() and as the key name by
     * onFailure(). Each of these casts to the type that its own kind's constructor stored.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    /**
     * Kind 5. onFailure() later passes second (the client) and then first (the key name) to
     * g0_2.h, so this constructor is the only one whose slots suit that method.
     */
    constructor(client: g0_2, keyName: String) {
        kind = 5
        first = keyName
        second = client
    }

    /** Creates the lock file (and its parent folders) if needed and locks its channel. */
    @Throws(IOException::class)
    fun lock() {
        // For kind 9 this is the name given to the filename constructor plus ".lck", so "cache"
        // becomes "cache.lck".
        val path = first as String
        // A non-null channel means an earlier call already succeeded, so later calls return at
        // once. Only a call that finds second null opens and locks the file.
        if ((second as FileChannel?) == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    // The result of mkdirs() is ignored. If the folders can't be made, opening the
                    // stream below throws, and the catch block turns that into the
                    // IllegalStateException.
                    parentFile.mkdirs()
                }
                // Opening a FileOutputStream creates the file when it is missing and truncates it
                // when it exists. The channel locked below is taken from that stream.
                val channel = io.sentry.instrumentation.file.h.a_2.a(file, FileOutputStream(file))
                        .channel
                // Stored before locking so that, if lock() throws, the catch block can find and
                // close the channel.
                second = channel
                // FileChannel.lock() takes an exclusive lock on the whole file and blocks until it
                // gets it. The lock lasts as long as the channel stays open in second.
                if (channel != null) {
                    channel.lock()
                }
            } catch (e: Throwable) {
                // Any failure, including one from the lock call itself, closes the channel and
                // resets second to null. A later lock() call therefore starts over instead of
                // returning early on a channel that was never locked.
                val channel = second as FileChannel?
                if (channel != null) {
                    channel.close()
                }
                second = null
                // Every Throwable, checked IOException included, is rethrown as an unchecked
                // IllegalStateException. The message carries the full lock path, and the cause
                // keeps the original error.
                throw IllegalStateException(StringUtils.concat("Unable to lock file: '", path, "'."), e)
            }
        }
    }

    /**
     * Needs the scanner role, where second holds the TextScanner built by the single-argument
     * constructor. It starts processing the image and then attaches three listeners to the
     * returned task. onResult reaches the success path together with text and this binder.
     * onComplete is tied to the completion path.
     */
    fun scanText(image: ScanImage, text: String, onResult: ValueCallback, onComplete: Action) {
        val task: PendingTask = (second as TextScanner).process(image)
        val resultListener = j1_2(text, this, onResult, 1)
        val successListener = SuccessListenerAdapter(13, resultListener)
        val executor: MainExecutor = TaskThreads.MAIN
        // The success and failure listeners both get TaskThreads.MAIN as their executor. The
        // completion listener below is added without an executor argument.
        task.addOnSuccessListener(executor, successListener)
        // The failure listener is built around this binder itself, just as the success listener
        // above also receives this binder.
        task.addOnFailureListener(executor, m_2(11, this))
        task.addOnCompleteListener(CompletionListenerAdapter(10, onComplete))
    }

    /**
     * Only kind 1 fits this method: first is the CancelHandler and second the AtomicInt. Callers
     * that race on different threads share the one counter, so only the caller whose compareAndSet
     * wins calls onCancel.
     */
    override fun cancel() {
        // compareAndSet(0, 1) moves the counter from 0 to 1 only once, so onCancel runs on the
        // first call and never again.
        if ((second as AtomicInt).compareAndSet(0, 1)) {
            (first as CancelHandler).onCancel()
        }
    }

    /**
     * The instance is cast to the screen type tied to kind, and every branch fills androidInjector
     * from first's dispatching injector. Every branch also sets viewModelFactory from second,
     * wrapped by LazyProviders.lazy. Only kinds 11, 12, 14, 16, 19, 20, 23, 25 and 27 also set
     * sessionStore, by calling get() on the injector's provider at injection time.
     */
    override fun inject(instance: Any) {
        when (kind) {
            // The AddCardsScannerViewModelFactory cast here comes from the else branch of the
            // (component, injector, kind) constructor, which any kind outside that constructor's
            // listed cases reaches.
            11 -> {
                val screen = instance as AddCardsForDistributionScannerScreen
                val injector = first as ActivityInjector
                screen.androidInjector = injector.dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as AddCardsScannerViewModelFactory))
                screen.sessionStore = injector.sessionStoreProvider.get()
            }
            // Kind 12 is produced only by the constructor that takes an AdvancedSearchScreen. That
            // constructor stores a PersonalIdViewModelFactory, which is the type cast here.
            12 -> {
                val screen = instance as AdvancedSearchScreen
                val injector = first as ActivityInjector
                screen.androidInjector = injector.dispatchingInjector()
                screen.sessionStore = injector.sessionStoreProvider.get()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as PersonalIdViewModelFactory))
            }
            13 -> {
                val screen = instance as BFLorraTraScreen
                screen.androidInjector = (first as ActivityInjector).dispatchingInjector()
                // Kind 13 comes from the else branch of the (injector, kind) constructor, which
                // builds an LorraTraViewModelFactory.
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as LorraTraViewModelFactory))
            }
            // Built by the component constructor's kind 14 case from the injector's string
            // resources and the component's distribution use-case factory.
            14 -> {
                val screen = instance as BFCardScannerScreen
                val injector = first as ActivityInjector
                screen.androidInjector = injector.dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as CgUseCaseFactory))
                screen.sessionStore = injector.sessionStoreProvider.get()
            }
            // Kind 15 and the final else branch both expect a ServiceFactory made from the
            // session-manager provider. Their constructors differ only in the integer passed, 6
            // for kind 15 and 2 for kind 29, and here only in the screen type.
            15 -> {
                val screen = instance as BFPridaTiaConfirmationScreen
                screen.androidInjector = (first as ActivityInjector).dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as ServiceFactory))
            }
            // Kinds 16 and 20 both cast to SoDataFactory, but the component constructor builds
            // them from different inputs: household data and service providers for 16, and the
            // document repository, strings and session manager for 20.
            16 -> {
                val screen = instance as BFHouseholdScannerScreen
                val injector = first as ActivityInjector
                screen.androidInjector = injector.dispatchingInjector()
                screen.sessionStore = injector.sessionStoreProvider.get()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as SoDataFactory))
            }
            // The factory comes from the (injector, kind) constructor and uses only activity-level
            // bindings. No session store is set for this screen.
            17 -> {
                val screen = instance as BFCardVerificationScreen
                screen.androidInjector = (first as ActivityInjector).dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as CardVerificationViewModelFactory))
            }
            // The one branch that injects a dialog rather than a screen. It receives the same two
            // fields and no session store.
            18 -> {
                val dialog = instance as DorleTraAddCommentDialog
                dialog.androidInjector = (first as ActivityInjector).dispatchingInjector()
                dialog.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as DisbursementInteractorFactory))
            }
            19 -> {
                val screen = instance as DorleTraCardScannerScreen
                val injector = first as ActivityInjector
                screen.androidInjector = injector.dispatchingInjector()
                screen.sessionStore = injector.sessionStoreProvider.get()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as HtUseCaseFactory))
            }
            20 -> {
                val screen = instance as DorleTraDocumentScannerScreen
                val injector = first as ActivityInjector
                screen.androidInjector = injector.dispatchingInjector()
                screen.sessionStore = injector.sessionStoreProvider.get()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as SoDataFactory))
            }
            // Kinds 18, 21 and 22 all build their factories around the injector's
            // DorleTraInteractor, so these screens share that one interactor instance.
            21 -> {
                val screen = instance as DorleTraNoCardScreen
                screen.androidInjector = (first as ActivityInjector).dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as BeneficiaryInteractorFactory))
            }
            22 -> {
                val screen = instance as DorleTraPhotoCheckScreen
                screen.androidInjector = (first as ActivityInjector).dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as CoUseCaseFactory))
            }
            // Kinds 23 and 26 both cast to CmUseCaseFactory. Kind 23 is built by the component
            // constructor from the simcards service factory, and kind 26 by the injector
            // constructor from the document helper.
            23 -> {
                val screen = instance as CDSimcardsCardScannerScreen
                val injector = first as ActivityInjector
                screen.androidInjector = injector.dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as CmUseCaseFactory))
                screen.sessionStore = injector.sessionStoreProvider.get()
            }
            // Kinds 24 and 28 both cast to MzUseCaseFactory. Kind 24 wraps the injector's
            // CDSimcardsInteractor, and kind 28 wraps the injector's UseCaseProvider.
            24 -> {
                val screen = instance as CDSimcardsCardVerificationSuccessScreen
                screen.androidInjector = (first as ActivityInjector).dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as MzUseCaseFactory))
            }
            // The BoxInteractorFactory is built in the component constructor from the box
            // repository, the scan provider, strings, the network monitor and the session manager.
            25 -> {
                val screen = instance as CDSimcardsDocumentScannerScreen
                val injector = first as ActivityInjector
                screen.androidInjector = injector.dispatchingInjector()
                screen.sessionStore = injector.sessionStoreProvider.get()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as BoxInteractorFactory))
            }
            26 -> {
                val screen = instance as CFLorraTraScreen
                screen.androidInjector = (first as ActivityInjector).dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as CmUseCaseFactory))
            }
            // Built by the component constructor's kind 27 case, whose CoUseCaseFactory takes
            // other arguments than the one built for kind 22.
            27 -> {
                val screen = instance as CFCardScannerScreen
                val injector = first as ActivityInjector
                screen.androidInjector = injector.dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as CoUseCaseFactory))
                screen.sessionStore = injector.sessionStoreProvider.get()
            }
            28 -> {
                val screen = instance as CFCardVerificationSuccessScreen
                screen.androidInjector = (first as ActivityInjector).dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as MzUseCaseFactory))
            }
            else -> {
                // Any kind not matched above ends here, including 29, whose component-constructor
                // case stores the ServiceFactory cast here.
                val screen = instance as CFConfirmationScreen
                screen.androidInjector = (first as ActivityInjector).dispatchingInjector()
                screen.viewModelFactory = ViewModelFactory(LazyProviders.lazy(second as ServiceFactory))
            }
        }
    }

    /**
     * Only kind 5 fits this method: first is the key name and second the client.
     */
    override fun onFailure(e: Exception) {
        // Status 8003 is ignored
        if (e is ApiException && e.statusCode == 8003) {
            return
        }
        // Any other exception, including an ApiException with a different status code, takes this
        // path. Only the client and key name are passed on, not the exception.
        g0_2.h(second as g0_2, first as String)
    }

    /**
     * Stores the three values as given, with no checks. The methods will only work if the stored
     * values match the types their kind's branch casts to.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 3 gets a Checks instance and an o_2 built with 16. Every other kind gets a logger for
     * this class in first and a ready TextScanner in second, which scanText() uses.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                first = Checks()
                second = o_2<Any, Any>(16)
            }
            else -> {
                first = Loggers.forClass(DependencyBinder::class.java)
                val options = ScanOptions.DEFAULT
                // The scanner is assembled from MlContext's registered TextScannerFactory. The
                // engine is looked up with the default options, the executor comes from the
                // factory's executor selector, and the model value comes from zg_2.b given the
                // options' model name.
                val factory: TextScannerFactory = MlContext.getInstance().get(TextScannerFactory::class.java)
                val engine = factory.instances.get(options) as TextScanEngine
                val selector: ExecutorSelector = factory.executorSelector
                // The provider is queried once here, so this binder's scanner keeps that one
                // executor for as long as it lives.
                val executor = selector.provider.get() as Executor
                val languageModel: vg_2 = zg_2.b(options.modelName())
                second = TextScanner(engine, executor, languageModel, options)
            }
        }
    }

    /**
     * Kind 4. The set is backed by an IdentityHashMap, so membership uses reference identity
     * (===): two equal but distinct objects both stay in it. It starts empty.
     */
    constructor(database: RoomDatabase) {
        kind = 4
        first = database
        val set: MutableSet<Any?> = Collections.newSetFromMap(IdentityHashMap())
        second = set
    }

    /**
     * Kind 8. Each argument goes through Checks.requireNonNull with its own message before being
     * stored. The items list is stored as passed in.
     */
    constructor(header: SentryEnvelopeHeader?, items: List<*>?) {
        kind = 8
        Checks.requireNonNull(header, "SentryEnvelopeHeader is required.")
        first = header
        Checks.requireNonNull(items, "SentryEnvelope items are required.")
        second = items
    }

    /**
     * Kind 9. second stays null until lock() opens and locks the ".lck" file, and a failed lock()
     * leaves it null again.
     */
    constructor(filename: String) {
        kind = 9
        first = filename + ".lck"
    }

    constructor(handler: CancelHandler) {
        kind = 1
        first = handler
        // The counter starts at 0, and cancel() sets it to 1 on its first call.
        second = AtomicInt(0)
    }

    /**
     * Also kind 8. The single item is placed in a one-element list, which can hold null because
     * item is nullable. The header is built with null as its third argument.
     */
    constructor(eventId: SentryId?, sdkVersion: SdkVersion?, item: SentryEnvelopeItem?) {
        kind = 8
        first = SentryEnvelopeHeader(eventId, sdkVersion, null)
        val list = ArrayList<Any?>(1)
        list.add(item)
        second = list
    }

    /**
     * Kind 12. The screen is wrapped in an InstanceProvider so ScreenArgumentsProvider reads
     * arguments from this exact screen. The session store provider comes from the injector and
     * every other provider from the component; all are passed as providers, not resolved values.
     */
    constructor(component: AppComponent, injector: ActivityInjector, argumentsModule: ArgumentsModule, screen: AdvancedSearchScreen) {
        kind = 12
        first = injector
        val screenProvider = InstanceProvider.of(screen)
        val screenArguments = ScreenArgumentsProvider(argumentsModule, screenProvider, 2)
        val personalIdServiceFactory: ServiceFactory = component.personalIdServiceFactory
        val personalIdRepositoryProvider: RepositoryProvider = component.personalIdRepositoryProvider
        val personalIdServiceProvider: ServiceProvider = component.personalIdServiceProvider
        val personalIdDataSourceProvider: DataSourceProvider = component.personalIdDataSourceProvider
        val locationRepositoryProvider: RepositoryProvider = component.locationRepositoryProvider
        val sessionManagerProvider: BindingProvider<SessionManager> = component.sessionManagerProvider
        val sessionStoreProvider: BindingProvider<SessionStore> = injector.sessionStoreProvider
        val networkMonitorProvider: BindingProvider<NetworkMonitor> = component.networkMonitorProvider
        second = PersonalIdViewModelFactory(screenArguments, personalIdServiceFactory, personalIdRepositoryProvider,
                personalIdServiceProvider, personalIdDataSourceProvider, locationRepositoryProvider, sessionManagerProvider,
                sessionStoreProvider, networkMonitorProvider)
    }

    /**
     * Every branch stores the injector in first. The listed kinds 14, 15, 16, 19, 20, 23, 25, 27
     * and 29 each build their own factory. Any other kind, 11 among them, builds the
     * AddCardsScannerViewModelFactory, so passing an unlisted kind silently produces that factory.
     */
    constructor(component: AppComponent, injector: ActivityInjector, kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                first = injector
                val stringResourcesProvider: BindingProvider<StringResources> = injector.stringResourcesProvider
                val distributionUseCaseFactory: DistributionUseCaseFactory = component.distributionUseCaseFactory
                second = CgUseCaseFactory(stringResourcesProvider, distributionUseCaseFactory, 20)
            }
            15 -> {
                first = injector
                val sessionManagerProvider: BindingProvider<SessionManager> = component.sessionManagerProvider
                second = ServiceFactory(sessionManagerProvider, 6)
            }
            16 -> {
                first = injector
                val householdDataSourceProvider: DataSourceProvider = component.householdDataSourceProvider
                val householdServiceProvider: ServiceProvider = component.householdServiceProvider
                // Unlike the household data and service providers beside it, this factory comes
                // from the injector rather than the component.
                val cgUseCaseFactory: CgUseCaseFactory = injector.cgUseCaseFactory
                second = SoDataFactory(householdDataSourceProvider, householdServiceProvider, cgUseCaseFactory, 12)
            }
            19 -> {
                first = injector
                val cardVerificationDataSourceProvider: DataSourceProvider = component.cardVerificationDataSourceProvider
                second = HtUseCaseFactory(cardVerificationDataSourceProvider, 29)
            }
            20 -> {
                first = injector
                val documentRepositoryProvider: RepositoryProvider = component.documentRepositoryProvider
                val stringResourcesProvider: BindingProvider<StringResources> = injector.stringResourcesProvider
                val sessionManagerProvider: BindingProvider<SessionManager> = component.sessionManagerProvider
                second = SoDataFactory(documentRepositoryProvider, stringResourcesProvider, sessionManagerProvider, 13)
            }
            23 -> {
                first = injector
                val stringResourcesProvider: BindingProvider<StringResources> = injector.stringResourcesProvider
                val simcardsServiceFactory: ServiceFactory = component.simcardsServiceFactory
                second = CmUseCaseFactory(stringResourcesProvider, simcardsServiceFactory, 12)
            }
            25 -> {
                first = injector
                val boxRepositoryProvider: RepositoryProvider = component.boxRepositoryProvider
                val scanProvider: ScanProvider = injector.scanProvider
                val stringResourcesProvider: BindingProvider<StringResources> = injector.stringResourcesProvider
                val networkMonitorProvider: BindingProvider<NetworkMonitor> = component.networkMonitorProvider
                val sessionManagerProvider: BindingProvider<SessionManager> = component.sessionManagerProvider
                second = BoxInteractorFactory(boxRepositoryProvider, scanProvider, stringResourcesProvider,
                        networkMonitorProvider, sessionManagerProvider, 3)
            }
            27 -> {
                first = injector
                val stringResourcesProvider: BindingProvider<StringResources> = injector.stringResourcesProvider
                val distributionUseCaseFactory: DistributionUseCaseFactory = component.distributionUseCaseFactory
                second = CoUseCaseFactory(stringResourcesProvider, distributionUseCaseFactory, 17)
            }
            29 -> {
                first = injector
                val sessionManagerProvider: BindingProvider<SessionManager> = component.sessionManagerProvider
                second = ServiceFactory(sessionManagerProvider, 2)
            }
            else -> {
                first = injector
                val localDataSourceProvider: BindingProvider<LocalDataSource> = component.localDataSourceProvider
                val boxDataSourceProvider: DataSourceProvider = component.boxDataSourceProvider
                val templateUseCaseFactory: TemplateUseCaseFactory = injector.templateUseCaseFactory
                val sessionStoreProvider: BindingProvider<SessionStore> = injector.sessionStoreProvider
                val sessionManagerProvider: BindingProvider<SessionManager> = component.sessionManagerProvider
                // This interactor and the BoxCardsInteractor below are created fresh for each
                // binder, while the box assignment interactor is taken from the injector. All
                // three share the same template use-case factory and session store provider that
                // the outer factory also receives.
                val paymentInstrumentsInteractor = BoxPaymentInstrumentsInteractor(localDataSourceProvider,
                        boxDataSourceProvider, templateUseCaseFactory, sessionStoreProvider, sessionManagerProvider, 0)
                val paymentInstrumentsRepositoryProvider: BindingProvider<PaymentInstrumentsRepository> =
                        component.paymentInstrumentsRepositoryProvider
                val paymentInstrumentsDataSourceProvider: DataSourceProvider = component.paymentInstrumentsDataSourceProvider
                val boxCardsInteractor = BoxCardsInteractor(paymentInstrumentsRepositoryProvider,
                        paymentInstrumentsDataSourceProvider, templateUseCaseFactory, sessionStoreProvider, 0)
                val boxAssignmentInteractor: BoxAssignmentInteractor = injector.boxAssignmentInteractor
                val scannerHelperProvider: BindingProvider<ScannerHelper> = injector.scannerHelperProvider
                val stringResourcesProvider: BindingProvider<StringResources> = injector.stringResourcesProvider
                second = AddCardsScannerViewModelFactory(paymentInstrumentsInteractor, boxCardsInteractor,
                        boxAssignmentInteractor, templateUseCaseFactory, sessionStoreProvider,
                        scannerHelperProvider, stringResourcesProvider)
            }
        }
    }

    /**
     * Covers the screens whose factories need only activity-level bindings. The else branch, used
     * for kind 13, builds an LorraTraViewModelFactory.
     */
    constructor(injector: ActivityInjector, kind: Int) {
        // Every branch stores the injector in first. Kind 17 and the else branch, used for kind
        // 13, build different factory classes from the same two providers and the same integer 7.
        this.kind = kind
        when (kind) {
            17 -> {
                first = injector
                val stringResourcesProvider: BindingProvider<StringResources> = injector.stringResourcesProvider
                val documentHelperProvider: BindingProvider<DocumentHelper> = injector.documentHelperProvider
                second = CardVerificationViewModelFactory(stringResourcesProvider, documentHelperProvider, 7)
            }
            18 -> {
                first = injector
                val verificationInteractor: DorleTraInteractor = injector.dorleTraInteractor
                second = DisbursementInteractorFactory(verificationInteractor, 5)
            }
            21 -> {
                first = injector
                val verificationInteractor: DorleTraInteractor = injector.dorleTraInteractor
                second = BeneficiaryInteractorFactory(verificationInteractor, 14)
            }
            22 -> {
                first = injector
                val verificationInteractor: DorleTraInteractor = injector.dorleTraInteractor
                val stringResourcesProvider: BindingProvider<StringResources> = injector.stringResourcesProvider
                // This CoUseCaseFactory takes the verification interactor and string resources,
                // unlike the component constructor's kind 27 case. Both shapes are cast to the
                // same type in inject().
                second = CoUseCaseFactory(verificationInteractor, stringResourcesProvider, 16)
            }
            24 -> {
                first = injector
                val simcardsInteractor: CDSimcardsInteractor = injector.cdSimcardsInteractor
                second = MzUseCaseFactory(simcardsInteractor, 25)
            }
            26 -> {
                first = injector
                val stringResourcesProvider: BindingProvider<StringResources> = injector.stringResourcesProvider
                val documentHelperProvider: BindingProvider<DocumentHelper> = injector.documentHelperProvider
                second = CmUseCaseFactory(stringResourcesProvider, documentHelperProvider, 26)
            }
            28 -> {
                first = injector
                val useCaseProvider: UseCaseProvider = injector.useCaseProvider
                // This MzUseCaseFactory wraps the injector's UseCaseProvider, while kind 24 builds
                // the same type from the CDSimcardsInteractor.
                second = MzUseCaseFactory(useCaseProvider, 26)
            }
            else -> {
                first = injector
                val stringResourcesProvider: BindingProvider<StringResources> = injector.stringResourcesProvider
                val documentHelperProvider: BindingProvider<DocumentHelper> = injector.documentHelperProvider
                // Reached for any kind not listed above. Only kind 13 has a matching inject()
                // branch that casts to LorraTraViewModelFactory.
                second = LorraTraViewModelFactory(stringResourcesProvider, documentHelperProvider, 7)
            }
        }
    }
}

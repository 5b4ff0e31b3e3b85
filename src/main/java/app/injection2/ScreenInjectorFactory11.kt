/*
 * Bundles several unrelated jobs behind one class, chosen by the integer kind each constructor
 * stores along with two untyped slots, source and dependency. Screen injection uses kinds 0 to 11:
 * a component constructor builds the view model factory for its kind, and inject later casts
 * instance, source and dependency by that same kind and fills the screen's fields. Kind 12 wraps a
 * StateRegistryCore whose state performRestore reads from a Bundle and performSave writes back.
 * Kind 16 pairs a SerializerHost with a key that create looks up, kind 15 holds parallel color and
 * position arrays, and kinds 13 and 14 only store what they are given. No method checks kind
 * before casting, so each must be called only on an instance built for it.
 */
package app.injection2

import lorratra.LorraTraFactory
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import bundles.BundleFactory
import caching.CachingProvider
import caching.InstanceSource
import lazyinit.LazyInit
import pl.velvenix.data.countries.so.SwitchingProvider
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseSource
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider
import pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2
import pl.velvenix.domain.countries.cm.usecase.UseCaseSource
import pl.velvenix.domain.countries.co.usecase.BeneficiarySelectionProvider
import pl.velvenix.domain.countries.ht.usecase.HtUseCaseSource
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseSource
import pl.velvenix.wfppit.data.BoxRepository
import pl.velvenix.wfppit.domain.interactors.box.ViewModelProvider
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PsDisbursementInteractor
import pl.velvenix.wfppit.domain.pit2.carddistribution.interactors.CardDistributionInteractor
import pl.velvenix.wfppit.session.SessionStore
import pl.velvenix.wfppit.ui.countries.bf.pridatia.interactors.PridaTiaInteractor
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.ViewModelProviderFactory
import pl.velvenix.wfppit.ui.countries.template.verification.documentscanner.TEVerificationDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchFactory
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp.TEVerificationSimCardRequestOTPScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.lorratra.TEZINLILorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.confirmation.TEZINLIConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname.TEZINLISearchByNameScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra.ZWLorraTraScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess.ZWCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWConfirmationScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.householdbeneficiaryselection.ZWHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.utils.CommonUtils
import pl.velvenix.wfppit.utils.ImageUtils
import pl.velvenix.wfppit.utils.InputValidator
import search.SearchInteractor
import serialization.SerializerKey
import serializerhost.SerializerHost
import statecore.StateRegistryCore
import statereader.BundleReader
import stateregistry.StateRegistry
import subtypes.GetSupportedSubTypes
import templateconfirmation.TemplateConfirmationFactory
import timing.TimeSource
import tracking.TrackingConfig
import tracking.TrackingOptions
import zwconfirmation.ZwConfirmationFactory

/**
 * Multi-purpose holder whose behaviour is selected by [kind]: screen field injection,
 * saved state restore/save, lazy lookups and gradient color stops.
 */
class ScreenInjectorFactory11 : dagger.android.AndroidInjector<Any>, LazyInit.Factory {
    /**
     * Fixed at 12 to 16 by the non-component constructors, or passed in by the two component
     * constructors, where inject reads it to pick which screen and factory types to cast to.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the kind's primary object: the component for kinds 0 to 11, the registry core for 12,
     * the passed values for 13 and 14 (nullable for 13), the color IntArray for 15 and the
     * serializer host for 16; dependency holds its partner.
     */
    @JvmField
    val source: Any?

    @JvmField
    val dependency: Any?

    constructor(host: SerializerHost?, key: SerializerKey?) {
        // Kind 16 is the only shape create can cast; host and key may be null here, but create
        // then fails on its casts to non-null types.
        kind = 16
        source = host
        dependency = key
    }

    fun performRestore(bundle: Bundle?) {
        val registry = source as StateRegistryCore
        val owner: androidx.lifecycle.p_2 = registry.owner
        // Attaching happens before both checks below, so even a call that throws leaves the
        // registry attached.
        if (!registry.attached) {
            registry.attach()
        }
        // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so a
        // result of zero or more means STARTED or RESUMED, and restoring is then too late.
        if (owner.d().d.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw IllegalStateException("performRestore cannot be called when owner is " + owner.d().d)
        }
        // Restoring is allowed once per registry; a second call throws even if the first found
        // nothing to restore.
        if (registry.restored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // A null bundle, or one without the key, leaves restoredState null, which performSave then
        // treats as nothing to carry over.
        registry.restoredState = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
            BundleReader.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) else null
        // Set only after both checks pass and the read completes, so a call that throws leaves the
        // registry still restorable.
        registry.restored = true
    }

    /**
     * Builds one bundle from what restore left plus every registered provider's current state and
     * attaches it to outBundle under the same key performRestore reads, so a later restore finds
     * it.
     */
    fun performSave(outBundle: Bundle) {
        val registry = source as StateRegistryCore
        kotlin.collections.a0_2.M()
        val state = BundleFactory.bundleOf()
        val restored = registry.restoredState
        // Restored entries are copied first, so state read at restore time but not yet claimed
        // still survives this save; provider output is added after it.
        if (restored != null) {
            state.putAll(restored)
        }
        // Iterating under registry.lock keeps other code that takes the same lock from changing
        // providers mid-loop. Each key must be a String and each value a StateProvider, or the
        // cast throws.
        synchronized(registry.lock) {
            for (entry in registry.providers.entries) {
                io.sentry.hints.m_2.y(state, entry.key as String, (entry.value as StateRegistry.StateProvider).saveState())
            }
        }
        // An empty state is not written, so outBundle then lacks the key and a later
        // performRestore sets restoredState to null.
        if (!state.isEmpty) {
            io.sentry.hints.m_2.y(outBundle, "androidx.lifecycle.BundlableSavedStateRegistry.key", state)
        }
    }

    /**
     * Fills androidInjector and viewModelFactory on the given screen, plus scanner for kinds 0 and
     * 3, from the component in source and the factory in dependency. A mismatched instance, source
     * or dependency throws ClassCastException, possibly after some fields are already set.
     */
    override fun inject(instance: Any) {
        // The kind must match both the screen passed in and the factory type the constructor
        // built. Kinds 2 and 7 both expect an LorraTraFactory, and kinds 4 and 9 a
        // ViewModelProviderFactory, but each pair serves different screen classes. Any kind
        // outside 0–10 falls into the else branch, which only accepts
        // ZWHouseholdBeneficiarySelectionScreen.
        when (kind) {
            // Pairs with the first component constructor's else branch, the only place a
            // SwitchingProvider is built: constructor(app, component, 0) gives one this cast
            // accepts, while constructor(component, 0) gives an LorraTraFactory and fails here.
            0 -> {
                val screen = instance as TEVerificationDocumentScannerScreen
                val component = source as ScreenComponentImpl
                screen.androidInjector = component.androidInjector()
                screen.scanner = component.scannerProvider.get()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as SwitchingProvider))
            }
            1 -> {
                val screen = instance as TEVerificationSimCardRequestOTPScreen
                screen.androidInjector = (source as ScreenComponentImpl).androidInjector()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as DocumentPhotoMatchFactory))
            }
            // Kind 2 comes from the second component constructor's else branch; kind 7 reaches the
            // same factory type through that constructor's own branch.
            2 -> {
                val screen = instance as TEZINLILorraTraScreen
                screen.androidInjector = (source as ScreenComponentImpl).androidInjector()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as LorraTraFactory))
            }
            3 -> {
                val screen = instance as TEZINLICardScannerScreen
                val component = source as ScreenComponentImpl
                screen.androidInjector = component.androidInjector()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as CountryUseCaseProvider))
                // Kind 3 is the other branch that also sets scanner, here after the view model
                // factory rather than before it.
                screen.scanner = component.scannerProvider.get()
            }
            // Kinds 4 and 9 share the ViewModelProviderFactory type but get different interactors
            // in the second component constructor: cardDistributionInteractor for 4,
            // pridaTiaInteractor for 9.
            4 -> {
                val screen = instance as TEZINLICardVerificationSuccessScreen
                screen.androidInjector = (source as ScreenComponentImpl).androidInjector()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as ViewModelProviderFactory))
            }
            5 -> {
                val screen = instance as TEZINLIConfirmationScreen
                screen.androidInjector = (source as ScreenComponentImpl).androidInjector()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as TemplateConfirmationFactory))
            }
            6 -> {
                val screen = instance as TEZINLISearchByNameScreen
                screen.androidInjector = (source as ScreenComponentImpl).androidInjector()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as ViewModelProvider))
            }
            7 -> {
                val screen = instance as ZWLorraTraScreen
                screen.androidInjector = (source as ScreenComponentImpl).androidInjector()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as LorraTraFactory))
            }
            8 -> {
                val screen = instance as ZWCardScannerScreen
                screen.androidInjector = (source as ScreenComponentImpl).androidInjector()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as UseCaseFactory2))
            }
            9 -> {
                val screen = instance as ZWCardVerificationSuccessScreen
                screen.androidInjector = (source as ScreenComponentImpl).androidInjector()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as ViewModelProviderFactory))
            }
            10 -> {
                val screen = instance as ZWConfirmationScreen
                screen.androidInjector = (source as ScreenComponentImpl).androidInjector()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as ZwConfirmationFactory))
            }
            else -> {
                // Kind 11's factory comes from the first component constructor, the only one that
                // builds a BeneficiarySelectionProvider.
                val screen = instance as ZWHouseholdBeneficiarySelectionScreen
                screen.androidInjector = (source as ScreenComponentImpl).androidInjector()
                screen.viewModelFactory = ScreenViewModelFactory(CachingProvider.wrap(dependency as BeneficiarySelectionProvider))
            }
        }
    }

    /**
     * Serves LazyInit.Factory for kind 16 instances: each call asks the host's registry for the
     * stored key again and returns whatever lookup gives, null included.
     */
    override fun create(): Any? {
        val host = source as SerializerHost
        val key = dependency as SerializerKey
        return host.registry.lookup(key)
    }

    /**
     * Kind 14 only stores the repository and GetSupportedSubTypes; no method here reads them.
     */
    constructor(boxRepository: BoxRepository, getSupportedSubTypes: GetSupportedSubTypes) {
        kind = 14
        source = boxRepository
        dependency = getSupportedSubTypes
    }

    /**
     * Kind 12 stores the core for performRestore and performSave, and a StateRegistry built over
     * that same core as dependency.
     */
    constructor(registry: StateRegistryCore) {
        kind = 12
        source = registry
        dependency = StateRegistry(registry)
    }

    constructor(
        nearby: com.google.android.gms.internal.nearby.b0_2?,
        config: TrackingConfig,
        options: TrackingOptions
    ) {
        // Kind 13 puts nearby, which may be null, in source and the object built from config,
        // options and a new TimeSource in dependency; no method here reads either.
        kind = 13
        val fileInstrumentation = io.sentry.instrumentation.file.b_2(config, options, TimeSource())
        source = nearby
        dependency = fileInstrumentation
    }

    // Color stops: colors with their matching positions.
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        // Array length comes from colors, so positions needs at least as many elements or indexing
        // throws, and extra positions are ignored. Elements must be Int and Float or the cast
        // throws. For example, three colors with positions [0f, 0.4f, 1f, 0.9f] give a 3-element
        // IntArray and FloatArray [0, 0.4, 1].
        kind = 15
        val size = colors.size
        source = IntArray(size)
        dependency = FloatArray(size)
        for (i in 0 until size) {
            (source as IntArray)[i] = colors[i] as Int
            (dependency as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Same layout the list constructor gives for two colors at positions 0 and 1, the two ends of
     * the range.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 15
        source = intArrayOf(startColor, endColor)
        dependency = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * The center color sits halfway, at 0.5, between the two ends.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 15
        source = intArrayOf(startColor, centerColor, endColor)
        dependency = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Builds the factory inject needs for kinds 0, 1, 3, 5, 6, 8, 10 and 11 from app-wide use
     * cases and component providers, always keeping the component in source. Kinds 2, 4, 7 and 9
     * passed here fall to else and get a SwitchingProvider, which inject would then reject.
     */
    constructor(app: AppComponent, component: ScreenComponentImpl, kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                source = component
                val photoMatchUseCase: MzUseCaseSource = app.photoMatchUseCase
                val disbursementInteractor: PsDisbursementInteractor = component.disbursementInteractor
                val imageUtils: InstanceSource<ImageUtils> = app.imageUtilsProvider
                dependency = DocumentPhotoMatchFactory(photoMatchUseCase, disbursementInteractor, imageUtils, 2)
            }
            3 -> {
                source = component
                val cardScannerUseCase: UseCaseSource = app.cardScannerUseCase
                val commonUtils: InstanceSource<CommonUtils> = component.commonUtilsProvider
                dependency = CountryUseCaseProvider(cardScannerUseCase, commonUtils, 27)
            }
            // Kinds 5 and 10 both take only the app's session store, each through its own factory
            // type.
            5 -> {
                source = component
                val sessionStore: InstanceSource<SessionStore> = app.sessionStoreProvider
                dependency = TemplateConfirmationFactory(sessionStore, 5)
            }
            6 -> {
                source = component
                val searchUseCase: MzUseCaseSource = app.searchUseCase
                val nameLookupUseCase: HtUseCaseSource = app.nameLookupUseCase
                val searchInteractor: SearchInteractor = component.searchInteractor
                val commonUtils: InstanceSource<CommonUtils> = component.commonUtilsProvider
                dependency = ViewModelProvider(searchUseCase, nameLookupUseCase, searchInteractor, commonUtils, 9)
            }
            8 -> {
                source = component
                val commonUtils: InstanceSource<CommonUtils> = component.commonUtilsProvider
                val distributionUseCase: DistributionUseCaseSource = app.distributionUseCase
                dependency = UseCaseFactory2(commonUtils, distributionUseCase, 20)
            }
            10 -> {
                source = component
                val sessionStore: InstanceSource<SessionStore> = app.sessionStoreProvider
                dependency = ZwConfirmationFactory(sessionStore, 5)
            }
            11 -> {
                source = component
                val householdUseCase: UseCaseSource = app.householdUseCase
                val commonUtils: InstanceSource<CommonUtils> = component.commonUtilsProvider
                dependency = BeneficiarySelectionProvider(householdUseCase, commonUtils, 25)
            }
            else -> {
                source = component
                val documentScannerUseCase: UseCaseSource = app.documentScannerUseCase
                val commonUtils: InstanceSource<CommonUtils> = component.commonUtilsProvider
                val sessionStore: InstanceSource<SessionStore> = app.sessionStoreProvider
                dependency = SwitchingProvider(documentScannerUseCase, commonUtils, sessionStore, 29)
            }
        }
    }

    /**
     * Builds factories for kinds 2, 4, 7 and 9 from the component alone. Any other kind falls to
     * else and gets the LorraTraFactory built for kind 2, which inject accepts only for kinds 2
     * and 7.
     */
    constructor(component: ScreenComponentImpl, kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                source = component
                val cardDistributionInteractor: CardDistributionInteractor = component.cardDistributionInteractor
                dependency = ViewModelProviderFactory(cardDistributionInteractor, 4)
            }
            // Kind 7 and the else branch build LorraTraFactory from the same two providers and
            // differ only in the trailing argument.
            7 -> {
                source = component
                val commonUtils: InstanceSource<CommonUtils> = component.commonUtilsProvider
                val inputValidator: InstanceSource<InputValidator> = component.inputValidatorProvider
                dependency = LorraTraFactory(commonUtils, inputValidator, 12)
            }
            9 -> {
                source = component
                val pridaTiaInteractor: PridaTiaInteractor = component.pridaTiaInteractor
                dependency = ViewModelProviderFactory(pridaTiaInteractor, 5)
            }
            else -> {
                source = component
                val commonUtils: InstanceSource<CommonUtils> = component.commonUtilsProvider
                val inputValidator: InstanceSource<InputValidator> = component.inputValidatorProvider
                dependency = LorraTraFactory(commonUtils, inputValidator, 5)
            }
        }
    }
}

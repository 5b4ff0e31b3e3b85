/*
 * Bundles many unrelated roles behind one class, and the Int type chosen by the constructor
 * decides what primary and secondary hold and which methods can be called. Type 1 keeps a scratch
 * matrix and a location array for building a view-to-window transform. Type 5 wraps a token
 * registry behind a lock object, type 7 pairs a response loader with a serializer, and type 8
 * holds a parsed URL with headers. Types 9 and up keep an ActivityInjector in primary and a
 * screen-specific provider in secondary, which g later injects into a screen. The generic
 * three-argument constructor covers the remaining uses, such as the function pair behind save and
 * restore, the buffer edited by applyEditCommands and the s2_2 pair used by upsert. Only the
 * constructors and g read type; every other method casts primary and secondary directly, so
 * calling it on the wrong variant fails at the cast.
 */
package androidx.compose.ui.node

import android.database.SQLException
import android.view.View
import androidx.compose.runtime.collection.b_2
import androidx.compose.runtime.s2_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.platform.AndroidComposeView_androidKt
import androidx.compose.ui.platform.g0_2
import androidx.compose.ui.text.input.a0_2
import androidx.compose.ui.text.input.h
import androidx.compose.ui.text.input.i_2
import androidx.work.impl.n_2
import cards.CardVerificationViewModelProvider
import confirmations.ConfirmationViewModelProvider
import dagger.android.a_2
import app.injection2.ActivityInjector
import app.injection2.AppComponent
import app.injection2.ViewModelFactory
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.net.MalformedURLException
import java.net.URI
import loaders.ResponseLoader
import okhttp3.y_2
import app.di2.SimcardsCardVerificationProvider
import pl.velvenix.domain.countries.cg.usecase.CgUseCaseProvider
import pl.velvenix.domain.countries.cm.usecase.CmUseCaseProvider
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorProvider
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorProvider
import pl.velvenix.wfppit.domain.interactors.box.BoxLookupProvider
import pl.velvenix.wfppit.domain.interactors.box.BoxScannerProvider
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementInteractorProvider
import pl.velvenix.wfppit.domain.interactors.disbursement.transactions.EtDisbursementProvider
import pl.velvenix.wfppit.domain.interactors.sync.AddCardsViewModelProvider
import pl.velvenix.wfppit.ui.countries.bf.pridatia.dravodor.BFDravoDorScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.confirmation.DorleTraConfirmationScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.DorleTraNoDocumentScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.NoDocumentViewModelProvider
import pl.velvenix.wfppit.ui.countries.bf.verification.startingscreen.DorleTraStartingScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.confirmation.CDSimcardsConfirmationScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.CDSimcardsDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor.CFDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification.CFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.householdscanner.CFHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CancelDistributionScannerViewModelProvider
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverification.ZaldeRenScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.StartingScreenViewModelProvider
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails.BoxDetailsScreen
import platform.PlatformUtils
import providers.ProviderAdapters
import retrofit2.g_2
import saveable.SaveScope
import saveable.StateSaver
import serialization.ResponseSerializer
import sqlite.DatabaseConnection
import textranges.TextRanges
import tokens.TokenRegistry
import v2.TextContent
import v2.TextSelection
import witnesses.WitnessViewModelProvider
import workids.WorkGenerationId

/**
 * Multi-purpose implementation whose behaviour is selected by [type];
 * [primary] and [secondary] hold the state of the selected variant.
 */
class m0_2 : g0_2, StateSaver<Any?, Any?>, g_2<Any?, Any?>, a_2<Any?> {

    /**
     * Fixed at construction. Each constructor either takes it as an argument or sets a constant
     * (1, 5, 7 or 8), and only the constructors and g branch on it.
     */
    @JvmField
    val type: Int

    /**
     * After construction, only applyEditCommands reassigns this field. It stores each new a0_2
     * here so that the next call compares against it; other variants set it once.
     */
    @JvmField
    var primary: Any? = null

    /**
     * For type 5 this is the lock object used by the token methods. For types 9 and up it is the
     * provider that g wraps in a ViewModelFactory.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Serves the variants whose state is supplied by the caller, such as the function pair for
     * save and restore, the s2_2 pair for upsert, or the a0_2 and i_2 for applyEditCommands.
     * Nothing here checks that the values fit type.
     */
    constructor(primary: Any?, type: Int, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Type 7: d decodes response bodies by passing primary to the decode method of secondary.
     */
    constructor(loader: ResponseLoader, serializer: ResponseSerializer.StringFormat) {
        type = 7
        primary = loader
        secondary = serializer
    }

    /**
     * Type 8: a null url fails the requireNonNull check first, so the later url!! is never reached
     * with null.
     */
    constructor(url: String?, headers: HashMap<*, *>?) {
        type = 8
        PlatformUtils.requireNonNull(url, "url is required")
        // URI.create throws IllegalArgumentException itself on bad syntax, and toURL does the same
        // for a relative URI. Only MalformedURLException, raised when no handler exists for the
        // scheme, is caught and rewrapped.
        try {
            primary = URI.create(url!!).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
        }
        // headers is stored as given, so null stays null.
        secondary = headers
    }

    /**
     * Single-argument form. Type 2 gets a b_2 over 16 Reference slots plus a ReferenceQueue, and
     * type 3 leaves both fields null. Every other value gets a b_2 over 16 LayoutNode slots, with
     * secondary left null.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            2 -> {
                primary = b_2(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }
            3 -> {
            }
            else -> primary = b_2(arrayOfNulls<LayoutNode>(16))
        }
    }

    /**
     * Type 5: the fresh Any is a private lock shared by containsToken, removeToken and
     * createToken.
     */
    constructor(registry: TokenRegistry) {
        type = 5
        primary = registry
        secondary = Any()
    }

    /**
     * Type 1: matrix becomes the scratch array reused by accumulateViewTransform, and the
     * IntArray(2) receives the output of getLocationInWindow.
     */
    constructor(matrix: FloatArray) {
        type = 1
        primary = matrix
        secondary = IntArray(2)
    }

    /**
     * Builds the provider for types whose view models need AppComponent data. The type must be one
     * that g handles with the same provider class; for example, 12 builds a BoxInteractorProvider,
     * and the case 12 branch in g casts secondary back to exactly that class.
     */
    constructor(app: AppComponent, component: ActivityInjector, type: Int) {
        this.type = type
        primary = component
        // Any type not listed here, including 9, falls to the else branch and gets an
        // AddCardsViewModelProvider. That is why type 10, which g casts to
        // WitnessViewModelProvider, has to come through the ActivityInjector-only constructor
        // instead.
        when (type) {
            12 -> secondary = BoxInteractorProvider(
                app.bfDocumentScannerRepository,
                app.bfDataAccess,
                component.cgUseCaseProvider,
                component.threadingUtilsProvider,
                app.sessionStoreProvider,
                2
            )
            13 -> secondary = CgUseCaseProvider(app.bfDataAccess, component.threadingUtilsProvider, 21)
            15 -> secondary = EtDisbursementProvider(
                app.bfSearchRepository,
                app.bfSearchApi,
                app.bfDataAccess,
                component.cgUseCaseProvider,
                component.threadingUtilsProvider,
                2
            )
            16 -> secondary = StartingScreenViewModelProvider(app.sessionStoreProvider, 9)
            18 -> secondary = MzUseCaseProvider(app.localDataSource, 24)
            19 -> secondary = DisbursementInteractorProvider(app.boxDetailsStorage, 18)
            20 -> secondary = SimcardsCardVerificationProvider(
                component.threadingUtilsProvider,
                component.screenUtilsProvider,
                app.cdDataAccess,
                6
            )
            21 -> secondary = ConfirmationViewModelProvider(app.sessionStoreProvider, 6)
            22 -> secondary = TemplateUseCaseProvider(app.sessionStoreProvider, app.deviceUtilsProvider, 7)
            25 -> secondary = BoxScannerProvider(
                app.cfDocumentStorage,
                app.cfRepository,
                component.validatorProvider,
                component.threadingUtilsProvider,
                2
            )
            26 -> secondary = DisbursementInteractorProvider(app.cfRepository, 6)
            27 -> secondary = BoxScannerProvider(
                app.cfRepository,
                app.cfHouseholdApi,
                component.validatorProvider,
                component.threadingUtilsProvider,
                3
            )
            // Type 28 builds a BoxLookupProvider first and feeds it into the scanner provider.
            // Both share one sessionHolderProvider, read once from the component.
            28 -> {
                val sessionHolderProvider = component.sessionHolderProvider
                val lookup = BoxLookupProvider(
                    app.paymentInstrumentsRepositoryProvider,
                    app.cgDataAccess,
                    component.templateUseCaseProvider,
                    sessionHolderProvider,
                    0
                )
                secondary = CancelDistributionScannerViewModelProvider(
                    lookup,
                    component.boxUseCaseProvider,
                    sessionHolderProvider,
                    component.scannerUtilsProvider,
                    component.threadingUtilsProvider,
                    0
                )
            }
            else -> {
                val instruments = TemplateUseCaseProvider(
                    app.paymentInstrumentsRepositoryProvider,
                    app.localStoreProvider,
                    5
                )
                secondary = AddCardsViewModelProvider(
                    app.syncServiceProvider,
                    instruments,
                    app.sessionStoreProvider,
                    component.sessionHolderProvider,
                    component.soDataSource
                )
            }
        }
    }

    /**
     * Counterpart for types that need only the ActivityInjector. Its else branch, which type 10 in
     * g relies on, yields a WitnessViewModelProvider, while 24 and 29 both build a
     * CardVerificationViewModelProvider with different trailing numbers.
     */
    constructor(component: ActivityInjector, type: Int) {
        this.type = type
        primary = component
        when (type) {
            11 -> secondary = MzUseCaseProvider(component.bfPridaTiaInteractor, 23)
            14 -> secondary = BeneficiaryInteractorProvider(component.dorleTraInteractor, 13)
            17 -> secondary = NoDocumentViewModelProvider(component.dorleTraInteractor, 0)
            23 -> secondary = CmUseCaseProvider(component.threadingUtilsProvider, component.screenUtilsProvider, 28)
            24 -> secondary = CardVerificationViewModelProvider(component.threadingUtilsProvider, component.screenUtilsProvider, 0)
            29 -> secondary = CardVerificationViewModelProvider(component.threadingUtilsProvider, component.screenUtilsProvider, 5)
            else -> secondary = WitnessViewModelProvider(component.threadingUtilsProvider, component.screenUtilsProvider, 5)
        }
    }

    /**
     * Requires secondary to be a one-argument function, set through the generic constructor. The
     * result is whatever that function returns, null included.
     */
    override fun restore(value: Any?): Any? {
        return (secondary as (Any?) -> Any?)(value)
    }

    /**
     * Type 1 only. matrix is first passed to i0_2.d, the same call made on the scratch array
     * before each step in accumulateViewTransform, and then every step from the window down to
     * view is folded into it.
     */
    override fun b(view: View, matrix: FloatArray) {
        i0_2.d(matrix)
        accumulateViewTransform(view, matrix)
    }

    /**
     * Mirror of restore: primary must be a two-argument function taking the SaveScope and the
     * value.
     */
    override fun save(scope: SaveScope, value: Any?): Any? {
        return (primary as (SaveScope, Any?) -> Any?)(scope, value)
    }

    /**
     * Type 7: the cast to y_2 fails for any other input, and the loader in primary is passed along
     * on every call.
     */
    override fun d(value: Any?): Any? {
        val body = value as y_2
        return (secondary as ResponseSerializer).decode(primary as ResponseLoader, body)
    }

    /**
     * Runs every command against the i_2 held in secondary, then builds a fresh a0_2 from the
     * state of that buffer, stores it in primary and returns it. With an empty list, the result
     * simply reflects the buffer as it stands.
     */
    fun applyEditCommands(commands: List<*>): a0_2 {
        var failedCommand: h? = null
        try {
            for (i in commands.indices) {
                val command = commands[i] as h
                // Recorded before the call so that, if a throws, failedCommand names the command
                // that threw.
                failedCommand = command
                command.a(secondary as i_2)
            }
        } catch (ex: Exception) {
            val builder = StringBuilder()
            val buffer = secondary as i_2
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + buffer.a.a() +
                    ", composition=" + buffer.c() +
                    ", selection=" + TextSelection.format(TextRanges.pack(buffer.b, buffer.c)) + "):"
            )
            builder.append('\n')
            // The command that failed is marked in the listing.
            commands.joinTo(builder) { command ->
                if (command === failedCommand) " > $command" else "   $command"
            }
            throw RuntimeException(builder.toString(), ex)
        }

        val buffer = secondary as i_2
        val text = TextContent(buffer.a.toString())
        val range = TextRanges.pack(buffer.b, buffer.c)
        val current = TextSelection(range)
        // The a0_2 already in primary decides the direction, so primary must hold one before the
        // first call. If its b is not reversed, the buffer range is used as is; otherwise packed
        // is rebuilt by passing TextSelection.upper of the range first and TextSelection.lower
        // second to pack.
        val selection: TextSelection? = if (!TextSelection.isReversed((primary as a0_2).b)) current else null
        val packed = selection?.packedValue ?: TextRanges.pack(TextSelection.upper(range), TextSelection.lower(range))
        val value = a0_2(text, packed, buffer.c())
        // Storing the new value makes it the reference for the direction check of the next batch.
        primary = value
        return value
    }

    /**
     * Injects one screen of the kind chosen by type. Each branch casts instance to a single screen
     * class, gives it the androidInjector of the component and wraps secondary in a
     * ViewModelFactory. Some branches also set sessionHolder or screenUtils, calling get on the
     * component's provider once per injection.
     */
    override fun g(instance: Any?) {
        when (type) {
            9 -> {
                val screen = instance as AddCardsScreen
                val component = primary as ActivityInjector
                screen.androidInjector = component.androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as AddCardsViewModelProvider))
                screen.sessionHolder = component.sessionHolderProvider.get()
            }
            10 -> {
                val screen = instance as BFDravoDorScreen
                val component = primary as ActivityInjector
                screen.androidInjector = component.androidInjector()
                screen.screenUtils = component.screenUtilsProvider.get()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as WitnessViewModelProvider))
            }
            11 -> {
                val screen = instance as BFCardVerificationSuccessScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as MzUseCaseProvider))
            }
            12 -> {
                val screen = instance as BFDocumentScannerScreen
                val component = primary as ActivityInjector
                screen.androidInjector = component.androidInjector()
                screen.sessionHolder = component.sessionHolderProvider.get()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as BoxInteractorProvider))
            }
            13 -> {
                val screen = instance as BFHouseholdBeneficiarySelectionScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as CgUseCaseProvider))
            }
            14 -> {
                val screen = instance as BFCardVerificationScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as BeneficiaryInteractorProvider))
            }
            15 -> {
                val screen = instance as BFSearchByNameScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as EtDisbursementProvider))
            }
            16 -> {
                val screen = instance as DorleTraConfirmationScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as StartingScreenViewModelProvider))
            }
            17 -> {
                val screen = instance as DorleTraNoDocumentScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as NoDocumentViewModelProvider))
            }
            18 -> {
                val screen = instance as DorleTraStartingScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as MzUseCaseProvider))
            }
            19 -> {
                val screen = instance as BoxDetailsScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as DisbursementInteractorProvider))
            }
            20 -> {
                val screen = instance as CDSimcardsCardVerificationScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as SimcardsCardVerificationProvider))
            }
            21 -> {
                val screen = instance as CDSimcardsConfirmationScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as ConfirmationViewModelProvider))
            }
            22 -> {
                val screen = instance as CDSimcardsDuplicateIdSelectionScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as TemplateUseCaseProvider))
            }
            23 -> {
                val screen = instance as CFDravoDorScreen
                val component = primary as ActivityInjector
                screen.androidInjector = component.androidInjector()
                screen.screenUtils = component.screenUtilsProvider.get()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as CmUseCaseProvider))
            }
            24 -> {
                val screen = instance as CFCardVerificationScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as CardVerificationViewModelProvider))
            }
            25 -> {
                val screen = instance as CFDocumentScannerScreen
                val component = primary as ActivityInjector
                screen.androidInjector = component.androidInjector()
                screen.sessionHolder = component.sessionHolderProvider.get()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as BoxScannerProvider))
            }
            26 -> {
                val screen = instance as CFDuplicateIdSelectionScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as DisbursementInteractorProvider))
            }
            27 -> {
                val screen = instance as CFHouseholdScannerScreen
                val component = primary as ActivityInjector
                screen.androidInjector = component.androidInjector()
                screen.sessionHolder = component.sessionHolderProvider.get()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as BoxScannerProvider))
            }
            28 -> {
                val screen = instance as CGCancelDistributionScannerScreen
                val component = primary as ActivityInjector
                screen.androidInjector = component.androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as CancelDistributionScannerViewModelProvider))
                screen.sessionHolder = component.sessionHolderProvider.get()
            }
            else -> {
                val screen = instance as ZaldeRenScreen
                screen.androidInjector = (primary as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(ProviderAdapters.wrap(secondary as CardVerificationViewModelProvider))
            }
        }
    }

    /**
     * Type 5: every registry access goes through the lock in secondary, so this check cannot
     * interleave with createToken or removeToken on the same instance. The cast also requires
     * tokens to be a LinkedHashMap.
     */
    fun containsToken(id: WorkGenerationId): Boolean {
        synchronized(secondary!!) {
            return ((primary as TokenRegistry).tokens as LinkedHashMap<*, *>).containsKey(id)
        }
    }

    /**
     * Takes the same lock as containsToken, and the n_2? result comes straight from
     * TokenRegistry.removeToken.
     */
    fun removeToken(id: WorkGenerationId): n_2? {
        synchronized(secondary!!) {
            return (primary as TokenRegistry).removeToken(id)
        }
    }

    /**
     * Holding the shared lock means a containsToken call on this instance never runs while this
     * call is in progress.
     */
    fun createToken(id: WorkGenerationId): n_2? {
        synchronized(secondary!!) {
            return (primary as TokenRegistry).createToken(id)
        }
    }

    /**
     * Recurses up to the topmost View ancestor before touching tempMatrix. Outer steps are
     * therefore folded into matrix first, and the one scratch array can be reused at every level
     * without being overwritten while in use.
     */
    fun accumulateViewTransform(view: View, matrix: FloatArray) {
        val tempMatrix = primary as FloatArray
        val parent = view.parent
        if (parent is View) {
            accumulateViewTransform(parent, matrix)
            // Example: a view at left 10 and top 20 with scrollX 5 contributes offsets (-5, 0)
            // here and then (10, 20) below.
            val offsetX = -view.scrollX.toFloat()
            val offsetY = -view.scrollY.toFloat()

            i0_2.d(tempMatrix)
            i0_2.f(tempMatrix, offsetX, offsetY)
            AndroidComposeView_androidKt.c(matrix, tempMatrix)

            val left = view.left.toFloat()
            val top = view.top.toFloat()

            i0_2.d(tempMatrix)
            i0_2.f(tempMatrix, left, top)
            AndroidComposeView_androidKt.c(matrix, tempMatrix)
        } else {
            // Top of the chain, where the parent is not a View. The window location takes the
            // place of left and top, and the IntArray in secondary receives it without a new
            // allocation on each call.
            val location = secondary as IntArray
            view.getLocationInWindow(location)
            val scrollOffsetX = -view.scrollX.toFloat()
            val scrollOffsetY = -view.scrollY.toFloat()

            i0_2.d(tempMatrix)
            i0_2.f(tempMatrix, scrollOffsetX, scrollOffsetY)
            AndroidComposeView_androidKt.c(matrix, tempMatrix)

            val windowOffsetX = location[0].toFloat()
            val windowOffsetY = location[1].toFloat()

            i0_2.d(tempMatrix)
            i0_2.f(tempMatrix, windowOffsetX, windowOffsetY)
            AndroidComposeView_androidKt.c(matrix, tempMatrix)
        }

        // Checked after the offsets, so the view's own transform is folded in after its position.
        // An identity matrix is skipped, saving one step.
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            PlatformUtils.setFromMatrix(viewMatrix, tempMatrix)
            AndroidComposeView_androidKt.c(matrix, tempMatrix)
        }
    }

    /** Inserts each value, falling back to an update when the insert hits a uniqueness conflict. */
    fun upsertAll(connection: DatabaseConnection, values: Iterable<*>?) {
        // A null iterable does nothing. Values are handled one at a time, so a rethrown exception
        // stops the loop with the earlier values already processed.
        if (values != null) {
            for (value in values) {
                try {
                    (primary as s2_2).w0(connection, value)
                } catch (e: SQLException) {
                    // Control reaches t0 on secondary only when the message passes
                    // checkUniqueViolation; any other SQLException leaves this method.
                    checkUniqueViolation(e)
                    (secondary as s2_2).t0(connection, value)
                }
            }
        }
    }

    /**
     * Single-value form of upsertAll, with the same w0-then-t0 fallback on the same two s2_2
     * objects.
     */
    fun upsert(connection: DatabaseConnection, value: Any?) {
        try {
            (primary as s2_2).w0(connection, value)
        } catch (e: SQLException) {
            checkUniqueViolation(e)
            (secondary as s2_2).t0(connection, value)
        }
    }

    companion object {

        /** Rethrows [e] unless it reports a uniqueness constraint violation. */
        @JvmStatic
        fun checkUniqueViolation(e: SQLException) {
            // An exception without a message cannot be matched, so it is rethrown as is.
            val message = e.message ?: throw e
            // Example: the message "UNIQUE constraint failed: items.id" contains "unique" when
            // case is ignored, so this returns and the caller falls back. "NOT NULL constraint
            // failed" matches none of the three tests and is rethrown.
            if (!message.contains("unique", ignoreCase = true) &&
                !message.contains("2067") &&
                !message.contains("1555")
            ) {
                throw e
            }
        }

        /**
         * Recurses depth first through the children. A node whose Z is zero or below is left
         * alone, and none of its descendants are visited, even those whose own Z is positive.
         */
        @JvmStatic
        fun resetSubtree(node: LayoutNode) {
            if (node.Z > 0) {
                node.w()
                node.Y = false
                // Only the first m entries of c are read, each cast to LayoutNode, so slots past m
                // are never touched.
                val children = node.X()
                val content = children.c
                val size = children.m
                for (index in 0 until size) {
                    resetSubtree(content[index] as LayoutNode)
                }
            }
        }
    }
}

/*
 * One class serves several unrelated roles. The constructor used picks the role and records it in
 * c, and the untyped fields k and m hold that role's two collaborators. The roles are: a JSON
 * value writer over a gson-style stream writer; a recorder that counts discarded Sentry items and
 * attaches the totals to outgoing envelopes; a logger wrapper that filters by level; readers of
 * debug-meta and configuration properties; an injector for country-specific screens; emoji helpers
 * for an EditText; a ViewPager insets listener; and a holder for a layout policy. Every method
 * casts k and m to the types its own role expects, so calling it on an instance built for another
 * role throws ClassCastException. For lost-event counting, a, b, e and i work out a category and
 * an amount, w adds it to a counter in the recorder's map, and j drains those counters into a
 * report item.
 */
package androidx.compose.material.ripple

import android.content.Context
import android.graphics.Rect
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.compose.runtime.o2_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.node.LayoutNode
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.i0_2
import androidx.core.view.q_2
import androidx.core.view.u0_2
import androidx.viewpager.widget.ViewPager
import calls.CallRegistry
import cardscreens.CardScreenFactories
import checks.Preconditions
import app.injection2.ActivityInjector
import app.injection2.AppComponent
import app.injection2.ViewModelFactory
import app.dispatch2.DispatchHolder
import dispatch.DispatchListener
import app.dispatch2.ViewEvent
import app.dispatch2.ViewEventListener
import emoji.EmojiEditHelper
import emoji.EmojiInputConnectionWrapper
import emoji.EmojiKeyListenerWrapper
import emoji.EmojiWatcher
import factory.SessionFactory
import gtwitness.GtWitnessFactories
import htwitness.HtWitnessFactories
import app.injection.DependencyBinder
import io.sentry.DataCategory
import io.sentry.SentryItemType
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.u_2
import io.sentry.clientreport.DiscardReason
import io.sentry.d2_2
import io.sentry.e0_2
import io.sentry.f3_2
import io.sentry.n1_2
import io.sentry.q3_2
import io.sentry.z1_2
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Writer
import java.util.Arrays
import java.util.Collections
import java.util.Properties
import pinconfirmation.PinConfirmationFactories
import app.di2.CountryCardsProvider
import app.di2.UseCaseFactory
import pl.velvenix.data.countries.so.SwitchingProvider
import pl.velvenix.domain.countries.cm.usecase.CmUseCaseFactory
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory
import pl.velvenix.wfppit.domain.interactors.box.ViewModelProvider
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.InjectionProvider
import pl.velvenix.wfppit.ui.countries.gt.pridatia.dravodor.GTDravoDorScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverification.RalmeNoScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner.GTDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.dravodor.HTDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection.HTDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess.BelneViaSuccessScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.confirmation.JOConfirmationScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.confirmation.JOPinConfirmationScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.noidentity.JONoIdentityScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerScreen
import providers.Providers
import styles.Styleable

/**
 * The interfaces are implemented together, but each overridden method only works on an instance
 * whose k and m were set by the matching constructor. For example, i and j need m to be
 * SentryOptions, and g needs k to be an ActivityInjector.
 */
class f_2 : ViewEventListener, q_2, e0_2, d2_2, io.sentry.internal.debugmeta.a_2,
    io.sentry.clientreport.e_2, dagger.android.a_2<Any> {

    /**
     * This is the role tag. Most constructors fix it (0, 2, 6, 8, 9, 10, 12, 13), while the
     * injection constructors store the caller's i. The only method shown that reads it is g, which
     * switches on values 14 to 28 and sends everything else to its default branch.
     */
    @JvmField
    val c: Int

    /**
     * Its type depends on the role: the stream writer, the client-report recorder, a Context, an
     * ActivityInjector, an EditText, a Rect, a file path, a LayoutNode or a map.
     */
    @JvmField
    val k: Any?

    @JvmField
    var m: Any?

    constructor(i: Int, o: Any?, o1: Any?, z: Boolean) {
        // This constructor stores o in m and o1 in k, the reverse of the (o, i, o1) constructor
        // further down, so callers must pass the arguments in the order the intended methods cast
        // them. The flag z is not stored.
        c = i
        m = o
        k = o1
    }

    companion object {
        /**
         * Maps an envelope item type to the category used for lost-event counts. A null type and
         * any type not listed, such as ClientReport, return Default, because each equals call on
         * null is false. For example, Session maps to Session and ProfileChunk maps to
         * ProfileChunkUi.
         */
        @JvmStatic
        fun m(type: SentryItemType?): DataCategory {
            if (SentryItemType.Event.equals(type)) {
                return DataCategory.Error
            }
            if (SentryItemType.Session.equals(type)) {
                return DataCategory.Session
            }
            if (SentryItemType.Transaction.equals(type)) {
                return DataCategory.Transaction
            }
            if (SentryItemType.UserFeedback.equals(type)) {
                return DataCategory.UserReport
            }
            if (SentryItemType.Feedback.equals(type)) {
                return DataCategory.Feedback
            }
            if (SentryItemType.Profile.equals(type)) {
                return DataCategory.Profile
            }
            if (SentryItemType.ProfileChunk.equals(type)) {
                return DataCategory.ProfileChunkUi
            }
            if (SentryItemType.Attachment.equals(type)) {
                return DataCategory.Attachment
            }
            if (SentryItemType.CheckIn.equals(type)) {
                return DataCategory.Monitor
            }
            if (SentryItemType.ReplayVideo.equals(type)) {
                return DataCategory.Replay
            }
            if (SentryItemType.Log.equals(type)) {
                return DataCategory.LogItem
            }
            return DataCategory.Default
        }
    }

    /**
     * Writes a double as one JSON value through the stream writer in k. The value methods A, B, D,
     * E, F and G all call v() and then a() before writing, and each returns this so calls can be
     * chained.
     */
    @Throws(IOException::class)
    fun A(d1: Double): f_2 {
        val writer = k as io.sentry.vendor.gson.stream.b_2
        writer.v()
        // Unless the writer's flag p is set, NaN and both infinities throw here, after v() but
        // before a() and before any characters are written.
        if (!writer.p && (java.lang.Double.isNaN(d1) || java.lang.Double.isInfinite(d1))) {
            throw IllegalArgumentException("Numeric values must be finite, but was " + d1)
        }
        // Double.toString gives text such as "1.5" or "1.0E10", which is appended directly with no
        // quoting.
        writer.a()
        writer.c.append(java.lang.Double.toString(d1))
        return this
    }

    /**
     * No finiteness check is needed here because every long prints as an ordinary integer, for
     * example -42 prints as "-42".
     */
    @Throws(IOException::class)
    fun B(l1: Long): f_2 {
        val writer = k as io.sentry.vendor.gson.stream.b_2
        writer.v()
        writer.a()
        writer.c.write(java.lang.Long.toString(l1))
        return this
    }

    /**
     * Hands the value to the DispatchHolder built by the (Writer, Int) constructor, passing this
     * writer so the holder can emit the value through it. The logger is passed through for any
     * reporting the holder does.
     */
    @Throws(IOException::class)
    fun C(logger: e0_2?, o: Any?): f_2 {
        (m as DispatchHolder).writeValue(this, logger, o)
        return this
    }

    /**
     * A null Boolean is written through g() and skips v() and a(). Non-null values produce the
     * bare literals true or false.
     */
    @Throws(IOException::class)
    fun D(b1: Boolean?): f_2 {
        val writer = k as io.sentry.vendor.gson.stream.b_2
        if (b1 == null) {
            writer.g()
            return this
        }
        writer.v()
        writer.a()
        writer.c.write(if (b1) "true" else "false")
        return this
    }

    /**
     * Non-finite values are detected through toString, so a boxed Double.NaN gives "NaN" and
     * Float.POSITIVE_INFINITY gives "Infinity", and both throw unless p is set. The check runs
     * after v().
     */
    @Throws(IOException::class)
    fun E(number: Number?): f_2 {
        val writer = k as io.sentry.vendor.gson.stream.b_2
        if (number == null) {
            writer.g()
            return this
        }
        writer.v()
        val s = number.toString()
        if (!writer.p && (s == "-Infinity" || s == "Infinity" || s == "NaN")) {
            throw IllegalArgumentException("Numeric values must be finite, but was " + number)
        }
        writer.a()
        writer.c.append(s)
        return this
    }

    /**
     * A null string goes through g(). Otherwise the text is passed to the writer's p(s) rather
     * than written raw, unlike booleans and numbers.
     */
    @Throws(IOException::class)
    fun F(s: String?): f_2 {
        val writer = k as io.sentry.vendor.gson.stream.b_2
        if (s == null) {
            writer.g()
            return this
        }
        writer.v()
        writer.a()
        writer.p(s)
        return this
    }

    /**
     * This is the primitive counterpart of D, so it has no null path.
     */
    @Throws(IOException::class)
    fun G(z: Boolean): f_2 {
        val writer = k as io.sentry.vendor.gson.stream.b_2
        writer.v()
        writer.a()
        writer.c.write(if (z) "true" else "false")
        return this
    }

    /**
     * Counts a single lost event of the given category by delegating to e with an amount of 1.
     */
    override fun a(reason: DiscardReason, category: DataCategory) {
        e(reason, category, 1L)
    }

    /**
     * Counts every item of a dropped envelope through i. A null envelope records nothing. Any
     * failure, including envelope.target not being iterable, is logged with the options in m
     * instead of being thrown.
     */
    override fun b(reason: DiscardReason, envelope: DependencyBinder?) {
        if (envelope != null) {
            try {
                for (item in envelope.target as Iterable<q3_2>) {
                    i(reason, item)
                }
            } catch (e1: Throwable) {
                (m as SentryOptions).logger.c(SentryLevel.ERROR, e1, "Unable to record lost envelope.")
            }
        }
    }

    /**
     * Forwards to the wrapped logger in m only when a logger is present and k(level) accepts the
     * level. This role therefore needs SentryOptions in k and the logger in m.
     */
    override fun c(level: SentryLevel?, e1: Throwable?, s: String?, vararg os: Any?) {
        val logger = m as e0_2?
        if (logger != null && k(level)) {
            logger.c(level, e1, s, *os)
        }
    }

    /**
     * Uses the same filter as c, so a message below the diagnostic level, or any message while
     * debug is off, is dropped silently.
     */
    override fun d(level: SentryLevel?, s: String?, e1: Throwable?) {
        val logger = m as e0_2?
        if (logger != null && k(level)) {
            logger.d(level, s, e1)
        }
    }

    /**
     * Converts the enum values to their string forms for w. Failures are logged rather than
     * thrown, so counting can never break the caller.
     */
    override fun e(reason: DiscardReason, category: DataCategory, l1: Long) {
        try {
            w(reason.reason, category.category, l1)
        } catch (e1: Throwable) {
            (m as SentryOptions).logger.c(SentryLevel.ERROR, e1, "Unable to record lost event.")
        }
    }

    /**
     * Loads the bundled debug-meta properties from the app assets of the Context in k and returns
     * them as a one-element list. When the file is missing, cannot be read or is malformed, the
     * method logs at INFO or ERROR and returns null.
     */
    override fun f(): List<Properties>? {
        val logger = m as e0_2?
        val assets = (k as Context).assets
        try {
            BufferedInputStream(assets.open("sentry-debug-meta.properties")).use { stream ->
                val properties = Properties()
                properties.load(stream)
                return Collections.singletonList(properties)
            }
        } catch (e1: FileNotFoundException) {
            // The FileNotFoundException branch has to come before the IOException branch because
            // it is a subtype. This way a missing file is logged at INFO level rather than as an
            // error.
            logger!!.h(SentryLevel.INFO, "%s file was not found.", "sentry-debug-meta.properties")
        } catch (e1: IOException) {
            logger!!.d(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e1)
        } catch (e1: RuntimeException) {
            logger!!.c(SentryLevel.ERROR, e1, "%s file is malformed.", "sentry-debug-meta.properties")
        }
        return null
    }

    // Injects the screen type that this instance was built for, selected by c.
    override fun g(o: Any) {
        // Each case casts m to the factory type that the injection constructors stored for the
        // same tag. For example, tag 20 receives a ViewModelProvider, 16 receives the
        // SwitchingProvider from the default branch of the (AppComponent, ActivityInjector, Int)
        // constructor, and 14 receives the GtWitnessFactories from the default branch of the
        // (ActivityInjector, Int) constructor. Changing a tag on one side without the other makes
        // the cast fail.
        when (c) {
            14 -> {
                val screen = o as GTDravoDorScreen
                val injector = k as ActivityInjector
                screen.androidInjector = injector.dispatchingAndroidInjector()
                // The provider's get() is called on each injection, so the screen receives
                // whatever that provider supplies at that moment rather than a value cached in
                // this instance.
                screen.screenUtils = injector.screenUtilsProvider.get()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as GtWitnessFactories))
            }
            15 -> {
                val screen = o as RalmeNoScreen
                screen.androidInjector = (k as ActivityInjector).dispatchingAndroidInjector()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as CardScreenFactories))
            }
            16 -> {
                val screen = o as GTDocumentScannerScreen
                val injector = k as ActivityInjector
                screen.androidInjector = injector.dispatchingAndroidInjector()
                screen.scannerUtils = injector.scannerUtilsProvider.get()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as SwitchingProvider))
            }
            17 -> {
                val screen = o as GTDuplicateIdSelectionScreen
                screen.androidInjector = (k as ActivityInjector).dispatchingAndroidInjector()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as CountryCardsProvider))
            }
            18 -> {
                val screen = o as HTDravoDorScreen
                val injector = k as ActivityInjector
                screen.androidInjector = injector.dispatchingAndroidInjector()
                screen.screenUtils = injector.screenUtilsProvider.get()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as HtWitnessFactories))
            }
            19 -> {
                val screen = o as HTCardVerificationScreen
                screen.androidInjector = (k as ActivityInjector).dispatchingAndroidInjector()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as CmUseCaseFactory))
            }
            20 -> {
                val screen = o as HTDocumentScannerScreen
                val injector = k as ActivityInjector
                screen.androidInjector = injector.dispatchingAndroidInjector()
                screen.scannerUtils = injector.scannerUtilsProvider.get()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as ViewModelProvider))
            }
            21 -> {
                val screen = o as HTDuplicateIdSelectionScreen
                screen.androidInjector = (k as ActivityInjector).dispatchingAndroidInjector()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as InjectionProvider))
            }
            22 -> {
                val screen = o as HTHouseholdScannerScreen
                val injector = k as ActivityInjector
                screen.androidInjector = injector.dispatchingAndroidInjector()
                screen.scannerUtils = injector.scannerUtilsProvider.get()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as UseCaseFactory))
            }
            23 -> {
                val screen = o as JOCardScannerScreen
                val injector = k as ActivityInjector
                screen.androidInjector = injector.dispatchingAndroidInjector()
                // Here, and in the default case, the view-model factory is set before
                // scannerUtils. The other scanner cases set scannerUtils first.
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as TemplateUseCaseProvider))
                screen.scannerUtils = injector.scannerUtilsProvider.get()
            }
            24 -> {
                val screen = o as BelneViaSuccessScreen
                screen.androidInjector = (k as ActivityInjector).dispatchingAndroidInjector()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as InjectionProvider))
            }
            25 -> {
                val screen = o as JOConfirmationScreen
                screen.androidInjector = (k as ActivityInjector).dispatchingAndroidInjector()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as SessionFactory))
            }
            26 -> {
                val screen = o as JONoIdentityScreen
                screen.androidInjector = (k as ActivityInjector).dispatchingAndroidInjector()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as BeneficiaryInteractorFactory))
            }
            27 -> {
                val screen = o as JOPinConfirmationScreen
                screen.androidInjector = (k as ActivityInjector).dispatchingAndroidInjector()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as PinConfirmationFactories))
            }
            28 -> {
                val screen = o as LBDravoDorScreen
                val injector = k as ActivityInjector
                screen.androidInjector = injector.dispatchingAndroidInjector()
                screen.screenUtils = injector.screenUtilsProvider.get()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as CardScreenFactories))
            }
            else -> {
                // Tag 29 reaches this default case. The constructor stores a
                // TemplateUseCaseProvider for 29, which matches the cast on m here. Any tag not
                // produced by the injection constructors would instead fail the cast to
                // LBCardScannerScreen.
                val screen = o as LBCardScannerScreen
                val injector = k as ActivityInjector
                screen.androidInjector = injector.dispatchingAndroidInjector()
                screen.viewModelFactory = ViewModelFactory(Providers.of(m as TemplateUseCaseProvider))
                screen.scannerUtils = injector.scannerUtilsProvider.get()
            }
        }
    }

    /**
     * Uses the same level filter and null-logger guard as c and d, then passes the format
     * arguments through unchanged.
     */
    override fun h(level: SentryLevel?, s: String?, vararg os: Any?) {
        val logger = m as e0_2?
        if (logger != null && k(level)) {
            logger.h(level, s, *os)
        }
    }

    /**
     * Records one dropped envelope item. A null item is ignored, and any exception is logged
     * rather than thrown.
     */
    override fun i(reason: DiscardReason, item: q3_2?) {
        val options = m as SentryOptions
        if (item != null) {
            try {
                val itemType = item.a.o
                // A dropped ClientReport item is not counted as lost. Instead its stored counts
                // are deserialized and added back through x, so the totals it carried are reported
                // again in a later envelope.
                if (SentryItemType.ClientReport.equals(itemType)) {
                    try {
                        x(item.e(options.serializer))
                    } catch (e1: Exception) {
                        options.logger.h(SentryLevel.ERROR, "Unable to restore counts from previous client report.")
                    }
                } else {
                    // Every other item counts once under the category from m. A type that is not
                    // listed counts under Default.
                    val category = f_2.m(itemType)
                    if (category.equals(DataCategory.Transaction)) {
                        val transaction = item.g(options.serializer)
                        if (transaction != null) {
                            // For a transaction with 3 spans, Span grows by 4 here and Transaction
                            // then grows by 1 on the next count. If the payload cannot be read,
                            // which gives a null transaction, only the Transaction count grows.
                            val spans = transaction.C
                            // The transaction and each of its spans count as lost.
                            w(reason.reason, DataCategory.Span.category, spans.size + 1L)
                        }
                    }
                    w(reason.reason, category.category, 1L)
                }
            } catch (e1: Throwable) {
                options.logger.c(SentryLevel.ERROR, e1, "Unable to record lost envelope item.")
            }
        }
    }

    /**
     * Builds a client report from the recorder's counters and returns a new envelope with the
     * report appended as an extra item. The method returns the original envelope when there is
     * nothing to report or when attaching the report fails.
     */
    override fun j(envelope: DependencyBinder): DependencyBinder {
        val options = m as SentryOptions
        val date = z1_2.c()
        val recorder = k as io.sentry.clientreport.a_2
        val events = ArrayList<io.sentry.clientreport.d_2>()
        for (entry in recorder.a.a().entries) {
            // getAndSet(0) reads and resets each counter in one step, so every lost item is
            // reported once. For example, counters {A: 2, B: 0} yield a single event for A with
            // count 2, and both counters are left at 0.
            val count = entry.value.getAndSet(0L)
            if (count > 0L) {
                events.add(io.sentry.clientreport.d_2(entry.key.a, entry.key.b, count))
            }
        }
        val report: io.sentry.clientreport.b_2?
        if (events.isEmpty()) {
            report = null
        } else {
            report = io.sentry.clientreport.b_2(date, events)
        }
        // If no counter was above zero, the envelope passes through unchanged and no report item
        // is added.
        if (report == null) {
            return envelope
        }
        try {
            options.logger.h(SentryLevel.DEBUG, "Attaching client report to envelope.")
            val items = ArrayList<q3_2>()
            // The existing items are copied into a fresh list, and the new envelope reuses the
            // original header from envelope.source.
            for (item in envelope.target as Iterable<q3_2>) {
                items.add(item)
            }
            items.add(q3_2.b(options.serializer, report))
            return DependencyBinder(envelope.source as f3_2, items)
        } catch (e1: Throwable) {
            // At this point the counters have already been reset, so the counts drained above are
            // not restored when this branch returns the original envelope.
            options.logger.c(SentryLevel.ERROR, e1, "Unable to attach client report to envelope.")
            return envelope
        }
    }

    /**
     * Accepts a level only while debug is enabled and the level's ordinal is at least the
     * diagnostic level's ordinal. For example, with the diagnostic level at WARNING, ERROR passes
     * and INFO does not. A null level always fails.
     */
    override fun k(level: SentryLevel?): Boolean {
        val options = k as SentryOptions
        val diagnosticLevel = options.diagnosticLevel
        if (level == null) {
            return false
        }
        return options.isDebug && level.ordinal >= diagnosticLevel.ordinal
    }

    /**
     * Opens a JSON object. It pushes scope value 3 onto the writer's stack array k at depth m and
     * then writes '{' as character code 123.
     */
    @Throws(IOException::class)
    fun l(): f_2 {
        val writer = k as io.sentry.vendor.gson.stream.b_2
        writer.v()
        writer.a()
        val stackSize = writer.m
        val stack = writer.k
        // When the stack is full, its capacity doubles before the push, so a depth of 32 in a
        // 32-slot array grows the array to 64 slots.
        if (stackSize == stack.size) {
            writer.k = Arrays.copyOf(stack, stackSize * 2)
        }
        writer.k[writer.m++] = 3
        writer.c.write(123)
        return this
    }

    /**
     * Closes the object opened by l(), passing the same scope value 3 that l() pushed, along with
     * the closing brace.
     */
    @Throws(IOException::class)
    fun n(): f_2 {
        (k as io.sentry.vendor.gson.stream.b_2).b(3, 5, '}')
        return this
    }

    /**
     * Wraps a key listener for emoji handling. Null stays null, while a NumberKeyListener or a
     * listener that is already an EmojiKeyListenerWrapper is returned unchanged, so an existing
     * wrapper is never wrapped a second time.
     */
    fun o(listener: KeyListener?): KeyListener? {
        if (listener !is NumberKeyListener) {
            if (listener is EmojiKeyListenerWrapper) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return EmojiKeyListenerWrapper(listener)
        }
        return listener
    }

    /**
     * Unregisters the listener held in k from the registry in m whenever any event arrives. The
     * event itself is not inspected, and null is accepted.
     */
    override fun p(event: ViewEvent?) {
        (m as CallRegistry).listeners.remove(k as DispatchListener)
    }

    // Dispatches the insets to every child and keeps the smallest value per side.
    override fun q(view: View, insets: u0_2): u0_2 {
        val pager: ViewGroup = m as ViewPager
        // The pager applies the insets to itself first. If s() holds on the result's a, the result
        // is returned as is and the children are never visited.
        val applied = i0_2.j(view, insets)
        if (applied.a.s()) {
            return applied
        }
        // The Rect comes from the constructor and is reused on every call, so this listener is not
        // reentrant and its values are overwritten each time.
        val rect = k as Rect
        rect.left = applied.b()
        rect.top = applied.d()
        rect.right = applied.c()
        rect.bottom = applied.a()
        val childCount = pager.childCount
        for (i in 0 until childCount) {
            val childInsets = i0_2.c(pager.getChildAt(i), applied)
            // Each side keeps the smallest value seen across the pager and its children. For
            // example, a pager left of 20 with children reporting 0 and 10 ends with left 0.
            rect.left = Math.min(childInsets.b(), rect.left)
            rect.top = Math.min(childInsets.d(), rect.top)
            rect.right = Math.min(childInsets.c(), rect.right)
            rect.bottom = Math.min(childInsets.a(), rect.bottom)
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Returns the current value of the state holder that the (LayoutNode, g0_2) constructor
     * created from the initial policy.
     */
    fun r(): g0_2 {
        return (m as o2_2<*>).value as g0_2
    }

    /**
     * Loads a properties file from the path stored in k. It returns null when the path is not a
     * readable regular file. On an IOException it logs through m and returns null instead of
     * throwing.
     */
    fun s(): Properties? {
        val path = k as String
        try {
            val file = File(path)
            if (file.isFile && file.canRead()) {
                BufferedInputStream(FileInputStream(file)).use { stream ->
                    val properties = Properties()
                    properties.load(stream)
                    return properties
                }
            }
            return null
        } catch (e1: IOException) {
            (m as n1_2).c(SentryLevel.ERROR, e1, "Failed to load Sentry configuration from file: %s", path)
            return null
        }
    }

    fun t(set: AttributeSet?, i: Int) {
        // Reads the EditText's styled attributes, using the given default style attribute and 0
        // for the default style resource.
        val array = (k as EditText).context.obtainStyledAttributes(set, Styleable.textViewAttrs, i, 0)
        val enabled = try {
            // Index 14 defaults to true when the attribute is absent. The finally block recycles
            // the TypedArray even if reading throws.
            if (array.hasValue(14)) array.getBoolean(14, true) else true
        } finally {
            array.recycle()
        }
        y(enabled)
    }

    /**
     * Stores a pending property name that the next value will consume. It rejects a null name, a
     * second name while one is still pending, and a writer with an empty stack, which is reported
     * as closed.
     */
    fun u(q1: String?): f_2 {
        val writer = k as io.sentry.vendor.gson.stream.b_2
        if (q1 == null) {
            throw NullPointerException("name == null")
        }
        if (writer.q != null) {
            throw IllegalStateException()
        }
        if (writer.m == 0) {
            throw IllegalStateException("JsonWriter is closed.")
        }
        writer.q = q1
        return this
    }

    /**
     * Wraps the input connection so emoji edits reach the helper's EditText. A null connection
     * stays null, and an existing wrapper is returned as is so it is never wrapped twice.
     */
    fun v(connection: InputConnection?, info: EditorInfo?): EmojiInputConnectionWrapper? {
        val helper = m as EmojiEditHelper
        var result = connection
        if (result != null) {
            val impl = helper.impl
            if (result !is EmojiInputConnectionWrapper) {
                result = EmojiInputConnectionWrapper(impl.editText, result, info)
            }
        }
        return result as EmojiInputConnectionWrapper?
    }

    /**
     * Adds the amount to the counter for the (reason, category) pair. Only keys that already exist
     * in the recorder's map are counted, and an unknown pair is dropped without error. l1 must be
     * non-null whenever the key exists.
     */
    fun w(s: String?, s1: String?, l1: Long?) {
        val key = io.sentry.clientreport.c_2(s, s1)
        val counter = (k as io.sentry.clientreport.a_2).a.a().get(key)
        if (counter != null) {
            counter.addAndGet(l1!!)
        }
    }

    /**
     * Adds back every event count from a previously built report. For example, an event (reason,
     * category, 5) raises that counter by 5.
     */
    fun x(report: io.sentry.clientreport.b_2?) {
        if (report != null) {
            for (event in report.k as ArrayList<io.sentry.clientreport.d_2>) {
                w(event.c, event.k, event.m)
            }
        }
    }

    /**
     * Does nothing when the watcher already has the requested state. Otherwise, any pending init
     * callback is removed from EmojiCompat's callback set under its write lock before the flag
     * changes. When the watcher is being enabled, the current text is then processed.
     */
    fun y(enabled: Boolean) {
        val watcher = (m as EmojiEditHelper).impl.watcher
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val emojiCompat = androidx.emoji2.text.d_2.a()
                val callback = watcher.initCallback
                Preconditions.checkNotNull(callback, "initCallback cannot be null")
                val lock = emojiCompat.a
                lock.writeLock().lock()
                try {
                    emojiCompat.b.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                EmojiWatcher.processOnEnable(watcher.editText, androidx.emoji2.text.d_2.a().c())
            }
        }
    }

    /**
     * Configures pretty-printing. A non-empty indent string is stored and the separator becomes ":
     * ". Null or an empty string sets no indent and the compact separator ":".
     */
    fun z(n1: String?) {
        val writer = k as io.sentry.vendor.gson.stream.b_2
        if (n1 != null) {
            if (n1.length != 0) {
                writer.n = n1
                writer.o = ": "
                return
            }
        }
        writer.n = null
        writer.o = ":"
    }

    /**
     * Stores o in k and o1 in m under the caller's tag i.
     */
    constructor(o: Any?, i: Int, o1: Any?) {
        c = i
        k = o
        m = o1
    }

    /**
     * Sets up the JSON writer role: k receives a new stream writer over the given Writer, and m
     * receives the DispatchHolder used by C.
     */
    constructor(writer: Writer, i: Int) {
        c = 8
        k = io.sentry.vendor.gson.stream.b_2(writer)
        m = DispatchHolder(i)
    }

    /**
     * Sets up the client-report role: m holds the options used for logging and serialization, and
     * k holds a new empty recorder whose map w and j read.
     */
    constructor(options: SentryOptions) {
        c = 10
        m = options
        k = io.sentry.clientreport.a_2()
    }

    /**
     * Sets up the debug-meta role. It keeps the application context and falls back to the given
     * context when that is null, then stores the logger in m for f.
     */
    constructor(context: Context, logger: e0_2?) {
        c = 9
        val cachedFlag = u_2.a
        val applicationContext = context.applicationContext
        k = applicationContext ?: context
        m = logger
    }

    /**
     * Wraps the initial policy in a state holder created by i_2.e, which r() reads later.
     */
    constructor(node: LayoutNode, policy: g0_2) {
        c = 2
        k = node
        m = androidx.compose.runtime.i_2.e(policy)
    }

    /**
     * Only the two info views are kept, in k and m. The layout argument is not stored.
     */
    constructor(layout: ConstraintLayout, infoView: KeyValueInfoView, distributionsView: TodaysDistributionsInfoView) {
        c = 13
        k = infoView
        m = distributionsView
    }

    /**
     * Sets up the emoji role: k holds the EditText, and m holds a helper built on it, which v and
     * y read.
     */
    constructor(editText: EditText) {
        c = 12
        k = editText
        m = EmojiEditHelper(editText)
    }

    /**
     * Creates two empty insertion-ordered maps under tag 0.
     */
    constructor() {
        c = 0
        k = LinkedHashMap<Any?, Any?>()
        m = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Sets up the insets role: m holds the pager, and k holds the scratch Rect that q reuses.
     */
    constructor(pager: ViewPager) {
        c = 6
        m = pager
        k = Rect()
    }

    /**
     * The tag i selects which factory is built into m. Each branch stores the injector in k, and g
     * later reads m as the type created here for the same tag. Tags that are not listed, such as
     * 16, fall to the SwitchingProvider branch.
     */
    constructor(appComponent: AppComponent, injector: ActivityInjector, i: Int) {
        c = i
        when (i) {
            20 -> {
                k = injector
                val cgUseCases = appComponent.cgUseCases
                val htUseCases = appComponent.htUseCases
                val scanService = injector.scanService
                val appUtilsProvider = injector.appUtilsProvider
                m = ViewModelProvider(cgUseCases, htUseCases, scanService, appUtilsProvider, 3)
            }
            21 -> {
                k = injector
                val htUseCases = appComponent.htUseCases
                m = InjectionProvider(htUseCases, 5)
            }
            22 -> {
                k = injector
                val htUseCases = appComponent.htUseCases
                val householdSource = appComponent.householdSource
                val scanService = injector.scanService
                m = UseCaseFactory(htUseCases, householdSource, scanService, 8)
            }
            23 -> {
                k = injector
                val appUtilsProvider = injector.appUtilsProvider
                val distributionUseCases = appComponent.distributionUseCaseProvider
                m = TemplateUseCaseProvider(appUtilsProvider, distributionUseCases, 13)
            }
            25 -> {
                k = injector
                val sessionProvider = appComponent.sessionProvider
                m = SessionFactory(sessionProvider, 3)
            }
            27 -> {
                k = injector
                val sessionProvider = appComponent.sessionProvider
                m = PinConfirmationFactories(sessionProvider, 1)
            }
            29 -> {
                k = injector
                val appUtilsProvider = injector.appUtilsProvider
                val distributionUseCases = appComponent.distributionUseCaseProvider
                m = TemplateUseCaseProvider(appUtilsProvider, distributionUseCases, 14)
            }
            else -> {
                k = injector
                val sessionFactory = appComponent.sessionFactory
                val htWitnessFactories = injector.htWitnessFactories
                val appUtilsProvider = injector.appUtilsProvider
                m = SwitchingProvider(sessionFactory, htWitnessFactories, appUtilsProvider, 16)
            }
        }
    }

    /**
     * This follows the same pattern for screens that need only the injector's providers. Tags that
     * are not listed, such as 14, get GtWitnessFactories, which matches the cast in g's case 14.
     */
    constructor(injector: ActivityInjector, i: Int) {
        c = i
        when (i) {
            15 -> {
                k = injector
                val appUtilsProvider = injector.appUtilsProvider
                val screenUtilsProvider = injector.screenUtilsProvider
                m = CardScreenFactories(appUtilsProvider, screenUtilsProvider, 10)
            }
            17 -> {
                k = injector
                m = CountryCardsProvider()
            }
            18 -> {
                k = injector
                val appUtilsProvider = injector.appUtilsProvider
                val screenUtilsProvider = injector.screenUtilsProvider
                m = HtWitnessFactories(appUtilsProvider, screenUtilsProvider, 3)
            }
            19 -> {
                k = injector
                val appUtilsProvider = injector.appUtilsProvider
                val screenUtilsProvider = injector.screenUtilsProvider
                m = CmUseCaseFactory(appUtilsProvider, screenUtilsProvider, 24)
            }
            24 -> {
                k = injector
                val bankCardsInteractor = injector.bankCardsInteractor
                m = InjectionProvider(bankCardsInteractor, 6)
            }
            26 -> {
                k = injector
                val verificationInteractor = injector.verificationInteractor
                m = BeneficiaryInteractorFactory(verificationInteractor, 16)
            }
            28 -> {
                k = injector
                val appUtilsProvider = injector.appUtilsProvider
                val screenUtilsProvider = injector.screenUtilsProvider
                m = CardScreenFactories(appUtilsProvider, screenUtilsProvider, 8)
            }
            else -> {
                k = injector
                val appUtilsProvider = injector.appUtilsProvider
                val screenUtilsProvider = injector.screenUtilsProvider
                m = GtWitnessFactories(appUtilsProvider, screenUtilsProvider, 10)
            }
        }
    }
}

/*
 * Packs several unrelated jobs into one class. The role number c decides what the constructors put
 * into the untyped slots k, m and n, and each interface method later casts those slots back to the
 * types its job needs. Injector roles build a view-model provider from the app and activity
 * components up front, and inject() hands it to a screen. Logger callbacks all go through q(),
 * which appends a LoggingEvent to the queue in n. apply() turns cursor rows into PersistedEvent
 * objects, convert() builds a request body, and the companion binds two layouts. A method called
 * on an instance built for a different role fails with ClassCastException.
 */
package androidx.compose.foundation.lazy.layout

import androidx.viewbinding.ViewBindings

import android.database.Cursor
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import converter.Serializer
import dagger.android.AndroidInjector
import app.injection2.ActivityInjector
import app.injection2.AppComponent
import app.injection2.VideoUsageControl
import app.injection2.ViewModelFactory
import events.LoggingEvent
import injection.Lazies
import io.sentry.q4_2
import java.util.ArrayList
import java.util.HashMap
import java.util.Queue
import logging.Logger2
import meshhub.MeshHubViewModelProvider
import okhttp3.MediaType
import persistence.EventStore
import persistence.PersistedEvent
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.Configuration
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import repository.ItemsRepository
import retrofit2.Converter
import runtime.EncodedPayload
import runtime.EventRecord
import runtime.TransportContext
import serialization.SerializationStrategy
import transport.Encoding

/**
 * Multi-purpose implementation; [c] selects which role an instance plays.
 */
class d1_2 : Logger2,
    Converter<Any?, Any?>,
    AndroidInjector<Any?>,
    EventStore.Function<Any?, Any?> {
    /**
     * Role selector. After construction only inject() and toString() read it, but the constructors
     * also use it to decide what goes into k, m and n. Changing it later makes those methods cast
     * the slots to the wrong types.
     */
    @JvmField
    var c: Int = 0

    /**
     * First slot. It holds the MediaType in role 4, the AppComponent in roles 8 to 14, the
     * EventStore for apply(), the Uri for toString() in role 1, the name returned by getName(),
     * and the layout root in roles 6 and 7.
     */
    @JvmField
    var k: Any? = null

    /**
     * Second slot. It holds the SerializationStrategy in role 4, the ActivityInjector in roles 8
     * to 14, the event list that apply() fills, the logger that q() attaches to each event, and
     * the action string printed in role 1.
     */
    @JvmField
    var m: Any? = null

    /**
     * Third slot. It holds the Serializer in role 4, the built provider in roles 8 to 14, the
     * TransportContext for apply(), the Queue that q() appends to, and the MIME type printed in
     * role 1.
     */
    @JvmField
    var n: Any? = null

    /**
     * Sets only the role. k, m and n stay null until they are assigned directly through the public
     * fields.
     */
    constructor(c: Int, flag: Boolean) {
        this.c = c
    }

    /**
     * General form, with the role given last. The companion factories use it for roles 6 and 7,
     * and it is also the way to fill the slots for apply(), q() and toString().
     */
    constructor(k: Any?, m: Any?, n: Any?, c: Int) {
        this.c = c
        this.k = k
        this.m = m
        this.n = n
    }

    /**
     * Role 4. convert() later reads these three slots back in the same order.
     */
    constructor(contentType: MediaType, saver: SerializationStrategy<*>?, serializer: Serializer.Impl) {
        c = 4
        k = contentType
        m = saver
        n = serializer
    }

    /**
     * Role 15. The three arguments are stored unchanged in k, m and n.
     */
    constructor(getPIsByBoxTabAndSiteFlow: VideoUsageControl, itemsRepository: ItemsRepository, configuration: Configuration) {
        c = 15
        k = getPIsByBoxTabAndSiteFlow
        m = itemsRepository
        n = configuration
    }

    /**
     * Role 5. n keeps the result of l_2.a applied to source, not source itself.
     */
    constructor(id: io.sentry.protocol.q_2?, span: q4_2?, source: io.sentry.c_2?) {
        c = 5
        k = id
        m = span
        n = io.sentry.util.l_2.a(source, null, null, null)
    }

    /**
     * Copies another instance by casting its k, m and n to the role-5 types and passing them to
     * the constructor above. The copy is therefore always role 5, other.n goes through l_2.a
     * again, and a slot of another type throws ClassCastException. Null slots pass.
     */
    constructor(other: d1_2) : this(
        other.k as io.sentry.protocol.q_2?,
        other.m as q4_2?,
        other.n as io.sentry.c_2?
    )

    /**
     * Role 5 gets fresh empty values in all three slots. Any other role puts a new b0_2 into k and
     * leaves m and n null.
     */
    constructor(c: Int) {
        this.c = c
        when (c) {
            5 -> {
                val source: io.sentry.c_2? = null
                k = io.sentry.protocol.q_2()
                m = q4_2()
                n = io.sentry.util.l_2.a(source, null, null, null)
            }

            else -> {
                val emptyGroup: LongArray = androidx.collection.h0_2.a
                k = androidx.collection.b0_2<Any?>()
            }
        }
    }

    /**
     * k and m always hold the two components; c picks which provider is built into n. inject()
     * pairs role 14 with its else branch (ScopePridaTiaProvider) and role 8 with this
     * else branch (GtPridaTiaProvider), so the two switches must be changed together.
     */
    constructor(appComponent: AppComponent, activityComponent: ActivityInjector, c: Int) {
        this.c = c
        when (c) {
            9 -> {
                k = appComponent
                m = activityComponent
                // Each branch stores both components first and then builds the provider once.
                // inject() wraps this same n in Lazies.lazy on every call, so every screen
                // injected by this instance shares one provider object.
                val meshServiceProvider = appComponent.meshServiceProvider
                n = MeshHubViewModelProvider(meshServiceProvider, 0)
            }

            10 -> {
                k = appComponent
                m = activityComponent
                val sessionManagerProvider = appComponent.sessionManagerProvider
                val itemsStoreProvider = appComponent.itemsStoreProvider
                val dataFactory = appComponent.dataFactory
                val returnItemsDataFactory = activityComponent.returnItemsDataFactory
                val templateUseCaseFactory = activityComponent.templateUseCaseFactory
                val cgUseCaseFactory = appComponent.cgUseCaseFactory
                // Built only as the input to the AnalyticsUseCaseFactory below. It is not kept in
                // any slot.
                val returnItems = pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsInteractorFactory(
                    0,
                    dataFactory,
                    templateUseCaseFactory,
                    sessionManagerProvider,
                    itemsStoreProvider,
                    returnItemsDataFactory,
                    cgUseCaseFactory
                )
                n = pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseFactory(returnItems, 7)
            }

            11 -> {
                k = appComponent
                m = activityComponent
                val dataFactory = appComponent.dataFactory
                val templateUseCaseFactory = activityComponent.templateUseCaseFactory
                // TemplateUseCaseFactory is built with two argument shapes: (data factory,
                // activity template factory, 3) here and in role 13, and (payment instruments
                // repository, local store, 5) in roles 12 and 13 and in the else branch. Role 13
                // needs both shapes.
                val templateUseCase = pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory(
                    dataFactory,
                    templateUseCaseFactory,
                    3
                )
                val cardsDataFactory = activityComponent.cardsDataFactory
                val configurationProvider = activityComponent.configurationProvider
                n = pl.velvenix.wfppit.domain.interactors.sync.common.SyncInteractorFactory(
                    4,
                    templateUseCase,
                    cardsDataFactory,
                    configurationProvider
                )
            }

            12 -> {
                k = appComponent
                m = activityComponent
                val paymentInstrumentsRepositoryProvider = appComponent.paymentInstrumentsRepositoryProvider
                val localStoreProvider = appComponent.localStoreProvider
                val templateUseCase = pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory(
                    paymentInstrumentsRepositoryProvider,
                    localStoreProvider,
                    5
                )
                val sessionManagerProvider = appComponent.sessionManagerProvider
                val handOverDataFactory = activityComponent.handOverDataFactory
                val syncFactory = appComponent.syncFactory
                val taskFactory = appComponent.taskFactory
                val networkServiceProvider = appComponent.networkServiceProvider
                val srfRefreshHelperProvider = appComponent.srfRefreshHelperProvider
                val configurationProvider = activityComponent.configurationProvider
                n = pl.velvenix.wfppit.ui.countries.bf.pridatia.interactors.BfPridaTiaProvider(
                    sessionManagerProvider,
                    templateUseCase,
                    handOverDataFactory,
                    syncFactory,
                    taskFactory,
                    networkServiceProvider,
                    srfRefreshHelperProvider,
                    configurationProvider
                )
            }

            13 -> {
                k = appComponent
                m = activityComponent
                val dataFactory = appComponent.dataFactory
                val templateUseCaseFactory = activityComponent.templateUseCaseFactory
                val templateUseCase = pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory(
                    dataFactory,
                    templateUseCaseFactory,
                    3
                )
                val paymentInstrumentsRepositoryProvider = appComponent.paymentInstrumentsRepositoryProvider
                val localStoreProvider = appComponent.localStoreProvider
                val paymentInstrumentsUseCase = pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory(
                    paymentInstrumentsRepositoryProvider,
                    localStoreProvider,
                    5
                )
                val boxStoreProvider = appComponent.boxStoreProvider
                val boxTaskFactory = appComponent.boxTaskFactory
                val configurationProvider = activityComponent.configurationProvider
                val sessionManagerProvider = appComponent.sessionManagerProvider
                // Receives the activity's raw templateUseCaseFactory, not the templateUseCase
                // wrapper built above. The wrapper goes straight to CdSimPridaTiaProvider instead.
                val boxPi = pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractorFactory(
                    boxStoreProvider,
                    boxTaskFactory,
                    templateUseCaseFactory,
                    configurationProvider,
                    sessionManagerProvider,
                    0
                )
                val cardsDataFactory = activityComponent.cardsDataFactory
                val syncFactory = appComponent.syncFactory
                val networkServiceProvider = appComponent.networkServiceProvider
                val srfRefreshHelperProvider = appComponent.srfRefreshHelperProvider
                n = pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.interactors.CdSimPridaTiaProvider(
                    sessionManagerProvider,
                    templateUseCase,
                    cardsDataFactory,
                    syncFactory,
                    configurationProvider,
                    paymentInstrumentsUseCase,
                    boxPi,
                    networkServiceProvider,
                    srfRefreshHelperProvider
                )
            }

            14 -> {
                k = appComponent
                m = activityComponent
                val beneficiaryInteractorFactory = appComponent.beneficiaryInteractorFactory
                val etDisbursementInteractorFactory = appComponent.etDisbursementInteractorFactory
                val disbursementDataFactory = appComponent.disbursementDataFactory
                val disbursementInteractorFactory = appComponent.disbursementInteractorFactory
                val beneficiaryLookupFactory = appComponent.beneficiaryLookupFactory
                val mzUseCaseFactory = activityComponent.mzUseCaseFactory
                val sessionManagerProvider = appComponent.sessionManagerProvider
                val appUtilsProvider = activityComponent.appUtilsProvider
                val resourceUtilsProvider = activityComponent.resourceUtilsProvider
                val bindings = activityComponent.bindings
                val configurationProvider = activityComponent.configurationProvider
                val meshServiceProvider = appComponent.meshServiceProvider
                n = pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ScopePridaTiaProvider(
                    beneficiaryInteractorFactory,
                    etDisbursementInteractorFactory,
                    disbursementDataFactory,
                    disbursementInteractorFactory,
                    beneficiaryLookupFactory,
                    mzUseCaseFactory,
                    sessionManagerProvider,
                    appUtilsProvider,
                    resourceUtilsProvider,
                    bindings,
                    configurationProvider,
                    meshServiceProvider,
                    1
                )
            }

            else -> {
                // Any c outside 9 to 14 lands here, including 8. That is the role whose inject()
                // branch expects a GtPridaTiaProvider in n.
                k = appComponent
                m = activityComponent
                val paymentInstrumentsRepositoryProvider = appComponent.paymentInstrumentsRepositoryProvider
                val localStoreProvider = appComponent.localStoreProvider
                val templateUseCase = pl.velvenix.domain.countries.template.usecase.TemplateUseCaseFactory(
                    paymentInstrumentsRepositoryProvider,
                    localStoreProvider,
                    5
                )
                val sessionManagerProvider = appComponent.sessionManagerProvider
                val gtCountryDataFactory = activityComponent.gtCountryDataFactory
                val gtDataFactory = activityComponent.gtDataFactory
                val gtSecondDataFactory = activityComponent.gtSecondDataFactory
                val gtSecondCountryDataFactory = activityComponent.gtSecondCountryDataFactory
                val syncFactory = appComponent.syncFactory
                val taskFactory = appComponent.taskFactory
                val srfRefreshHelperProvider = appComponent.srfRefreshHelperProvider
                val configurationProvider = activityComponent.configurationProvider
                n = pl.velvenix.wfppit.ui.countries.gt.pridatia.interactors.GtPridaTiaProvider(
                    sessionManagerProvider,
                    templateUseCase,
                    gtCountryDataFactory,
                    gtDataFactory,
                    gtSecondDataFactory,
                    gtSecondCountryDataFactory,
                    syncFactory,
                    taskFactory,
                    srfRefreshHelperProvider,
                    configurationProvider
                )
            }
        }
    }

    /**
     * Like onError, onStart, onFailure, onResult, onWarning and onIllegalArgument, this records an
     * event with no arguments and drops the text.
     */
    override fun onCancel(text: String?) {
        q(null)
    }

    /**
     * Reads the cursor from its current position to the end. Each row becomes a PersistedEvent
     * appended to the list in m, tagged with the TransportContext from n. The result comes back
     * only through that list, because the return value is always null. The input cursor is not
     * closed here.
     */
    override fun apply(input: Any?): Any? {
        val store = k as EventStore
        val events = m as ArrayList<Any?>
        val transportContext = n as TransportContext
        val cursor = input as Cursor
        val defaultEncoding = EventStore.DEFAULT_ENCODING
        while (cursor.moveToNext()) {
            // Column layout: 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding name, 5
            // inline bytes, 6 optional code, 7 inline flag.
            val id: Long = cursor.getLong(0)
            // A nonzero flag means the payload bytes sit in column 5 of this row. Zero means they
            // must be gathered from event_payloads by event id.
            val inline: Int = if (cursor.getInt(7) != 0) 1 else 0
            val builder = EventRecord.Builder()
            builder.metadata = HashMap()
            val transportName = cursor.getString(1)
            // A row with no transport name stops the whole loop with an exception. Events already
            // added stay in the list in m.
            if (transportName == null) {
                throw NullPointerException("Null transportName")
            }
            builder.transportName = transportName
            builder.eventMillis = cursor.getLong(2)
            builder.uptimeMillis = cursor.getLong(3)
            if (inline != 0) {
                val encodingName = cursor.getString(4)
                // A null encoding name falls back to EventStore.DEFAULT_ENCODING, and the
                // non-inline branch below does the same.
                val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding(encodingName)
                val blob = cursor.getBlob(5)
                builder.payload = EncodedPayload(encoding, blob)
            } else {
                val encodingName = cursor.getString(4)
                val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding(encodingName)
                // Selects only the bytes column of this event's chunks. It sorts by sequence_num
                // so that joining them rebuilds the original order.
                val payloadCursor: Cursor = store.getDatabase().query(
                    "event_payloads",
                    arrayOf("bytes"),
                    "event_id = ?",
                    arrayOf(id.toString()),
                    null,
                    null,
                    "sequence_num"
                )
                // Payloads too large for one row are stored in chunks that are joined in sequence order.
                val bytes: ByteArray = try {
                    val chunkEncoding = EventStore.DEFAULT_ENCODING
                    val chunks = ArrayList<ByteArray>()
                    // Sizes are summed first so that one array of the exact length can be
                    // allocated. For example, chunks of 3 and 2 bytes give total 5, and they are
                    // copied at offsets 0 and 3. If there are no chunk rows, the payload is an
                    // empty array.
                    var total = 0
                    while (payloadCursor.moveToNext()) {
                        val chunk = payloadCursor.getBlob(0)
                        chunks.add(chunk)
                        total += chunk.size
                    }
                    val joined = ByteArray(total)
                    var offset = 0
                    for (index in 0 until chunks.size) {
                        val chunk = chunks[index]
                        System.arraycopy(chunk, 0, joined, offset, chunk.size)
                        offset += chunk.size
                    }
                    joined
                } finally {
                    payloadCursor.close()
                }
                builder.payload = EncodedPayload(encoding, bytes)
            }
            // A null code column leaves the builder's code unset instead of storing 0.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6)
            }
            val event = builder.build()
            events.add(PersistedEvent(id, transportContext, event))
        }
        return null
    }

    /**
     * If the second argument is a Throwable, only the first argument is recorded. Otherwise both
     * are.
     */
    override fun onEvent(first: Any?, second: Any?) {
        if (second is Throwable) {
            q(arrayOf(first))
            return
        }
        q(arrayOf(first, second))
    }

    override fun onError(text: String?, throwable: Throwable?) {
        q(null)
    }

    /**
     * Role 4. The value is serialized with the MediaType in k and the strategy in m by the
     * Serializer in n.
     */
    override fun convert(value: Any?): Any? {
        return (n as Serializer).toRequestBody(k as MediaType, m as SerializationStrategy<Any?>, value)
    }

    override fun onStart(text: String?) {
        q(null)
    }

    override fun onFailure(text: String?, exception: Exception?) {
        q(null)
    }

    /**
     * Each branch casts instance to one specific screen or dialog type. The androidInjector and
     * configuration come from the ActivityInjector in m, app-wide services are fetched from the
     * AppComponent in k with get() at inject time, and the provider built by the constructor in n
     * is wrapped as the view-model factory. Every c outside 8 to 13, including 14, reaches the
     * else branch.
     */
    override fun inject(instance: Any?) {
        when (c) {
            8 -> {
                val dialog = instance as ChooseOfficeDialog
                val activityComponent = m as ActivityInjector
                dialog.androidInjector = activityComponent.androidInjector()
                dialog.viewModelFactory = ViewModelFactory(
                    Lazies.lazy(n as pl.velvenix.wfppit.ui.countries.gt.pridatia.interactors.GtPridaTiaProvider)
                )
                dialog.networkService = (k as AppComponent).networkServiceProvider.get()
                dialog.configuration = activityComponent.configurationProvider.get()
            }

            9 -> {
                val screen = instance as MeshHubScreen
                screen.androidInjector = (m as ActivityInjector).androidInjector()
                screen.meshHubState = (k as AppComponent).meshHubStateProvider.get()
                screen.viewModelFactory = ViewModelFactory(Lazies.lazy(n as MeshHubViewModelProvider))
            }

            10 -> {
                val screen = instance as ReturnCardsScreen
                val activityComponent = m as ActivityInjector
                screen.androidInjector = activityComponent.androidInjector()
                screen.viewModelFactory = ViewModelFactory(
                    Lazies.lazy(n as pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseFactory)
                )
                screen.networkService = (k as AppComponent).networkServiceProvider.get()
                screen.configuration = activityComponent.configurationProvider.get()
            }

            11 -> {
                val screen = instance as SRFCardsHeldScreen
                val activityComponent = m as ActivityInjector
                screen.androidInjector = activityComponent.androidInjector()
                screen.viewModelFactory = ViewModelFactory(
                    Lazies.lazy(n as pl.velvenix.wfppit.domain.interactors.sync.common.SyncInteractorFactory)
                )
                val appComponent = k as AppComponent
                screen.srfRefreshHelper = appComponent.srfRefreshHelperProvider.get()
                screen.configuration = activityComponent.configurationProvider.get()
                screen.localStore = appComponent.localStoreProvider.get()
            }

            12 -> {
                val screen = instance as SRFHandOverScreen
                val activityComponent = m as ActivityInjector
                screen.androidInjector = activityComponent.androidInjector()
                screen.viewModelFactory = ViewModelFactory(
                    Lazies.lazy(n as pl.velvenix.wfppit.ui.countries.bf.pridatia.interactors.BfPridaTiaProvider)
                )
                screen.networkService = (k as AppComponent).networkServiceProvider.get()
                screen.configuration = activityComponent.configurationProvider.get()
            }

            13 -> {
                val screen = instance as SRFReceiveCardsScreen
                val activityComponent = m as ActivityInjector
                screen.androidInjector = activityComponent.androidInjector()
                screen.viewModelFactory = ViewModelFactory(
                    Lazies.lazy(n as pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.interactors.CdSimPridaTiaProvider)
                )
                val appComponent = k as AppComponent
                screen.srfRefreshHelper = appComponent.srfRefreshHelperProvider.get()
                screen.configuration = activityComponent.configurationProvider.get()
                screen.sessionManager = appComponent.sessionManagerProvider.get()
                screen.localStore = appComponent.localStoreProvider.get()
            }

            else -> {
                val screen = instance as GarsaTixDistributionConfirmationScreen
                screen.androidInjector = (m as ActivityInjector).androidInjector()
                screen.viewModelFactory = ViewModelFactory(
                    Lazies.lazy(n as pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ScopePridaTiaProvider)
                )
                screen.sessionManager = (k as AppComponent).sessionManagerProvider.get()
            }
        }
    }

    /**
     * Returns k only when it is null or a String. Any other value in k throws ClassCastException.
     */
    override fun getName(): String? {
        return k as String?
    }

    /**
     * Records only the argument. onComplete does the same, and onSuccess records only the text.
     */
    override fun onProgress(argument: Any?, text: String?) {
        q(arrayOf(argument))
    }

    override fun onResult(text: String?) {
        q(null)
    }

    override fun onSuccess(text: String?) {
        q(arrayOf(text))
    }

    override fun onComplete(argument: Any?, text: String?) {
        q(arrayOf(argument))
    }

    override fun onWarning(text: String?, exception: Exception?) {
        q(null)
    }

    /**
     * A trailing Throwable is taken off the recorded arguments. For example, log("a", 1, ex)
     * records ["a", 1], log(ex) records an empty array, and log("a") or log() records the array
     * unchanged.
     */
    override fun log(vararg args: Any?) {
        val length = args.size
        var throwable: Throwable? = null
        if (length != 0) {
            val last = args[args.size - 1]
            if (last is Throwable) {
                throwable = last
            }
        }
        if (throwable != null) {
            if (args.size == 0) {
                throw IllegalStateException("non-sensical empty or null argument array")
            }
            // The trailing throwable is dropped from the recorded arguments.
            val trimmedLength = args.size - 1
            val trimmed = arrayOfNulls<Any>(trimmedLength)
            if (trimmedLength > 0) {
                System.arraycopy(args, 0, trimmed, 0, trimmedLength)
            }
            q(trimmed)
            return
        }
        q(args)
    }

    override fun onIllegalArgument(exception: IllegalArgumentException?) {
        q(null)
    }

    /** Records an event with the given arguments in the queue held in [n]. */
    fun q(args: Array<out Any?>?) {
        val event = LoggingEvent()
        System.currentTimeMillis()
        // The logger in m is attached to every event. m may be null, because the cast is to a
        // nullable type.
        event.logger = m as org.slf4j.helpers.a_2?
        Thread.currentThread().name
        // The array reference itself is stored, and it is null for the callbacks that record no
        // arguments. The event is then appended to the queue held in n.
        event.argumentArray = args
        (n as Queue<Any?>).add(event)
    }

    /**
     * Only role 1 builds a custom string. Every other role uses the default Object text.
     */
    override fun toString(): String {
        when (c) {
            // Parts that are null are left out. For example, with only an action "VIEW" set, the
            // result is "NavDeepLinkRequest{ action=VIEW }".
            1 -> {
                val mimeType = n as String?
                val action = m as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = k as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Factories for the two view-binding roles. They fill k, m and n with views, so these
     * instances are only meant for their fields, not for the interface methods.
     */
    companion object {
        /** Binds an already inflated layout whose root holds the sync view. */
        @JvmStatic
        fun o(view: View): d1_2 {
            // The root is cast before the lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing-view check.
            val layout = view as ConstraintLayout
            val syncView = ViewBindings.findChildViewById(view, R.id.syncView) as ComposeView?
            if (syncView == null) {
                val resourceName = view.resources.getResourceName(R.id.syncView)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Role 7 stores the root in both k and m, and the sync view in n.
            return d1_2(layout, layout, syncView, 7)
        }

        /** Inflates and binds the generic distribution start screen. */
        @JvmStatic
        fun p(inflater: LayoutInflater, group: ViewGroup?): d1_2 {
            // Inflated without attaching to group, so the caller decides when the view is added.
            val view = inflater.inflate(R.layout.generic_distribution_start_screen, group, false)
            // missingId is moved forward before each lookup, so the exception names the first view
            // that is absent. For example, if the title and grid exist but selectIdTitle does not,
            // the message names selectIdTitle.
            var missingId = R.id.distributeToolbarTitle
            if (ViewBindings.findChildViewById(view, R.id.distributeToolbarTitle) as TextView? != null) {
                missingId = R.id.gridView
                val gridView = ViewBindings.findChildViewById(view, R.id.gridView) as GridView?
                if (gridView != null) {
                    missingId = R.id.selectIdTitle
                    if (ViewBindings.findChildViewById(view, R.id.selectIdTitle) as TextView? != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                        if (toolbar != null) {
                            // The two title views are only checked for presence and are not kept.
                            // The instance holds the root, the grid and the toolbar in role 6.
                            return d1_2(view as ConstraintLayout, gridView, toolbar, 6)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}

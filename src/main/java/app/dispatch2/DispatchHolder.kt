/*
 * Bundles many unrelated callbacks and adapters into one class, where the integer kind chosen at
 * construction decides which methods are meaningful and what runtime type value must have. Every
 * method casts value to the type it needs, so calling a method on a holder built for a different
 * kind fails with a ClassCastException. It covers JSON-style serialization of arbitrary objects,
 * binder calls made through accept, queries on a text Layout, a database driver's open check, a
 * sorted set of layout nodes, reads from a Base64-decoded Parcel, encoder buffer callbacks and a
 * camera torch decision. kind never changes after construction, while value is mutable.
 */
package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.widget.EditText
import android.widget.TextView
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.core.impl.i0_2
import androidx.camera.core.impl.utils.executor.SequentialExecutor
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SortedSet
import androidx.constraintlayout.widget.ConstraintLayout
import apicall.ManagerRequest
import apicall.RemoteInvocation
import apiclient.ServiceClient
import beneficiaries.BeneficiaryLookup
import cameralog.CameraLogger
import camerautil.AeModes
import checks.InternalChecks
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.internal.nearby.t0_2
import com.google.android.gms.internal.nearby.zzhp
import com.google.android.gms.internal.time.m0_2
import com.google.android.gms.internal.time.n4_2
import com.google.android.gms.internal.time.zzq
import coroutine.Resumer
import devicequirks.DeviceQuirkRegistry
import encoderinput.EncoderInputBuffer
import encoderinput.InputBufferCallback
import futures.FutureListener
import futures.FutureUtils
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.d1_2
import io.sentry.e0_2
import io.sentry.e2_2
import io.sentry.l0_2
import io.sentry.u2_2
import io.sentry.v2_2
import io.sentry.x0_2
import io.sentry.y3_2
import io.sentry.z1_2
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.URI
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray
import kotlin.collections.f0_2
import listenable.ListenableResult
import moduleinstall.FeatureRequestCallback
import moduleinstall.ModuleInstallService
import moduleinstall.ModuleInstallServiceClient
import parcelhelpers.ParcelWriter
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.utils.StringResources
import sqldriver.DbConnection
import sqldriver.DbDriver
import sqlhelper.DbOpenHelper
import telemetry.TelemetryApi
import telemetry.TelemetryService
import telemetry.TelemetryServiceClient
import text.StringOps
import units.UnitPacking
import units.UnitTypes
import units.UnitValues
import validation.Ensure

/**
 * Shared holder whose [kind] selects which of several small callbacks and adapters this instance acts as;
 * [value] holds the object that behaviour works on.
 */
class DispatchHolder : androidx.compose.animation.core.p_2, TaskContinuation, RemoteInvocation, TaskCompleteListener,
    x0_2, v2_2, io.sentry.android.replay.util.d_2, retrofit2.e_2<Any?>, FutureListener, DbDriver {

    /**
     * Set once by every constructor. Only the constructor taking a marker, accept, onTaskComplete
     * and toString branch on it; all other methods rely on value alone.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped payload whose runtime type must match whichever method is called; for example, post
     * needs a Handler and the line methods need a Layout.
     */
    @JvmField
    var value: Any? = null

    /**
     * The marker byte is never read and only separates this overload from constructor(kind,
     * value). Kind 2 builds a SortedSet, 14 a main-looper Handler and 26 a quirk lookup, 4 leaves
     * value null, and any other kind gets MultiHolder(0).
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            2 -> {
                value = SortedSet<LayoutNode>(androidx.compose.ui.node.i_2.a)
            }
            4 -> {}
            14 -> {
                // Tying the Handler to the main looper makes post run every runnable on the main
                // thread.
                val mainLooper = Looper.getMainLooper()
                value = Handler(mainLooper)
            }
            26 -> {
                // The cast accepts null, so value stays null when the registry holds no such
                // quirk.
                value = DeviceQuirkRegistry.quirks.lookup(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
            }
            else -> {
                value = MultiHolder(0)
            }
        }
    }

    /**
     * Checks run top to bottom and the first match wins; for example, the Char 'x' is written as
     * the string "x". Items of type d1_2 write themselves. Objects that match no case are handed
     * to the n_2 in value, and the result is serialized again.
     */
    @Throws(IOException::class)
    fun serialize(writer: androidx.compose.material.ripple.f_2, logger: e0_2, item: Any?) {
        val stream = writer.k as io.sentry.vendor.gson.stream.b_2
        // Null goes through stream.g(), the same call used below when a Date or TimeZone cannot be
        // written.
        if (item == null) {
            stream.g()
            return
        }
        if (item is Char) {
            writer.F(item.toString())
            return
        }
        if (item is String) {
            writer.F(item)
            return
        }
        if (item is Boolean) {
            writer.G(item)
            return
        }
        if (item is Number) {
            writer.E(item)
            return
        }
        // If formatting throws, the error is logged and g() is written instead, so the position
        // still receives a value.
        if (item is Date) {
            try {
                writer.F(z1_2.g(item))
            } catch (e: Exception) {
                logger.d(SentryLevel.ERROR, "Error when serializing Date", e)
                stream.g()
            }
            return
        }
        if (item is TimeZone) {
            try {
                writer.F(item.id)
            } catch (e: Exception) {
                logger.d(SentryLevel.ERROR, "Error when serializing TimeZone", e)
                stream.g()
            }
            return
        }
        if (item is d1_2) {
            item.serialize(writer, logger)
            return
        }
        if (item is Collection<*>) {
            serializeCollection(writer, logger, item)
            return
        }
        if (item.javaClass.isArray) {
            serializeCollection(writer, logger, (item as Array<*>).asList())
            return
        }
        if (item is Map<*, *>) {
            serializeMap(writer, logger, item)
            return
        }
        if (item is Locale) {
            writer.F(item.toString())
            return
        }
        // The array is copied element by element into a list, then written the same way as any
        // collection; for example, [1, 2] becomes a two-element array.
        if (item is AtomicIntegerArray) {
            val charset: Charset = io.sentry.util.d_2.a
            val length = item.length()
            val list = ArrayList<Any?>(length)
            for (i1 in 0 until length) {
                list.add(item.get(i1))
            }
            serializeCollection(writer, logger, list)
            return
        }
        if (item is AtomicBoolean) {
            writer.G(item.get())
            return
        }
        if (item is URI) {
            writer.F(item.toString())
            return
        }
        if (item is InetAddress) {
            writer.F(item.toString())
            return
        }
        if (item is UUID) {
            writer.F(item.toString())
            return
        }
        if (item is Currency) {
            writer.F(item.toString())
            return
        }
        // The Calendar is turned into a map by io.sentry.util.d_2.a and written as an object.
        if (item is Calendar) {
            serializeMap(writer, logger, io.sentry.util.d_2.a(item))
            return
        }
        // An enum is written through toString, which returns the constant name unless it is
        // overridden.
        if (item.javaClass.isEnum) {
            writer.F(item.toString())
            return
        }
        // This requires value to be the n_2 built by constructor(limit). Any exception in the
        // conversion or in the recursive write is logged and replaced with the literal "[OBJECT]".
        try {
            serialize(writer, logger, (value as androidx.compose.foundation.gestures.n_2).b(logger, item))
        } catch (e: Exception) {
            logger.d(SentryLevel.ERROR, "Failed serializing unknown object.", e)
            writer.F("[OBJECT]")
        }
    }

    /**
     * Opens the array directly on the stream. After v() and a(), the scope stack doubles when it
     * is full (depth 32 with 32 slots grows to 64), scope 1 is pushed and '[' (byte 91) is
     * written. Each element is then serialized recursively, and b(1, 2, ']') closes the array.
     */
    @Throws(IOException::class)
    fun serializeCollection(writer: androidx.compose.material.ripple.f_2, logger: e0_2, collection: Collection<*>) {
        val stream = writer.k as io.sentry.vendor.gson.stream.b_2
        stream.v()
        stream.a()
        val depth = stream.m
        val stack = stream.k
        if (depth == stack.size) {
            stream.k = Arrays.copyOf(stack, depth * 2)
        }
        stream.k[stream.m++] = 1
        stream.c.write(91)
        for (item in collection) {
            serialize(writer, logger, item)
        }
        stream.b(1, 2, ']')
    }

    /**
     * Entries whose key is not a String are skipped without a log. For example, {"a"→1, 2→"b"}
     * writes only "a":1, between l() and n().
     */
    @Throws(IOException::class)
    fun serializeMap(writer: androidx.compose.material.ripple.f_2, logger: e0_2, map: Map<*, *>) {
        writer.l()
        for (key in map.keys) {
            if (key is String) {
                writer.u(key)
                serialize(writer, logger, map[key])
            }
        }
        writer.n()
    }

    /**
     * Needs value from constructor(MultiHolder), kind 28. Returns true only when the quirk exists
     * and either the SDK is below 28 or supportedAeMode(quirks.a, 5) returns something other than
     * 5; for example, SDK 30 with a result of 5 gives false.
     */
    fun shouldUseFlashModeTorch(): Boolean {
        val quirks =
            value as TorchFlashRequiredFor3aUpdateQuirk?
        val shouldUseFlashModeTorch =
            quirks != null && (Build.VERSION.SDK_INT < 28 || AeModes.supportedAeMode(quirks.a, 5) != 5)
        CameraLogger.debug(
            "UseFlashModeTorchFor3aUpdate",
            "shouldUseFlashModeTorch: $shouldUseFlashModeTorch"
        )
        return shouldUseFlashModeTorch
    }

    /**
     * Requires value to be SentryOptions; the result comes from y3_2.d().c applied to its fatal
     * logger.
     */
    override fun a(): Boolean {
        return y3_2.d().c((value as SentryOptions).getFatalLogger())
    }

    /**
     * Each branch casts completion to CompletionSource and client to the service client its kind
     * expects: 5, 10 or any other kind.
     */
    override fun accept(client: Any?, completion: Any?) {
        when (kind) {
            5 -> {
                val serviceClient: ServiceClient = client as com.google.android.gms.internal.nearby.y_2
                val source = completion as CompletionSource
                // Wraps the completion source so that the remote side reports back through the
                // callback stored in params.c.
                val callback = CallbackHolder(7, source)
                val request = value as com.google.android.gms.internal.nearby.b0_2
                val api = com.google.android.gms.internal.nearby.g0_2.k
                val name = request.b
                val service: com.google.android.gms.internal.nearby.a_2 = serviceClient.getService() as t0_2
                val params = zzhp(0)
                params.c = com.google.android.gms.internal.nearby.w_2(callback)
                params.k = name
                val parcel = service.j()
                val marker = com.google.android.gms.internal.nearby.s_2.a
                // The 1 written ahead of params marks a present parcelable before its fields; the
                // call then goes out with transaction code 2007.
                parcel.writeInt(1)
                params.writeToParcel(parcel, 0)
                service.r(parcel, 2007)
            }
            10 -> {
                val serviceClient: ServiceClient = client as TelemetryServiceClient
                val source = completion as CompletionSource
                val api = TelemetryApi.api
                val service: com.google.android.gms.internal.location.a_2 =
                    serviceClient.getService() as TelemetryService
                val data = value as TelemetryData
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.e)
                ParcelWriter.writeParcelable(parcel, data)
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact does not wait for a reply, and
                    // the parcel is recycled in finally even if the call throws.
                    service.d.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                // The source is resolved with null as soon as the one-way call is sent, not when
                // the service finishes.
                source.setResult(null)
            }
            else -> {
                val serviceClient: ServiceClient = client as ModuleInstallServiceClient
                val source = completion as CompletionSource
                val callback = FeatureRequestCallback(source)
                val service: com.google.android.gms.internal.location.a_2 =
                    serviceClient.getService() as ModuleInstallService
                val request = value as ApiFeatureRequest
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.e)
                // The callback binder is written before the request, and the callback completes
                // source.
                ParcelWriter.writeBinder(parcel, callback)
                ParcelWriter.writeParcelable(parcel, request)
                service.j(parcel, 1)
            }
        }
    }

    /**
     * Requires value to be an EncoderImpl, and requireNonNull fails fast when its q field is null.
     * The buffer is marked end-of-stream at time f0_2.F() and submitted. Its termination is then
     * observed on the encoder's sequential executor through InputBufferCallback(this).
     */
    override fun onSuccess(result: Any?) {
        val buffer = result as EncoderInputBuffer
        val encoder = value as EncoderImpl
        Objects.requireNonNull(encoder.q)
        buffer.setPresentationTime(f0_2.F())
        buffer.setEndOfStream()
        buffer.submit()
        val termination: ListenableResult = buffer.terminationFuture()
        val callback = InputBufferCallback(this)
        val executor: SequentialExecutor = encoder.h_3
        termination.addListener(FutureUtils.CallbackRunner(termination, callback), executor)
    }

    /**
     * Like g, h, i, l, n and r, this needs value to be an android.text.Layout and passes the call
     * straight to it.
     */
    override fun c(line: Int): Int {
        return (value as Layout).getLineTop(line)
    }

    /**
     * The line argument is ignored; the position depends on the character offset alone.
     */
    override fun d(line: Int, offset: Int): Float {
        return (value as Layout).getPrimaryHorizontal(offset)
    }

    /**
     * Resumes the waiting continuation in value with the error wrapped by kotlin.h.a, so the
     * caller sees a failure.
     */
    override fun e(call: retrofit2.c_2<Any?>, error: Throwable) {
        (value as kotlinx.coroutines.i_2<Any?>).l(kotlin.h.a(error))
    }

    /**
     * Both arguments must be non-null, or Ensure throws. The outbox path comes from
     * SentryAndroidOptions held in field k of value. A u2_2 is returned only when that path is set
     * and v2_2.q accepts it; otherwise an error is logged and null is returned.
     */
    override fun f(scopes: l0_2?, options: SentryOptions?): u2_2? {
        Ensure.notNull(scopes, "Scopes are required")
        Ensure.notNull(options, "SentryOptions is required")
        val sentryOptions = options!!
        val outboxPath = ((value as i0_2).k as SentryAndroidOptions).getOutboxPath()
        if (outboxPath != null && v2_2.q(sentryOptions.getLogger(), outboxPath)) {
            val sender = e2_2(
                scopes, sentryOptions.getEnvelopeReader(), sentryOptions.getSerializer(), sentryOptions.getLogger(),
                sentryOptions.getFlushTimeoutMillis(), sentryOptions.getMaxQueueSize()
            )
            val logger = sentryOptions.getLogger()
            val file = File(outboxPath)
            return u2_2(logger, outboxPath, sender, file)
        }
        sentryOptions.getLogger().h(SentryLevel.ERROR, "No outbox dir path is defined in options.")
        return null
    }

    override fun g(line: Int): Int {
        return (value as Layout).getLineBottom(line)
    }

    /**
     * value is the array built by constructor(start, end, spec), so index must lie in 0 until
     * spec.b().
     */
    override fun get(index: Int): androidx.compose.animation.core.a0_2 {
        return (value as Array<androidx.compose.animation.core.b0_2>)[index]
    }

    override fun h(line: Int): Int {
        return (value as Layout).getLineStart(line)
    }

    override fun i(): Int {
        return (value as Layout).getLineCount()
    }

    /**
     * With no database name, only ":memory:" is accepted; "x.db" throws. With a name, the request
     * passes when it is equal to that name or when StringOps.lastPart with '/' gives the same
     * result for both. Every successful call wraps helper.writableDatabase().
     */
    override fun open(fileName: String): DbConnection {
        val helper = value as DbOpenHelper
        val databaseName = helper.getDatabaseName()
        if (databaseName == null) {
            if (fileName != ":memory:") {
                val message =
                    "This driver is configured to open an in-memory database but a file-based named '" + fileName + "' was requested."
                throw IllegalArgumentException(message.toString())
            }
        } else if (databaseName != fileName &&
            StringOps.lastPart(databaseName, '/') != StringOps.lastPart(fileName, '/')
        ) {
            val message = "This driver is configured to open a database named '" + helper.getDatabaseName() +
                "' but '" + fileName + "' was requested."
            throw IllegalArgumentException(message.toString())
        }
        return androidx.sqlite.driver.a_2(helper.writableDatabase())
    }

    /**
     * On success the supplier must be set; if it is not, state.a() runs and a failed task is
     * returned. A null result skips the supplier, and the state itself is returned as the
     * succeeded value for the next step in the chain.
     */
    override fun transform(task: TaskHandle): Any? {
        val api = com.google.android.gms.internal.time.f_2.m
        val state = value as com.google.android.gms.internal.time.e_2
        if (task.isSuccessful()) {
            val supplier: n4_2? = state.b
            if (supplier == null) {
                state.a()
                return TaskFactory.failed(IllegalStateException("taskChainState.timeSignalSupplier unexpectedly null"))
            }
            val signal = task.getResult() as zzq?
            if (signal != null) {
                supplier.d(signal)
            }
            return TaskFactory.succeeded(state)
        }
        // On failure the state is cleared through a() before the failed task is converted by
        // m0_2.a.
        state.a()
        return m0_2.a(task)
    }

    /**
     * Returns null when the text is not Spanned or no ForegroundColorSpan has a valid range.
     */
    override fun l(): Int? {
        val layout = value as Layout
        if (layout.text !is Spanned) {
            return null
        }
        val spans = (layout.text as Spanned).getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
        var longest = Int.MIN_VALUE
        var color: Int? = null
        // The colour covering the longest span wins.
        for (span in spans) {
            val spanStart = (layout.text as Spanned).getSpanStart(span)
            val spanEnd = (layout.text as Spanned).getSpanEnd(span)
            if (spanStart != -1 && spanEnd != -1) {
                val length = spanEnd - spanStart
                // The strict comparison keeps the earlier span on ties. For example, red over 0..3
                // and blue over 2..10 give blue, because 8 > 3.
                if (length > longest) {
                    color = span.foregroundColor
                    longest = length
                }
            }
        }
        if (color != null) {
            // The alpha byte is forced to opaque, so 0x00112233 becomes 0xff112233.
            return color or 0xff000000.toInt()
        }
        return null
    }

    /**
     * Failing to get an input buffer is reported to the encoder in value with code 0 and the
     * cause.
     */
    override fun onFailure(error: Throwable) {
        (value as EncoderImpl).a(0, "Unable to acquire InputBuffer.", error)
    }

    override fun n(line: Int): Int {
        return (value as Layout).getLineVisibleEnd(line)
    }

    /**
     * Resumes the continuation with the whole response object, not only its body.
     */
    override fun o(call: retrofit2.c_2<Any?>, response: retrofit2.v_2<Any?>) {
        (value as kotlinx.coroutines.i_2<Any?>).l(response)
    }

    /**
     * Kind 3 forwards only failures to the CompletionSource, whose exception must be non-null;
     * success is ignored. Other kinds call c with "connection" and then post message 14 with a
     * ManagerRequest to the client's manager handler.
     */
    override fun onTaskComplete(task: TaskHandle) {
        when (kind) {
            3 -> {
                if (!task.isSuccessful()) {
                    val source = value as CompletionSource
                    val e = task.getException()
                    Objects.requireNonNull(e)
                    source.setException(e)
                }
            }
            else -> {
                val client = value as com.google.android.gms.internal.nearby.g0_2
                client.j.c(client, "connection")
                val manager = client.i
                Objects.requireNonNull(manager)
                val request = ManagerRequest(client.e)
                val handler = manager.handler
                handler.sendMessage(handler.obtainMessage(14, request))
                val pending: PendingTask = request.completion.task
            }
        }
    }

    override fun r(line: Int): Int {
        return (value as Layout).getEllipsisCount(line)
    }

    /**
     * Always returns true, whatever value holds.
     */
    override fun s(): Boolean {
        return true
    }

    /**
     * The node's b() must be true, or InternalChecks throws. value must be the SortedSet created
     * for kind 2.
     */
    fun add(node: LayoutNode) {
        if (!node.b()) {
            InternalChecks.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (value as SortedSet<LayoutNode>).add(node)
    }

    /**
     * For kind 2, the set's contents are printed instead of the default object identity.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> (value as SortedSet<*>).toString()
            else -> super.toString()
        }
    }

    /**
     * value must be a MultiHolder whose own value is a PendingTask; that task is completed with a
     * null result through trySetResult.
     */
    fun complete() {
        ((value as MultiHolder).value as PendingTask).trySetResult(null)
    }

    /**
     * Reads from the Parcel built by constructor(encoded). When the low six bits are below 16, the
     * long is returned unchanged; otherwise those bits are raised by one and the others kept, so
     * low bits 16 become 17 and 5 stay 5.
     */
    fun readColor(): Long {
        val marker = androidx.compose.ui.graphics.u_2.i
        val readLong = (value as Parcel).readLong()
        val low = 0x3fL and readLong
        if (low < 16L) {
            return readLong
        }
        return (readLong and 0x3fL.inv()) or (low + 1L)
    }

    fun readUnitValue(): Long {
        val parcel = value as Parcel
        val readByte = parcel.readByte()
        // Bytes 1 and 2 map to 1 shl 32 and 2 shl 32. Any other byte returns unspecified without
        // reading the float, so the parcel advances only one byte.
        val type: Long = when (readByte.toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        if (UnitTypes.same(type, 0L)) {
            return UnitValues.unspecified
        }
        return UnitPacking.pack(parcel.readFloat(), type)
    }

    /**
     * Passes the lookup to the BeneficiaryLookup held in value, along with the continuation, and
     * returns its result as it stands.
     */
    fun lookupBeneficiary(id: String, continuation: Resumer): Any? {
        return (value as BeneficiaryLookup).lookup(id, continuation)
    }

    /**
     * Needs the main-looper Handler created for kind 14.
     */
    fun post(runnable: Runnable) {
        (value as Handler).post(runnable)
    }

    /**
     * Uses the same attachment check as add; returns whether the node was in the set.
     */
    fun remove(node: LayoutNode): Boolean {
        if (!node.b()) {
            InternalChecks.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (value as SortedSet<LayoutNode>).remove(node)
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(owner: Any?, kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(beneficiariesRepository: BeneficiariesRepository) {
        kind = 20
        value = beneficiariesRepository
    }

    constructor(paymentInstrumentsRepository: PaymentInstrumentsRepository) {
        kind = 21
        value = paymentInstrumentsRepository
    }

    constructor(beneficiariesRepository: BeneficiaryLookup) {
        kind = 17
        value = beneficiariesRepository
    }

    constructor(stringResources: StringResources) {
        kind = 8
        value = stringResources
    }

    /**
     * Builds the n_2 used as serialize's fallback, with an empty HashSet and the given limit in
     * field a.
     */
    constructor(limit: Int) {
        kind = 12
        val serializer = androidx.compose.foundation.gestures.n_2()
        serializer.b = HashSet()
        serializer.a = limit
        value = serializer
    }

    constructor(openHelper: DbOpenHelper) {
        kind = 25
        value = openHelper
    }

    constructor(quirks: MultiHolder) {
        kind = 28
        // The lookup may return null, and shouldUseFlashModeTorch then returns false.
        value = quirks.lookup(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?
    }

    constructor(
        constraintLayout: ConstraintLayout,
        editText: EditText,
        textView: TextView,
        textView2: TextView,
        textView3: TextView
    ) {
        // Only editText is kept as value, under kind 18.
        kind = 18
        value = editText
    }

    constructor(encoded: String) {
        kind = 9
        val parcel = Parcel.obtain()
        value = parcel
        // Base64 flag 0 is DEFAULT. After unmarshalling, the position is reset to 0 so that
        // readColor and readUnitValue start at the first byte.
        val bytes = Base64.decode(encoded, 0)
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
    }

    constructor(start: Float, end: Float, spec: androidx.compose.animation.core.o_2) {
        kind = 1
        // Creates one b0_2 per index up to spec.b(), each with the same start and end and the
        // per-index spec.a(i1); get returns them.
        val count = spec.b()
        val animations = arrayOfNulls<androidx.compose.animation.core.b0_2>(count)
        for (i1 in 0 until count) {
            animations[i1] = androidx.compose.animation.core.b0_2(start, end, spec.a(i1))
        }
        value = animations
    }
}

/*
 * Runs one of many small deferred actions picked by an integer type code, casting target and arg
 * to the types that case expects and then calling into camera, encoder, work, content-capture,
 * fragment, coroutine or Sentry code. Being a Runnable, an instance can be handed to an executor
 * or handler and does its work when run() is called; it keeps no state of its own between calls.
 * Any code outside 0 to 22 takes the final branch, which treats target and arg as a preview view
 * request. If the code and the operand types don't match, the cast fails with a ClassCastException
 * at run time.
 */
package app.dispatch

import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraDevice
import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread
import android.util.LongSparseArray
import android.util.SparseIntArray
import android.view.Surface
import androidx.camera.core.CameraControl
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.a1_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.h1_2
import androidx.camera.core.processing.util.GLUtils
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.view.`PreviewView$a`
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.FrameMetricsAggregator
import androidx.fragment.app.SpecialEffectsController
import androidx.work.impl.a0_2
import camera.CaptureControlImpl
import camera.CaptureSessionController
import capture.ImageProcessor
import coroutine.LooperDispatcher
import device.CameraDeviceAdapter
import encoding.EncodedBuffer
import encoding.EncodedDataConsumer
import encoding.EncodedDataPacket
import futures.FutureUtils
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.n4_2
import io.sentry.ndk.NativeScope
import io.sentry.o0_2
import io.sentry.s2_2
import io.sentry.z1_2
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.ScreenCallbackDispatcher
import processing.SurfaceReleaseCallback
import processing.SurfaceTextureProcessor

/**
 * All three fields are fixed at construction: type picks the branch and decides how target and arg
 * are cast, so the three must be built to match.
 */
class DispatchTask2(
    val target: Any,
    val type: Int,
    val arg: Any?
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val state = target as CameraControlState
                val completer = arg as CallbackToFutureAdapter.Completer<Void>
                // The update is flagged as pending before anything else, so if the control is not
                // active the flag stays set for later.
                state.pendingUpdate = true
                val error = CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.")
                // A completer still waiting from an earlier update is failed with the cancellation
                // error and cleared, so only the newest caller's future stays open.
                val previous = state.completer
                if (previous != null) {
                    previous.setException(error)
                    state.completer = null
                }
                state.completer = completer
                // The new options reach the camera control only while the state is active; the
                // listener, a DispatchTask with code 0, runs on the state's executor once the
                // future wrapped by FutureUtils.detachCancellation completes.
                if (state.active) {
                    val control = state.cameraControl
                    FutureUtils.detachCancellation(
                        CallbackToFutureAdapter.getFuture(ScreenCallbackDispatcher(14, control))
                    ).addListener(DispatchTask(0, state), state.executor)
                    // The flag is cleared only in the active case, because the options have now
                    // been handed off.
                    state.pendingUpdate = false
                }
            }
            1 -> {
                AndroidContentCaptureManager.a_2.a(target as AndroidContentCaptureManager, arg as LongSparseArray<*>)
            }
            2 -> {
                val workManager = target as a0_2
                // The UUID is passed on in its string form.
                val id = (arg as UUID).toString()
                androidx.work.impl.utils.b_2.a(workManager, id)
            }
            3 -> {
                (arg as androidx.camera.core.impl.w0_2.a_2).d(target as androidx.camera.core.m_2)
            }
            4 -> (target as SurfaceRequest.d_2).a(arg as androidx.camera.core.e_2)
            5 -> {
                val callback = target as ImageProcessor
                val data = arg as ImageProcessor.CaptureResultSink
                // The callback context is read before processing, so both the success path and
                // every failure path can report to it.
                val context = data.getCallback()
                try {
                    // The result and each error are posted through the executor from
                    // io.sentry.config.b_2.t() rather than delivered on the current thread.
                    val result = callback.process(data)
                    io.sentry.config.b_2.t().execute(a1_2(context, 2, result))
                } catch (e: ImageCaptureException) {
                    io.sentry.config.b_2.t().execute(f0_2(context, 5, e))
                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError and RuntimeException are wrapped into ImageCaptureException
                    // with code 0, so the consumer sees one error type; other Errors leave run().
                    val error = ImageCaptureException(
                        0,
                        "Processing failed due to low memory.",
                        e
                    )
                    io.sentry.config.b_2.t().execute(f0_2(context, 5, error))
                }catch (e: RuntimeException) {
                    val error = ImageCaptureException(
                        0,
                        "Processing failed.",
                        e
                    )
                    io.sentry.config.b_2.t().execute(f0_2(context, 5, error))
                }
            }
            6 -> {
                // The timeout handed to arg is read from the options returned by s.h() when the
                // task runs.
                val s = target as s2_2

                (arg as o0_2).a(s.h().shutdownTimeoutMillis)
            }
            7 -> {
                val a = target as io.sentry.android.core.c_2
                val p1 = arg as Activity
                val impl = a.a.a
                // Start the shared frame metrics thread once, then register the activity
                if (FrameMetricsAggregator.a_2.e == null) {
                    // The thread and its Handler are stored statically, so each later activity
                    // reuses the same looper for frame-metric callbacks.
                    val thread = HandlerThread("FrameMetricsAggregator")
                    FrameMetricsAggregator.a_2.e = thread
                    thread.start()
                    val looper = FrameMetricsAggregator.a_2.e.looper
                    FrameMetricsAggregator.a_2.f = Handler(looper)
                }
                // For each index 0 through 8, an array is created only if bit i of impl.a is set
                // and none exists yet; for example, impl.a = 0b101 creates arrays at indices 0 and
                // 2.
                for (i in 0..8) {
                    val metrics = impl.b
                    if (metrics[i] == null && (impl.a and (1 shl i)) != 0) {
                        metrics[i] = SparseIntArray()
                    }
                }
                p1.window.addOnFrameMetricsAvailableListener(impl.d, FrameMetricsAggregator.a_2.f)
                // The activity is held through a WeakReference, so this list does not keep it
                // alive.
                impl.c.add(WeakReference(p1))
            }
            8 -> {
                val integration = target as AnrIntegration
                val options = arg as SentryAndroidOptions
                // The value from integration.m.a() is closed by use even if a(options) throws; k
                // is checked within that scope, so setup is skipped once k is set.
                integration.m.a().use {
                    if (!integration.k) {
                        integration.a(options)
                    }
                }
            }
            9 -> {
                val s = target as io.sentry.android.ndk.b_2

                val breadcrumb = arg as io.sentry.d_2

                val options = s.a
                // The level name is lowercased, so ERROR becomes "error"; a null level gives null.
                val levelStr = breadcrumb.s?.name?.lowercase()
                val timestamp = z1_2.g(breadcrumb.c())
                // An empty data map yields null instead of a serialized empty object; a
                // serialization failure is logged and also yields null, so the breadcrumb is still
                // sent.
                val data = try {
                    breadcrumb.p
                        .takeUnless { it.isEmpty() }
                        ?.let { options.serializer.a(it) }
                } catch (e: Throwable) {
                    options.logger.c(SentryLevel.ERROR, e, "Breadcrumb data is not serializable.")
                    null
                }

                NativeScope.nativeAddBreadcrumb(
                    levelStr,
                    breadcrumb.n,
                    breadcrumb.q,
                    breadcrumb.o,
                    timestamp,
                    data
                )
            }
            10 -> {
                val t = arg as n4_2

                // Both IDs from arg are passed to native code as strings.
                NativeScope.nativeSetTrace(t.c.toString(), t.k.toString())
            }
            11 -> {
                val r = target as androidx.activity.m_2
                val options = arg as SentryOptions
                try {
                    // Any Throwable from the task is logged at ERROR under a fixed task name
                    // instead of escaping run().
                    r.run()
                } catch (e: Throwable) {
                    options.logger.d(
                        SentryLevel.ERROR,
                        "Failed to execute task " + "ReplayIntegration.finalize_previous_replay",
                        e
                    )
                }
            }
            12 -> {
                val cache = target as io.sentry.cache.g_2
                val breadcrumb = arg as io.sentry.d_2
                try {
                    // Only IOException is caught and logged here; other exceptions propagate out
                    // of run().
                    cache.b.a().v(breadcrumb)
                } catch (e: IOException) {
                    cache.a.logger.d(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e)
                }
            }
            13 -> {
                val cache = target as io.sentry.cache.g_2
                // With a null timestamp, cache.a is called with just the file name; otherwise
                // cache.f receives both the timestamp and the file name.
                val timestamp = arg as String?
                if (timestamp == null) {
                    cache.a("transaction.json")
                } else {
                    cache.f(timestamp, "transaction.json")
                }
            }
            14 -> {
                (target as kotlinx.coroutines.i_2).E(arg as LooperDispatcher, Unit)

            }
            15 -> {
                val callback = target as SurfaceTextureProcessor
                val request = arg as SurfaceRequest
                // The input surface count goes up before GLUtils.d and GLUtils.c are called on the
                // renderer state.
                callback.inputSurfaceCount++
                val renderer = callback.renderer
                val primary = request.f
                val resolution = request.b
                GLUtils.d(renderer.initialized, true)
                GLUtils.c(renderer.glThread)
                // The request's flag f chooses the texture ID behind the new SurfaceTexture; for
                // example, f true uses primaryTextureId.
                val textureId = if (primary) renderer.primaryTextureId else renderer.secondaryTextureId
                val texture = SurfaceTexture(textureId)
                // The buffer is sized to the requested resolution, so frames produced into the
                // surface have that size.
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                // The release callback holds both the texture and the surface that it belongs to.
                request.b(surface, callback.executor, SurfaceReleaseCallback(callback, texture, surface))
                // Only a secondary texture gets a frame-available listener, on callback.handler; a
                // primary texture is only stored.
                if (primary) {
                    callback.primaryTexture = texture
                } else {
                    callback.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(callback, callback.handler)
                }
            }
            16 -> {
                val controller = target as SpecialEffectsController
                val operation = arg as SpecialEffectsController.b_2
                // The operation is dropped from both of the controller's collections, b and c.
                controller.b.remove(operation)
                controller.c.remove(operation)
            }
            17 -> {
                val control = target as CaptureControlImpl
                val listener = arg as CaptureSessionController.ResultListener
                control.sessionCallback.resultListeners.remove(listener)
            }
            // The close event is forwarded to the wrapped callback with the same device.
            18 -> {
                (target as CameraDeviceAdapter.StateCallbackWrapper).wrappedCallback.onClosed(arg as CameraDevice)
            }
            19 -> {
                (target as EncoderImpl).m.remove(arg as EncodedBuffer)
            }
            20 -> {
                (target as EncoderImpl.a_2).a.remove(arg as h1_2.a_2)
            }
            21 -> {
                val callback = target as EncoderImpl.b_2
                val error = arg as MediaCodec.CodecException
                val encoder = callback.`this$0`
                // The error is handled by the ordinal of the encoder state t: ordinals 0, 7 and 8
                // ignore it, 1 through 6 report it through a(1, message, error), and any other
                // ordinal throws.
                when (encoder.t.ordinal) {
                    0, 7, 8 -> {}
                    1, 2, 3, 4, 5, 6 -> encoder.a(1, error.message, error)
                    else -> throw IllegalStateException("Unknown state: " + encoder.t)
                }
            }
            22 -> {
                (target as EncodedDataConsumer).accept(arg as EncodedDataPacket)
            }
            else -> {
                (target as `PreviewView$a`).`this$0`.y.a(arg as SurfaceRequest)
            }
        }
    }
}

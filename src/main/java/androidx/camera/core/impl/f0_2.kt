/*
 * Bundles many unrelated deferred jobs behind one Runnable. Each instance carries a selector and
 * two untyped payloads, and run() casts those payloads to whatever types that selector's branch
 * expects before acting on them. Construction only stores values, so all work happens later on the
 * thread that runs the object, and so does any ClassCastException from a mismatched payload. The
 * constructor taking an ActivityLifecycleIntegration fixes the selector at 11. The general
 * constructor takes the selector between the two payloads.
 */
package androidx.camera.core.impl

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.Size
import android.view.Choreographer
import android.view.Surface
import android.view.View
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.util.GLUtils
import androidx.camera.video.VideoEncoderSession
import androidx.core.app.FrameMetricsAggregator
import androidx.fragment.app.SpecialEffectsController
import capture.CaptureQueue
import capture.PendingCapture
import capture.PostviewProcessor
import capture.RequestTracker
import checks.Checks
import constraints.TrackerSnapshot
import consumers.ValueConsumer
import control.CameraControlHandler
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.ndk.NativeScope
import log.CameraLog
import processing.FrameProcessor
import processing.ImagePacket
import processing.ProcessorOutput
import processing.SurfaceReleaseListener
import scheduling.WorkScheduler
import serial.TaskQueue
import tasks.IndexedTask
import threads.ThreadChecks
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.ExecutionException

/**
 * Runs one of several small tasks, chosen by [c], on the two captured values [k] and [m].
 */
class f0_2 : Runnable {
	/**
	 * Selector, read once per run(). Values 0 through 28 have their own branches, and anything
	 * else, negatives included, takes the final else branch.
	 */
	@JvmField val c: Int
	/**
	 * First payload. Its expected type depends on c; for example, it must be a File when c is 15.
	 */
	@JvmField val k: Any?
	@JvmField val m: Any?

	constructor(integration: ActivityLifecycleIntegration, first: io.sentry.s0_2, second: io.sentry.s0_2) {
		this.c = 11
		this.k = first
		this.m = second
	}

	/**
	 * Argument order is payload, selector, payload, so f0_2(file, 15, strategy) runs the File and
	 * BufferCaptureStrategy branch.
	 */
	constructor(first: Any?, kind: Int, second: Any?) {
		this.c = kind
		this.k = first
		this.m = second
	}

	/**
	 * Copies both payloads into locals, then dispatches on c. Each branch casts its payloads
	 * itself, so a payload of the wrong type makes run() throw ClassCastException.
	 */
	override fun run() {
		val first = this.k
		val second = this.m
		when (this.c) {
			0 -> {
				val source = first as g0_2
				val observer = second as h1_2.a_2
				// ExecutionException and InterruptedException from observer.a are routed to
				// observer.onError instead of escaping run(). Any other exception still
				// propagates.
				try {
					observer.a(source.a.c)
				} catch (e: ExecutionException) {
					observer.onError(e)
				} catch (e: InterruptedException) {
					observer.onError(e)
				}
			}
			1 -> {
				val wrapper = first as b1_2.a_2
				val value = second as b1_2.b_2
				val observer = wrapper.k
				// The value is delivered only while wrapper.c.get() returns true; otherwise it is
				// dropped without any signal.
				if (wrapper.c.get()) {
					observer.a(value.a)
				}
			}
			2 -> {
				(first as androidx.camera.core.p_2).b()
				// The second payload is optional here. When it is null, b is called only on the
				// first.
				if (second != null) {
					(second as androidx.camera.core.p_2).b()
				}
			}
			3 -> {
				(first as ValueConsumer).accept(androidx.camera.core.d_2(4, second as Surface))
			}
			4 -> {
				val processor = first as PostviewProcessor
				val packet = second as PostviewProcessor.InputPacket
				val format = processor.inputConfig.outputFormat
				// Only output formats 35 and 256 pass this check, and it runs before the pending
				// capture is read or the packet is converted.
				val supported = format == 35 || format == 256
				Checks.requireArgument(
					"Postview only support YUV and JPEG output formats. Output format: $format",
					supported
				)
				val pending: PendingCapture = packet.pendingCapture()
				// A failure in conversion, decoding or queuing is caught. The packet's image is
				// closed and the error is logged instead of rethrown, so no bitmap task is queued
				// for that packet.
				try {
					val imagePacket = processor.packetConverter.convert(packet) as ImagePacket
					val bitmap = processor.bitmapDecoder.decode(imagePacket) as Bitmap
					io.sentry.config.b_2.t().execute(IndexedTask(pending, 9, bitmap))
				} catch (e: Exception) {
					packet.image().close()
					CameraLog.error("ProcessingNode", "process postview input packet failed.", e)
				}
			}
			5 -> {
				val pending = first as PendingCapture
				val exception = second as ImageCaptureException
				val tracker: RequestTracker = pending.tracker
				// An aborted tracker skips both the completion and the callback. Otherwise the
				// captured-result future must already be done before markComplete runs.
				ThreadChecks.checkThread()
				if (!tracker.aborted) {
					Checks.requireState(
						"onImageCaptured() must be called before onFinalResult()",
						tracker.captureResult.future.isDone
					)
					tracker.markComplete()
					ThreadChecks.checkThread()
					val target = tracker.callbackTarget
					// The exception reaches the target through its own callbackExecutor rather
					// than being delivered inline on this thread.
					target.callbackExecutor().execute(androidx.activity.e_2(target, exception))
				}
			}
			6 -> {
				(first as CaptureQueue).activeTrackers.remove(second as RequestTracker)
			}
			7 -> {
				val worker = first as TaskQueue.Worker
				val runnable = second as Runnable
				// Because of the finally, worker.next() is reached whether runnable returns or
				// throws; an exception still propagates afterwards.
				try {
					runnable.run()
				} finally {
					worker.next()
				}
			}
			8 -> {
				(first as WorkScheduler).launcher.stopWork(second as androidx.work.impl.n_2, 3)
			}
			9 -> {
				val list = first as List<androidx.work.impl.constraints.a_2>
				val snapshot = second as TrackerSnapshot
				// Every listener receives the same snapshot.state, and an empty list does nothing.
				for (listener in list) {
					listener.a(snapshot.state)
				}
			}
			10 -> {
				val activity = second as Activity
				val aggregator: FrameMetricsAggregator.a_2 = (first as io.sentry.android.core.c_2).a.a
				val references: ArrayList<WeakReference<Activity>> = aggregator.c
				val iterator = references.iterator()
				// Removes at most one reference: the first whose referent is this exact activity,
				// compared by identity. The break matters because removing from the ArrayList
				// mid-iteration would make the next iterator step throw
				// ConcurrentModificationException.
				while (iterator.hasNext()) {
					val reference: WeakReference<Activity> = iterator.next()
					if (reference.get() === activity) {
						references.remove(reference)
						break
					}
				}
				// The frame-metrics listener is detached even when no matching reference was
				// found.
				activity.window.removeOnFrameMetricsAvailableListener(aggregator.d)
			}
			11 -> {
				ActivityLifecycleIntegration.b(first as io.sentry.s0_2, second as io.sentry.s0_2)
			}
			12 -> {
				(first as SystemEventsBreadcrumbsIntegration).a(second as SentryAndroidOptions)
			}
			13 -> {
				val frameTracker = first as io.sentry.android.core.internal.util.n_2
				val logger = second as io.sentry.e0_2
				try {
					// Any Throwable from getInstance, not just exceptions, is caught and logged at
					// ERROR, and frameTracker.t then keeps its previous value.
					frameTracker.t = Choreographer.getInstance()
				} catch (e: Throwable) {
					logger.d(
						SentryLevel.ERROR,
						"Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
						e
					)
				}
			}
			14 -> {
				val user = second as io.sentry.protocol.a0_2
				first as io.sentry.android.ndk.b_2
				// Four fields of the user object are passed to native code in this order.
				NativeScope.nativeSetUser(user.k, user.c, user.n, user.m)
			}
			15 -> {
				val file = first as File
				val strategy: io.sentry.android.replay.capture.a_2 = second as BufferCaptureStrategy
				io.sentry.hints.m_2.l(file)
				strategy.f(-1)
			}
			16 -> {
				val task = first as io.sentry.android.replay.h
				val options = second as SentryOptions
				try {
					// Throwables from the task are logged at ERROR through options.logger rather
					// than propagated out of run().
					task.run()
				} catch (e: Throwable) {
					options.logger.d(SentryLevel.ERROR, "Failed to execute task " + "WindowRecorder.capture", e)
				}
			}
			17 -> {
				(first as io.sentry.cache.g_2).f(second as Map<*, *>, "tags.json")
			}
			// Same write call as branch 17, but with the protocol object and the name replay.json.
			18 -> {
				(first as io.sentry.cache.g_2).f(second as io.sentry.protocol.q_2, "replay.json")
			}
			19 -> {
				(first as FrameProcessor).outputs.add(second as ProcessorOutput)
			}
			20 -> {
				val processor = first as FrameProcessor
				val request = second as SurfaceRequest

				// The counter rises by one per handled request, ahead of any surface setup.
				processor.inputCount++

				val renderer = processor.renderer
				GLUtils.d(renderer.initialized, true)
				GLUtils.c(renderer.glThread)
				// The request's resolution sizes the texture's default buffer; a 1920x1080 request
				// gives a 1920x1080 buffer behind the new Surface.
				val surfaceTexture = SurfaceTexture(renderer.textureId)
				val resolution: Size = request.b
				surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
				val surface = Surface(surfaceTexture)

				val executor = processor.executor
				// Both request calls use processor.executor. The release listener keeps the
				// texture and the surface, so both can be released once the request is done with
				// them. The frame-available listener is attached last, on processor.handler.
				request.c(executor, androidx.compose.foundation.lazy.layout.b1_2(processor, 5, request))
				request.b(surface, executor, SurfaceReleaseListener(processor, request, surfaceTexture, surface))
				surfaceTexture.setOnFrameAvailableListener(processor, processor.handler)
			}
			21 -> {
				(first as VideoEncoderSession).h.a(second as Surface)
			}
			22 -> {
				// The first payload must be the b_2 subclass, not merely a
				// SpecialEffectsController.
				val controller: SpecialEffectsController = first as androidx.fragment.app.b_2
				val operation = second as SpecialEffectsController.Operation
				controller.a(operation)
			}
			23 -> {
				val specialEffectsController = first as SpecialEffectsController
				val operation: SpecialEffectsController.Operation = second as SpecialEffectsController.b_2
				// The effect is applied only while the operation is still in controller.b;
				// otherwise this branch does nothing.
				if (specialEffectsController.b.contains(operation)) {
					val state = operation.a
					val view: View = operation.c.S
					state.c(view, specialEffectsController.a)
				}
			}
			24 -> {
				val controlHandler = first as CameraControlHandler
				val callback = second as o_2
				val callbackSet = controlHandler.captureCallbacks
				// The callback is removed from both collections, so neither keeps an entry for it.
				callbackSet.callbacks.remove(callback)
				callbackSet.callbackExecutors.remove(callback)
			}
			25 -> {
				val dispatcher = first as CameraControlHandler.ResultDispatcher
				val totalCaptureResult = second as TotalCaptureResult
				// Listeners whose onResult returns true are collected and removed after the loop,
				// because removing them through the set during iteration would throw
				// ConcurrentModificationException. Listeners that return false stay registered for
				// later results.
				val completed = HashSet<CameraControlHandler.ResultListener>()
				val listeners = dispatcher.listeners as HashSet<CameraControlHandler.ResultListener>
				val it = listeners.iterator()
				while (it.hasNext()) {
					val listener = it.next()
					if (listener.onResult(totalCaptureResult)) {
						completed.add(listener)
					}
				}
				if (!completed.isEmpty()) {
					listeners.removeAll(completed)
				}
			}
			26 -> {
				(first as Surface).release()
				(second as SurfaceTexture).release()
			}
			27 -> {
				val camera2CameraImpl = first as Camera2CameraImpl
				val items = second as ArrayList<Any>
				val controlHandler: CameraControlHandler = camera2CameraImpl.r
				// Because finishUpdate runs in finally, it follows J(items) whether J returns or
				// throws.
				try {
					camera2CameraImpl.J(items)
				} finally {
					controlHandler.finishUpdate()
				}
			}
			28 -> {
				(first as t1_2.d_2).a(second as t1_2)
			}
			else -> {
				// Every selector outside 0 through 28 lands here. requireNonNull throws
				// NullPointerException on a null session.f before p is called.
				val session = first as androidx.camera.camera2.internal.q_2
				val config = second as androidx.camera.camera2.internal.o_2
				Objects.requireNonNull(session.f)
				session.f.p(config)
			}
		}
	}
}

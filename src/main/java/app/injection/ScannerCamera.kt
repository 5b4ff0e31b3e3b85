package app.injection

import android.content.Context
import android.util.Size
import androidx.camera.core.CameraState
import androidx.camera.core.i_2
import androidx.camera.core.impl.j1_2
import androidx.camera.core.impl.s0_2
import androidx.camera.core.impl.v0_2
import androidx.camera.core.n_2
import androidx.camera.lifecycle.b_2
import androidx.camera.lifecycle.f_2
import androidx.camera.view.PreviewView
import androidx.lifecycle.v_2
import androidx.lifecycle.y_2
import capture.LensSelector
import compat.ContextExecutors
import host.LifecycleHost
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.createLogger
import resolution.AspectRule
import resolution.OutputSizeSelector
import resolution.SizeRule

class ScannerCamera(
    context: Context,
    private val lifecycleOwner: LifecycleHost,
    viewFinder: PreviewView,
    private val cacheKey: String? = null,
    private val format: String? = null,
) {
    private val logger = createLogger(ScannerCamera::class.java)
    private val executor: Executor = ContextExecutors.getMainExecutor(context)
    private val cameraProviderFuture = f_2.a_2.a(context)
    /**
     * get() blocks the constructing thread until the provider is ready, so the listeners added
     * later run as soon as the executor picks them up.
     */
    private val cameraProvider: f_2? = cameraProviderFuture.get() as f_2?
    private val cameraSelector: LensSelector = LensSelector.DEFAULT_BACK_CAMERA
    /**
     * All three analysis use cases share the same 1080x1920 size rule, and each gets a fresh
     * analyzer both here and in its start method.
     */
    private val barcodeAnalysis: i_2 = i_2.c_2().let { builder ->
        builder.a.T(v0_2.p, OutputSizeSelector(AspectRule.DEFAULT, SizeRule(Size(1080, 1920)), null))
        val config = s0_2(j1_2.P(builder.a))
        v0_2.y(config)
        i_2(config)
    }.apply {
        H(executor, FormatAnalyzer(cacheKey) { onCode?.invoke(it) })
    }
    private val codeAnalysis: i_2 = i_2.c_2().let { builder ->
        builder.a.T(v0_2.p, OutputSizeSelector(AspectRule.DEFAULT, SizeRule(Size(1080, 1920)), null))
        val config = s0_2(j1_2.P(builder.a))
        v0_2.y(config)
        i_2(config)
    }.apply {
        // Codes equal to cacheKey are dropped, and with a null cacheKey every code is forwarded.
        H(executor, BarcodeAnalyzer(format = format, onCodeScanned = { if (it != this@ScannerCamera.cacheKey) onCode?.invoke(it) }))
    }
    private val fallbackAnalysis: i_2 = i_2.c_2().let { builder ->
        builder.a.T(v0_2.p, OutputSizeSelector(AspectRule.DEFAULT, SizeRule(Size(1080, 1920)), null))
        val config = s0_2(j1_2.P(builder.a))
        v0_2.y(config)
        i_2(config)
    }.apply {
        H(executor, DualBarcodeAnalyzer(format = format, label = cacheKey, onCode = { onCode?.invoke(it) }, onBarcode = { barcode -> onBarcode?.invoke(barcode) }))
    }
    private val preview: n_2 = n_2.a_2().f().apply { F(viewFinder.surfaceProvider) }
    private var camera: b_2? = null
    /**
     * The callbacks are read when a result arrives, so they can be set after construction, and
     * while null the results are discarded.
     */
    var onCode: ((String) -> Unit)? = null
    var onBarcode: ((ScannedBarcode) -> Unit)? = null

    fun enableTorch(enable: Boolean) {
        // camera stays null until a listener that assigns it has run, and until then this does
        // nothing.
        camera?.let { it.m.A }?.i(enable)
    }

    fun startBarcodeAnalysis() {
        // Each call builds a new analyzer instance rather than reusing the one from construction.
        barcodeAnalysis.H(executor, FormatAnalyzer(cacheKey) { onCode?.invoke(it) })
    }

    fun startFallbackAnalysis() {
        fallbackAnalysis.H(executor, DualBarcodeAnalyzer(format = format, label = cacheKey, onCode = { onCode?.invoke(it) }, onBarcode = { barcode -> onBarcode?.invoke(barcode) }))
    }

    fun startCodeAnalysis() {
        codeAnalysis.H(executor, BarcodeAnalyzer(format = format, onCodeScanned = { if (it != cacheKey) onCode?.invoke(it) }))
    }

    fun stopBarcodeAnalysis() {
        barcodeAnalysis.E()
    }

    fun stopFallbackAnalysis() {
        fallbackAnalysis.E()
    }

    fun stopCodeAnalysis() {
        codeAnalysis.E()
    }

    fun awaitCameraProvider() {
        cameraProviderFuture.addListener({
            camera = cameraProvider?.c(lifecycleOwner, cameraSelector, preview, fallbackAnalysis)
        }, executor)
    }

    fun awaitCameraProviderSetup() {
        cameraProviderFuture.addListener({
            cameraProvider?.b(lifecycleOwner, cameraSelector, preview, barcodeAnalysis)
            cameraProvider?.b(lifecycleOwner, cameraSelector, preview, codeAnalysis)
        }, executor)
    }

    fun awaitCameraProviderBinding() {
        cameraProviderFuture.addListener({
            camera = cameraProvider?.c(lifecycleOwner, cameraSelector, preview, codeAnalysis)
        }, executor)
    }

    /**
     * This suspends until the camera reports CLOSED, and with no camera assigned no observer is
     * added, so it waits until cancelled.
     */
    suspend fun awaitCameraClosed() = suspendCancellableCoroutine<Unit> { continuation ->
        camera?.let { it.m.B }?.let { it.a.b() }?.e(lifecycleOwner, CameraStateObserver(continuation, this))
        cameraProvider?.f()
    }

    class CameraStateObserver(
        private val continuation: CancellableContinuation<Unit>,
        private val scanner: ScannerCamera
    ) : (CameraState) -> Unit {
        override fun invoke(state: CameraState) {
            // The observers are removed after resuming, so a later CLOSED cannot resume the
            // continuation a second time.
            if (state.b() == CameraState.Type.CLOSED) {
                continuation.resume(Unit)
                scanner.camera?.let { it.m.B }?.let { it.a.b() }?.let { liveData ->
                    val owner = scanner.lifecycleOwner
                    // Remove every observer that is attached to this owner
                    v_2.a("removeObservers")
                    // Every observer tied to this owner is removed, not only this one.
                    val iterator = liveData.b.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        if ((entry.value as v_2.d_2).c(owner)) {
                            liveData.j(entry.key as y_2)
                        }
                    }
                }
            }
        }
    }
}

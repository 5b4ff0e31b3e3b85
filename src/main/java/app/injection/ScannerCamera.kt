/*
 * Runs the back camera for scanning: a preview plus three image-analysis use cases that pass
 * decoded results to the settable onCode and onBarcode handlers. An awaitCameraProvider method
 * binds the preview and the chosen analyses to the lifecycle owner. The start and stop methods
 * swap each analyzer in or out, and awaitCameraClosed unbinds everything and suspends until the
 * kept camera reports closed.
 */
package app.injection

import android.content.Context
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.mapping.LoggerFactory
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ScannerCamera(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    viewFinder: PreviewView,
    private val cacheKey: String? = null,
    private val format: String? = null,
) : scanning.ScanningController {
    private val logger = LoggerFactory.getLogger(ScannerCamera::class.java)
    private val executor: Executor = ContextCompat.getMainExecutor(context)
    private val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    /**
     * get() blocks construction until the provider is available, so the listeners added later find
     * the future already complete.
     */
    private val cameraProvider: ProcessCameraProvider? = cameraProviderFuture.get()
    private val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * All three analyses ask for a 1080x1920 target at 4:3, falling back to auto; a camera without
     * that size gets the nearest larger size, else the nearest smaller.
     */
    private val barcodeAnalysis: ImageAnalysis = ImageAnalysis.Builder().setResolutionSelector(
        ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
            .setResolutionStrategy(ResolutionStrategy(Size(1080, 1920), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
            .build()
    ).build().apply {
        // cacheKey goes in as the decoder's format argument here; the handler reads onCode at each
        // result, so one assigned later is used and a null one drops the code.
        setAnalyzer(executor, BarcodeAnalyzer(cacheKey) { onCode?.invoke(it) })
    }
    private val codeAnalysis: ImageAnalysis = ImageAnalysis.Builder().setResolutionSelector(
        ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
            .setResolutionStrategy(ResolutionStrategy(Size(1080, 1920), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
            .build()
    ).build().apply {
        // Decoded strings equal to cacheKey are dropped; for example, with cacheKey "A", a scan of
        // "A" is ignored and "B" reaches onCode.
        setAnalyzer(executor, BarcodeAnalyzer(format = format, onCodeScanned = { if (it != this@ScannerCamera.cacheKey) onCode?.invoke(it) }))
    }
    private val fallbackAnalysis: ImageAnalysis = ImageAnalysis.Builder().setResolutionSelector(
        ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
            .setResolutionStrategy(ResolutionStrategy(Size(1080, 1920), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
            .build()
    ).build().apply {
        // Full-frame barcodes go to onBarcode and second-pass results to onCode, replaced by
        // cacheKey whenever cacheKey is not null.
        setAnalyzer(executor, DualBarcodeAnalyzer(format = format, label = cacheKey, onCode = { onCode?.invoke(it) }, onBarcode = { barcode -> onBarcode?.invoke(barcode) }))
    }
    private val preview: Preview = Preview.Builder().build().apply { surfaceProvider = viewFinder.surfaceProvider }
    private var camera: Camera? = null
    var onCode: ((String) -> Unit)? = null
    var onBarcode: ((ScannedBarcode) -> Unit)? = null

    fun enableTorch(enable: Boolean) {
        camera?.cameraControl?.enableTorch(enable)
    }

    /**
     * Each start installs a new analyzer with its own decoder, replacing any earlier one on that
     * use case; it only sees frames while that use case is bound.
     */
    fun startBarcodeAnalysis() {
        barcodeAnalysis.setAnalyzer(executor, BarcodeAnalyzer(cacheKey) { onCode?.invoke(it) })
    }

    fun startFallbackAnalysis() {
        fallbackAnalysis.setAnalyzer(executor, DualBarcodeAnalyzer(format = format, label = cacheKey, onCode = { onCode?.invoke(it) }, onBarcode = { barcode -> onBarcode?.invoke(barcode) }))
    }

    fun startCodeAnalysis() {
        codeAnalysis.setAnalyzer(executor, BarcodeAnalyzer(format = format, onCodeScanned = { if (it != cacheKey) onCode?.invoke(it) }))
    }

    fun stopBarcodeAnalysis() {
        barcodeAnalysis.clearAnalyzer()
    }

    fun stopFallbackAnalysis() {
        fallbackAnalysis.clearAnalyzer()
    }

    fun stopCodeAnalysis() {
        codeAnalysis.clearAnalyzer()
    }

    /** Barcode analysis on or off (the R8 click hubs' scanner switch). */
    fun setEnabled(enabled: Boolean) = if (enabled) startBarcodeAnalysis() else stopBarcodeAnalysis()

    /** The provider is got when the camera is made (cameraProviderFuture.get()), so it is ready then. */
    override suspend fun awaitReady() = Unit

    /**
     * start, startScanning and resume do the same thing, and stopScanning clears only the fallback
     * analyzer, leaving the barcode and code analyzers as they are.
     */
    override fun start() = startFallbackAnalysis()

    override fun startScanning() = startFallbackAnalysis()

    override fun stopScanning() = stopFallbackAnalysis()

    override fun resume() = startFallbackAnalysis()

    /** resume, as the R8 click hubs name it: true resumes the scanning, false stops it. */
    fun resume(start: Boolean) = if (start) resume() else stopScanning()

    fun awaitCameraProvider() {
        cameraProviderFuture.addListener({
            camera = cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, preview, fallbackAnalysis)
        }, executor)
    }

    fun awaitCameraProviderSetup() {
        cameraProviderFuture.addListener({
            // Two separate binds share the same preview, and the returned Camera is not kept, so
            // camera holds whatever an earlier bind stored.
            cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, preview, barcodeAnalysis)
            cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, preview, codeAnalysis)
        }, executor)
    }

    fun awaitCameraProviderBinding() {
        cameraProviderFuture.addListener({
            camera = cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, preview, codeAnalysis)
        }, executor)
    }

    /**
     * The observer is attached before unbindAll so the closing it causes is seen; with no stored
     * camera nothing is observed and only cancellation ends the call.
     */
    suspend fun awaitCameraClosed() = suspendCancellableCoroutine<Unit> { continuation ->
        camera?.cameraInfo?.cameraState?.observe(lifecycleOwner, CameraStateObserver(continuation, this))
        cameraProvider?.unbindAll()
    }

    /**
     * Resumes the waiting awaitCameraClosed call once the camera state turns CLOSED; every other
     * state is ignored.
     */
    class CameraStateObserver(
        private val continuation: CancellableContinuation<Unit>,
        private val scanner: ScannerCamera
    ) : Observer<CameraState> {
        override fun onChanged(state: CameraState) {
            if (state.type == CameraState.Type.CLOSED) {
                continuation.resume(Unit)
                // Removes every observer this lifecycle owner has on the camera state, so a later
                // CLOSED cannot resume the continuation again.
                scanner.camera?.cameraInfo?.cameraState?.removeObservers(scanner.lifecycleOwner)
            }
        }
    }
}

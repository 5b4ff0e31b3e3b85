/*
 * Wraps a ProcessCameraProvider behind the CameraBinding interface to bind use cases to a
 * lifecycle, unbind some of them, or release all of them. Both unbind and bindToLifecycle first
 * read the provider's operating mode and throw in mode 2, so a caller in that mode must call
 * unbindAll2 first. Each of those two methods opens a trace section before any check and closes it
 * in a finally block, so the section stays balanced even when a check throws.
 */
package camera.binding

import android.os.Trace
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.impl.r1_2
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import threading.ThreadChecks
import tracing.TraceLabels

public class CameraBinder(
  val provider: ProcessCameraProvider,
) : CameraBinding {
  override fun getCameraInfo(cameraSelector: CameraSelector): r1_2 =
    provider.e(cameraSelector)

  override fun unbind(vararg useCases: UseCase) {
    Trace.beginSection(TraceLabels.sectionLabel("CX:unbind"))
    try {
      // The thread check runs inside the try, so a failing check still ends the trace section.
      ThreadChecks.checkThread()
      // Operating mode is 0 while CameraX is not set up; 2 means concurrent camera mode
      val cameraX = provider.d
      // A null d gives mode 0 and lets the call go ahead, but a non-null d whose f is null throws
      // IllegalStateException instead.
      val operatingMode = if (cameraX == null) {
        0
      } else {
        (cameraX.f ?: throw IllegalStateException("CameraX not initialized yet.")).d().e
      }
      if (operatingMode == 2) {
        throw UnsupportedOperationException(
          "Unbind usecase is not supported in concurrent camera " +
            "mode, call unbindAll() first.",
        )
      }
      provider.c.i(useCases.toList())
    } finally {
      Trace.endSection()
    }
  }

  override fun bindToLifecycle(
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    useCaseGroup: UseCaseGroup,
  ): LifecycleCamera {
    Trace.beginSection(TraceLabels.sectionLabel("CX:bindToLifecycle-UseCaseGroup"))
    try {
      // Operating mode is 0 while CameraX is not set up; 2 means concurrent camera mode
      val cameraX = provider.d
      val operatingMode = if (cameraX == null) {
        0
      } else {
        (cameraX.f ?: throw IllegalStateException("CameraX not initialized yet.")).d().e
      }
      if (operatingMode == 2) {
        throw UnsupportedOperationException(
          "bindToLifecycle for single camera is not supported in " +
            "concurrent camera mode, call unbindAll() first.",
        )
      }

      // switch to single camera mode before binding
      ProcessCameraProvider.b(provider, 1)

      val viewPort = useCaseGroup.viewPort
      val effects = useCaseGroup.effects
      val useCases = useCaseGroup.useCases.toTypedArray()
      // The group's view port, effects and use cases are forwarded separately, and the use-case
      // list becomes an array so it can be spread into the vararg parameter.
      return provider.d(
        lifecycleOwner,
        cameraSelector,
        viewPort,
        effects,
        *useCases,
      )
    } finally {
      Trace.endSection()
    }
  }

  override fun unbindAll2()
  {
    // Unlike the other two methods, this runs no mode check, no thread check and no trace section.
    provider.f()
  }
}

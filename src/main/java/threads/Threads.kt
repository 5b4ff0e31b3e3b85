/*
 * Fails with IllegalStateException when called off Android's main thread.
 */
package threads

import android.os.Looper

/** Thread checks (CameraPreview's). */
object Threads {
    fun checkMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Not on the main thread" }
}

package threads

import android.os.Looper

/** Thread checks (written from CameraPreview's call). */
object Threads {
    fun checkMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Not on the main thread" }
}

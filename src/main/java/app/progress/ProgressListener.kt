/*
 * Declares a single callback that receives an integer progress value.
 */
package app.progress

interface ProgressListener {
    fun onProgress(value: Int)
}

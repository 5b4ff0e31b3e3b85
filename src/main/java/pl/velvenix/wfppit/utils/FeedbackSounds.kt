/*
 * Declares the two feedback sounds, one for success and one for error.
 */
package pl.velvenix.wfppit.utils

interface FeedbackSounds {
    fun playSuccess()
    fun playError()
}

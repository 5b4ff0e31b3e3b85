/*
 * Declares a location source that is started, polled for nullable coordinates and availability,
 * then stopped.
 */
package pl.velvenix.wfppit.main.location

interface LocationTracker {
    fun start()
    fun getCoordinates(): Coordinates?
    fun isAvailable(): Boolean
    fun stop()
}

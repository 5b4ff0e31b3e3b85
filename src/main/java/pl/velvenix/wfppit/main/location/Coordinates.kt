package pl.velvenix.wfppit.main.location

/**
 * A location fix; accuracy is in metres.
 */
data class Coordinates(
    val longitude: Double,
    val latitude: Double,
    val accuracy: Float,
)

package pl.velvenix.wfppit.domain.model

import pl.velvenix.wfppit.main.location.Coordinates

/**
 * Where and how a disbursement was made: over the mesh or not, and the location fix if one was had.
 */
data class Metadata(
    val inMesh: Boolean,
    val coordinates: Coordinates?,
)

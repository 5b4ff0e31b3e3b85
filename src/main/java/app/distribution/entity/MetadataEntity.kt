/*
 * Spreads a Metadata's optional Coordinates over three nullable columns and rebuilds it on read.
 * Having no table of its own, it is filled by embedding or query projection.
 */
package app.distribution.entity

import androidx.room.ColumnInfo
import pl.velvenix.wfppit.domain.model.Metadata
import pl.velvenix.wfppit.main.location.Coordinates

data class MetadataEntity(
    @ColumnInfo(name = "in_mesh") val inMesh: Boolean,
    @ColumnInfo(name = "coordinates_longitude") val coordinatesLongitude: Double?,
    @ColumnInfo(name = "coordinates_latitude") val coordinatesLatitude: Double?,
    @ColumnInfo(name = "coordinates_accuracy") val coordinatesAccuracy: Float?
) {
    /**
     * When coordinates is null, all three coordinate columns become null.
     */
    constructor(metadata: Metadata) : this(
        metadata.inMesh,
        metadata.coordinates?.longitude,
        metadata.coordinates?.latitude,
        metadata.coordinates?.accuracy
    )

    fun toMetadata(): Metadata {
        // Coordinates are rebuilt only when all three columns are non-null; longitude 21.0,
        // latitude 52.2 with a null accuracy yields null coordinates.
        val coordinates = if(coordinatesLongitude != null && coordinatesLatitude != null && coordinatesAccuracy != null) {
            Coordinates(coordinatesLongitude, coordinatesLatitude, coordinatesAccuracy)
        } else null

        return Metadata(inMesh, coordinates)
    }
}

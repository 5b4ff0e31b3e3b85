package app.distribution.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Loads the witnesses whose distribution_id equals this distribution's id.
 */
data class DistributionWithWitnessesEntity(
    @Embedded val distribution: DistributionEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "distribution_id"
    )
    val witnesses: List<WitnessEntity>?
)

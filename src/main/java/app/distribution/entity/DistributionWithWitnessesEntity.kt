package app.distribution.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Loads the witnesses whose witnessDistributionId equals this distribution's id.
 */
data class DistributionWithWitnessesEntity(
    @Embedded val distribution: DistributionEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "witnessDistributionId"
    )
    val witnesses: List<WitnessEntity>?
)

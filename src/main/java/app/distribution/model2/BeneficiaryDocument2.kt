package app.distribution.model2

import androidx.room.Entity
import androidx.room.PrimaryKey
import pl.velvenix.database.types.BeneficiaryDocumentOperationTypeEntity

/**
 * Pass id as null so Room generates it on insert. documentDistributionId links the document to
 * its distribution and may be null.
 */
@Entity
data class BeneficiaryDocument2(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val idNumber: String,
    val idType: String,
    val operationType: BeneficiaryDocumentOperationTypeEntity,
    val documentDistributionId: Int?,
)

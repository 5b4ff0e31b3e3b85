/*
 * Records one distribution event as a flat row: date, payment instrument, optional household and
 * beneficiary identity, and user. The domain model's nested beneficiary document is spread over
 * three columns by the constructor. FinalCheckEntity and DistributionWithWitnessesEntity both hang
 * off this row's id.
 */
package app.distribution.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import pl.velvenix.wfppit.domain.model.Distribution
import java.util.Date

/**
 * FinalCheckEntity's foreign key names this entity, so renaming it or its id column also affects
 * final_check.
 */
@Entity(
    tableName = "distribution"
)
/**
 * Every column except date and payment_instrument_id is nullable, so a row can exist with no
 * household, beneficiary or person details.
 */
data class DistributionEntity(

        @ColumnInfo(name = "date") val date: Date,

        @ColumnInfo(name = "household_id") val householdId: String?,

        @ColumnInfo(name = "payment_instrument_id") val paymentInstrumentId: String,

        @ColumnInfo(name = "beneficiary_id") val beneficiaryId: String?,
        @ColumnInfo(name = "beneficiary_document_id_number") val beneficiaryDocumentIdNumber: String?,
        @ColumnInfo(name = "beneficiary_document_id_type") val beneficiaryDocumentIdType: String?,
        @ColumnInfo(name = "beneficiary_document_log_action") val beneficiaryDocumentLogAction: String?,
        @ColumnInfo(name = "id_type") val idType: String?,
        @ColumnInfo(name = "id_number") val idNumber: String?,
        @ColumnInfo(name = "name") val name: String?,
        @ColumnInfo(name = "first_name") val firstName: String?,
        @ColumnInfo(name = "last_name") val lastName: String?,
        @ColumnInfo(name = "birth_date") val birthDate: Date?,
        @ColumnInfo(name = "gender") val gender: String?,
        @ColumnInfo(name = "phone_number") val phoneNumber: String?,

        @ColumnInfo(name = "user_id") val userId: String?,

        @PrimaryKey @ColumnInfo(name = "id")
        val id: Int?
) {

    /**
     * A null beneficiaryDocument sets all three document columns to null. The id is copied as
     * given: a null id on an INTEGER primary key lets SQLite assign a new rowid, while an existing
     * id targets that row.
     */
    constructor(distribution: Distribution) : this(
            date = distribution.date,
            householdId = distribution.householdId,
            paymentInstrumentId = distribution.paymentInstrumentId,
            beneficiaryId = distribution.beneficiaryId,
            beneficiaryDocumentIdNumber = distribution.beneficiaryDocument?.idNumber,
            beneficiaryDocumentIdType = distribution.beneficiaryDocument?.idType,
            beneficiaryDocumentLogAction = distribution.beneficiaryDocument?.activityLogAction,
            idType = distribution.idType,
            idNumber = distribution.idNumber,
            name = distribution.name,
            firstName = distribution.firstName,
            lastName = distribution.lastName,
            birthDate = distribution.birthDate,
            gender = distribution.gender,
            phoneNumber = distribution.phoneNumber,
            userId = distribution.userId,
            id = distribution.id
    )
}

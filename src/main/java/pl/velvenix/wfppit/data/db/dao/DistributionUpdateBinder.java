/*
 * Binds a DistributionEntity's fields to the placeholders of an UPDATE on the distribution table,
 * for use by WitnessDistributionDaoImpl. The positions used in bind follow the column order
 * written in createQuery, so adding, removing or reordering a column means changing both methods
 * together. Each null field is bound as SQL NULL instead of a value.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import java.util.Date;

import app.distribution.entity.DistributionEntity;
import app.database.schema.DateConverter;

public final class DistributionUpdateBinder
extends EntityDeleteOrUpdateAdapter<Object> {
    /**
     * The owning DAO; neither bind nor createQuery reads it.
     */
    public final WitnessDistributionDaoImpl dao;

    public DistributionUpdateBinder(WitnessDistributionDaoImpl witnessDistributionDaoImpl) {
        super();
        this.dao = witnessDistributionDaoImpl;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object object) {
        // The cast throws ClassCastException if the adapter is given anything other than a
        // DistributionEntity.
        DistributionEntity distribution = (DistributionEntity) object;
        Date date = distribution.date;
        Integer recordId = distribution.recordId;
        // Dates are stored as numbers: DateConverter.dateToTimestamp turns the Date into a Long,
        // and a null result is bound as NULL at position 1.
        Long dateValue = DateConverter.dateToTimestamp(date);
        if (dateValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, dateValue);
        }
        String householdId = distribution.householdId;
        if (householdId == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, householdId);
        }
        String paymentInstrumentId = distribution.paymentInstrumentId;
        if (paymentInstrumentId == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, paymentInstrumentId);
        }
        String beneficiaryId = distribution.beneficiaryId;
        if (beneficiaryId == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, beneficiaryId);
        }
        String beneficiaryDocumentIdNumber = distribution.beneficiaryDocumentIdNumber;
        if (beneficiaryDocumentIdNumber == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, beneficiaryDocumentIdNumber);
        }
        String beneficiaryDocumentIdType = distribution.beneficiaryDocumentIdType;
        if (beneficiaryDocumentIdType == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, beneficiaryDocumentIdType);
        }
        String beneficiaryDocumentLogAction = distribution.beneficiaryDocumentLogAction;
        if (beneficiaryDocumentLogAction == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, beneficiaryDocumentLogAction);
        }
        String idType = distribution.idType;
        if (idType == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, idType);
        }
        String idNumber = distribution.idNumber;
        if (idNumber == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, idNumber);
        }
        String name = distribution.name;
        if (name == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, name);
        }
        String firstName = distribution.firstName;
        if (firstName == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, firstName);
        }
        String lastName = distribution.lastName;
        if (lastName == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, lastName);
        }
        Date birthDate = distribution.birthDate;
        // birthDate goes through the same converter as date and lands at position 13.
        Long birthDateValue = DateConverter.dateToTimestamp(birthDate);
        if (birthDateValue == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, birthDateValue);
        }
        String gender = distribution.gender;
        if (gender == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, gender);
        }
        String phoneNumber = distribution.phoneNumber;
        if (phoneNumber == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, phoneNumber);
        }
        String userId = distribution.userId;
        if (userId == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, userId);
        }
        // recordId fills two placeholders: position 17 sets the id column and position 18 is the
        // WHERE key, so the row is found by its id and the same id is written back; for recordId
        // 42 both positions get 42.
        if (recordId == null) {
            statement.bindNull(17);
        } else {
            // The Integer is unboxed and widened to long for bindLong.
            statement.bindLong(17, recordId.intValue());
        }
        // With a null recordId the WHERE clause compares id to NULL, which matches no row in SQL,
        // so the update changes nothing.
        if (recordId == null) {
            statement.bindNull(18);
            return;
        }
        statement.bindLong(18, recordId.intValue());
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement and undo its own changes,
        // while earlier statements of an enclosing transaction stay. The 18 placeholders are 16
        // data columns, then the id column, then the WHERE id.
        return "UPDATE OR ABORT `distribution` SET `date` = ?,`householdId` = ?,`paymentInstrumentId` = ?,`beneficiaryId` = ?,`beneficiaryDocumentIdNumber` = ?,`beneficiaryDocumentIdType` = ?,`beneficiaryDocumentLogAction` = ?,`idType` = ?,`idNumber` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`birthDate` = ?,`gender` = ?,`phoneNumber` = ?,`userId` = ?,`id` = ? WHERE `id` = ?";
    }
}

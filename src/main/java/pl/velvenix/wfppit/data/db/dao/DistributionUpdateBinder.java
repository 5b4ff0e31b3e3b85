package pl.velvenix.wfppit.data.db.dao;

import androidx.compose.runtime.s2_2;

import java.util.Date;

import app.distribution.entity.DistributionEntity;
import app.database.schema.DateConverter;

/**
 * Binds a DistributionEntity to the UPDATE returned by g0(). Positions 1 to 16 follow the SET
 * column order there, so reordering either side shifts values into the wrong columns.
 */
public final class DistributionUpdateBinder
extends s2_2 {
    public final WitnessDistributionDaoImpl dao;

    public DistributionUpdateBinder(WitnessDistributionDaoImpl witnessDistributionDaoImpl) {
        super(2);
        this.dao = witnessDistributionDaoImpl;
    }

    @Override
    public final void d0(t5.c_2 statement, Object object) {
        DistributionEntity distribution = (DistributionEntity) object;
        Date date = distribution.date;
        Integer recordId = distribution.recordId;
        // Dates go in as the converter's Long timestamp, and a null result from the converter
        // takes the other branch.
        Long dateValue = DateConverter.dateToTimestamp(date);
        if (dateValue == null) {
            statement.w(1);
        } else {
            statement.s(dateValue, 1);
        }
        String householdId = distribution.householdId;
        if (householdId == null) {
            statement.w(2);
        } else {
            statement.g0(2, householdId);
        }
        String paymentInstrumentId = distribution.paymentInstrumentId;
        if (paymentInstrumentId == null) {
            statement.w(3);
        } else {
            statement.g0(3, paymentInstrumentId);
        }
        String beneficiaryId = distribution.beneficiaryId;
        if (beneficiaryId == null) {
            statement.w(4);
        } else {
            statement.g0(4, beneficiaryId);
        }
        String beneficiaryDocumentIdNumber = distribution.beneficiaryDocumentIdNumber;
        if (beneficiaryDocumentIdNumber == null) {
            statement.w(5);
        } else {
            statement.g0(5, beneficiaryDocumentIdNumber);
        }
        String beneficiaryDocumentIdType = distribution.beneficiaryDocumentIdType;
        if (beneficiaryDocumentIdType == null) {
            statement.w(6);
        } else {
            statement.g0(6, beneficiaryDocumentIdType);
        }
        String beneficiaryDocumentLogAction = distribution.beneficiaryDocumentLogAction;
        if (beneficiaryDocumentLogAction == null) {
            statement.w(7);
        } else {
            statement.g0(7, beneficiaryDocumentLogAction);
        }
        String idType = distribution.idType;
        if (idType == null) {
            statement.w(8);
        } else {
            statement.g0(8, idType);
        }
        String idNumber = distribution.idNumber;
        if (idNumber == null) {
            statement.w(9);
        } else {
            statement.g0(9, idNumber);
        }
        String name = distribution.name;
        if (name == null) {
            statement.w(10);
        } else {
            statement.g0(10, name);
        }
        String firstName = distribution.firstName;
        if (firstName == null) {
            statement.w(11);
        } else {
            statement.g0(11, firstName);
        }
        String lastName = distribution.lastName;
        if (lastName == null) {
            statement.w(12);
        } else {
            statement.g0(12, lastName);
        }
        Date birthDate = distribution.birthDate;
        Long birthDateValue = DateConverter.dateToTimestamp(birthDate);
        if (birthDateValue == null) {
            statement.w(13);
        } else {
            statement.s(birthDateValue, 13);
        }
        String gender = distribution.gender;
        if (gender == null) {
            statement.w(14);
        } else {
            statement.g0(14, gender);
        }
        String phoneNumber = distribution.phoneNumber;
        if (phoneNumber == null) {
            statement.w(15);
        } else {
            statement.g0(15, phoneNumber);
        }
        String userId = distribution.userId;
        if (userId == null) {
            statement.w(16);
        } else {
            statement.g0(16, userId);
        }
        // recordId is bound twice: position 17 is the SET value for id and position 18 is the
        // WHERE key, so the row keeps its own id. A null recordId takes the same branch at both
        // positions.
        if (recordId == null) {
            statement.w(17);
        } else {
            statement.s(recordId.intValue(), 17);
        }
        if (recordId == null) {
            statement.w(18);
            return;
        }
        statement.s(recordId.intValue(), 18);
    }

    @Override
    public final String g0() {
        // With OR ABORT, a constraint conflict makes SQLite back out this statement's changes and
        // fail. Changes made earlier in the same transaction stay.
        return "UPDATE OR ABORT `distribution` SET `date` = ?,`householdId` = ?,`paymentInstrumentId` = ?,`beneficiaryId` = ?,`beneficiaryDocumentIdNumber` = ?,`beneficiaryDocumentIdType` = ?,`beneficiaryDocumentLogAction` = ?,`idType` = ?,`idNumber` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`birthDate` = ?,`gender` = ?,`phoneNumber` = ?,`userId` = ?,`id` = ? WHERE `id` = ?";
    }
}

package pl.velvenix.wfppit.data.db.dao;

import androidx.compose.runtime.s2_2;

import java.util.Date;

import app.database.schema.DateConverter;
import app.distribution.entity.DisbursementBasketEntry;
import app.distribution.entity.DistributionEntity;

/**
 * One insert binder for two tables. kind picks both the SQL from g0() and the binding in d0().
 * owner must be a BasketDao when kind is 0 and a DistributionDaoImpl otherwise, or the cast throws
 * ClassCastException.
 */
public final class BasketDistributionInsertAdapter extends s2_2 {
    // 0 binds a default basket entry, any other value binds a distribution row
    public final int kind;
    public final Object owner;

    public BasketDistributionInsertAdapter(int kind, Object owner) {
        super(3);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Positions bound here must match the column order of the SQL that g0() returns for the same
     * kind, so adding or reordering a column means changing both.
     */
    @Override
    public final void d0(t5.c_2 statement, Object item) {
        switch (this.kind) {
            case 0:
                {
                    DisbursementBasketEntry entry = (DisbursementBasketEntry) item;
                    Integer id = entry.id;
                    if (id == null) {
                        // A null id still binds position 1, as null, so every placeholder always
                        // receives a value.
                        statement.w(1);
                    } else {
                        // Integer values are passed value first and position second, the reverse
                        // of the g0(position, text) calls.
                        statement.s(id.intValue(), 1);
                    }
                    // variant has no null branch. A null variant throws in variantToString, and an
                    // unlisted one throws IllegalArgumentException.
                    statement.g0(2, BasketDao.variantToString((BasketDao) this.owner, entry.variant));
                    String name = entry.name;
                    if (name == null) {
                        statement.w(3);
                    } else {
                        statement.g0(3, name);
                    }
                    statement.r(4, entry.amount);
                    String unit = entry.unit;
                    if (unit == null) {
                        statement.w(5);
                    } else {
                        statement.g0(5, unit);
                    }
                    return;
                }
            default:
                {
                    DistributionEntity distribution = (DistributionEntity) item;
                    DateConverter converter = ((DistributionDaoImpl) this.owner).dateConverter;
                    Date date = distribution.date;
                    // The converter result, not the Date, decides the null branch; a null
                    // timestamp binds position 1 as null.
                    Long dateTimestamp = converter.dateToTimestamp(date);
                    if (dateTimestamp == null) {
                        statement.w(1);
                    } else {
                        statement.s(dateTimestamp, 1);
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
                    String documentIdNumber = distribution.beneficiaryDocumentIdNumber;
                    if (documentIdNumber == null) {
                        statement.w(5);
                    } else {
                        statement.g0(5, documentIdNumber);
                    }
                    String documentIdType = distribution.beneficiaryDocumentIdType;
                    if (documentIdType == null) {
                        statement.w(6);
                    } else {
                        statement.g0(6, documentIdType);
                    }
                    String documentLogAction = distribution.beneficiaryDocumentLogAction;
                    if (documentLogAction == null) {
                        statement.w(7);
                    } else {
                        statement.g0(7, documentLogAction);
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
                    Long birthDateTimestamp = converter.dateToTimestamp(birthDate);
                    if (birthDateTimestamp == null) {
                        statement.w(13);
                    } else {
                        statement.s(birthDateTimestamp, 13);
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
                    // id is the last column in the distribution SQL, so it binds at 17, unlike the
                    // basket table where it is first.
                    Integer id = distribution.id;
                    if (id == null) {
                        statement.w(17);
                    } else {
                        statement.s(id.intValue(), 17);
                    }
                    return;
                }
        }
    }

    @Override
    public final String g0() {
        switch (kind) {
            case 0:
                return "INSERT INTO `disbursement_default_basket` (`id`,`variant`,`name`,`amount`,`unit`) VALUES (?,?,?,?,?)";
            default:
                // This column list defines positions 1 to 17 used in d0(); date and birthDate are
                // bound as the Long values from dateToTimestamp.
                return "INSERT OR ABORT INTO `distribution` (`date`,`householdId`,`paymentInstrumentId`,`beneficiaryId`,`beneficiaryDocumentIdNumber`,`beneficiaryDocumentIdType`,`beneficiaryDocumentLogAction`,`idType`,`idNumber`,`name`,`firstName`,`lastName`,`birthDate`,`gender`,`phoneNumber`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}

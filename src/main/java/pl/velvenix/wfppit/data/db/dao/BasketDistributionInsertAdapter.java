/*
 * Serves as one insert adapter for two tables, selected by kind: kind 0 inserts
 * disbursement_default_basket rows and every other value inserts distribution rows. createQuery
 * and bind switch on the same final field, so each instance pairs its SQL with the matching
 * bindings. The owner is cast by whichever branch runs. For kind 0 it must be a BasketDao, which
 * is passed to variantToString. Otherwise it must be a DistributionDaoImpl, whose dateConverter
 * turns dates into timestamps. Pairing a kind with the wrong owner or item type fails with
 * ClassCastException when bind runs.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import java.util.Date;

import app.database.schema.DateConverter;
import app.distribution.entity.DisbursementBasketEntry;
import app.distribution.entity.DistributionEntity;

public final class BasketDistributionInsertAdapter extends EntityInsertAdapter<Object> {
    // 0 binds a default basket entry, any other value binds a distribution row
    public final int kind;
    /**
     * Typed as Object because its class depends on kind; see the casts in bind.
     */
    public final Object owner;

    /**
     * Both overridden methods read kind on every call, and since the field is final it cannot
     * change after this point.
     */
    public BasketDistributionInsertAdapter(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object item) {
        switch (this.kind) {
            case 0:
                {
                    // Same five bindings as the adapter inside BasketDao: positions 1 to 5 follow
                    // the column order id, variant, name, amount, unit. A null id, name or unit is
                    // bound as SQL NULL.
                    DisbursementBasketEntry entry = (DisbursementBasketEntry) item;
                    Integer id = entry.id;
                    if (id == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, id.intValue());
                    }
                    // variantToString throws IllegalArgumentException for any variant ordinal
                    // other than 0 or 1, which aborts this bind.
                    statement.bindText(2, BasketDao.variantToString((BasketDao) this.owner, entry.variant));
                    String name = entry.name;
                    if (name == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, name);
                    }
                    statement.bindDouble(4, entry.amount);
                    String unit = entry.unit;
                    if (unit == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindText(5, unit);
                    }
                    return;
                }
            default:
                {
                    DistributionEntity distribution = (DistributionEntity) item;
                    // The converter is taken from the owner for each bound row and used for both
                    // date columns, date and birthDate.
                    DateConverter converter = ((DistributionDaoImpl) this.owner).dateConverter;
                    Date date = distribution.date;
                    // Whenever the converter returns null, the column is bound as NULL; otherwise
                    // the timestamp goes in as a long.
                    Long dateTimestamp = converter.dateToTimestamp(date);
                    if (dateTimestamp == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, dateTimestamp);
                    }
                    // Positions 2 to 12 bind the text columns in the exact order of the column
                    // list in createQuery. Moving a column there without moving its bind here
                    // would put values into the wrong columns.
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
                    String documentIdNumber = distribution.beneficiaryDocumentIdNumber;
                    if (documentIdNumber == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindText(5, documentIdNumber);
                    }
                    String documentIdType = distribution.beneficiaryDocumentIdType;
                    if (documentIdType == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(6, documentIdType);
                    }
                    String documentLogAction = distribution.beneficiaryDocumentLogAction;
                    if (documentLogAction == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, documentLogAction);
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
                    // birthDate uses the same converter and null rule as date, at position 13.
                    Long birthDateTimestamp = converter.dateToTimestamp(birthDate);
                    if (birthDateTimestamp == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindLong(13, birthDateTimestamp);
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
                    // id is last in the distribution column list, so it binds at 17, the final
                    // placeholder. A null id is bound as NULL.
                    Integer id = distribution.id;
                    if (id == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindLong(17, id.intValue());
                    }
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // This kind 0 query is identical to the one in BasketDao's own adapter, so rows
                // written by either adapter come out the same.
                return "INSERT INTO `disbursement_default_basket` (`id`,`variant`,`name`,`amount`,`unit`) VALUES (?,?,?,?,?)";
            default:
                // The seventeen placeholders match the seventeen binds in the default branch of
                // bind. OR ABORT is SQLite's default conflict behaviour: a constraint violation
                // fails this statement and undoes its changes, but earlier statements in the same
                // transaction stay.
                return "INSERT OR ABORT INTO `distribution` (`date`,`householdId`,`paymentInstrumentId`,`beneficiaryId`,`beneficiaryDocumentIdNumber`,`beneficiaryDocumentIdType`,`beneficiaryDocumentLogAction`,`idType`,`idNumber`,`name`,`firstName`,`lastName`,`birthDate`,`gender`,`phoneNumber`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}

/*
 * Looks up at most one payment_instrument row that matches a number, a box tab and a type, and
 * maps it into a PaymentInstrumentEntity with an optional embedded Custodianship. kind decides
 * which column the first value is matched against: 0 uses scopecardNumber and any other value uses
 * barcode. The three held strings fill the three placeholders in order. The columns are then found
 * by name, and f returns null when no row matches. The statement is closed in a finally block on
 * every path, including a failed bind or column lookup.
 */
package pl.velvenix.wfppit.data.db.dao;

import app.distribution.entity.PaymentInstrumentEntity;
import pl.velvenix.wfppit.domain.model.Custodianship;

public final class PaymentInstrumentQuery implements zb.l_2 {
    /**
     * Selects the SQL in f; only 0 versus nonzero matters.
     */
    public final int kind;
    /**
     * Value for the first placeholder, compared to scopecardNumber or to barcode depending on
     * kind.
     */
    public final String first;
    /**
     * Value compared to boxTab.
     */
    public final String second;
    /**
     * Value compared to type.
     */
    public final String third;

    public PaymentInstrumentQuery(int n, String string, String string2, String string3) {
        this.kind = n;
        this.first = string;
        this.second = string2;
        this.third = string3;
    }

    @Override
    public final Object f(Object object) {
        int n = this.kind;
        // COLLATE NOCASE makes only the first comparison ignore ASCII case, so a stored barcode
        // ab12 matches a lookup of AB12, while boxTab and type must match exactly; LIMIT 1 keeps
        // any further matching rows out of the result.
        t5.c_2 statement = ((t5.a_2) object).u1(n != 0 ? "SELECT * FROM payment_instrument WHERE barcode = ? COLLATE NOCASE AND boxTab = ? AND type = ? LIMIT 1" : "SELECT * FROM payment_instrument WHERE scopecardNumber = ? COLLATE NOCASE AND boxTab = ? AND type = ? LIMIT 1");
        String string = this.first;
        try {
            // Each held value is bound as NULL when it is null, and a NULL placeholder makes its
            // equality test false for every row, so a null argument finds no match.
            if (string == null) {
                statement.w(1);
            } else {
                statement.g0(1, string);
            }
            String second = this.second;
            if (second == null) {
                statement.w(2);
            } else {
                statement.g0(2, second);
            }
            String third = this.third;
            if (third == null) {
                statement.w(3);
            } else {
                statement.g0(3, third);
            }
            // Column indexes are resolved by name after binding and before reading, so the mapping
            // does not depend on the table's column order.
            int idColumn = n7.a_2.q(statement, "id");
            int barcodeColumn = n7.a_2.q(statement, "barcode");
            int siteIdColumn = n7.a_2.q(statement, "siteId");
            int scopecardNumberColumn = n7.a_2.q(statement, "scopecardNumber");
            int boxKeyColumn = n7.a_2.q(statement, "boxKey");
            int boxTabColumn = n7.a_2.q(statement, "boxTab");
            int boxNumberColumn = n7.a_2.q(statement, "boxNumber");
            int boxOldNumberColumn = n7.a_2.q(statement, "boxOldNumber");
            int currentStatusColumn = n7.a_2.q(statement, "currentStatus");
            int typeColumn = n7.a_2.q(statement, "type");
            int subTypeColumn = n7.a_2.q(statement, "subType");
            int sequenceColumn = n7.a_2.q(statement, "sequence");
            int lastNumberDigitsColumn = n7.a_2.q(statement, "lastNumberDigits");
            int householdIdColumn = n7.a_2.q(statement, "householdId");
            int householdNameColumn = n7.a_2.q(statement, "householdName");
            int cardPhoneNumberColumn = n7.a_2.q(statement, "cardPhoneNumber");
            int fromUserNameColumn = n7.a_2.q(statement, "custodianshipFromUserName");
            int fromOfficeIdColumn = n7.a_2.q(statement, "custodianshipFromOfficeId");
            int fromUserIdColumn = n7.a_2.q(statement, "custodianshipFromUserId");
            int createdAtColumn = n7.a_2.q(statement, "createdAt");
            int statusColumn = n7.a_2.q(statement, "status");
            int actionColumn = n7.a_2.q(statement, "action");
            int descriptionColumn = n7.a_2.q(statement, "description");
            PaymentInstrumentEntity result = null;
            // One check is enough because the query returns at most one row; with no row, result
            // stays null.
            if (statement.m1()) {
                String id = statement.isNull(idColumn) ? null : statement.H0(idColumn);
                String barcode = statement.isNull(barcodeColumn) ? null : statement.H0(barcodeColumn);
                String siteId = statement.isNull(siteIdColumn) ? null : statement.H0(siteIdColumn);
                String scopecardNumber = statement.isNull(scopecardNumberColumn) ? null : statement.H0(scopecardNumberColumn);
                String boxKey = statement.isNull(boxKeyColumn) ? null : statement.H0(boxKeyColumn);
                String boxTab = statement.isNull(boxTabColumn) ? null : statement.H0(boxTabColumn);
                String boxNumber = statement.isNull(boxNumberColumn) ? null : statement.H0(boxNumberColumn);
                String boxOldNumber = statement.isNull(boxOldNumberColumn) ? null : statement.H0(boxOldNumberColumn);
                String currentStatus = statement.isNull(currentStatusColumn) ? null : statement.H0(currentStatusColumn);
                String type = statement.isNull(typeColumn) ? null : statement.H0(typeColumn);
                String subType = statement.isNull(subTypeColumn) ? null : statement.H0(subTypeColumn);
                String sequence = statement.isNull(sequenceColumn) ? null : statement.H0(sequenceColumn);
                String lastNumberDigits = statement.isNull(lastNumberDigitsColumn) ? null : statement.H0(lastNumberDigitsColumn);
                String householdId = statement.isNull(householdIdColumn) ? null : statement.H0(householdIdColumn);
                String householdName = statement.isNull(householdNameColumn) ? null : statement.H0(householdNameColumn);
                String cardPhoneNumber = statement.isNull(cardPhoneNumberColumn) ? null : statement.H0(cardPhoneNumberColumn);
                Custodianship custodianship;
                // The embedded custodianship is absent only when all of its columns are null.
                if (statement.isNull(fromUserNameColumn) && statement.isNull(fromOfficeIdColumn) && statement.isNull(fromUserIdColumn)
                        && statement.isNull(createdAtColumn) && statement.isNull(statusColumn) && statement.isNull(actionColumn)
                        && statement.isNull(descriptionColumn)) {
                    custodianship = null;
                } else {
                    // Once any one of the seven columns is set, the others keep their own nulls; a
                    // row with only status set gives a Custodianship with that status and six null
                    // fields.
                    String fromUserName = statement.isNull(fromUserNameColumn) ? null : statement.H0(fromUserNameColumn);
                    String fromOfficeId = statement.isNull(fromOfficeIdColumn) ? null : statement.H0(fromOfficeIdColumn);
                    String fromUserId = statement.isNull(fromUserIdColumn) ? null : statement.H0(fromUserIdColumn);
                    String createdAt = statement.isNull(createdAtColumn) ? null : statement.H0(createdAtColumn);
                    String status = statement.isNull(statusColumn) ? null : statement.H0(statusColumn);
                    String action = statement.isNull(actionColumn) ? null : statement.H0(actionColumn);
                    String description = statement.isNull(descriptionColumn) ? null : statement.H0(descriptionColumn);
                    custodianship = new Custodianship(fromUserName, fromOfficeId, fromUserId, createdAt, status, action, description);
                }
                // Every text column keeps NULL as null rather than an empty string, and the
                // custodianship, which may be null, is passed last.
                result = new PaymentInstrumentEntity(id, barcode, siteId, scopecardNumber, boxKey, boxTab, boxNumber, boxOldNumber,
                        currentStatus, type, subType, sequence, lastNumberDigits, householdId, householdName, cardPhoneNumber,
                        custodianship);
            }
            return result;
        }
        finally {
            // Closing in finally releases the statement whether a row was mapped, none matched, or
            // an exception was thrown.
            statement.close();
        }
    }
}

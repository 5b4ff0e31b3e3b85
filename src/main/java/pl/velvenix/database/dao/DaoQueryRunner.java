/*
 * Runs one of five fixed SQLite statements against the object passed to f, picked by kind, and
 * fills their placeholders from primaryValue and secondaryValue. Kind 1 and any kind outside 0–3
 * read at most one row, from verification_data or payment_instrument, and map it into an entity,
 * or return null when nothing matches. Kinds 0, 2 and 3 update or delete rows and return
 * Unit.INSTANCE. Every branch closes its statement in a finally block, so it is released whether
 * the work returns or throws. Instances keep no mutable state, since the three fields are final
 * and set once.
 */
package pl.velvenix.database.dao;

import app.distribution.entity.PaymentInstrumentEntity;
import kotlin.Unit;
import app.distribution.model2.VerificationData;
import pl.velvenix.wfppit.domain.model.Custodianship;

public final class DaoQueryRunner implements zb.l_2 {
    /**
     * Chooses the branch in f: 0 updates an item, 1 looks up verification data by card number, 2
     * updates a verification status, 3 deletes daily counters, and any other value falls to
     * default, the payment instrument lookup.
     */
    public final int kind;
    /**
     * Fills the first placeholder in kinds 1, 2, 3 and default; in kind 0 it fills both date
     * placeholders instead.
     */
    public final String primaryValue;
    /**
     * Fills the second placeholder in kinds 2, 3 and default, both the second and third in kind 1,
     * and the fourth (item id) in kind 0.
     */
    public final String secondaryValue;

    /**
     * Parameter order (primaryValue, kind, secondaryValue) differs from field order, and both
     * strings share a type, so swapping them at a call site compiles but binds the wrong
     * placeholders.
     */
    public DaoQueryRunner(String primaryValue, int kind, String secondaryValue) {
        this.kind = kind;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            default:
                // scopecardNumber is compared with COLLATE NOCASE but type is compared exactly;
                // with no ORDER BY, LIMIT 1 leaves the choice among several matching rows to the
                // database.
                t5.c_2 paymentStatement = ((t5.a_2) obj).u1("SELECT * FROM payment_instrument WHERE scopecardNumber = ? COLLATE NOCASE AND type = ? LIMIT 1");
                try {
                    String scopecardNumberArg = this.primaryValue;
                    // Each placeholder is filled from a field, with a null value routed to a
                    // different call than a non-null one; the same pattern repeats for most
                    // placeholders in this file.
                    if (scopecardNumberArg == null) {
                        paymentStatement.w(1);
                    } else {
                        paymentStatement.g0(1, scopecardNumberArg);
                    }
                    String typeArg = this.secondaryValue;
                    if (typeArg == null) {
                        paymentStatement.w(2);
                    } else {
                        paymentStatement.g0(2, typeArg);
                    }
                    // Positions are resolved by column name because the query uses SELECT *, so
                    // the mapping follows the names, not the table's column order.
                    int idIndex = n7.a_2.q(paymentStatement, "id");
                    int barcodeIndex = n7.a_2.q(paymentStatement, "barcode");
                    int siteIdIndex = n7.a_2.q(paymentStatement, "siteId");
                    int scopecardNumberIndex = n7.a_2.q(paymentStatement, "scopecardNumber");
                    int boxKeyIndex = n7.a_2.q(paymentStatement, "boxKey");
                    int boxTabIndex = n7.a_2.q(paymentStatement, "boxTab");
                    int boxNumberIndex = n7.a_2.q(paymentStatement, "boxNumber");
                    int boxOldNumberIndex = n7.a_2.q(paymentStatement, "boxOldNumber");
                    int currentStatusIndex = n7.a_2.q(paymentStatement, "currentStatus");
                    int typeIndex = n7.a_2.q(paymentStatement, "type");
                    int subTypeIndex = n7.a_2.q(paymentStatement, "subType");
                    int sequenceIndex = n7.a_2.q(paymentStatement, "sequence");
                    int lastNumberDigitsIndex = n7.a_2.q(paymentStatement, "lastNumberDigits");
                    int householdIdIndex = n7.a_2.q(paymentStatement, "householdId");
                    int householdNameIndex = n7.a_2.q(paymentStatement, "householdName");
                    int cardPhoneNumberIndex = n7.a_2.q(paymentStatement, "cardPhoneNumber");
                    // The last seven indexes, including the unprefixed createdAt, status, action
                    // and description, feed the Custodianship, not the instrument's own fields.
                    int fromUserNameIndex = n7.a_2.q(paymentStatement, "custodianshipFromUserName");
                    int fromOfficeIdIndex = n7.a_2.q(paymentStatement, "custodianshipFromOfficeId");
                    int fromUserIdIndex = n7.a_2.q(paymentStatement, "custodianshipFromUserId");
                    int createdAtIndex = n7.a_2.q(paymentStatement, "createdAt");
                    int statusIndex = n7.a_2.q(paymentStatement, "status");
                    int actionIndex = n7.a_2.q(paymentStatement, "action");
                    int descriptionIndex = n7.a_2.q(paymentStatement, "description");
                    PaymentInstrumentEntity instrument = null;
                    // Only the first row is mapped; when no row matches, instrument stays null and
                    // null is returned.
                    if (paymentStatement.m1()) {
                        // Each column is read only after its null check, so SQL NULL columns come
                        // through as Java null.
                        String id = paymentStatement.isNull(idIndex) ? null : paymentStatement.H0(idIndex);
                        String barcode = paymentStatement.isNull(barcodeIndex) ? null : paymentStatement.H0(barcodeIndex);
                        String siteId = paymentStatement.isNull(siteIdIndex) ? null : paymentStatement.H0(siteIdIndex);
                        String scopecardNumber = paymentStatement.isNull(scopecardNumberIndex) ? null : paymentStatement.H0(scopecardNumberIndex);
                        String boxKey = paymentStatement.isNull(boxKeyIndex) ? null : paymentStatement.H0(boxKeyIndex);
                        String boxTab = paymentStatement.isNull(boxTabIndex) ? null : paymentStatement.H0(boxTabIndex);
                        String boxNumber = paymentStatement.isNull(boxNumberIndex) ? null : paymentStatement.H0(boxNumberIndex);
                        String boxOldNumber = paymentStatement.isNull(boxOldNumberIndex) ? null : paymentStatement.H0(boxOldNumberIndex);
                        String currentStatus = paymentStatement.isNull(currentStatusIndex) ? null : paymentStatement.H0(currentStatusIndex);
                        String type = paymentStatement.isNull(typeIndex) ? null : paymentStatement.H0(typeIndex);
                        String subType = paymentStatement.isNull(subTypeIndex) ? null : paymentStatement.H0(subTypeIndex);
                        String sequence = paymentStatement.isNull(sequenceIndex) ? null : paymentStatement.H0(sequenceIndex);
                        String lastNumberDigits = paymentStatement.isNull(lastNumberDigitsIndex) ? null : paymentStatement.H0(lastNumberDigitsIndex);
                        String householdId = paymentStatement.isNull(householdIdIndex) ? null : paymentStatement.H0(householdIdIndex);
                        String householdName = paymentStatement.isNull(householdNameIndex) ? null : paymentStatement.H0(householdNameIndex);
                        String cardPhoneNumber = paymentStatement.isNull(cardPhoneNumberIndex) ? null : paymentStatement.H0(cardPhoneNumberIndex);
                        // The embedded custodianship is null only when all of its columns are null.
                        Custodianship custodianship = (paymentStatement.isNull(fromUserNameIndex) && paymentStatement.isNull(fromOfficeIdIndex) && paymentStatement.isNull(fromUserIdIndex) && paymentStatement.isNull(createdAtIndex) && paymentStatement.isNull(statusIndex) && paymentStatement.isNull(actionIndex) && paymentStatement.isNull(descriptionIndex)) ? null : new Custodianship(paymentStatement.isNull(fromUserNameIndex) ? null : paymentStatement.H0(fromUserNameIndex), paymentStatement.isNull(fromOfficeIdIndex) ? null : paymentStatement.H0(fromOfficeIdIndex), paymentStatement.isNull(fromUserIdIndex) ? null : paymentStatement.H0(fromUserIdIndex), paymentStatement.isNull(createdAtIndex) ? null : paymentStatement.H0(createdAtIndex), paymentStatement.isNull(statusIndex) ? null : paymentStatement.H0(statusIndex), paymentStatement.isNull(actionIndex) ? null : paymentStatement.H0(actionIndex), paymentStatement.isNull(descriptionIndex) ? null : paymentStatement.H0(descriptionIndex));
                        // Sixteen instrument strings go in constructor order, then the
                        // custodianship; a row where only description is set still yields a
                        // Custodianship with six null fields.
                        instrument = new PaymentInstrumentEntity(id, barcode, siteId, scopecardNumber, boxKey, boxTab, boxNumber, boxOldNumber, currentStatus, type, subType, sequence, lastNumberDigits, householdId, householdName, cardPhoneNumber, custodianship);
                    }
                    return instrument;
                } finally {
                    // Runs on the normal return and on any exception, so the statement is closed
                    // on every exit from this branch.
                    paymentStatement.close();
                }
            case 1:
                // cardNumber is matched case-insensitively; when the second placeholder holds
                // NULL, ? IS NULL is true and the itemType test is skipped, otherwise itemType
                // must equal it exactly.
                t5.c_2 verificationStatement = ((t5.a_2) obj).u1("SELECT * from verification_data WHERE cardNumber = ? COLLATE NOCASE AND (? IS NULL OR itemType = ?) LIMIT 1");
                try {
                    String cardNumberArg = this.primaryValue;
                    if (cardNumberArg == null) {
                        verificationStatement.w(1);
                    } else {
                        verificationStatement.g0(1, cardNumberArg);
                    }
                    // secondaryValue is bound twice, to slots 2 and 3, because the SQL uses it
                    // once in the IS NULL test and once in the comparison; both slots must carry
                    // the same value for the optional filter to behave.
                    String itemTypeCheckArg = this.secondaryValue;
                    if (itemTypeCheckArg == null) {
                        verificationStatement.w(2);
                    } else {
                        verificationStatement.g0(2, itemTypeCheckArg);
                    }
                    String itemTypeArg = this.secondaryValue;
                    if (itemTypeArg == null) {
                        verificationStatement.w(3);
                    } else {
                        verificationStatement.g0(3, itemTypeArg);
                    }
                    // Ten columns map to a flat VerificationData with no embedded object.
                    int verificationIdIndex = n7.a_2.q(verificationStatement, "verificationId");
                    int idNumberIndex = n7.a_2.q(verificationStatement, "idNumber");
                    int cardNumberIndex = n7.a_2.q(verificationStatement, "cardNumber");
                    int phoneNumberIndex = n7.a_2.q(verificationStatement, "phoneNumber");
                    int currentCycleIndex = n7.a_2.q(verificationStatement, "currentCycle");
                    int statusIndex = n7.a_2.q(verificationStatement, "status");
                    int itemTypeIndex = n7.a_2.q(verificationStatement, "itemType");
                    int householdIdIndex = n7.a_2.q(verificationStatement, "householdId");
                    int cardTypeIndex = n7.a_2.q(verificationStatement, "cardType");
                    int verificationSiteIdIndex = n7.a_2.q(verificationStatement, "verificationSiteId");
                    VerificationData verificationData = null;
                    // No matching row leaves verificationData null, which is returned.
                    if (verificationStatement.m1()) {
                        String verificationId = verificationStatement.isNull(verificationIdIndex) ? null : verificationStatement.H0(verificationIdIndex);
                        String idNumber = verificationStatement.isNull(idNumberIndex) ? null : verificationStatement.H0(idNumberIndex);
                        String cardNumber = verificationStatement.isNull(cardNumberIndex) ? null : verificationStatement.H0(cardNumberIndex);
                        String phoneNumber = verificationStatement.isNull(phoneNumberIndex) ? null : verificationStatement.H0(phoneNumberIndex);
                        String currentCycle = verificationStatement.isNull(currentCycleIndex) ? null : verificationStatement.H0(currentCycleIndex);
                        String status = verificationStatement.isNull(statusIndex) ? null : verificationStatement.H0(statusIndex);
                        String itemType = verificationStatement.isNull(itemTypeIndex) ? null : verificationStatement.H0(itemTypeIndex);
                        String householdId = verificationStatement.isNull(householdIdIndex) ? null : verificationStatement.H0(householdIdIndex);
                        String cardType = verificationStatement.isNull(cardTypeIndex) ? null : verificationStatement.H0(cardTypeIndex);
                        // verificationSiteId, the tenth constructor argument, is read inline with
                        // the same null check.
                        verificationData = new VerificationData(verificationId, idNumber, cardNumber, phoneNumber, currentCycle, status, itemType, householdId, cardType, verificationStatement.isNull(verificationSiteIdIndex) ? null : verificationStatement.H0(verificationSiteIdIndex));
                    }
                    return verificationData;
                } finally {
                    verificationStatement.close();
                }
            case 2:
                // The new status comes from primaryValue and the verificationId to match from
                // secondaryValue; the id comparison ignores case.
                t5.c_2 statusStatement = ((t5.a_2) obj).u1("UPDATE verification_data SET status = ? WHERE verificationId = ? COLLATE NOCASE");
                try {
                    String statusArg = this.primaryValue;
                    if (statusArg == null) {
                        statusStatement.w(1);
                    } else {
                        statusStatement.g0(1, statusArg);
                    }
                    String verificationIdArg = this.secondaryValue;
                    if (verificationIdArg == null) {
                        statusStatement.w(2);
                    } else {
                        statusStatement.g0(2, verificationIdArg);
                    }
                    statusStatement.m1();
                    // Unit.INSTANCE is returned whether zero or many rows were updated; no row
                    // count reaches the caller.
                    return Unit.INSTANCE;
                } finally {
                    statusStatement.close();
                }
            case 3:
                // Removes every counter row for the site with the given status; neither comparison
                // has COLLATE NOCASE, unlike the other statements in this file.
                t5.c_2 counterStatement = ((t5.a_2) obj).u1("DELETE FROM device_daily_counter WHERE siteId = ? AND status = ?");
                try {
                    String siteIdArg = this.primaryValue;
                    if (siteIdArg == null) {
                        counterStatement.w(1);
                    } else {
                        counterStatement.g0(1, siteIdArg);
                    }
                    String statusArg = this.secondaryValue;
                    if (statusArg == null) {
                        counterStatement.w(2);
                    } else {
                        counterStatement.g0(2, statusArg);
                    }
                    counterStatement.m1();
                    // As with the status update, the caller gets Unit.INSTANCE and no count of
                    // deleted rows.
                    return Unit.INSTANCE;
                } finally {
                    counterStatement.close();
                }
            case 0:
                // Sets an item's boxTab to a fixed value and stamps both dates, matching the item
                // by id.
                t5.c_2 itemStatement = ((t5.a_2) obj).u1("UPDATE item SET boxTab = ?, lastActionDate = ?, lastDistributionDate = ? WHERE id = ?");
                try {
                    // The box tab is a literal, so this branch always writes FOR_DISTRIBUTION,
                    // whatever the fields hold.
                    itemStatement.g0(1, "FOR_DISTRIBUTION");
                    // primaryValue fills both slot 2 and slot 3, so lastActionDate and
                    // lastDistributionDate always receive the same value; for example, a
                    // primaryValue of a date string sets both columns to that string.
                    String actionDateArg = this.primaryValue;
                    itemStatement.g0(2, actionDateArg);
                    String distributionDateArg = this.primaryValue;
                    itemStatement.g0(3, distributionDateArg);
                    // The item id comes from secondaryValue and fills the fourth placeholder.
                    String idArg = this.secondaryValue;
                    if (idArg == null) {
                        itemStatement.w(4);
                    } else {
                        itemStatement.g0(4, idArg);
                    }
                    itemStatement.m1();
                    return Unit.INSTANCE;
                } finally {
                    itemStatement.close();
                }
        }
    }
}

/*
 * Runs one of four read-only SQLite queries against the SqlDatabase passed to invoke, using two
 * string arguments fixed at construction, and maps the result rows to objects. Variant 0 lists the
 * distinct distribution sites joined through path rows to a given governorate id and distribution
 * point id. Variant 1 returns those sites with the matching point and governorate names joined by
 * ';'. Variant 2 lists payment_instrument rows for a box number and box tab, and any other variant
 * fetches at most one payment_instrument by barcode and type. Every branch binds firstArg then
 * secondArg, reads with step, and closes its statement in a finally block.
 */
package pl.velvenix.database.dao;

import java.util.ArrayList;

import app.distribution.entity.PaymentInstrumentEntity;
import functional.ValueCallback;
import app.distribution.model2.DistributionSiteEntity;
import app.distribution.model2.LocationDto;
import pl.velvenix.wfppit.domain.model.Custodianship;
import sqlite.SqlDatabase;
import sqlite.Statement;
import util.CursorUtil;

public final class PaymentInstrumentQuery implements ValueCallback {
    /**
     * Only 0, 1 and 2 have their own branch; every other value runs the single-row barcode lookup.
     */
    public final int variant;
    /**
     * Bound to the first placeholder: the governorate id in variants 0 and 1, boxNumber in variant
     * 2, and barcode in the default branch.
     */
    public final String firstArg;
    /**
     * Bound to the second placeholder: the distribution point id in variants 0 and 1, boxTab in
     * variant 2, and type in the default branch.
     */
    public final String secondArg;

    /**
     * The parameter order (firstArg, variant, secondArg) differs from the field order, so callers
     * must pass the variant in the middle.
     */
    public PaymentInstrumentQuery(String firstArg, int variant, String secondArg) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The argument must be a SqlDatabase or the cast throws. Each branch prepares a fresh
     * statement, so no state survives between calls. The return is an ArrayList for variants 0 to
     * 2, and a single PaymentInstrumentEntity or null otherwise.
     */
    @Override
    public final Object invoke(Object database) {
        switch (this.variant) {
            case 0: {
                // DISTINCT collapses repeats when several path rows link the same site to the
                // given governorate and point. COLLATE NOCASE orders names without regard to ASCII
                // letter case, so "alpha" sorts before "Beta".
                Statement statement = ((SqlDatabase) database).prepare("SELECT DISTINCT s.id, s.name FROM distribution_site s JOIN path pa ON s.id = pa.distributionSiteId JOIN governorate g ON pa.governorateId = g.id JOIN distribution_point p ON pa.distributionPointId = p.id WHERE g.id = ? AND p.id = ? ORDER BY s.name COLLATE NOCASE");
                try {
                    String firstArg = this.firstArg;
                    // A null argument binds NULL, and g.id = NULL is never true, so the query then
                    // yields an empty list rather than all sites.
                    if (firstArg == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, firstArg);
                    }
                    String secondArg = this.secondArg;
                    if (secondArg == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, secondArg);
                    }
                    ArrayList<DistributionSiteEntity> list = new ArrayList<>();
                    // Columns are read by position, in the order of the SELECT list: 0 is s.id and
                    // 1 is s.name.
                    while (statement.step()) {
                        String id = statement.isNull(0) ? null : statement.getText(0);
                        String name = statement.isNull(1) ? null : statement.getText(1);
                        list.add(new DistributionSiteEntity(id, name));
                    }
                    return list;
                } finally {
                    // Runs whether the loop finishes or throws, so the prepared statement is never
                    // left open after invoke returns.
                    statement.close();
                }
            }
            case 1: {
                // One row per site. The points and governorates columns concatenate the names from
                // every path row in the group, separated by ';'. For example, two path rows for
                // the same site, point "P" and governorate "G" give "P;P" and "G;G", because
                // GROUP_CONCAT here has no DISTINCT.
                Statement statement = ((SqlDatabase) database).prepare("SELECT s.id as distributionSiteId, s.name as distributionSiteName, GROUP_CONCAT(p.name, ';') as distributionPoints, GROUP_CONCAT(g.name, ';') as governorates FROM path pa JOIN distribution_site s ON pa.distributionSiteId = s.id JOIN distribution_point p ON pa.distributionPointId = p.id JOIN governorate g ON pa.governorateId = g.id WHERE g.id = ? AND p.id = ? GROUP BY pa.distributionSiteId, s.name ORDER BY s.name COLLATE NOCASE");
                try {
                    String firstArg = this.firstArg;
                    if (firstArg == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, firstArg);
                    }
                    String secondArg = this.secondArg;
                    if (secondArg == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, secondArg);
                    }
                    ArrayList<LocationDto> list = new ArrayList<>();
                    while (statement.step()) {
                        String siteId = statement.isNull(0) ? null : statement.getText(0);
                        String siteName = statement.isNull(1) ? null : statement.getText(1);
                        // Read as one raw ';'-joined string; it is not split here, so LocationDto
                        // receives the concatenated text, or null when the group has no non-null
                        // names.
                        String points = statement.isNull(2) ? null : statement.getText(2);
                        String governorates = statement.isNull(3) ? null : statement.getText(3);
                        list.add(new LocationDto(siteId, siteName, points, governorates));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                // firstArg is matched against boxNumber and secondArg against boxTab, which is the
                // reverse of their order in the table's column list.
                Statement statement = ((SqlDatabase) database).prepare("SELECT * FROM payment_instrument WHERE boxNumber = ? AND boxTab = ?");
                try {
                    String firstArg = this.firstArg;
                    if (firstArg == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, firstArg);
                    }
                    String secondArg = this.secondArg;
                    if (secondArg == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, secondArg);
                    }
                    // Column positions are looked up by name once, before the loop, because SELECT
                    // * returns columns in table-definition order. Looking them up by name keeps
                    // the mapping correct if that order changes, and doing it once avoids a lookup
                    // per row.
                    int idIndex = CursorUtil.getColumnIndex(statement, "id");
                    int barcodeIndex = CursorUtil.getColumnIndex(statement, "barcode");
                    int siteIdIndex = CursorUtil.getColumnIndex(statement, "siteId");
                    int scopecardNumberIndex = CursorUtil.getColumnIndex(statement, "scopecardNumber");
                    int boxKeyIndex = CursorUtil.getColumnIndex(statement, "boxKey");
                    int boxTabIndex = CursorUtil.getColumnIndex(statement, "boxTab");
                    int boxNumberIndex = CursorUtil.getColumnIndex(statement, "boxNumber");
                    int boxOldNumberIndex = CursorUtil.getColumnIndex(statement, "boxOldNumber");
                    int currentStatusIndex = CursorUtil.getColumnIndex(statement, "currentStatus");
                    int typeIndex = CursorUtil.getColumnIndex(statement, "type");
                    int subTypeIndex = CursorUtil.getColumnIndex(statement, "subType");
                    int sequenceIndex = CursorUtil.getColumnIndex(statement, "sequence");
                    int lastNumberDigitsIndex = CursorUtil.getColumnIndex(statement, "lastNumberDigits");
                    int householdIdIndex = CursorUtil.getColumnIndex(statement, "householdId");
                    int householdNameIndex = CursorUtil.getColumnIndex(statement, "householdName");
                    int cardPhoneNumberIndex = CursorUtil.getColumnIndex(statement, "cardPhoneNumber");
                    // The seven columns from here to description make up the embedded
                    // Custodianship; the last four have no custodianship prefix in their names.
                    int fromUserNameIndex = CursorUtil.getColumnIndex(statement, "custodianshipFromUserName");
                    int fromOfficeIdIndex = CursorUtil.getColumnIndex(statement, "custodianshipFromOfficeId");
                    int fromUserIdIndex = CursorUtil.getColumnIndex(statement, "custodianshipFromUserId");
                    int createdAtIndex = CursorUtil.getColumnIndex(statement, "createdAt");
                    int statusIndex = CursorUtil.getColumnIndex(statement, "status");
                    int actionIndex = CursorUtil.getColumnIndex(statement, "action");
                    int descriptionIndex = CursorUtil.getColumnIndex(statement, "description");
                    ArrayList<PaymentInstrumentEntity> list = new ArrayList<>();
                    while (statement.step()) {
                        String id = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                        String barcode = statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex);
                        String siteId = statement.isNull(siteIdIndex) ? null : statement.getText(siteIdIndex);
                        String scopecardNumber = statement.isNull(scopecardNumberIndex) ? null : statement.getText(scopecardNumberIndex);
                        String boxKey = statement.isNull(boxKeyIndex) ? null : statement.getText(boxKeyIndex);
                        String boxTab = statement.isNull(boxTabIndex) ? null : statement.getText(boxTabIndex);
                        String boxNumber = statement.isNull(boxNumberIndex) ? null : statement.getText(boxNumberIndex);
                        String boxOldNumber = statement.isNull(boxOldNumberIndex) ? null : statement.getText(boxOldNumberIndex);
                        String currentStatus = statement.isNull(currentStatusIndex) ? null : statement.getText(currentStatusIndex);
                        String type = statement.isNull(typeIndex) ? null : statement.getText(typeIndex);
                        String subType = statement.isNull(subTypeIndex) ? null : statement.getText(subTypeIndex);
                        String sequence = statement.isNull(sequenceIndex) ? null : statement.getText(sequenceIndex);
                        String lastNumberDigits = statement.isNull(lastNumberDigitsIndex) ? null : statement.getText(lastNumberDigitsIndex);
                        String householdId = statement.isNull(householdIdIndex) ? null : statement.getText(householdIdIndex);
                        String householdName = statement.isNull(householdNameIndex) ? null : statement.getText(householdNameIndex);
                        String cardPhoneNumber = statement.isNull(cardPhoneNumberIndex) ? null : statement.getText(cardPhoneNumberIndex);
                        // The embedded custodianship is absent when all of its columns are null.
                        Custodianship custodianship;
                        // Any single non-null column creates the object. For example, a row with
                        // only status = "X" yields a Custodianship whose other six fields are
                        // null, while a row with all seven null yields none.
                        if (statement.isNull(fromUserNameIndex) && statement.isNull(fromOfficeIdIndex)
                                && statement.isNull(fromUserIdIndex) && statement.isNull(createdAtIndex)
                                && statement.isNull(statusIndex) && statement.isNull(actionIndex)
                                && statement.isNull(descriptionIndex)) {
                            custodianship = null;
                        } else {
                            String fromUserName = statement.isNull(fromUserNameIndex) ? null : statement.getText(fromUserNameIndex);
                            String fromOfficeId = statement.isNull(fromOfficeIdIndex) ? null : statement.getText(fromOfficeIdIndex);
                            String fromUserId = statement.isNull(fromUserIdIndex) ? null : statement.getText(fromUserIdIndex);
                            String createdAt = statement.isNull(createdAtIndex) ? null : statement.getText(createdAtIndex);
                            String status = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                            String action = statement.isNull(actionIndex) ? null : statement.getText(actionIndex);
                            String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                            custodianship = new Custodianship(fromUserName, fromOfficeId, fromUserId, createdAt, status, action, description);
                        }
                        // Arguments follow the PaymentInstrumentEntity constructor's parameter
                        // order, with custodianship last; reordering here would silently swap
                        // same-typed String fields.
                        list.add(new PaymentInstrumentEntity(id, barcode, siteId, scopecardNumber, boxKey, boxTab, boxNumber,
                                boxOldNumber, currentStatus, type, subType, sequence, lastNumberDigits, householdId, householdName,
                                cardPhoneNumber, custodianship));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            default: {
                // COLLATE NOCASE applies only to the barcode comparison, so "abc" matches a stored
                // "ABC" for ASCII letters, while type must match exactly. LIMIT 1 with no ORDER BY
                // means that, if several rows match, which one is returned is not specified.
                Statement statement = ((SqlDatabase) database).prepare("SELECT * FROM payment_instrument WHERE barcode = ? COLLATE NOCASE AND type = ? LIMIT 1");
                try {
                    String firstArg = this.firstArg;
                    if (firstArg == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, firstArg);
                    }
                    String secondArg = this.secondArg;
                    if (secondArg == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, secondArg);
                    }
                    // Same name-based index lookup as variant 2, since this branch also selects
                    // every column of payment_instrument.
                    int idIndex = CursorUtil.getColumnIndex(statement, "id");
                    int barcodeIndex = CursorUtil.getColumnIndex(statement, "barcode");
                    int siteIdIndex = CursorUtil.getColumnIndex(statement, "siteId");
                    int scopecardNumberIndex = CursorUtil.getColumnIndex(statement, "scopecardNumber");
                    int boxKeyIndex = CursorUtil.getColumnIndex(statement, "boxKey");
                    int boxTabIndex = CursorUtil.getColumnIndex(statement, "boxTab");
                    int boxNumberIndex = CursorUtil.getColumnIndex(statement, "boxNumber");
                    int boxOldNumberIndex = CursorUtil.getColumnIndex(statement, "boxOldNumber");
                    int currentStatusIndex = CursorUtil.getColumnIndex(statement, "currentStatus");
                    int typeIndex = CursorUtil.getColumnIndex(statement, "type");
                    int subTypeIndex = CursorUtil.getColumnIndex(statement, "subType");
                    int sequenceIndex = CursorUtil.getColumnIndex(statement, "sequence");
                    int lastNumberDigitsIndex = CursorUtil.getColumnIndex(statement, "lastNumberDigits");
                    int householdIdIndex = CursorUtil.getColumnIndex(statement, "householdId");
                    int householdNameIndex = CursorUtil.getColumnIndex(statement, "householdName");
                    int cardPhoneNumberIndex = CursorUtil.getColumnIndex(statement, "cardPhoneNumber");
                    int fromUserNameIndex = CursorUtil.getColumnIndex(statement, "custodianshipFromUserName");
                    int fromOfficeIdIndex = CursorUtil.getColumnIndex(statement, "custodianshipFromOfficeId");
                    int fromUserIdIndex = CursorUtil.getColumnIndex(statement, "custodianshipFromUserId");
                    int createdAtIndex = CursorUtil.getColumnIndex(statement, "createdAt");
                    int statusIndex = CursorUtil.getColumnIndex(statement, "status");
                    int actionIndex = CursorUtil.getColumnIndex(statement, "action");
                    int descriptionIndex = CursorUtil.getColumnIndex(statement, "description");
                    // Stays null when no row matches, and the caller then receives null instead of
                    // an empty list.
                    Object result = null;
                    // Uses if rather than while, because the query returns at most one row.
                    if (statement.step()) {
                        String id = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                        String barcode = statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex);
                        String siteId = statement.isNull(siteIdIndex) ? null : statement.getText(siteIdIndex);
                        String scopecardNumber = statement.isNull(scopecardNumberIndex) ? null : statement.getText(scopecardNumberIndex);
                        String boxKey = statement.isNull(boxKeyIndex) ? null : statement.getText(boxKeyIndex);
                        String boxTab = statement.isNull(boxTabIndex) ? null : statement.getText(boxTabIndex);
                        String boxNumber = statement.isNull(boxNumberIndex) ? null : statement.getText(boxNumberIndex);
                        String boxOldNumber = statement.isNull(boxOldNumberIndex) ? null : statement.getText(boxOldNumberIndex);
                        String currentStatus = statement.isNull(currentStatusIndex) ? null : statement.getText(currentStatusIndex);
                        String type = statement.isNull(typeIndex) ? null : statement.getText(typeIndex);
                        String subType = statement.isNull(subTypeIndex) ? null : statement.getText(subTypeIndex);
                        String sequence = statement.isNull(sequenceIndex) ? null : statement.getText(sequenceIndex);
                        String lastNumberDigits = statement.isNull(lastNumberDigitsIndex) ? null : statement.getText(lastNumberDigitsIndex);
                        String householdId = statement.isNull(householdIdIndex) ? null : statement.getText(householdIdIndex);
                        String householdName = statement.isNull(householdNameIndex) ? null : statement.getText(householdNameIndex);
                        String cardPhoneNumber = statement.isNull(cardPhoneNumberIndex) ? null : statement.getText(cardPhoneNumberIndex);
                        // The embedded custodianship is absent when all of its columns are null.
                        Custodianship custodianship;
                        if (statement.isNull(fromUserNameIndex) && statement.isNull(fromOfficeIdIndex)
                                && statement.isNull(fromUserIdIndex) && statement.isNull(createdAtIndex)
                                && statement.isNull(statusIndex) && statement.isNull(actionIndex)
                                && statement.isNull(descriptionIndex)) {
                            custodianship = null;
                        } else {
                            String fromUserName = statement.isNull(fromUserNameIndex) ? null : statement.getText(fromUserNameIndex);
                            String fromOfficeId = statement.isNull(fromOfficeIdIndex) ? null : statement.getText(fromOfficeIdIndex);
                            String fromUserId = statement.isNull(fromUserIdIndex) ? null : statement.getText(fromUserIdIndex);
                            String createdAt = statement.isNull(createdAtIndex) ? null : statement.getText(createdAtIndex);
                            String status = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                            String action = statement.isNull(actionIndex) ? null : statement.getText(actionIndex);
                            String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                            custodianship = new Custodianship(fromUserName, fromOfficeId, fromUserId, createdAt, status, action, description);
                        }
                        result = new PaymentInstrumentEntity(id, barcode, siteId, scopecardNumber, boxKey, boxTab, boxNumber,
                                boxOldNumber, currentStatus, type, subType, sequence, lastNumberDigits, householdId, householdName,
                                cardPhoneNumber, custodianship);
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
        }
    }
}

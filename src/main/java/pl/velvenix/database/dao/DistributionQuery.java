/*
 * Runs one of four fixed SQL statements against the SqlDatabase passed to invoke, using two
 * strings supplied at construction. queryType 0 sets one beneficiary's distributedItemId by its
 * id, and 1 sets it for every beneficiary of a household. 2 marks an item as DISTRIBUTED and
 * stamps its dates, and any other value reads at most one verification_data row. The updates
 * return the constant kotlin.r_2.a after a single step, while the read returns a VerificationData
 * or null. Every branch closes its statement in a finally block.
 */
package pl.velvenix.database.dao;

import functional.ValueCallback;
import app.distribution.model2.VerificationData;
import sqlite.SqlDatabase;
import sqlite.Statement;

public final class DistributionQuery implements ValueCallback {
    public final int queryType;
    /**
     * Meaning depends on queryType: the distributedItemId value in 0 and 1, the date text in 2,
     * and the householdId in the lookup.
     */
    public final String firstArg;
    /**
     * Row key for the updates (beneficiary id, householdId or item id) and the optional itemType
     * filter for the lookup.
     */
    public final String secondArg;

    /**
     * Argument order differs from field order: first string, then the type, then the second
     * string.
     */
    public DistributionQuery(String str, int i, String str2) {
        this.queryType = i;
        this.firstArg = str;
        this.secondArg = str2;
    }

    @Override // functional.ValueCallback
    public final Object invoke(Object obj) {
        String str = this.firstArg;
        String str2 = this.secondArg;
        switch (this.queryType) {
            case 0: {
                Statement statement = ((SqlDatabase) obj).prepare("UPDATE beneficiary SET distributedItemId = ? WHERE id = ?");
                try {
                    // A null first argument writes NULL into distributedItemId for the matched
                    // beneficiary.
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    // With a null id the SQL test id = NULL is never true, so no row is updated.
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    // A single step executes the UPDATE; the count of changed rows is not read, so
                    // matching zero rows is not reported.
                    statement.step();
                    return kotlin.r_2.a;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                // Matches on householdId, so every beneficiary in that household gets the same
                // distributedItemId.
                Statement statement = ((SqlDatabase) obj).prepare("UPDATE beneficiary SET distributedItemId = ? WHERE householdId = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return kotlin.r_2.a;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                Statement statement = ((SqlDatabase) obj).prepare("UPDATE item SET boxTab = 'DISTRIBUTED', lastActionDate = ?, lastDistributionDate = ? WHERE id = ?");
                try {
                    // The same text goes into both lastActionDate and lastDistributionDate, so the
                    // two columns are equal after this update.
                    statement.bindText(1, str);
                    statement.bindText(2, str);
                    if (str2 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, str2);
                    }
                    statement.step();
                    return kotlin.r_2.a;
                } finally {
                    statement.close();
                }
            }
            default: {
                // COLLATE NOCASE makes the householdId match ignore letter case, so "HH01" matches
                // "hh01". When the second argument is null, (? IS NULL OR itemType = ?) is true
                // for every row and any itemType matches; LIMIT 1 keeps only the first match.
                Statement statement = ((SqlDatabase) obj).prepare("SELECT * from verification_data WHERE householdId = ? COLLATE NOCASE AND (? IS NULL OR itemType = ?) LIMIT 1");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    // The second argument fills both placeholder 2, for the IS NULL test, and
                    // placeholder 3, for the itemType comparison.
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    if (str2 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, str2);
                    }
                    int verificationIdIndex = n7.a_2.q(statement, "verificationId");
                    int idNumberIndex = n7.a_2.q(statement, "idNumber");
                    int cardNumberIndex = n7.a_2.q(statement, "cardNumber");
                    int phoneNumberIndex = n7.a_2.q(statement, "phoneNumber");
                    int currentCycleIndex = n7.a_2.q(statement, "currentCycle");
                    int statusIndex = n7.a_2.q(statement, "status");
                    int itemTypeIndex = n7.a_2.q(statement, "itemType");
                    int householdIdIndex = n7.a_2.q(statement, "householdId");
                    int cardTypeIndex = n7.a_2.q(statement, "cardType");
                    int verificationSiteIdIndex = n7.a_2.q(statement, "verificationSiteId");
                    VerificationData verificationData = null;
                    // At most one step is taken: with no matching row, verificationData stays null
                    // and that null is what the caller receives.
                    if (statement.step()) {
                        String verificationId = statement.isNull(verificationIdIndex) ? null : statement.getText(verificationIdIndex);
                        String idNumber = statement.isNull(idNumberIndex) ? null : statement.getText(idNumberIndex);
                        String cardNumber = statement.isNull(cardNumberIndex) ? null : statement.getText(cardNumberIndex);
                        String phoneNumber = statement.isNull(phoneNumberIndex) ? null : statement.getText(phoneNumberIndex);
                        String currentCycle = statement.isNull(currentCycleIndex) ? null : statement.getText(currentCycleIndex);
                        String status = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                        String itemType = statement.isNull(itemTypeIndex) ? null : statement.getText(itemTypeIndex);
                        String householdId = statement.isNull(householdIdIndex) ? null : statement.getText(householdIdIndex);
                        String cardType = statement.isNull(cardTypeIndex) ? null : statement.getText(cardTypeIndex);
                        String verificationSiteId = statement.isNull(verificationSiteIdIndex) ? null : statement.getText(verificationSiteIdIndex);
                        verificationData = new VerificationData(verificationId, idNumber, cardNumber, phoneNumber, currentCycle, status, itemType, householdId, cardType, verificationSiteId);
                    }
                    return verificationData;
                } finally {
                    statement.close();
                }
            }
        }
    }
}

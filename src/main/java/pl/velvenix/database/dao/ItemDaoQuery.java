/*
 * Runs one of two single-row lookups against the object passed to f, chosen by which constructor
 * built the instance. The three-argument constructor gives kind 0, which reads an item filtered by
 * barcode and scopecardNumber, each filter optional through an "? IS NULL OR" guard. The
 * two-argument constructor gives kind 1, which reads verification data by idNumber with an
 * optional itemType filter. The item branch turns three text columns into typed values through
 * static converters on ItemDaoImpl. Either branch returns null when no row matches and closes its
 * statement in a finally block.
 */
package pl.velvenix.database.dao;

import app.distribution.model2.ItemEntity;
import app.distribution.model2.VerificationData;
import pl.velvenix.database.types.BoxTabEntity;
import pl.velvenix.database.types.ItemPhaseEntity;
import pl.velvenix.database.types.ItemSubTypeEntity;

public final class ItemDaoQuery implements zb.l_2 {
    /**
     * 0 selects the item lookup; 1, or any other value through default, selects the verification
     * lookup. Only the constructors set it.
     */
    public final int kind;
    /**
     * Compared with barcode in kind 0 and with idNumber in kind 1.
     */
    public final String lookupValue;
    /**
     * In kind 0 this is compared with scopecardNumber; only in kind 1 is it compared with
     * itemType.
     */
    public final String optionalType;

    /**
     * Builds a kind 1 lookup of verification data by idNumber.
     */
    public ItemDaoQuery(String lookupValue, String optionalType) {
        this.kind = 1;
        this.lookupValue = lookupValue;
        this.optionalType = optionalType;
    }

    /**
     * Builds a kind 0 lookup of an item by barcode and scopecardNumber.
     */
    public ItemDaoQuery(ItemDaoImpl itemDao, String lookupValue, String optionalType) {
        this.kind = 0;
        this.lookupValue = lookupValue;
        this.optionalType = optionalType;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0:
                // When slot 1 holds NULL, ? IS NULL is true and any barcode passes, and slots 3–4
                // work the same way for scopecardNumber; for example, a barcode with a null
                // scopecardNumber matches on barcode alone, and two nulls let any item match, with
                // LIMIT 1 leaving the pick to the database.
                t5.c_2 itemStatement = ((t5.a_2) obj).u1("SELECT * FROM item WHERE (? IS NULL OR barcode = ?) AND (? IS NULL OR scopecardNumber = ?) LIMIT 1");
                try {
                    // Each filter value fills two slots, one for the IS NULL test and one for the
                    // comparison, so slots 1–2 both come from lookupValue and slots 3–4 both from
                    // optionalType.
                    String barcodeCheckArg = this.lookupValue;
                    if (barcodeCheckArg == null) {
                        itemStatement.w(1);
                    } else {
                        itemStatement.g0(1, barcodeCheckArg);
                    }
                    String barcodeArg = this.lookupValue;
                    if (barcodeArg == null) {
                        itemStatement.w(2);
                    } else {
                        itemStatement.g0(2, barcodeArg);
                    }
                    String scopecardNumberCheckArg = this.optionalType;
                    if (scopecardNumberCheckArg == null) {
                        itemStatement.w(3);
                    } else {
                        itemStatement.g0(3, scopecardNumberCheckArg);
                    }
                    String scopecardNumberArg = this.optionalType;
                    if (scopecardNumberArg == null) {
                        itemStatement.w(4);
                    } else {
                        itemStatement.g0(4, scopecardNumberArg);
                    }
                    // Fourteen columns are resolved by name because the query uses SELECT *.
                    int idIndex = n7.a_2.q(itemStatement, "id");
                    int boxTabIndex = n7.a_2.q(itemStatement, "boxTab");
                    int barcodeIndex = n7.a_2.q(itemStatement, "barcode");
                    int scopecardNumberIndex = n7.a_2.q(itemStatement, "scopecardNumber");
                    int phoneNumberIndex = n7.a_2.q(itemStatement, "phoneNumber");
                    int caseNumberIndex = n7.a_2.q(itemStatement, "caseNumber");
                    int boxNumberIndex = n7.a_2.q(itemStatement, "boxNumber");
                    int subTypeIndex = n7.a_2.q(itemStatement, "subType");
                    int householdIdIndex = n7.a_2.q(itemStatement, "householdId");
                    int toOfficeIdIndex = n7.a_2.q(itemStatement, "toOfficeId");
                    int toUnitIdIndex = n7.a_2.q(itemStatement, "toUnitId");
                    int lastActionDateIndex = n7.a_2.q(itemStatement, "lastActionDate");
                    int lastDistributionDateIndex = n7.a_2.q(itemStatement, "lastDistributionDate");
                    int phaseIndex = n7.a_2.q(itemStatement, "phase");
                    ItemEntity itemEntity = null;
                    // Only the first row is mapped; with no match itemEntity stays null.
                    if (itemStatement.m1()) {
                        String id = itemStatement.isNull(idIndex) ? null : itemStatement.H0(idIndex);
                        // boxTab, subType and phase are the only converted columns: their raw text
                        // goes to static ItemDaoImpl converters that produce BoxTabEntity,
                        // ItemSubTypeEntity and ItemPhaseEntity.
                        BoxTabEntity boxTab = ItemDaoImpl.stringToBoxTab(itemStatement.H0(boxTabIndex));
                        String barcode = itemStatement.isNull(barcodeIndex) ? null : itemStatement.H0(barcodeIndex);
                        String scopecardNumber = itemStatement.isNull(scopecardNumberIndex) ? null : itemStatement.H0(scopecardNumberIndex);
                        String phoneNumber = itemStatement.isNull(phoneNumberIndex) ? null : itemStatement.H0(phoneNumberIndex);
                        String caseNumber = itemStatement.isNull(caseNumberIndex) ? null : itemStatement.H0(caseNumberIndex);
                        String boxNumber = itemStatement.isNull(boxNumberIndex) ? null : itemStatement.H0(boxNumberIndex);
                        ItemSubTypeEntity subType = ItemDaoImpl.stringToItemSubType(itemStatement.H0(subTypeIndex));
                        String householdId = itemStatement.isNull(householdIdIndex) ? null : itemStatement.H0(householdIdIndex);
                        String toOfficeId = itemStatement.isNull(toOfficeIdIndex) ? null : itemStatement.H0(toOfficeIdIndex);
                        String toUnitId = itemStatement.isNull(toUnitIdIndex) ? null : itemStatement.H0(toUnitIdIndex);
                        String lastActionDate = itemStatement.isNull(lastActionDateIndex) ? null : itemStatement.H0(lastActionDateIndex);
                        String lastDistributionDate = itemStatement.isNull(lastDistributionDateIndex) ? null : itemStatement.H0(lastDistributionDateIndex);
                        ItemPhaseEntity phase = ItemDaoImpl.stringToItemPhase(itemStatement.H0(phaseIndex));
                        // Arguments follow the entity constructor order, with the three converted
                        // values at positions 2, 8 and 14.
                        itemEntity = new ItemEntity(id, boxTab, barcode, scopecardNumber, phoneNumber, caseNumber, boxNumber, subType, householdId, toOfficeId, toUnitId, lastActionDate, lastDistributionDate, phase);
                    }
                    // Null here means no item matched both optional filters.
                    return itemEntity;
                } finally {
                    // Runs on return and on exception, so the statement is closed on every exit.
                    itemStatement.close();
                }
            default:
                // Matches idNumber case-insensitively; when slots 2 and 3 hold NULL, the itemType
                // test is skipped and any itemType matches.
                t5.c_2 verificationStatement = ((t5.a_2) obj).u1("SELECT * from verification_data WHERE idNumber = ? COLLATE NOCASE AND (? IS NULL OR itemType = ?) LIMIT 1");
                try {
                    String idNumberArg = this.lookupValue;
                    if (idNumberArg == null) {
                        verificationStatement.w(1);
                    } else {
                        verificationStatement.g0(1, idNumberArg);
                    }
                    // optionalType fills both slot 2 and slot 3, for the same IS NULL guard as the
                    // item query.
                    String itemTypeCheckArg = this.optionalType;
                    if (itemTypeCheckArg == null) {
                        verificationStatement.w(2);
                    } else {
                        verificationStatement.g0(2, itemTypeCheckArg);
                    }
                    String itemTypeArg = this.optionalType;
                    if (itemTypeArg == null) {
                        verificationStatement.w(3);
                    } else {
                        verificationStatement.g0(3, itemTypeArg);
                    }
                    // Ten columns map to a flat VerificationData, the same shape the card-number
                    // lookup in DaoQueryRunner builds.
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
                    // Closes the verification statement on both the return and any exception.
                    verificationStatement.close();
                }
        }
    }
}

/*
 * Supplies both halves of a Room insert for eight row types: createQuery returns the INSERT text
 * and bind fills its placeholders from one entity, both keyed by the kind set at construction.
 * Kinds 0 to 6 cover household memberships, beneficiary documents, governorates,
 * beneficiary-household cross references, daily counters, disbursement final checks and payment
 * instructions. Any other kind falls to the default branch for verification data. Nullable fields
 * are bound as NULL, a date and an enum are converted first, and the payment-instrument columns
 * are the ones CursorRowMapper reads back.
 */
package pl.velvenix.database.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.database.schema.DateConverter;
import app.distribution.entity.BeneficiaryHouseholdMembershipCrossRef;
import app.distribution.entity.DeviceDailyBeneficiaryCounterEntity;
import app.distribution.entity.DisbursementFinalCheckEntity;
import app.distribution.entity.PaymentInstrumentEntity;
import app.distribution.entity.VerificationData;
import app.distribution.model2.BeneficiaryDocument2;
import app.distribution.model2.GovernorateEntity;
import app.distribution.model2.HouseholdMembershipEntity;
import pl.velvenix.database.types.BeneficiaryDocumentOperationTypeEntity;
import pl.velvenix.wfppit.domain.model.Custodianship;

// Insert adapter shared by several entities; kind selects the table and the bindings.
public final class MultiEntityInsertAdapter extends EntityInsertAdapter<Object> {

    /**
     * Read on every bind and createQuery call. Since it never changes, the indices bind uses
     * always line up with the column list of the query for the same kind. Example: kind 6 binds
     * indices 1 to 23, matching the 23 columns of the payment_instrument insert.
     */
    public final int kind;

    public MultiEntityInsertAdapter(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void bind(final SQLiteStatement statement, final Object o) {
        switch (this.kind) {
            // Default covers every kind outside 0 to 6, such as 7 or -1, and binds the seven
            // verification_data columns.
            default: {
                final VerificationData verification = (VerificationData)o;
                final String verificationId = verification.verificationId;
                // Each nullable String gets bindNull when null and bindText otherwise; the same
                // pattern repeats for the text columns below.
                if (verificationId == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindText(1, verificationId);
                }
                final String idNumber = verification.idNumber;
                if (idNumber == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindText(2, idNumber);
                }
                final String cardNumber = verification.cardNumber;
                if (cardNumber == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindText(3, cardNumber);
                }
                final String phoneNumber = verification.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindText(4, phoneNumber);
                }
                final String currentCycle = verification.currentCycle;
                if (currentCycle == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindText(5, currentCycle);
                }
                final String status = verification.status;
                if (status == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindText(6, status);
                }
                final String piType = verification.piType;
                if (piType == null) {
                    // piType is the seventh and last slot, and both of its paths return here.
                    statement.bindNull(7);
                    return;
                }
                statement.bindText(7, piType);
                return;
            }
            case 6: {
                // Binds all 23 payment_instrument placeholders: sixteen flat text fields at
                // indices 1 to 16, then the seven custodianship fields at 17 to 23.
                final PaymentInstrumentEntity instrument = (PaymentInstrumentEntity)o;
                final String id = instrument.id;
                if (id == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindText(1, id);
                }
                final String barcode = instrument.barcode;
                if (barcode == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindText(2, barcode);
                }
                final String siteId = instrument.siteId;
                if (siteId == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindText(3, siteId);
                }
                final String scopecardNumber = instrument.scopecardNumber;
                if (scopecardNumber == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindText(4, scopecardNumber);
                }
                final String boxKey = instrument.boxKey;
                if (boxKey == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindText(5, boxKey);
                }
                // boxTab is stored as the String held on this entity, without going through
                // ItemDaoImpl.boxTabToString.
                final String boxTab = instrument.boxTab;
                if (boxTab == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindText(6, boxTab);
                }
                final String boxNumber = instrument.boxNumber;
                if (boxNumber == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindText(7, boxNumber);
                }
                final String boxOldNumber = instrument.boxOldNumber;
                if (boxOldNumber == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindText(8, boxOldNumber);
                }
                final String currentStatus = instrument.currentStatus;
                if (currentStatus == null) {
                    statement.bindNull(9);
                }
                else {
                    statement.bindText(9, currentStatus);
                }
                final String type = instrument.type;
                if (type == null) {
                    statement.bindNull(10);
                }
                else {
                    statement.bindText(10, type);
                }
                final String subType = instrument.subType;
                if (subType == null) {
                    statement.bindNull(11);
                }
                else {
                    statement.bindText(11, subType);
                }
                final String sequence = instrument.sequence;
                if (sequence == null) {
                    statement.bindNull(12);
                }
                else {
                    statement.bindText(12, sequence);
                }
                final String lastNumberDigits = instrument.lastNumberDigits;
                if (lastNumberDigits == null) {
                    statement.bindNull(13);
                }
                else {
                    statement.bindText(13, lastNumberDigits);
                }
                final String householdId = instrument.householdId;
                if (householdId == null) {
                    statement.bindNull(14);
                }
                else {
                    statement.bindText(14, householdId);
                }
                final String householdName = instrument.householdName;
                if (householdName == null) {
                    statement.bindNull(15);
                }
                else {
                    statement.bindText(15, householdName);
                }
                final String cardPhoneNumber = instrument.cardPhoneNumber;
                if (cardPhoneNumber == null) {
                    statement.bindNull(16);
                }
                else {
                    statement.bindText(16, cardPhoneNumber);
                }
                // A null custodianship puts NULL in all seven embedded columns and returns at
                // once; CursorRowMapper reads such a row back as a null custodianship.
                final Custodianship custodianship = instrument.custodianship;
                if (custodianship == null) {
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    return;
                }
                // With a non-null custodianship, each getter result is bound on its own, so only
                // the fields that are null become NULL columns.
                final String fromUserName = custodianship.getFromUserName();
                if (fromUserName == null) {
                    statement.bindNull(17);
                }
                else {
                    statement.bindText(17, fromUserName);
                }
                final String fromOfficeId = custodianship.getFromOfficeId();
                if (fromOfficeId == null) {
                    statement.bindNull(18);
                }
                else {
                    statement.bindText(18, fromOfficeId);
                }
                final String fromUserId = custodianship.getFromUserId();
                if (fromUserId == null) {
                    statement.bindNull(19);
                }
                else {
                    statement.bindText(19, fromUserId);
                }
                final String createdAt = custodianship.getCreatedAt();
                if (createdAt == null) {
                    statement.bindNull(20);
                }
                else {
                    statement.bindText(20, createdAt);
                }
                final String status = custodianship.getStatus();
                if (status == null) {
                    statement.bindNull(21);
                }
                else {
                    statement.bindText(21, status);
                }
                final String action = custodianship.getAction();
                if (action == null) {
                    statement.bindNull(22);
                }
                else {
                    statement.bindText(22, action);
                }
                // description is the 23rd and last placeholder.
                final String description = custodianship.getDescription();
                if (description == null) {
                    statement.bindNull(23);
                    return;
                }
                statement.bindText(23, description);
                return;
            }
            case 5: {
                // Five placeholders for disbursement_final_check. The insert uses OR ABORT, so a
                // conflicting row makes the insert fail instead of replacing the existing row.
                final DisbursementFinalCheckEntity check = (DisbursementFinalCheckEntity)o;
                // The date is stored as the long from DateConverter.dateToTimestamp. When that yields
                // null, slot 1 takes the null path.
                final Long timestamp = DateConverter.dateToTimestamp(check.date);
                if (timestamp == null) {
                    statement.bindNull(1);
                }
                else {
                    // The (long) cast unboxes the Long, which is non-null on this path.
                    statement.bindLong(1, (long)timestamp);
                }
                final String beneficiaryId = check.beneficiaryId;
                if (beneficiaryId == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindText(2, beneficiaryId);
                }
                final String transactionId = check.transactionId;
                if (transactionId == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindText(3, transactionId);
                }
                final String userId = check.userId;
                if (userId == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindText(4, userId);
                }
                // id is bound last, matching its place at the end of the column list, and a null
                // Integer becomes NULL.
                final Integer id = check.id;
                if (id == null) {
                    statement.bindNull(5);
                    return;
                }
                statement.bindLong(5, (long)id);
                return;
            }
            case 4: {
                // Five placeholders for device_daily_beneficiary_counter, with the id slot handled
                // by nullif in the query.
                final DeviceDailyBeneficiaryCounterEntity counter = (DeviceDailyBeneficiaryCounterEntity)o;
                // A zero id becomes NULL in the query so the row gets a generated id.
                statement.bindLong(1, 0L);
                final String transactionId = counter.transactionId;
                if (transactionId == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindText(2, transactionId);
                }
                final String category = counter.category;
                if (category == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindText(3, category);
                }
                // count and date have no null branch: count goes through bindLong and date through
                // bindText.
                statement.bindLong(4, counter.count);
                statement.bindText(5, counter.date);
                return;
            }
            case 3: {
                // Three text placeholders for the cross-reference row. OR REPLACE lets a repeated
                // insert replace a row that conflicts on a key instead of failing.
                final BeneficiaryHouseholdMembershipCrossRef crossRef = (BeneficiaryHouseholdMembershipCrossRef)o;
                final String beneficiaryId = crossRef.beneficiaryId;
                if (beneficiaryId == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindText(1, beneficiaryId);
                }
                final String householdId = crossRef.householdId;
                if (householdId == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindText(2, householdId);
                }
                final String householdVariant = crossRef.householdVariant;
                if (householdVariant == null) {
                    statement.bindNull(3);
                    return;
                }
                statement.bindText(3, householdVariant);
                return;
            }
            case 2: {
                // Two text placeholders. The governorate insert uses OR ABORT, so inserting a
                // conflicting row fails the statement.
                final GovernorateEntity governorate = (GovernorateEntity)o;
                final String id = governorate.id;
                if (id == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindText(1, id);
                }
                final String name = governorate.name;
                if (name == null) {
                    statement.bindNull(2);
                    return;
                }
                statement.bindText(2, name);
                return;
            }
            case 1: {
                // Five placeholders. The Integer id and documentDistributionId go through bindLong
                // and become NULL when null.
                final BeneficiaryDocument2 document = (BeneficiaryDocument2)o;
                final Integer id = document.id;
                if (id == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindLong(1, (long)id);
                }
                final String idNumber = document.idNumber;
                if (idNumber == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindText(2, idNumber);
                }
                final String idType = document.idType;
                if (idType == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindText(3, idType);
                }
                final BeneficiaryDocumentOperationTypeEntity operationType = document.operationType;
                // operationType is turned into text by its ordinal: 0 gives EDIT, 1 gives ADD, and
                // any other ordinal throws IllegalArgumentException before the fourth slot is
                // bound. A null operationType throws NullPointerException here. Because the choice
                // rests on declaration order, reordering the enum constants changes the stored
                // strings.
                final int ordinal = operationType.ordinal();
                String s;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + operationType);
                    }
                    s = "ADD";
                }
                else {
                    s = "EDIT";
                }
                statement.bindText(4, s);
                final Integer documentDistributionId = document.documentDistributionId;
                if (documentDistributionId == null) {
                    statement.bindNull(5);
                    return;
                }
                statement.bindLong(5, (long)documentDistributionId);
                return;
            }
            case 0: {
                // Three text placeholders for household_membership, each NULL when its field is
                // null.
                final HouseholdMembershipEntity membership = (HouseholdMembershipEntity)o;
                final String householdId = membership.householdId;
                if (householdId == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindText(1, householdId);
                }
                final String householdName = membership.householdName;
                if (householdName == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindText(2, householdName);
                }
                final String realHouseholdId = membership.realHouseholdId;
                if (realHouseholdId == null) {
                    statement.bindNull(3);
                    return;
                }
                statement.bindText(3, realHouseholdId);
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        // Must pick the same branch as bind for a given kind. The number of placeholders in each
        // string equals the highest index bind uses for that kind.
        switch (this.kind) {
            default: {
                // OR REPLACE: SQLite deletes a row that conflicts on a unique or primary key, then
                // inserts the new row.
                return "INSERT OR REPLACE INTO `verification_data` (`verificationId`,`idNumber`,`cardNumber`,`phoneNumber`,`currentCycle`,`status`,`piType`) VALUES (?,?,?,?,?,?,?)";
            }
            case 6: {
                // This column order fixes the indices bind uses for kind 6 and the names
                // CursorRowMapper looks up.
                return "INSERT OR REPLACE INTO `payment_instrument` (`id`,`barcode`,`siteId`,`scopecardNumber`,`boxKey`,`boxTab`,`boxNumber`,`boxOldNumber`,`currentStatus`,`type`,`subType`,`sequence`,`lastNumberDigits`,`householdId`,`householdName`,`cardPhoneNumber`,`custodianshipFromUserName`,`custodianshipFromOfficeId`,`custodianshipFromUserId`,`createdAt`,`status`,`action`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 5: {
                // OR ABORT: a conflict raises a constraint error and inserts nothing.
                return "INSERT OR ABORT INTO `disbursement_final_check` (`date`,`beneficiaryId`,`transactionId`,`userId`,`id`) VALUES (?,?,?,?,?)";
            }
            case 4: {
                // bind always passes 0 as the first value, so nullif gives `id` a NULL on every
                // insert of this kind.
                return "INSERT OR REPLACE INTO `device_daily_beneficiary_counter` (`id`,`transactionId`,`category`,`count`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
            }
            case 3: {
                return "INSERT OR REPLACE INTO `beneficiary_household_membership_cross_ref` (`beneficiaryId`,`householdId`,`householdVariant`) VALUES (?,?,?)";
            }
            case 2: {
                // Two columns, matching the two bindings of kind 2.
                return "INSERT OR ABORT INTO `governorate` (`id`,`name`) VALUES (?,?)";
            }
            case 1: {
                // The operationType column receives the EDIT or ADD text chosen in bind.
                return "INSERT OR ABORT INTO `beneficiary_document` (`id`,`idNumber`,`idType`,`operationType`,`documentDistributionId`) VALUES (?,?,?,?,?)";
            }
            case 0: {
                // Three columns, matching the three bindings of kind 0.
                return "INSERT OR REPLACE INTO `household_membership` (`householdId`,`householdName`,`realHouseholdId`) VALUES (?,?,?)";
            }
        }
    }

    /**
     * Sets kind just as the one-argument constructor does; the owner argument is not kept.
     */
    public MultiEntityInsertAdapter(final int kind, final Object owner) {
        super();
        this.kind = kind;
    }
}

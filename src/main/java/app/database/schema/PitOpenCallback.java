package app.database.schema;

import pl.velvenix.wfppit.data.db.PITDatabase_Impl;
import pl.velvenix.wfppit.session.SessionUtils;
import app.distribution.model.Util;

import schemautil.ColumnSetFactory;

import androidx.room.s_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import sqlite.SqlDatabase;

public final class PitOpenCallback extends s_2 {
    public PitOpenCallback(final PITDatabase_Impl db) {
        super("2a802548a09af604e854313bfea752d6", 69, "2a103230906e222a233737179e258e06");
        this.database = db;
    }

    /**
     * Kept so that d can start invalidation tracking on this database once the connection is set
     * up.
     */
    public final PITDatabase_Impl database;

    // Creates every table and index, then records the identity hash in room_master_table.
    @Override
    public void a(final SqlDatabase db) {
        // Every statement uses IF NOT EXISTS, so running a again over an existing schema leaves
        // tables already present as they are. Column names, types and NOT NULL flags here must
        // match the expectations built in g exactly, or the check there reports a mismatch for
        // this table.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `payment_instrument` (`id` TEXT NOT NULL, `barcode` TEXT NOT NULL, `siteId` TEXT NOT NULL, `scopecardNumber` TEXT, `boxKey` TEXT, `boxTab` TEXT, `boxNumber` TEXT, `boxOldNumber` TEXT, `currentStatus` TEXT, `type` TEXT, `subType` TEXT, `sequence` TEXT, `lastNumberDigits` TEXT, `householdId` TEXT, `householdName` TEXT, `cardPhoneNumber` TEXT, `custodianshipFromUserName` TEXT, `custodianshipFromOfficeId` TEXT, `custodianshipFromUserId` TEXT, `createdAt` TEXT, `status` TEXT, `action` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // paymentInstrumentId and householdId have no FOREIGN KEY clause, so SQLite does not tie
        // these rows to payment_instrument. Deleting an instrument leaves its distribution rows in
        // place.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `distribution` (`date` INTEGER NOT NULL, `householdId` TEXT, `paymentInstrumentId` TEXT NOT NULL, `beneficiaryId` TEXT, `beneficiaryDocumentIdNumber` TEXT, `beneficiaryDocumentIdType` TEXT, `beneficiaryDocumentLogAction` TEXT, `idType` TEXT, `idNumber` TEXT, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `birthDate` INTEGER, `gender` TEXT, `phoneNumber` TEXT, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // witnessDistributionId is a nullable INTEGER with no FOREIGN KEY, so a witness row can
        // exist with no distribution and outlives any row it points to.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `witness` (`idNumber` TEXT NOT NULL, `idType` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `witnessDistributionId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `cancelled_distribution` (`paymentInstrumentId` TEXT NOT NULL, `userId` TEXT, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `final_check` (`pinNumber` TEXT, `cardNumber` TEXT, `beneficiaryId` TEXT NOT NULL, `userId` TEXT, `date` INTEGER NOT NULL, `distributionSiteId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // beneficiary must hold an id for every row in beneficiary_household_membership_cross_ref.
        // Once foreign keys are switched on in d, an insert into the cross ref with an unknown
        // beneficiaryId is rejected.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `beneficiary` (`id` TEXT NOT NULL, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `birthDate` TEXT, `phoneNumber` TEXT, `gender` TEXT, `idType` TEXT, `idNumber` TEXT, `personalDocuments` TEXT NOT NULL, `lastDistributionDate` TEXT, `isMainBeneficiary` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `return_item` (`barcodes` TEXT NOT NULL, `date` INTEGER NOT NULL, `toOfficeId` TEXT NOT NULL, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `sim_card_update` (`userId` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The primary key is `key`, not `id`. `id` is NOT NULL but not unique, so two boxes may
        // share an id as long as their keys differ.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `box` (`key` TEXT NOT NULL, `id` TEXT NOT NULL, `number` TEXT NOT NULL, `oldNumber` TEXT, `boxTab` TEXT, `lastFromOfficeId` TEXT, `lastToOfficeId` TEXT, `lastActionDate` TEXT, `subType` TEXT, PRIMARY KEY(`key`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `verification_data` (`verificationId` TEXT NOT NULL, `idNumber` TEXT NOT NULL, `cardNumber` TEXT, `phoneNumber` TEXT, `currentCycle` TEXT NOT NULL, `status` TEXT NOT NULL, `piType` TEXT, PRIMARY KEY(`verificationId`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `verification_result` (`idNumber` TEXT NOT NULL, `cardNumber` TEXT, `phoneNumber` TEXT, `result` TEXT NOT NULL, `reason` TEXT, `verificationId` TEXT, `verificationSiteId` TEXT NOT NULL, `currentCycle` TEXT NOT NULL, `date` INTEGER NOT NULL, `userId` TEXT NOT NULL, `comment` TEXT, `verifiedPerson` TEXT, `piType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The composite key allows one row per barcode and status pair. The same barcode can
        // appear once for each status, and a second insert of the same pair conflicts.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `device_daily_counter` (`barcode` TEXT NOT NULL, `date` TEXT NOT NULL, `subType` TEXT NOT NULL, `subFlow` TEXT NOT NULL, `user` TEXT NOT NULL, `siteId` TEXT NOT NULL, `status` TEXT NOT NULL, `quantity` REAL NOT NULL, PRIMARY KEY(`barcode`, `status`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `device_daily_allowance_counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionId` TEXT NOT NULL, `itemName` TEXT NOT NULL, `unit` TEXT NOT NULL, `amount` REAL NOT NULL, `date` TEXT NOT NULL)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `device_daily_beneficiary_counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionId` TEXT NOT NULL, `category` TEXT NOT NULL, `count` INTEGER NOT NULL, `date` TEXT NOT NULL)");
        // One row per household id and variant: the same householdId may appear once for each
        // householdVariant.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `household_membership` (`householdId` TEXT NOT NULL, `householdName` TEXT NOT NULL, `householdVariant` TEXT NOT NULL, PRIMARY KEY(`householdId`, `householdVariant`))");
        // The cross ref's key is (beneficiaryId, householdId) and leaves out householdVariant. A
        // beneficiary can therefore be linked to a given household only once, whatever the
        // variant. With foreign keys on, deleting or re-keying a beneficiary deletes or updates
        // its rows here through CASCADE.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `beneficiary_household_membership_cross_ref` (`beneficiaryId` TEXT NOT NULL, `householdId` TEXT NOT NULL, `householdVariant` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `householdId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SessionUtils.executeSql(db, "CREATE INDEX IF NOT EXISTS `index_beneficiary_household_membership_cross_ref_householdId` ON `beneficiary_household_membership_cross_ref` (`householdId`)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `sync_error_logs` (`syncAction` TEXT NOT NULL, `error` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `disbursement_transaction` (`transactionId` TEXT NOT NULL, `tokenId` TEXT NOT NULL, `variant` TEXT NOT NULL, `allowances` TEXT NOT NULL, `householdSize` INTEGER, `householdChildren` INTEGER, `state` TEXT NOT NULL, `lnsStatus` TEXT, `cyclePeriodFrom` INTEGER NOT NULL, `cyclePeriodTo` INTEGER NOT NULL, PRIMARY KEY(`transactionId`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `disbursement_beneficiary` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `isMainBeneficiary` INTEGER NOT NULL, `documentType` TEXT, PRIMARY KEY(`id`))");
        // Same shape as the household cross ref: one row per beneficiary and transaction pair.
        // Rows go away with their disbursement_beneficiary through CASCADE. transactionId has no
        // FOREIGN KEY to disbursement_transaction.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `disbursement_beneficiary_transaction_cross_ref` (`beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `transactionId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `disbursement_beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SessionUtils.executeSql(db, "CREATE INDEX IF NOT EXISTS `index_disbursement_beneficiary_transaction_cross_ref_transactionId` ON `disbursement_beneficiary_transaction_cross_ref` (`transactionId`)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `disbursement_distribution` (`date` INTEGER NOT NULL, `beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `variant` TEXT NOT NULL, `distributedItems` TEXT, `userId` TEXT NOT NULL, `distributionSiteId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `gender` TEXT, `alternateName` TEXT, `phone` TEXT, `householdName` TEXT, `householdSize` INTEGER, `lns_beneficiary_name` TEXT, `lns_beneficiary_status` TEXT, `lns_beneficiary_childrenUnder5` TEXT, `lns_beneficiary_phone` TEXT, `lns_beneficiary_householdName` TEXT, `lns_beneficiary_headOfHouseholdOrAlternatesID` TEXT, `lns_updated_transaction_childrenUnder5` INTEGER, `lns_updated_transaction_status` TEXT, `inMesh` INTEGER NOT NULL, `coordinatesLongitude` REAL, `coordinatesLatitude` REAL, `coordinatesAccuracy` REAL)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `disbursement_final_check` (`date` INTEGER NOT NULL, `beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `userId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // tokenId is the whole key, so each token maps to at most one distribution site. A second
        // insert for the same token conflicts.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `disbursement_token_to_distribution_site_map` (`tokenId` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL, PRIMARY KEY(`tokenId`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `disbursement_default_basket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variant` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` REAL NOT NULL, `unit` TEXT NOT NULL)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `disbursement_already_distributed_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `householdName` TEXT NOT NULL, `transactionHash` TEXT, `variant` TEXT NOT NULL, `lastDistributionDate` INTEGER NOT NULL)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SessionUtils.executeSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a802548a09af604e854313bfea752d6')");
    }

    // Drops every table.
    @Override
    public void b(final SqlDatabase db) {
        // Every statement uses IF EXISTS, so dropping a table that was never created does not
        // fail. Any table created in a but left out of this list survives a drop-and-recreate with
        // its old shape.
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `payment_instrument`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `distribution`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `witness`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `cancelled_distribution`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `final_check`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `beneficiary`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `return_item`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `sim_card_update`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `box`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `verification_data`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `verification_result`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `device_daily_counter`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `device_daily_allowance_counter`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `device_daily_beneficiary_counter`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `household_membership`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `beneficiary_household_membership_cross_ref`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `sync_error_logs`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `disbursement_transaction`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `disbursement_beneficiary`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `disbursement_beneficiary_transaction_cross_ref`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `disbursement_distribution`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `disbursement_final_check`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `disbursement_token_to_distribution_site_map`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `disbursement_default_basket`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `disbursement_already_distributed_event`");
    }

    @Override
    public void c(final SqlDatabase db) {
    }

    // Enables foreign keys and starts invalidation tracking.
    @Override
    public void d(final SqlDatabase db) {
        SessionUtils.executeSql(db, "PRAGMA foreign_keys = ON");
        this.database.initInvalidationTracker(db);
    }

    @Override
    public void e(final SqlDatabase db) {
    }

    @Override
    public void f(final SqlDatabase db) {
        androidx.room.util.a_2.b(db);
    }

    // Compares each expected table with the one found in the database and reports the first mismatch.
    @Override
    public s_2.a_2 g(final SqlDatabase db) {
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsPaymentInstrument = new HashMap<>(23);
        _columnsPaymentInstrument.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsPaymentInstrument.put("barcode", new androidx.room.util.f_2.a_2(0, 1, "barcode", "TEXT", null, true));
        _columnsPaymentInstrument.put("siteId", new androidx.room.util.f_2.a_2(0, 1, "siteId", "TEXT", null, true));
        _columnsPaymentInstrument.put("scopecardNumber", new androidx.room.util.f_2.a_2(0, 1, "scopecardNumber", "TEXT", null, false));
        _columnsPaymentInstrument.put("boxKey", new androidx.room.util.f_2.a_2(0, 1, "boxKey", "TEXT", null, false));
        _columnsPaymentInstrument.put("boxTab", new androidx.room.util.f_2.a_2(0, 1, "boxTab", "TEXT", null, false));
        _columnsPaymentInstrument.put("boxNumber", new androidx.room.util.f_2.a_2(0, 1, "boxNumber", "TEXT", null, false));
        _columnsPaymentInstrument.put("boxOldNumber", new androidx.room.util.f_2.a_2(0, 1, "boxOldNumber", "TEXT", null, false));
        _columnsPaymentInstrument.put("currentStatus", new androidx.room.util.f_2.a_2(0, 1, "currentStatus", "TEXT", null, false));
        _columnsPaymentInstrument.put("type", new androidx.room.util.f_2.a_2(0, 1, "type", "TEXT", null, false));
        _columnsPaymentInstrument.put("subType", new androidx.room.util.f_2.a_2(0, 1, "subType", "TEXT", null, false));
        _columnsPaymentInstrument.put("sequence", new androidx.room.util.f_2.a_2(0, 1, "sequence", "TEXT", null, false));
        _columnsPaymentInstrument.put("lastNumberDigits", new androidx.room.util.f_2.a_2(0, 1, "lastNumberDigits", "TEXT", null, false));
        _columnsPaymentInstrument.put("householdId", new androidx.room.util.f_2.a_2(0, 1, "householdId", "TEXT", null, false));
        _columnsPaymentInstrument.put("householdName", new androidx.room.util.f_2.a_2(0, 1, "householdName", "TEXT", null, false));
        _columnsPaymentInstrument.put("cardPhoneNumber", new androidx.room.util.f_2.a_2(0, 1, "cardPhoneNumber", "TEXT", null, false));
        _columnsPaymentInstrument.put("custodianshipFromUserName", new androidx.room.util.f_2.a_2(0, 1, "custodianshipFromUserName", "TEXT", null, false));
        _columnsPaymentInstrument.put("custodianshipFromOfficeId", new androidx.room.util.f_2.a_2(0, 1, "custodianshipFromOfficeId", "TEXT", null, false));
        _columnsPaymentInstrument.put("custodianshipFromUserId", new androidx.room.util.f_2.a_2(0, 1, "custodianshipFromUserId", "TEXT", null, false));
        _columnsPaymentInstrument.put("createdAt", new androidx.room.util.f_2.a_2(0, 1, "createdAt", "TEXT", null, false));
        _columnsPaymentInstrument.put("status", new androidx.room.util.f_2.a_2(0, 1, "status", "TEXT", null, false));
        _columnsPaymentInstrument.put("action", new androidx.room.util.f_2.a_2(0, 1, "action", "TEXT", null, false));
        // Each block hands its last column to ColumnSetFactory together with the map, and keeps
        // the returned set as the table's foreign-key set. The trailing int is 0 where the table
        // declares no FOREIGN KEY and 1 in the two cross refs, which each add one key afterwards.
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysPaymentInstrument = ColumnSetFactory.putColumnAndCreateSet(_columnsPaymentInstrument, "description", new androidx.room.util.f_2.a_2(0, 1, "description", "TEXT", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesPaymentInstrument = new HashSet<>(0);
        final androidx.room.util.f_2 _infoPaymentInstrument = new androidx.room.util.f_2("payment_instrument", _columnsPaymentInstrument, _foreignKeysPaymentInstrument, _indicesPaymentInstrument);
        final androidx.room.util.f_2 _existingPaymentInstrument = androidx.room.util.f_2.a(db, "payment_instrument");
        // A mismatch ends the check at once, so later tables are not compared and the message
        // names only this one.
        if (!_infoPaymentInstrument.equals(_existingPaymentInstrument)) {
            // The message joins the table name, the entity class in parentheses, and both the
            // expected and the found descriptions for that table. The false flag marks the check
            // as failed.
            return new s_2.a_2(Util.concatRoomPair("payment_instrument(pl.velvenix.wfppit.data.db.model.PaymentInstrumentEntity).\n Expected:\n", _infoPaymentInstrument, "\n Found:\n", _existingPaymentInstrument), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDistribution = new HashMap<>(17);
        _columnsDistribution.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "INTEGER", null, true));
        _columnsDistribution.put("householdId", new androidx.room.util.f_2.a_2(0, 1, "householdId", "TEXT", null, false));
        _columnsDistribution.put("paymentInstrumentId", new androidx.room.util.f_2.a_2(0, 1, "paymentInstrumentId", "TEXT", null, true));
        _columnsDistribution.put("beneficiaryId", new androidx.room.util.f_2.a_2(0, 1, "beneficiaryId", "TEXT", null, false));
        _columnsDistribution.put("beneficiaryDocumentIdNumber", new androidx.room.util.f_2.a_2(0, 1, "beneficiaryDocumentIdNumber", "TEXT", null, false));
        _columnsDistribution.put("beneficiaryDocumentIdType", new androidx.room.util.f_2.a_2(0, 1, "beneficiaryDocumentIdType", "TEXT", null, false));
        _columnsDistribution.put("beneficiaryDocumentLogAction", new androidx.room.util.f_2.a_2(0, 1, "beneficiaryDocumentLogAction", "TEXT", null, false));
        _columnsDistribution.put("idType", new androidx.room.util.f_2.a_2(0, 1, "idType", "TEXT", null, false));
        _columnsDistribution.put("idNumber", new androidx.room.util.f_2.a_2(0, 1, "idNumber", "TEXT", null, false));
        _columnsDistribution.put("name", new androidx.room.util.f_2.a_2(0, 1, "name", "TEXT", null, false));
        _columnsDistribution.put("firstName", new androidx.room.util.f_2.a_2(0, 1, "firstName", "TEXT", null, false));
        _columnsDistribution.put("lastName", new androidx.room.util.f_2.a_2(0, 1, "lastName", "TEXT", null, false));
        _columnsDistribution.put("birthDate", new androidx.room.util.f_2.a_2(0, 1, "birthDate", "INTEGER", null, false));
        _columnsDistribution.put("gender", new androidx.room.util.f_2.a_2(0, 1, "gender", "TEXT", null, false));
        _columnsDistribution.put("phoneNumber", new androidx.room.util.f_2.a_2(0, 1, "phoneNumber", "TEXT", null, false));
        _columnsDistribution.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDistribution = ColumnSetFactory.putColumnAndCreateSet(_columnsDistribution, "id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDistribution = new HashSet<>(0);
        final androidx.room.util.f_2 _infoDistribution = new androidx.room.util.f_2("distribution", _columnsDistribution, _foreignKeysDistribution, _indicesDistribution);
        final androidx.room.util.f_2 _existingDistribution = androidx.room.util.f_2.a(db, "distribution");
        if (!_infoDistribution.equals(_existingDistribution)) {
            return new s_2.a_2(Util.concatRoomPair("distribution(pl.velvenix.wfppit.data.db.model.DistributionEntity).\n Expected:\n", _infoDistribution, "\n Found:\n", _existingDistribution), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsWitness = new HashMap<>(6);
        _columnsWitness.put("idNumber", new androidx.room.util.f_2.a_2(0, 1, "idNumber", "TEXT", null, true));
        _columnsWitness.put("idType", new androidx.room.util.f_2.a_2(0, 1, "idType", "TEXT", null, true));
        _columnsWitness.put("firstName", new androidx.room.util.f_2.a_2(0, 1, "firstName", "TEXT", null, true));
        _columnsWitness.put("lastName", new androidx.room.util.f_2.a_2(0, 1, "lastName", "TEXT", null, true));
        _columnsWitness.put("witnessDistributionId", new androidx.room.util.f_2.a_2(0, 1, "witnessDistributionId", "INTEGER", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysWitness = ColumnSetFactory.putColumnAndCreateSet(_columnsWitness, "id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesWitness = new HashSet<>(0);
        final androidx.room.util.f_2 _infoWitness = new androidx.room.util.f_2("witness", _columnsWitness, _foreignKeysWitness, _indicesWitness);
        final androidx.room.util.f_2 _existingWitness = androidx.room.util.f_2.a(db, "witness");
        if (!_infoWitness.equals(_existingWitness)) {
            return new s_2.a_2(Util.concatRoomPair("witness(pl.velvenix.wfppit.data.db.model.WitnessEntity).\n Expected:\n", _infoWitness, "\n Found:\n", _existingWitness), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsCancelledDistribution = new HashMap<>(4);
        _columnsCancelledDistribution.put("paymentInstrumentId", new androidx.room.util.f_2.a_2(0, 1, "paymentInstrumentId", "TEXT", null, true));
        _columnsCancelledDistribution.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, false));
        _columnsCancelledDistribution.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "INTEGER", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysCancelledDistribution = ColumnSetFactory.putColumnAndCreateSet(_columnsCancelledDistribution, "id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesCancelledDistribution = new HashSet<>(0);
        final androidx.room.util.f_2 _infoCancelledDistribution = new androidx.room.util.f_2("cancelled_distribution", _columnsCancelledDistribution, _foreignKeysCancelledDistribution, _indicesCancelledDistribution);
        final androidx.room.util.f_2 _existingCancelledDistribution = androidx.room.util.f_2.a(db, "cancelled_distribution");
        if (!_infoCancelledDistribution.equals(_existingCancelledDistribution)) {
            return new s_2.a_2(Util.concatRoomPair("cancelled_distribution(pl.velvenix.wfppit.data.db.model.CancelledDistributionEntity).\n Expected:\n", _infoCancelledDistribution, "\n Found:\n", _existingCancelledDistribution), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsFinalCheck = new HashMap<>(7);
        _columnsFinalCheck.put("pinNumber", new androidx.room.util.f_2.a_2(0, 1, "pinNumber", "TEXT", null, false));
        _columnsFinalCheck.put("cardNumber", new androidx.room.util.f_2.a_2(0, 1, "cardNumber", "TEXT", null, false));
        _columnsFinalCheck.put("beneficiaryId", new androidx.room.util.f_2.a_2(0, 1, "beneficiaryId", "TEXT", null, true));
        _columnsFinalCheck.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, false));
        _columnsFinalCheck.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "INTEGER", null, true));
        _columnsFinalCheck.put("distributionSiteId", new androidx.room.util.f_2.a_2(0, 1, "distributionSiteId", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysFinalCheck = ColumnSetFactory.putColumnAndCreateSet(_columnsFinalCheck, "id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesFinalCheck = new HashSet<>(0);
        final androidx.room.util.f_2 _infoFinalCheck = new androidx.room.util.f_2("final_check", _columnsFinalCheck, _foreignKeysFinalCheck, _indicesFinalCheck);
        final androidx.room.util.f_2 _existingFinalCheck = androidx.room.util.f_2.a(db, "final_check");
        if (!_infoFinalCheck.equals(_existingFinalCheck)) {
            return new s_2.a_2(Util.concatRoomPair("final_check(pl.velvenix.wfppit.data.db.model.FinalCheckEntity).\n Expected:\n", _infoFinalCheck, "\n Found:\n", _existingFinalCheck), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsBeneficiary = new HashMap<>(12);
        _columnsBeneficiary.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsBeneficiary.put("name", new androidx.room.util.f_2.a_2(0, 1, "name", "TEXT", null, false));
        _columnsBeneficiary.put("firstName", new androidx.room.util.f_2.a_2(0, 1, "firstName", "TEXT", null, false));
        _columnsBeneficiary.put("lastName", new androidx.room.util.f_2.a_2(0, 1, "lastName", "TEXT", null, false));
        _columnsBeneficiary.put("birthDate", new androidx.room.util.f_2.a_2(0, 1, "birthDate", "TEXT", null, false));
        _columnsBeneficiary.put("phoneNumber", new androidx.room.util.f_2.a_2(0, 1, "phoneNumber", "TEXT", null, false));
        _columnsBeneficiary.put("gender", new androidx.room.util.f_2.a_2(0, 1, "gender", "TEXT", null, false));
        _columnsBeneficiary.put("idType", new androidx.room.util.f_2.a_2(0, 1, "idType", "TEXT", null, false));
        _columnsBeneficiary.put("idNumber", new androidx.room.util.f_2.a_2(0, 1, "idNumber", "TEXT", null, false));
        _columnsBeneficiary.put("personalDocuments", new androidx.room.util.f_2.a_2(0, 1, "personalDocuments", "TEXT", null, true));
        _columnsBeneficiary.put("lastDistributionDate", new androidx.room.util.f_2.a_2(0, 1, "lastDistributionDate", "TEXT", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysBeneficiary = ColumnSetFactory.putColumnAndCreateSet(_columnsBeneficiary, "isMainBeneficiary", new androidx.room.util.f_2.a_2(0, 1, "isMainBeneficiary", "INTEGER", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesBeneficiary = new HashSet<>(0);
        final androidx.room.util.f_2 _infoBeneficiary = new androidx.room.util.f_2("beneficiary", _columnsBeneficiary, _foreignKeysBeneficiary, _indicesBeneficiary);
        final androidx.room.util.f_2 _existingBeneficiary = androidx.room.util.f_2.a(db, "beneficiary");
        if (!_infoBeneficiary.equals(_existingBeneficiary)) {
            return new s_2.a_2(Util.concatRoomPair("beneficiary(pl.velvenix.wfppit.data.db.model.BeneficiaryEntity).\n Expected:\n", _infoBeneficiary, "\n Found:\n", _existingBeneficiary), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsReturnItem = new HashMap<>(5);
        _columnsReturnItem.put("barcodes", new androidx.room.util.f_2.a_2(0, 1, "barcodes", "TEXT", null, true));
        _columnsReturnItem.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "INTEGER", null, true));
        _columnsReturnItem.put("toOfficeId", new androidx.room.util.f_2.a_2(0, 1, "toOfficeId", "TEXT", null, true));
        _columnsReturnItem.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysReturnItem = ColumnSetFactory.putColumnAndCreateSet(_columnsReturnItem, "id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesReturnItem = new HashSet<>(0);
        final androidx.room.util.f_2 _infoReturnItem = new androidx.room.util.f_2("return_item", _columnsReturnItem, _foreignKeysReturnItem, _indicesReturnItem);
        final androidx.room.util.f_2 _existingReturnItem = androidx.room.util.f_2.a(db, "return_item");
        if (!_infoReturnItem.equals(_existingReturnItem)) {
            return new s_2.a_2(Util.concatRoomPair("return_item(pl.velvenix.wfppit.data.db.model.ReturnItemEntity).\n Expected:\n", _infoReturnItem, "\n Found:\n", _existingReturnItem), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsSimCardUpdate = new HashMap<>(5);
        _columnsSimCardUpdate.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, true));
        _columnsSimCardUpdate.put("serialNumber", new androidx.room.util.f_2.a_2(0, 1, "serialNumber", "TEXT", null, true));
        _columnsSimCardUpdate.put("phoneNumber", new androidx.room.util.f_2.a_2(0, 1, "phoneNumber", "TEXT", null, true));
        _columnsSimCardUpdate.put("timestamp", new androidx.room.util.f_2.a_2(0, 1, "timestamp", "INTEGER", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysSimCardUpdate = ColumnSetFactory.putColumnAndCreateSet(_columnsSimCardUpdate, "id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesSimCardUpdate = new HashSet<>(0);
        final androidx.room.util.f_2 _infoSimCardUpdate = new androidx.room.util.f_2("sim_card_update", _columnsSimCardUpdate, _foreignKeysSimCardUpdate, _indicesSimCardUpdate);
        final androidx.room.util.f_2 _existingSimCardUpdate = androidx.room.util.f_2.a(db, "sim_card_update");
        if (!_infoSimCardUpdate.equals(_existingSimCardUpdate)) {
            return new s_2.a_2(Util.concatRoomPair("sim_card_update(pl.velvenix.wfppit.data.db.model.SimCardUpdateEntity).\n Expected:\n", _infoSimCardUpdate, "\n Found:\n", _existingSimCardUpdate), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsBox = new HashMap<>(9);
        _columnsBox.put("key", new androidx.room.util.f_2.a_2(1, 1, "key", "TEXT", null, true));
        _columnsBox.put("id", new androidx.room.util.f_2.a_2(0, 1, "id", "TEXT", null, true));
        _columnsBox.put("number", new androidx.room.util.f_2.a_2(0, 1, "number", "TEXT", null, true));
        _columnsBox.put("oldNumber", new androidx.room.util.f_2.a_2(0, 1, "oldNumber", "TEXT", null, false));
        _columnsBox.put("boxTab", new androidx.room.util.f_2.a_2(0, 1, "boxTab", "TEXT", null, false));
        _columnsBox.put("lastFromOfficeId", new androidx.room.util.f_2.a_2(0, 1, "lastFromOfficeId", "TEXT", null, false));
        _columnsBox.put("lastToOfficeId", new androidx.room.util.f_2.a_2(0, 1, "lastToOfficeId", "TEXT", null, false));
        _columnsBox.put("lastActionDate", new androidx.room.util.f_2.a_2(0, 1, "lastActionDate", "TEXT", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysBox = ColumnSetFactory.putColumnAndCreateSet(_columnsBox, "subType", new androidx.room.util.f_2.a_2(0, 1, "subType", "TEXT", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesBox = new HashSet<>(0);
        final androidx.room.util.f_2 _infoBox = new androidx.room.util.f_2("box", _columnsBox, _foreignKeysBox, _indicesBox);
        final androidx.room.util.f_2 _existingBox = androidx.room.util.f_2.a(db, "box");
        if (!_infoBox.equals(_existingBox)) {
            return new s_2.a_2(Util.concatRoomPair("box(pl.velvenix.wfppit.data.db.model.BoxEntity).\n Expected:\n", _infoBox, "\n Found:\n", _existingBox), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsVerificationData = new HashMap<>(7);
        _columnsVerificationData.put("verificationId", new androidx.room.util.f_2.a_2(1, 1, "verificationId", "TEXT", null, true));
        _columnsVerificationData.put("idNumber", new androidx.room.util.f_2.a_2(0, 1, "idNumber", "TEXT", null, true));
        _columnsVerificationData.put("cardNumber", new androidx.room.util.f_2.a_2(0, 1, "cardNumber", "TEXT", null, false));
        _columnsVerificationData.put("phoneNumber", new androidx.room.util.f_2.a_2(0, 1, "phoneNumber", "TEXT", null, false));
        _columnsVerificationData.put("currentCycle", new androidx.room.util.f_2.a_2(0, 1, "currentCycle", "TEXT", null, true));
        _columnsVerificationData.put("status", new androidx.room.util.f_2.a_2(0, 1, "status", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysVerificationData = ColumnSetFactory.putColumnAndCreateSet(_columnsVerificationData, "piType", new androidx.room.util.f_2.a_2(0, 1, "piType", "TEXT", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesVerificationData = new HashSet<>(0);
        final androidx.room.util.f_2 _infoVerificationData = new androidx.room.util.f_2("verification_data", _columnsVerificationData, _foreignKeysVerificationData, _indicesVerificationData);
        final androidx.room.util.f_2 _existingVerificationData = androidx.room.util.f_2.a(db, "verification_data");
        if (!_infoVerificationData.equals(_existingVerificationData)) {
            return new s_2.a_2(Util.concatRoomPair("verification_data(pl.velvenix.wfppit.data.db.model.VerificationDataEntity).\n Expected:\n", _infoVerificationData, "\n Found:\n", _existingVerificationData), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsVerificationResult = new HashMap<>(14);
        _columnsVerificationResult.put("idNumber", new androidx.room.util.f_2.a_2(0, 1, "idNumber", "TEXT", null, true));
        _columnsVerificationResult.put("cardNumber", new androidx.room.util.f_2.a_2(0, 1, "cardNumber", "TEXT", null, false));
        _columnsVerificationResult.put("phoneNumber", new androidx.room.util.f_2.a_2(0, 1, "phoneNumber", "TEXT", null, false));
        _columnsVerificationResult.put("result", new androidx.room.util.f_2.a_2(0, 1, "result", "TEXT", null, true));
        _columnsVerificationResult.put("reason", new androidx.room.util.f_2.a_2(0, 1, "reason", "TEXT", null, false));
        _columnsVerificationResult.put("verificationId", new androidx.room.util.f_2.a_2(0, 1, "verificationId", "TEXT", null, false));
        _columnsVerificationResult.put("verificationSiteId", new androidx.room.util.f_2.a_2(0, 1, "verificationSiteId", "TEXT", null, true));
        _columnsVerificationResult.put("currentCycle", new androidx.room.util.f_2.a_2(0, 1, "currentCycle", "TEXT", null, true));
        _columnsVerificationResult.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "INTEGER", null, true));
        _columnsVerificationResult.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, true));
        _columnsVerificationResult.put("comment", new androidx.room.util.f_2.a_2(0, 1, "comment", "TEXT", null, false));
        _columnsVerificationResult.put("verifiedPerson", new androidx.room.util.f_2.a_2(0, 1, "verifiedPerson", "TEXT", null, false));
        _columnsVerificationResult.put("piType", new androidx.room.util.f_2.a_2(0, 1, "piType", "TEXT", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysVerificationResult = ColumnSetFactory.putColumnAndCreateSet(_columnsVerificationResult, "id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesVerificationResult = new HashSet<>(0);
        final androidx.room.util.f_2 _infoVerificationResult = new androidx.room.util.f_2("verification_result", _columnsVerificationResult, _foreignKeysVerificationResult, _indicesVerificationResult);
        final androidx.room.util.f_2 _existingVerificationResult = androidx.room.util.f_2.a(db, "verification_result");
        if (!_infoVerificationResult.equals(_existingVerificationResult)) {
            return new s_2.a_2(Util.concatRoomPair("verification_result(pl.velvenix.wfppit.data.db.model.VerificationResultEntity).\n Expected:\n", _infoVerificationResult, "\n Found:\n", _existingVerificationResult), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDeviceDailyCounter = new HashMap<>(8);
        _columnsDeviceDailyCounter.put("barcode", new androidx.room.util.f_2.a_2(1, 1, "barcode", "TEXT", null, true));
        _columnsDeviceDailyCounter.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "TEXT", null, true));
        _columnsDeviceDailyCounter.put("subType", new androidx.room.util.f_2.a_2(0, 1, "subType", "TEXT", null, true));
        _columnsDeviceDailyCounter.put("subFlow", new androidx.room.util.f_2.a_2(0, 1, "subFlow", "TEXT", null, true));
        _columnsDeviceDailyCounter.put("user", new androidx.room.util.f_2.a_2(0, 1, "user", "TEXT", null, true));
        _columnsDeviceDailyCounter.put("siteId", new androidx.room.util.f_2.a_2(0, 1, "siteId", "TEXT", null, true));
        _columnsDeviceDailyCounter.put("status", new androidx.room.util.f_2.a_2(2, 1, "status", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDeviceDailyCounter = ColumnSetFactory.putColumnAndCreateSet(_columnsDeviceDailyCounter, "quantity", new androidx.room.util.f_2.a_2(0, 1, "quantity", "REAL", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDeviceDailyCounter = new HashSet<>(0);
        final androidx.room.util.f_2 _infoDeviceDailyCounter = new androidx.room.util.f_2("device_daily_counter", _columnsDeviceDailyCounter, _foreignKeysDeviceDailyCounter, _indicesDeviceDailyCounter);
        final androidx.room.util.f_2 _existingDeviceDailyCounter = androidx.room.util.f_2.a(db, "device_daily_counter");
        if (!_infoDeviceDailyCounter.equals(_existingDeviceDailyCounter)) {
            return new s_2.a_2(Util.concatRoomPair("device_daily_counter(pl.velvenix.wfppit.data.db.model.DeviceDailyCounterEntity).\n Expected:\n", _infoDeviceDailyCounter, "\n Found:\n", _existingDeviceDailyCounter), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDeviceDailyAllowanceCounter = new HashMap<>(6);
        _columnsDeviceDailyAllowanceCounter.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsDeviceDailyAllowanceCounter.put("transactionId", new androidx.room.util.f_2.a_2(0, 1, "transactionId", "TEXT", null, true));
        _columnsDeviceDailyAllowanceCounter.put("itemName", new androidx.room.util.f_2.a_2(0, 1, "itemName", "TEXT", null, true));
        _columnsDeviceDailyAllowanceCounter.put("unit", new androidx.room.util.f_2.a_2(0, 1, "unit", "TEXT", null, true));
        _columnsDeviceDailyAllowanceCounter.put("amount", new androidx.room.util.f_2.a_2(0, 1, "amount", "REAL", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDeviceDailyAllowanceCounter = ColumnSetFactory.putColumnAndCreateSet(_columnsDeviceDailyAllowanceCounter, "date", new androidx.room.util.f_2.a_2(0, 1, "date", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDeviceDailyAllowanceCounter = new HashSet<>(0);
        final androidx.room.util.f_2 _infoDeviceDailyAllowanceCounter = new androidx.room.util.f_2("device_daily_allowance_counter", _columnsDeviceDailyAllowanceCounter, _foreignKeysDeviceDailyAllowanceCounter, _indicesDeviceDailyAllowanceCounter);
        final androidx.room.util.f_2 _existingDeviceDailyAllowanceCounter = androidx.room.util.f_2.a(db, "device_daily_allowance_counter");
        if (!_infoDeviceDailyAllowanceCounter.equals(_existingDeviceDailyAllowanceCounter)) {
            return new s_2.a_2(Util.concatRoomPair("device_daily_allowance_counter(pl.velvenix.wfppit.data.db.model.DeviceDailyAllowanceCounterEntity).\n Expected:\n", _infoDeviceDailyAllowanceCounter, "\n Found:\n", _existingDeviceDailyAllowanceCounter), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDeviceDailyBeneficiaryCounter = new HashMap<>(5);
        _columnsDeviceDailyBeneficiaryCounter.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsDeviceDailyBeneficiaryCounter.put("transactionId", new androidx.room.util.f_2.a_2(0, 1, "transactionId", "TEXT", null, true));
        _columnsDeviceDailyBeneficiaryCounter.put("category", new androidx.room.util.f_2.a_2(0, 1, "category", "TEXT", null, true));
        _columnsDeviceDailyBeneficiaryCounter.put("count", new androidx.room.util.f_2.a_2(0, 1, "count", "INTEGER", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDeviceDailyBeneficiaryCounter = ColumnSetFactory.putColumnAndCreateSet(_columnsDeviceDailyBeneficiaryCounter, "date", new androidx.room.util.f_2.a_2(0, 1, "date", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDeviceDailyBeneficiaryCounter = new HashSet<>(0);
        final androidx.room.util.f_2 _infoDeviceDailyBeneficiaryCounter = new androidx.room.util.f_2("device_daily_beneficiary_counter", _columnsDeviceDailyBeneficiaryCounter, _foreignKeysDeviceDailyBeneficiaryCounter, _indicesDeviceDailyBeneficiaryCounter);
        final androidx.room.util.f_2 _existingDeviceDailyBeneficiaryCounter = androidx.room.util.f_2.a(db, "device_daily_beneficiary_counter");
        if (!_infoDeviceDailyBeneficiaryCounter.equals(_existingDeviceDailyBeneficiaryCounter)) {
            return new s_2.a_2(Util.concatRoomPair("device_daily_beneficiary_counter(pl.velvenix.wfppit.data.db.model.DeviceDailyBeneficiaryCounterEntity).\n Expected:\n", _infoDeviceDailyBeneficiaryCounter, "\n Found:\n", _existingDeviceDailyBeneficiaryCounter), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsHouseholdMembership = new HashMap<>(3);
        _columnsHouseholdMembership.put("householdId", new androidx.room.util.f_2.a_2(1, 1, "householdId", "TEXT", null, true));
        _columnsHouseholdMembership.put("householdName", new androidx.room.util.f_2.a_2(0, 1, "householdName", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysHouseholdMembership = ColumnSetFactory.putColumnAndCreateSet(_columnsHouseholdMembership, "householdVariant", new androidx.room.util.f_2.a_2(2, 1, "householdVariant", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesHouseholdMembership = new HashSet<>(0);
        final androidx.room.util.f_2 _infoHouseholdMembership = new androidx.room.util.f_2("household_membership", _columnsHouseholdMembership, _foreignKeysHouseholdMembership, _indicesHouseholdMembership);
        final androidx.room.util.f_2 _existingHouseholdMembership = androidx.room.util.f_2.a(db, "household_membership");
        if (!_infoHouseholdMembership.equals(_existingHouseholdMembership)) {
            return new s_2.a_2(Util.concatRoomPair("household_membership(pl.velvenix.wfppit.data.db.model.HouseholdMembershipEntity).\n Expected:\n", _infoHouseholdMembership, "\n Found:\n", _existingHouseholdMembership), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsBeneficiaryHouseholdMembershipCrossRef = new HashMap<>(3);
        _columnsBeneficiaryHouseholdMembershipCrossRef.put("beneficiaryId", new androidx.room.util.f_2.a_2(1, 1, "beneficiaryId", "TEXT", null, true));
        _columnsBeneficiaryHouseholdMembershipCrossRef.put("householdId", new androidx.room.util.f_2.a_2(2, 1, "householdId", "TEXT", null, true));
        // The trailing 1 matches the single foreign key added on the next line.
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysBeneficiaryHouseholdMembershipCrossRef = ColumnSetFactory.putColumnAndCreateSet(_columnsBeneficiaryHouseholdMembershipCrossRef, "householdVariant", new androidx.room.util.f_2.a_2(0, 1, "householdVariant", "TEXT", null, true), 1);
        _foreignKeysBeneficiaryHouseholdMembershipCrossRef.add(new androidx.room.util.f_2.c_2("beneficiary", "CASCADE", "CASCADE", Arrays.asList("beneficiaryId"), Arrays.asList("id")));
        final HashSet<androidx.room.util.f_2.d_2> _indicesBeneficiaryHouseholdMembershipCrossRef = new HashSet<>(1);
        _indicesBeneficiaryHouseholdMembershipCrossRef.add(new androidx.room.util.f_2.d_2("index_beneficiary_household_membership_cross_ref_householdId", Arrays.asList("householdId"), Arrays.asList("ASC"), false));
        final androidx.room.util.f_2 _infoBeneficiaryHouseholdMembershipCrossRef = new androidx.room.util.f_2("beneficiary_household_membership_cross_ref", _columnsBeneficiaryHouseholdMembershipCrossRef, _foreignKeysBeneficiaryHouseholdMembershipCrossRef, _indicesBeneficiaryHouseholdMembershipCrossRef);
        final androidx.room.util.f_2 _existingBeneficiaryHouseholdMembershipCrossRef = androidx.room.util.f_2.a(db, "beneficiary_household_membership_cross_ref");
        if (!_infoBeneficiaryHouseholdMembershipCrossRef.equals(_existingBeneficiaryHouseholdMembershipCrossRef)) {
            return new s_2.a_2(Util.concatRoomPair("beneficiary_household_membership_cross_ref(pl.velvenix.wfppit.data.db.model.BeneficiaryHouseholdMembershipCrossRef).\n Expected:\n", _infoBeneficiaryHouseholdMembershipCrossRef, "\n Found:\n", _existingBeneficiaryHouseholdMembershipCrossRef), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsSyncErrorLogs = new HashMap<>(3);
        _columnsSyncErrorLogs.put("syncAction", new androidx.room.util.f_2.a_2(0, 1, "syncAction", "TEXT", null, true));
        _columnsSyncErrorLogs.put("error", new androidx.room.util.f_2.a_2(0, 1, "error", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysSyncErrorLogs = ColumnSetFactory.putColumnAndCreateSet(_columnsSyncErrorLogs, "id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesSyncErrorLogs = new HashSet<>(0);
        final androidx.room.util.f_2 _infoSyncErrorLogs = new androidx.room.util.f_2("sync_error_logs", _columnsSyncErrorLogs, _foreignKeysSyncErrorLogs, _indicesSyncErrorLogs);
        final androidx.room.util.f_2 _existingSyncErrorLogs = androidx.room.util.f_2.a(db, "sync_error_logs");
        if (!_infoSyncErrorLogs.equals(_existingSyncErrorLogs)) {
            return new s_2.a_2(Util.concatRoomPair("sync_error_logs(pl.velvenix.wfppit.data.db.model.SyncErrorLogEntity).\n Expected:\n", _infoSyncErrorLogs, "\n Found:\n", _existingSyncErrorLogs), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDisbursementTransaction = new HashMap<>(10);
        _columnsDisbursementTransaction.put("transactionId", new androidx.room.util.f_2.a_2(1, 1, "transactionId", "TEXT", null, true));
        _columnsDisbursementTransaction.put("tokenId", new androidx.room.util.f_2.a_2(0, 1, "tokenId", "TEXT", null, true));
        _columnsDisbursementTransaction.put("variant", new androidx.room.util.f_2.a_2(0, 1, "variant", "TEXT", null, true));
        _columnsDisbursementTransaction.put("allowances", new androidx.room.util.f_2.a_2(0, 1, "allowances", "TEXT", null, true));
        _columnsDisbursementTransaction.put("householdSize", new androidx.room.util.f_2.a_2(0, 1, "householdSize", "INTEGER", null, false));
        _columnsDisbursementTransaction.put("householdChildren", new androidx.room.util.f_2.a_2(0, 1, "householdChildren", "INTEGER", null, false));
        _columnsDisbursementTransaction.put("state", new androidx.room.util.f_2.a_2(0, 1, "state", "TEXT", null, true));
        _columnsDisbursementTransaction.put("lnsStatus", new androidx.room.util.f_2.a_2(0, 1, "lnsStatus", "TEXT", null, false));
        _columnsDisbursementTransaction.put("cyclePeriodFrom", new androidx.room.util.f_2.a_2(0, 1, "cyclePeriodFrom", "INTEGER", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDisbursementTransaction = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementTransaction, "cyclePeriodTo", new androidx.room.util.f_2.a_2(0, 1, "cyclePeriodTo", "INTEGER", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDisbursementTransaction = new HashSet<>(0);
        final androidx.room.util.f_2 _infoDisbursementTransaction = new androidx.room.util.f_2("disbursement_transaction", _columnsDisbursementTransaction, _foreignKeysDisbursementTransaction, _indicesDisbursementTransaction);
        final androidx.room.util.f_2 _existingDisbursementTransaction = androidx.room.util.f_2.a(db, "disbursement_transaction");
        if (!_infoDisbursementTransaction.equals(_existingDisbursementTransaction)) {
            return new s_2.a_2(Util.concatRoomPair("disbursement_transaction(pl.velvenix.wfppit.data.db.model.DisbursementTransactionEntity).\n Expected:\n", _infoDisbursementTransaction, "\n Found:\n", _existingDisbursementTransaction), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDisbursementBeneficiary = new HashMap<>(4);
        _columnsDisbursementBeneficiary.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsDisbursementBeneficiary.put("name", new androidx.room.util.f_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsDisbursementBeneficiary.put("isMainBeneficiary", new androidx.room.util.f_2.a_2(0, 1, "isMainBeneficiary", "INTEGER", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDisbursementBeneficiary = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementBeneficiary, "documentType", new androidx.room.util.f_2.a_2(0, 1, "documentType", "TEXT", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDisbursementBeneficiary = new HashSet<>(0);
        final androidx.room.util.f_2 _infoDisbursementBeneficiary = new androidx.room.util.f_2("disbursement_beneficiary", _columnsDisbursementBeneficiary, _foreignKeysDisbursementBeneficiary, _indicesDisbursementBeneficiary);
        final androidx.room.util.f_2 _existingDisbursementBeneficiary = androidx.room.util.f_2.a(db, "disbursement_beneficiary");
        if (!_infoDisbursementBeneficiary.equals(_existingDisbursementBeneficiary)) {
            return new s_2.a_2(Util.concatRoomPair("disbursement_beneficiary(pl.velvenix.wfppit.data.db.model.DisbursementBeneficiaryEntity).\n Expected:\n", _infoDisbursementBeneficiary, "\n Found:\n", _existingDisbursementBeneficiary), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDisbursementBeneficiaryTransactionCrossRef = new HashMap<>(2);
        _columnsDisbursementBeneficiaryTransactionCrossRef.put("beneficiaryId", new androidx.room.util.f_2.a_2(1, 1, "beneficiaryId", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDisbursementBeneficiaryTransactionCrossRef = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementBeneficiaryTransactionCrossRef, "transactionId", new androidx.room.util.f_2.a_2(2, 1, "transactionId", "TEXT", null, true), 1);
        _foreignKeysDisbursementBeneficiaryTransactionCrossRef.add(new androidx.room.util.f_2.c_2("disbursement_beneficiary", "CASCADE", "CASCADE", Arrays.asList("beneficiaryId"), Arrays.asList("id")));
        final HashSet<androidx.room.util.f_2.d_2> _indicesDisbursementBeneficiaryTransactionCrossRef = new HashSet<>(1);
        _indicesDisbursementBeneficiaryTransactionCrossRef.add(new androidx.room.util.f_2.d_2("index_disbursement_beneficiary_transaction_cross_ref_transactionId", Arrays.asList("transactionId"), Arrays.asList("ASC"), false));
        final androidx.room.util.f_2 _infoDisbursementBeneficiaryTransactionCrossRef = new androidx.room.util.f_2("disbursement_beneficiary_transaction_cross_ref", _columnsDisbursementBeneficiaryTransactionCrossRef, _foreignKeysDisbursementBeneficiaryTransactionCrossRef, _indicesDisbursementBeneficiaryTransactionCrossRef);
        final androidx.room.util.f_2 _existingDisbursementBeneficiaryTransactionCrossRef = androidx.room.util.f_2.a(db, "disbursement_beneficiary_transaction_cross_ref");
        if (!_infoDisbursementBeneficiaryTransactionCrossRef.equals(_existingDisbursementBeneficiaryTransactionCrossRef)) {
            return new s_2.a_2(Util.concatRoomPair("disbursement_beneficiary_transaction_cross_ref(pl.velvenix.wfppit.data.db.model.DisbursementBeneficiaryTransactionCrossRef).\n Expected:\n", _infoDisbursementBeneficiaryTransactionCrossRef, "\n Found:\n", _existingDisbursementBeneficiaryTransactionCrossRef), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDisbursementDistribution = new HashMap<>(27);
        _columnsDisbursementDistribution.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "INTEGER", null, true));
        _columnsDisbursementDistribution.put("beneficiaryId", new androidx.room.util.f_2.a_2(0, 1, "beneficiaryId", "TEXT", null, true));
        _columnsDisbursementDistribution.put("transactionId", new androidx.room.util.f_2.a_2(0, 1, "transactionId", "TEXT", null, true));
        _columnsDisbursementDistribution.put("orderId", new androidx.room.util.f_2.a_2(0, 1, "orderId", "TEXT", null, true));
        _columnsDisbursementDistribution.put("variant", new androidx.room.util.f_2.a_2(0, 1, "variant", "TEXT", null, true));
        _columnsDisbursementDistribution.put("distributedItems", new androidx.room.util.f_2.a_2(0, 1, "distributedItems", "TEXT", null, false));
        _columnsDisbursementDistribution.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, true));
        _columnsDisbursementDistribution.put("distributionSiteId", new androidx.room.util.f_2.a_2(0, 1, "distributionSiteId", "TEXT", null, false));
        _columnsDisbursementDistribution.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false));
        _columnsDisbursementDistribution.put("name", new androidx.room.util.f_2.a_2(0, 1, "name", "TEXT", null, false));
        _columnsDisbursementDistribution.put("gender", new androidx.room.util.f_2.a_2(0, 1, "gender", "TEXT", null, false));
        _columnsDisbursementDistribution.put("alternateName", new androidx.room.util.f_2.a_2(0, 1, "alternateName", "TEXT", null, false));
        _columnsDisbursementDistribution.put("phone", new androidx.room.util.f_2.a_2(0, 1, "phone", "TEXT", null, false));
        _columnsDisbursementDistribution.put("householdName", new androidx.room.util.f_2.a_2(0, 1, "householdName", "TEXT", null, false));
        _columnsDisbursementDistribution.put("householdSize", new androidx.room.util.f_2.a_2(0, 1, "householdSize", "INTEGER", null, false));
        _columnsDisbursementDistribution.put("lns_beneficiary_name", new androidx.room.util.f_2.a_2(0, 1, "lns_beneficiary_name", "TEXT", null, false));
        _columnsDisbursementDistribution.put("lns_beneficiary_status", new androidx.room.util.f_2.a_2(0, 1, "lns_beneficiary_status", "TEXT", null, false));
        _columnsDisbursementDistribution.put("lns_beneficiary_childrenUnder5", new androidx.room.util.f_2.a_2(0, 1, "lns_beneficiary_childrenUnder5", "TEXT", null, false));
        _columnsDisbursementDistribution.put("lns_beneficiary_phone", new androidx.room.util.f_2.a_2(0, 1, "lns_beneficiary_phone", "TEXT", null, false));
        _columnsDisbursementDistribution.put("lns_beneficiary_householdName", new androidx.room.util.f_2.a_2(0, 1, "lns_beneficiary_householdName", "TEXT", null, false));
        _columnsDisbursementDistribution.put("lns_beneficiary_headOfHouseholdOrAlternatesID", new androidx.room.util.f_2.a_2(0, 1, "lns_beneficiary_headOfHouseholdOrAlternatesID", "TEXT", null, false));
        _columnsDisbursementDistribution.put("lns_updated_transaction_childrenUnder5", new androidx.room.util.f_2.a_2(0, 1, "lns_updated_transaction_childrenUnder5", "INTEGER", null, false));
        _columnsDisbursementDistribution.put("lns_updated_transaction_status", new androidx.room.util.f_2.a_2(0, 1, "lns_updated_transaction_status", "TEXT", null, false));
        // inMesh is the only NOT NULL column after `id` in this table, so it alone among the later
        // entries carries true.
        _columnsDisbursementDistribution.put("inMesh", new androidx.room.util.f_2.a_2(0, 1, "inMesh", "INTEGER", null, true));
        _columnsDisbursementDistribution.put("coordinatesLongitude", new androidx.room.util.f_2.a_2(0, 1, "coordinatesLongitude", "REAL", null, false));
        _columnsDisbursementDistribution.put("coordinatesLatitude", new androidx.room.util.f_2.a_2(0, 1, "coordinatesLatitude", "REAL", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDisbursementDistribution = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementDistribution, "coordinatesAccuracy", new androidx.room.util.f_2.a_2(0, 1, "coordinatesAccuracy", "REAL", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDisbursementDistribution = new HashSet<>(0);
        final androidx.room.util.f_2 _infoDisbursementDistribution = new androidx.room.util.f_2("disbursement_distribution", _columnsDisbursementDistribution, _foreignKeysDisbursementDistribution, _indicesDisbursementDistribution);
        final androidx.room.util.f_2 _existingDisbursementDistribution = androidx.room.util.f_2.a(db, "disbursement_distribution");
        if (!_infoDisbursementDistribution.equals(_existingDisbursementDistribution)) {
            return new s_2.a_2(Util.concatRoomPair("disbursement_distribution(pl.velvenix.wfppit.data.db.model.DisbursementDistributionEntity).\n Expected:\n", _infoDisbursementDistribution, "\n Found:\n", _existingDisbursementDistribution), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDisbursementFinalCheck = new HashMap<>(5);
        _columnsDisbursementFinalCheck.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "INTEGER", null, true));
        _columnsDisbursementFinalCheck.put("beneficiaryId", new androidx.room.util.f_2.a_2(0, 1, "beneficiaryId", "TEXT", null, true));
        _columnsDisbursementFinalCheck.put("transactionId", new androidx.room.util.f_2.a_2(0, 1, "transactionId", "TEXT", null, true));
        _columnsDisbursementFinalCheck.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDisbursementFinalCheck = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementFinalCheck, "id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDisbursementFinalCheck = new HashSet<>(0);
        final androidx.room.util.f_2 _infoDisbursementFinalCheck = new androidx.room.util.f_2("disbursement_final_check", _columnsDisbursementFinalCheck, _foreignKeysDisbursementFinalCheck, _indicesDisbursementFinalCheck);
        final androidx.room.util.f_2 _existingDisbursementFinalCheck = androidx.room.util.f_2.a(db, "disbursement_final_check");
        if (!_infoDisbursementFinalCheck.equals(_existingDisbursementFinalCheck)) {
            return new s_2.a_2(Util.concatRoomPair("disbursement_final_check(pl.velvenix.wfppit.data.db.model.DisbursementFinalCheckEntity).\n Expected:\n", _infoDisbursementFinalCheck, "\n Found:\n", _existingDisbursementFinalCheck), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDisbursementTokenToDistributionSiteMap = new HashMap<>(2);
        _columnsDisbursementTokenToDistributionSiteMap.put("tokenId", new androidx.room.util.f_2.a_2(1, 1, "tokenId", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDisbursementTokenToDistributionSiteMap = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementTokenToDistributionSiteMap, "distributionSiteId", new androidx.room.util.f_2.a_2(0, 1, "distributionSiteId", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDisbursementTokenToDistributionSiteMap = new HashSet<>(0);
        final androidx.room.util.f_2 _infoDisbursementTokenToDistributionSiteMap = new androidx.room.util.f_2("disbursement_token_to_distribution_site_map", _columnsDisbursementTokenToDistributionSiteMap, _foreignKeysDisbursementTokenToDistributionSiteMap, _indicesDisbursementTokenToDistributionSiteMap);
        final androidx.room.util.f_2 _existingDisbursementTokenToDistributionSiteMap = androidx.room.util.f_2.a(db, "disbursement_token_to_distribution_site_map");
        if (!_infoDisbursementTokenToDistributionSiteMap.equals(_existingDisbursementTokenToDistributionSiteMap)) {
            return new s_2.a_2(Util.concatRoomPair("disbursement_token_to_distribution_site_map(pl.velvenix.wfppit.data.db.model.DisbursementTokenToDistributionSiteMapEntity).\n Expected:\n", _infoDisbursementTokenToDistributionSiteMap, "\n Found:\n", _existingDisbursementTokenToDistributionSiteMap), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDisbursementDefaultBasket = new HashMap<>(5);
        _columnsDisbursementDefaultBasket.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false));
        _columnsDisbursementDefaultBasket.put("variant", new androidx.room.util.f_2.a_2(0, 1, "variant", "TEXT", null, true));
        _columnsDisbursementDefaultBasket.put("name", new androidx.room.util.f_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsDisbursementDefaultBasket.put("amount", new androidx.room.util.f_2.a_2(0, 1, "amount", "REAL", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDisbursementDefaultBasket = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementDefaultBasket, "unit", new androidx.room.util.f_2.a_2(0, 1, "unit", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDisbursementDefaultBasket = new HashSet<>(0);
        final androidx.room.util.f_2 _infoDisbursementDefaultBasket = new androidx.room.util.f_2("disbursement_default_basket", _columnsDisbursementDefaultBasket, _foreignKeysDisbursementDefaultBasket, _indicesDisbursementDefaultBasket);
        final androidx.room.util.f_2 _existingDisbursementDefaultBasket = androidx.room.util.f_2.a(db, "disbursement_default_basket");
        if (!_infoDisbursementDefaultBasket.equals(_existingDisbursementDefaultBasket)) {
            return new s_2.a_2(Util.concatRoomPair("disbursement_default_basket(pl.velvenix.wfppit.data.db.model.DisbursementAllowanceEntity).\n Expected:\n", _infoDisbursementDefaultBasket, "\n Found:\n", _existingDisbursementDefaultBasket), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDisbursementAlreadyDistributedEvent = new HashMap<>(5);
        _columnsDisbursementAlreadyDistributedEvent.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false));
        _columnsDisbursementAlreadyDistributedEvent.put("householdName", new androidx.room.util.f_2.a_2(0, 1, "householdName", "TEXT", null, true));
        _columnsDisbursementAlreadyDistributedEvent.put("transactionHash", new androidx.room.util.f_2.a_2(0, 1, "transactionHash", "TEXT", null, false));
        _columnsDisbursementAlreadyDistributedEvent.put("variant", new androidx.room.util.f_2.a_2(0, 1, "variant", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDisbursementAlreadyDistributedEvent = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementAlreadyDistributedEvent, "lastDistributionDate", new androidx.room.util.f_2.a_2(0, 1, "lastDistributionDate", "INTEGER", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDisbursementAlreadyDistributedEvent = new HashSet<>(0);
        final androidx.room.util.f_2 _infoDisbursementAlreadyDistributedEvent = new androidx.room.util.f_2("disbursement_already_distributed_event", _columnsDisbursementAlreadyDistributedEvent, _foreignKeysDisbursementAlreadyDistributedEvent, _indicesDisbursementAlreadyDistributedEvent);
        final androidx.room.util.f_2 _existingDisbursementAlreadyDistributedEvent = androidx.room.util.f_2.a(db, "disbursement_already_distributed_event");
        if (!_infoDisbursementAlreadyDistributedEvent.equals(_existingDisbursementAlreadyDistributedEvent)) {
            return new s_2.a_2(Util.concatRoomPair("disbursement_already_distributed_event(pl.velvenix.wfppit.data.db.model.DisbursementAlreadyDistributedEventEntity).\n Expected:\n", _infoDisbursementAlreadyDistributedEvent, "\n Found:\n", _existingDisbursementAlreadyDistributedEvent), false);
        }
        // Reached only when all 25 tables compared equal. No message is given and the true flag
        // marks the check as passed.
        return new s_2.a_2(null, true);
    }
}

/*
 * Creates, drops and checks the SQLite schema of a Room database at version 70. On a fresh file
 * the delegate creates 26 entity tables, two indices and Room's master table, and stamps the
 * master table with the identity hash that the constructor also hands to Room. Each time a
 * connection opens, it turns on foreign-key enforcement and then passes the connection to the
 * database object held in its one field. Validation rebuilds the expected columns, foreign keys
 * and indices of each table, reads the real ones back from the file, and stops at the first
 * difference. The CREATE statements and the expected TableInfo values describe the same schema
 * twice, so any change to one must be made in the other as well.
 */
package app.database.schema;

import pl.velvenix.wfppit.data.db.PITDatabase_Impl;

import schemautil.ColumnSetFactory;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;


/**
 * Room drives these hooks on a connection it already holds. It calls createAllTables for a
 * brand-new file and dropAllTables when it rebuilds the schema destructively. It calls
 * onPreMigrate before migration steps run, onValidateSchema to judge the result, and onOpen once
 * the file is ready for use. Every hook works only through the SQLiteConnection it is given; none
 * of them opens or closes a connection itself.
 */
public final class PitOpenCallback extends RoomOpenDelegate {
    public PitOpenCallback(final PITDatabase_Impl db) {
        // The first argument is the schema version, which Room compares with the version stored in
        // the file to decide whether migrations must run. The first hash is the identity hash and
        // is the same literal that createAllTables writes into room_master_table. When Room finds
        // a different stored hash in an existing file, it refuses to open that file. The second
        // string is passed as the legacy identity hash.
        super(70, "d17e370d34677bcdbcee8aa8d4fedabc", "2a1265386e0076fd9b9cb48fe10bcc5e");
        this.database = db;
    }

    /**
     * The database object that onOpen hands each opened connection to, so it can start
     * invalidation tracking. The field is set once in the constructor, after the super call, and
     * onOpen is the only method here that reads it.
     */
    public final PITDatabase_Impl database;

    // Creates every table and index, then records the identity hash in room_master_table.
    @Override
    public void createAllTables(final SQLiteConnection db) {
        // IF NOT EXISTS makes every statement in this method a no-op for a table that already
        // exists. Running the method on a partly built file therefore only adds what is absent and
        // never changes the columns of an existing table. In this table id is the TEXT primary
        // key, and barcode and siteId are the only other NOT NULL columns; the remaining twenty
        // are nullable. onValidateSchema expects exactly this split of 23 columns.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `payment_instrument` (`id` TEXT NOT NULL, `barcode` TEXT NOT NULL, `siteId` TEXT NOT NULL, `scopecardNumber` TEXT, `boxKey` TEXT, `boxTab` TEXT, `boxNumber` TEXT, `boxOldNumber` TEXT, `currentStatus` TEXT, `type` TEXT, `subType` TEXT, `sequence` TEXT, `lastNumberDigits` TEXT, `householdId` TEXT, `householdName` TEXT, `cardPhoneNumber` TEXT, `custodianshipFromUserName` TEXT, `custodianshipFromOfficeId` TEXT, `custodianshipFromUserId` TEXT, `createdAt` TEXT, `status` TEXT, `action` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // id is declared last as INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. SQLite
        // assigns it when an insert leaves it null, and it never reuses the id of a deleted row.
        // Using AUTOINCREMENT anywhere also makes SQLite keep its internal sqlite_sequence table.
        // date and birthDate are INTEGER here, while the beneficiary table stores birthDate as
        // TEXT.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `distribution` (`date` INTEGER NOT NULL, `householdId` TEXT, `paymentInstrumentId` TEXT NOT NULL, `beneficiaryId` TEXT, `beneficiaryDocumentIdNumber` TEXT, `beneficiaryDocumentIdType` TEXT, `beneficiaryDocumentLogAction` TEXT, `idType` TEXT, `idNumber` TEXT, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `birthDate` INTEGER, `gender` TEXT, `phoneNumber` TEXT, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // witnessDistributionId is a nullable INTEGER with no REFERENCES clause. Nothing at the
        // database level ties it to a row of distribution, and deleting a distribution leaves
        // witness rows untouched.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `witness` (`idNumber` TEXT NOT NULL, `idType` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `witnessDistributionId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // paymentInstrumentId is required TEXT but has no foreign key, so a cancellation row can
        // name an instrument id that has no row in payment_instrument. In this schema, only the
        // beneficiaryId columns of the two cross-reference tables carry foreign keys.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `cancelled_distribution` (`paymentInstrumentId` TEXT NOT NULL, `userId` TEXT, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // beneficiaryId, date and distributionSiteId are NOT NULL, while pinNumber, cardNumber and
        // userId may be null. An insert that leaves any of the three required values null fails
        // with a NOT NULL constraint error; id is filled in by SQLite.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `final_check` (`pinNumber` TEXT, `cardNumber` TEXT, `beneficiaryId` TEXT NOT NULL, `userId` TEXT, `date` INTEGER NOT NULL, `distributionSiteId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // This table is the parent of beneficiary_household_membership_cross_ref through its TEXT
        // id. With foreign keys on, a link row can only be inserted for an id that exists here.
        // Changing an id here rewrites its links, and deleting a beneficiary deletes them.
        // isMainBeneficiary is stored as INTEGER NOT NULL, and both birthDate and
        // lastDistributionDate are TEXT.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `beneficiary` (`id` TEXT NOT NULL, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `birthDate` TEXT, `phoneNumber` TEXT, `gender` TEXT, `idType` TEXT, `idNumber` TEXT, `personalDocuments` TEXT NOT NULL, `lastDistributionDate` TEXT, `isMainBeneficiary` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every column except userId and the auto id is NOT NULL. The expected TableInfo in
        // onValidateSchema mirrors these nullability flags one for one. Relaxing or tightening a
        // column here without changing the check makes validation fail on files built by this
        // method.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `return_item` (`barcodes` TEXT NOT NULL, `date` INTEGER NOT NULL, `toOfficeId` TEXT NOT NULL, `userId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // All four data columns are NOT NULL. The time value sits in an INTEGER column named
        // timestamp rather than date, so queries written for the other tables' date columns do not
        // carry over unchanged.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `sim_card_update` (`userId` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The primary key is `key`, not `id`. id is an ordinary NOT NULL TEXT column, so two rows
        // may share an id as long as their keys differ, while repeating a key conflicts. Backtick
        // quoting lets the word key be used as a column name.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `box` (`key` TEXT NOT NULL, `id` TEXT NOT NULL, `number` TEXT NOT NULL, `oldNumber` TEXT, `boxTab` TEXT, `lastFromOfficeId` TEXT, `lastToOfficeId` TEXT, `lastActionDate` TEXT, `subType` TEXT, PRIMARY KEY(`key`))");
        // verificationId is the TEXT primary key. A second row with the same id conflicts unless
        // the insert uses a replace strategy, in which case the old row is removed and the new one
        // is written.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `verification_data` (`verificationId` TEXT NOT NULL, `idNumber` TEXT NOT NULL, `cardNumber` TEXT, `phoneNumber` TEXT, `currentCycle` TEXT NOT NULL, `status` TEXT NOT NULL, `piType` TEXT, PRIMARY KEY(`verificationId`))");
        // Results get their own auto id and store verificationId as nullable TEXT without a
        // foreign key. A result can therefore exist with no row in verification_data, or with no
        // verification id at all. verificationSiteId, currentCycle, date and userId are required.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `verification_result` (`idNumber` TEXT NOT NULL, `cardNumber` TEXT, `phoneNumber` TEXT, `result` TEXT NOT NULL, `reason` TEXT, `verificationId` TEXT, `verificationSiteId` TEXT NOT NULL, `currentCycle` TEXT NOT NULL, `date` INTEGER NOT NULL, `userId` TEXT NOT NULL, `comment` TEXT, `verifiedPerson` TEXT, `piType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The composite key (barcode, status) allows one row per pair. For example, the same
        // barcode under two statuses gives two rows, but repeating both values conflicts. date is
        // not part of the key, so the same barcode and status on a later day still collides with
        // the earlier row. quantity is REAL NOT NULL.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `device_daily_counter` (`barcode` TEXT NOT NULL, `date` TEXT NOT NULL, `subType` TEXT NOT NULL, `subFlow` TEXT NOT NULL, `user` TEXT NOT NULL, `siteId` TEXT NOT NULL, `status` TEXT NOT NULL, `quantity` REAL NOT NULL, PRIMARY KEY(`barcode`, `status`))");
        // Unlike the tables that declare id last, this one puts id first and spells it INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL. The file therefore reports the column as not-null,
        // and the expected column in onValidateSchema says true. The two spellings are not
        // interchangeable once validation runs.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `device_daily_allowance_counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionId` TEXT NOT NULL, `itemName` TEXT NOT NULL, `unit` TEXT NOT NULL, `amount` REAL NOT NULL, `date` TEXT NOT NULL)");
        // Uses the same not-null auto id as the allowance counter. count is INTEGER NOT NULL, and
        // date is TEXT here, unlike the INTEGER date columns of the distribution tables.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `device_daily_beneficiary_counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionId` TEXT NOT NULL, `category` TEXT NOT NULL, `count` INTEGER NOT NULL, `date` TEXT NOT NULL)");
        // The key (householdId, householdVariant) lets one household id appear once per variant.
        // For example, a single id with variants A and B yields two rows, and a third insert of A
        // conflicts. No foreign key points at this table.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `household_membership` (`householdId` TEXT NOT NULL, `householdName` TEXT NOT NULL, `householdVariant` TEXT NOT NULL, PRIMARY KEY(`householdId`, `householdVariant`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `beneficiary_household_membership_cross_ref` (`beneficiaryId` TEXT NOT NULL, `householdId` TEXT NOT NULL, `householdVariant` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `householdId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The primary key's own index serves lookups that start with beneficiaryId. householdId is
        // only the second key column, so lookups by household alone need this separate index. Its
        // name must match the one expected in onValidateSchema.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_beneficiary_household_membership_cross_ref_householdId` ON `beneficiary_household_membership_cross_ref` (`householdId`)");
        // Two required TEXT columns and an auto id. Rows carry no timestamp, so the ever-growing
        // AUTOINCREMENT id is the only stored record of the order in which errors were inserted.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `sync_error_logs` (`syncAction` TEXT NOT NULL, `error` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // transactionId is the TEXT primary key. tokenId, variant, allowances, state and both
        // cycle bounds are required, while householdSize, householdChildren and lnsStatus may be
        // null. The other disbursement tables store transactionId without a foreign key to this
        // table.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `disbursement_transaction` (`transactionId` TEXT NOT NULL, `tokenId` TEXT NOT NULL, `variant` TEXT NOT NULL, `allowances` TEXT NOT NULL, `householdSize` INTEGER, `householdChildren` INTEGER, `state` TEXT NOT NULL, `lnsStatus` TEXT, `cyclePeriodFrom` INTEGER NOT NULL, `cyclePeriodTo` INTEGER NOT NULL, PRIMARY KEY(`transactionId`))");
        // Parent of disbursement_beneficiary_transaction_cross_ref. With foreign keys on, deleting
        // a row here deletes its transaction links, and changing its id rewrites them.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `disbursement_beneficiary` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `isMainBeneficiary` INTEGER NOT NULL, `documentType` TEXT, PRIMARY KEY(`id`))");
        // The key (beneficiaryId, transactionId) permits each link only once. Only beneficiaryId
        // has a foreign key, so a transactionId here does not need a matching row in
        // disbursement_transaction.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `disbursement_beneficiary_transaction_cross_ref` (`beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `transactionId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `disbursement_beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Covers lookups of beneficiaries by transaction. transactionId is the second column of
        // the composite key, so the key's own index does not serve that direction.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_disbursement_beneficiary_transaction_cross_ref_transactionId` ON `disbursement_beneficiary_transaction_cross_ref` (`transactionId`)");
        // id is the ninth of 27 columns. SQLite does not care about its position, and the expected
        // map gives it key position 1 wherever it is declared. Among the columns after id, only
        // inMesh is required. lns_beneficiary_childrenUnder5 is TEXT while
        // lns_updated_transaction_childrenUnder5 is INTEGER, and the three coordinates are
        // nullable REAL.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `disbursement_distribution` (`date` INTEGER NOT NULL, `beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `variant` TEXT NOT NULL, `distributedItems` TEXT, `userId` TEXT NOT NULL, `distributionSiteId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `gender` TEXT, `alternateName` TEXT, `phone` TEXT, `householdName` TEXT, `householdSize` INTEGER, `lns_beneficiary_name` TEXT, `lns_beneficiary_status` TEXT, `lns_beneficiary_childrenUnder5` TEXT, `lns_beneficiary_phone` TEXT, `lns_beneficiary_householdName` TEXT, `lns_beneficiary_headOfHouseholdOrAlternatesID` TEXT, `lns_updated_transaction_childrenUnder5` INTEGER, `lns_updated_transaction_status` TEXT, `inMesh` INTEGER NOT NULL, `coordinatesLongitude` REAL, `coordinatesLatitude` REAL, `coordinatesAccuracy` REAL)");
        // beneficiaryId and transactionId are required TEXT but not foreign keys. A final-check
        // row therefore survives the deletion of the matching disbursement beneficiary or
        // transaction.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `disbursement_final_check` (`date` INTEGER NOT NULL, `beneficiaryId` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `userId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // tokenId is the only key, so each token maps to at most one distributionSiteId. Writing
        // the same token again conflicts, or overwrites the old mapping if a replace strategy is
        // used.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `disbursement_token_to_distribution_site_map` (`tokenId` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL, PRIMARY KEY(`tokenId`))");
        // id comes first, AUTOINCREMENT without NOT NULL, unlike the two device counter tables.
        // variant, name, amount and unit are required. No unique constraint covers variant and
        // name, so the same item can appear twice for one variant.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `disbursement_default_basket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variant` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` REAL NOT NULL, `unit` TEXT NOT NULL)");
        // transactionHash is the only nullable column besides id. lastDistributionDate is INTEGER
        // here, whereas beneficiary keeps a column of the same name as TEXT.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `disbursement_already_distributed_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `householdName` TEXT NOT NULL, `transactionHash` TEXT, `variant` TEXT NOT NULL, `lastDistributionDate` INTEGER NOT NULL)");
        // Version 70 adds the PS transaction diagnostics, kept until the retention worker deletes them.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ps_transaction_diagnostics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transactionId` TEXT NOT NULL, `source` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `variant` TEXT NOT NULL, `distributedAt` TEXT NOT NULL, `distributedBy` TEXT NOT NULL, `mesh` INTEGER NOT NULL, `deviceModel` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `sentAt` INTEGER)");
        // Room's bookkeeping table is created together with the entity tables. dropAllTables does
        // not touch it, so it outlives a drop, and its row is rewritten by the next call to this
        // method.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single row. Calling this method again
        // replaces the stored hash instead of adding a second row or failing on the duplicate key.
        // The literal must equal the identity hash given to the super constructor, because Room
        // compares the two when it next opens the file.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd17e370d34677bcdbcee8aa8d4fedabc')");
    }

    // Drops every table.
    @Override
    public void dropAllTables(final SQLiteConnection db) {
        // IF EXISTS makes every drop a no-op for a table that is already gone, so a partly built
        // or partly dropped file can be cleared in one pass. This list must name each table
        // created in createAllTables. A table left out would keep its old columns through a
        // destructive rebuild, and CREATE TABLE IF NOT EXISTS would then skip it.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `payment_instrument`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `distribution`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `witness`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `cancelled_distribution`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `final_check`");
        // beneficiary is dropped before its cross-reference table. If foreign keys are on for this
        // connection, SQLite empties a parent table before dropping it, and the CASCADE clause
        // deletes the matching link rows instead of blocking the drop.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `beneficiary`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `return_item`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `sim_card_update`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `box`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `verification_data`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `verification_result`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `device_daily_counter`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `device_daily_allowance_counter`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `device_daily_beneficiary_counter`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `household_membership`");
        // Dropping this table also removes its householdId index, so no DROP INDEX statement is
        // needed.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `beneficiary_household_membership_cross_ref`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `sync_error_logs`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `disbursement_transaction`");
        // As with beneficiary, the parent is dropped before its cross-reference table, and the
        // CASCADE delete action clears any link rows. Dropping the cross-reference table
        // afterwards takes its transactionId index with it.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `disbursement_beneficiary`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `disbursement_beneficiary_transaction_cross_ref`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `disbursement_distribution`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `disbursement_final_check`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `disbursement_token_to_distribution_site_map`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `disbursement_default_basket`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `disbursement_already_distributed_event`");
        // This is the last of the 26 entity tables. room_master_table is deliberately absent from
        // the list, and createAllTables refills its single row.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `ps_transaction_diagnostics`");
    }

    /**
     * Does no work after the tables are created; the connection is left in the state
     * createAllTables put it in.
     */
    @Override
    public void onCreate(final SQLiteConnection db) {
    }

    // Enables foreign keys and starts invalidation tracking.
    @Override
    public void onOpen(final SQLiteConnection db) {
        // SQLite starts every new connection with foreign-key enforcement off, and the setting is
        // not stored in the file, so it must be issued on each open. Without it, the CASCADE
        // clauses of the two cross-reference tables would not act, and link rows could point at
        // deleted beneficiaries.
        SQLite.execSQL(db, "PRAGMA foreign_keys = ON");
        this.database.initInvalidationTracker(db);
    }

    /**
     * Does no work after migrations; onValidateSchema is the step that judges the migrated schema.
     */
    @Override
    public void onPostMigrate(final SQLiteConnection db) {
    }

    @Override
    public void onPreMigrate(final SQLiteConnection db) {
        // Before migration steps run, Room's utility removes the triggers it installs to keep
        // full-text-search tables in sync, so the steps can alter tables without those triggers
        // firing.
        DBUtil.dropFtsSyncTriggers(db);
    }

    // Compares each expected table with the one found in the database and reports the first mismatch.
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection db) {
        // Every block follows the same steps. It fills a column map sized to the table's column
        // count, obtains the foreign-key set, adds any indices, builds the expected TableInfo,
        // reads the live one, and returns a failure if they are unequal. The capacity of 23 counts
        // the 22 columns put directly plus description, which goes through ColumnSetFactory.
        final HashMap<String, TableInfo.Column> _columnsPaymentInstrument = new HashMap<>(23);
        // The Column arguments are the name, the declared type, the not-null flag, the position in
        // the primary key (0 when the column is not part of it) and the default value, followed by
        // 1 on every column. id is TEXT, not-null and key position 1, matching PRIMARY KEY(`id`).
        _columnsPaymentInstrument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // A column without a DEFAULT clause is expected with a null default value and key position
        // 0. Only the not-null flag distinguishes barcode and siteId from the nullable columns
        // that follow.
        _columnsPaymentInstrument.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, 1));
        _columnsPaymentInstrument.put("siteId", new TableInfo.Column("siteId", "TEXT", true, 0, null, 1));
        _columnsPaymentInstrument.put("scopecardNumber", new TableInfo.Column("scopecardNumber", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("boxKey", new TableInfo.Column("boxKey", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("boxTab", new TableInfo.Column("boxTab", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("boxNumber", new TableInfo.Column("boxNumber", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("boxOldNumber", new TableInfo.Column("boxOldNumber", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("currentStatus", new TableInfo.Column("currentStatus", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("subType", new TableInfo.Column("subType", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("sequence", new TableInfo.Column("sequence", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("lastNumberDigits", new TableInfo.Column("lastNumberDigits", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("householdId", new TableInfo.Column("householdId", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("householdName", new TableInfo.Column("householdName", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("cardPhoneNumber", new TableInfo.Column("cardPhoneNumber", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("custodianshipFromUserName", new TableInfo.Column("custodianshipFromUserName", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("custodianshipFromOfficeId", new TableInfo.Column("custodianshipFromOfficeId", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("custodianshipFromUserId", new TableInfo.Column("custodianshipFromUserId", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsPaymentInstrument.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
        // The table's last column goes through ColumnSetFactory together with the column map, and
        // the set it returns is used as this table's foreign-key set. The final argument is 0 here
        // and in every block that adds no foreign key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentInstrument = ColumnSetFactory.putColumnAndCreateSet(_columnsPaymentInstrument, "description", new TableInfo.Column("description", "TEXT", false, 0, null, 1), 0);
        // The index set is empty because the table has no CREATE INDEX statement. An index later
        // created on this table would make the expected and found TableInfo differ.
        final HashSet<TableInfo.Index> _indicesPaymentInstrument = new HashSet<>(0);
        final TableInfo _infoPaymentInstrument = new TableInfo("payment_instrument", _columnsPaymentInstrument, _foreignKeysPaymentInstrument, _indicesPaymentInstrument);
        // Reads the table as it now exists on this connection. A table absent from the file reads
        // back with no columns and fails the comparison below.
        final TableInfo _existingPaymentInstrument = TableInfo.read(db, "payment_instrument");
        // A mismatch ends validation at once, so only the first differing table is reported.
        // Tables later in the method are not checked in that call.
        if (!_infoPaymentInstrument.equals(_existingPaymentInstrument)) {
            // The message names the table and a model class in parentheses, then prints the
            // expected and found descriptions on separate lines, so a maintainer can compare them
            // column by column.
            return new RoomOpenDelegate.ValidationResult(false, "payment_instrument(pl.velvenix.wfppit.data.db.model.PaymentInstrumentEntity).\n Expected:\n" + _infoPaymentInstrument + "\n Found:\n" + _existingPaymentInstrument);
        }
        // A capacity of 17 covers 16 direct puts plus id. Because id's CREATE clause lacks NOT
        // NULL, the file reports it as nullable, and the expected column says false with key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsDistribution = new HashMap<>(17);
        _columnsDistribution.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsDistribution.put("householdId", new TableInfo.Column("householdId", "TEXT", false, 0, null, 1));
        _columnsDistribution.put("paymentInstrumentId", new TableInfo.Column("paymentInstrumentId", "TEXT", true, 0, null, 1));
        _columnsDistribution.put("beneficiaryId", new TableInfo.Column("beneficiaryId", "TEXT", false, 0, null, 1));
        _columnsDistribution.put("beneficiaryDocumentIdNumber", new TableInfo.Column("beneficiaryDocumentIdNumber", "TEXT", false, 0, null, 1));
        _columnsDistribution.put("beneficiaryDocumentIdType", new TableInfo.Column("beneficiaryDocumentIdType", "TEXT", false, 0, null, 1));
        _columnsDistribution.put("beneficiaryDocumentLogAction", new TableInfo.Column("beneficiaryDocumentLogAction", "TEXT", false, 0, null, 1));
        _columnsDistribution.put("idType", new TableInfo.Column("idType", "TEXT", false, 0, null, 1));
        _columnsDistribution.put("idNumber", new TableInfo.Column("idNumber", "TEXT", false, 0, null, 1));
        _columnsDistribution.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsDistribution.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsDistribution.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        // birthDate is expected as INTEGER to match this table's CREATE statement. The beneficiary
        // block expects TEXT for its own birthDate, and each block mirrors only its own table.
        _columnsDistribution.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, 1));
        _columnsDistribution.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsDistribution.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsDistribution.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistribution = ColumnSetFactory.putColumnAndCreateSet(_columnsDistribution, "id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDistribution = new HashSet<>(0);
        final TableInfo _infoDistribution = new TableInfo("distribution", _columnsDistribution, _foreignKeysDistribution, _indicesDistribution);
        final TableInfo _existingDistribution = TableInfo.read(db, "distribution");
        if (!_infoDistribution.equals(_existingDistribution)) {
            return new RoomOpenDelegate.ValidationResult(false, "distribution(pl.velvenix.wfppit.data.db.model.DistributionEntity).\n Expected:\n" + _infoDistribution + "\n Found:\n" + _existingDistribution);
        }
        final HashMap<String, TableInfo.Column> _columnsWitness = new HashMap<>(6);
        _columnsWitness.put("idNumber", new TableInfo.Column("idNumber", "TEXT", true, 0, null, 1));
        _columnsWitness.put("idType", new TableInfo.Column("idType", "TEXT", true, 0, null, 1));
        _columnsWitness.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsWitness.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        // No foreign key is expected, matching the CREATE statement. Adding a REFERENCES clause
        // there would require a ForeignKey entry in this block, as the cross-reference blocks
        // have.
        _columnsWitness.put("witnessDistributionId", new TableInfo.Column("witnessDistributionId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWitness = ColumnSetFactory.putColumnAndCreateSet(_columnsWitness, "id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesWitness = new HashSet<>(0);
        final TableInfo _infoWitness = new TableInfo("witness", _columnsWitness, _foreignKeysWitness, _indicesWitness);
        final TableInfo _existingWitness = TableInfo.read(db, "witness");
        if (!_infoWitness.equals(_existingWitness)) {
            return new RoomOpenDelegate.ValidationResult(false, "witness(pl.velvenix.wfppit.data.db.model.WitnessEntity).\n Expected:\n" + _infoWitness + "\n Found:\n" + _existingWitness);
        }
        final HashMap<String, TableInfo.Column> _columnsCancelledDistribution = new HashMap<>(4);
        _columnsCancelledDistribution.put("paymentInstrumentId", new TableInfo.Column("paymentInstrumentId", "TEXT", true, 0, null, 1));
        _columnsCancelledDistribution.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        // date must stay INTEGER NOT NULL in both places. Changing it to TEXT in only one of the
        // two descriptions breaks validation for this table.
        _columnsCancelledDistribution.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCancelledDistribution = ColumnSetFactory.putColumnAndCreateSet(_columnsCancelledDistribution, "id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesCancelledDistribution = new HashSet<>(0);
        final TableInfo _infoCancelledDistribution = new TableInfo("cancelled_distribution", _columnsCancelledDistribution, _foreignKeysCancelledDistribution, _indicesCancelledDistribution);
        final TableInfo _existingCancelledDistribution = TableInfo.read(db, "cancelled_distribution");
        if (!_infoCancelledDistribution.equals(_existingCancelledDistribution)) {
            return new RoomOpenDelegate.ValidationResult(false, "cancelled_distribution(pl.velvenix.wfppit.data.db.model.CancelledDistributionEntity).\n Expected:\n" + _infoCancelledDistribution + "\n Found:\n" + _existingCancelledDistribution);
        }
        final HashMap<String, TableInfo.Column> _columnsFinalCheck = new HashMap<>(7);
        _columnsFinalCheck.put("pinNumber", new TableInfo.Column("pinNumber", "TEXT", false, 0, null, 1));
        _columnsFinalCheck.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1));
        _columnsFinalCheck.put("beneficiaryId", new TableInfo.Column("beneficiaryId", "TEXT", true, 0, null, 1));
        _columnsFinalCheck.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsFinalCheck.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        // distributionSiteId is expected not-null here but nullable in disbursement_distribution.
        // The flags follow each table's own CREATE statement, not a shared convention.
        _columnsFinalCheck.put("distributionSiteId", new TableInfo.Column("distributionSiteId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinalCheck = ColumnSetFactory.putColumnAndCreateSet(_columnsFinalCheck, "id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesFinalCheck = new HashSet<>(0);
        final TableInfo _infoFinalCheck = new TableInfo("final_check", _columnsFinalCheck, _foreignKeysFinalCheck, _indicesFinalCheck);
        final TableInfo _existingFinalCheck = TableInfo.read(db, "final_check");
        if (!_infoFinalCheck.equals(_existingFinalCheck)) {
            return new RoomOpenDelegate.ValidationResult(false, "final_check(pl.velvenix.wfppit.data.db.model.FinalCheckEntity).\n Expected:\n" + _infoFinalCheck + "\n Found:\n" + _existingFinalCheck);
        }
        final HashMap<String, TableInfo.Column> _columnsBeneficiary = new HashMap<>(12);
        // A TEXT key declared NOT NULL is expected with not-null true. The INTEGER auto ids
        // declared without NOT NULL in other tables are expected with false.
        _columnsBeneficiary.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBeneficiary.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("idType", new TableInfo.Column("idType", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("idNumber", new TableInfo.Column("idNumber", "TEXT", false, 0, null, 1));
        // personalDocuments is the only required column besides id and isMainBeneficiary, matching
        // the CREATE statement.
        _columnsBeneficiary.put("personalDocuments", new TableInfo.Column("personalDocuments", "TEXT", true, 0, null, 1));
        _columnsBeneficiary.put("lastDistributionDate", new TableInfo.Column("lastDistributionDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiary = ColumnSetFactory.putColumnAndCreateSet(_columnsBeneficiary, "isMainBeneficiary", new TableInfo.Column("isMainBeneficiary", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesBeneficiary = new HashSet<>(0);
        final TableInfo _infoBeneficiary = new TableInfo("beneficiary", _columnsBeneficiary, _foreignKeysBeneficiary, _indicesBeneficiary);
        final TableInfo _existingBeneficiary = TableInfo.read(db, "beneficiary");
        if (!_infoBeneficiary.equals(_existingBeneficiary)) {
            return new RoomOpenDelegate.ValidationResult(false, "beneficiary(pl.velvenix.wfppit.data.db.model.BeneficiaryEntity).\n Expected:\n" + _infoBeneficiary + "\n Found:\n" + _existingBeneficiary);
        }
        final HashMap<String, TableInfo.Column> _columnsReturnItem = new HashMap<>(5);
        _columnsReturnItem.put("barcodes", new TableInfo.Column("barcodes", "TEXT", true, 0, null, 1));
        _columnsReturnItem.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsReturnItem.put("toOfficeId", new TableInfo.Column("toOfficeId", "TEXT", true, 0, null, 1));
        // userId is the only nullable data column in this table, so it is the only one here
        // expected with false.
        _columnsReturnItem.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReturnItem = ColumnSetFactory.putColumnAndCreateSet(_columnsReturnItem, "id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesReturnItem = new HashSet<>(0);
        final TableInfo _infoReturnItem = new TableInfo("return_item", _columnsReturnItem, _foreignKeysReturnItem, _indicesReturnItem);
        final TableInfo _existingReturnItem = TableInfo.read(db, "return_item");
        if (!_infoReturnItem.equals(_existingReturnItem)) {
            return new RoomOpenDelegate.ValidationResult(false, "return_item(pl.velvenix.wfppit.data.db.model.ReturnItemEntity).\n Expected:\n" + _infoReturnItem + "\n Found:\n" + _existingReturnItem);
        }
        final HashMap<String, TableInfo.Column> _columnsSimCardUpdate = new HashMap<>(5);
        _columnsSimCardUpdate.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsSimCardUpdate.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, 1));
        _columnsSimCardUpdate.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
        // timestamp is expected as INTEGER not-null, matching the only time column of this table.
        _columnsSimCardUpdate.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSimCardUpdate = ColumnSetFactory.putColumnAndCreateSet(_columnsSimCardUpdate, "id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesSimCardUpdate = new HashSet<>(0);
        final TableInfo _infoSimCardUpdate = new TableInfo("sim_card_update", _columnsSimCardUpdate, _foreignKeysSimCardUpdate, _indicesSimCardUpdate);
        final TableInfo _existingSimCardUpdate = TableInfo.read(db, "sim_card_update");
        if (!_infoSimCardUpdate.equals(_existingSimCardUpdate)) {
            return new RoomOpenDelegate.ValidationResult(false, "sim_card_update(pl.velvenix.wfppit.data.db.model.SimCardUpdateEntity).\n Expected:\n" + _infoSimCardUpdate + "\n Found:\n" + _existingSimCardUpdate);
        }
        final HashMap<String, TableInfo.Column> _columnsBox = new HashMap<>(9);
        // key carries primary-key position 1 and id carries 0, matching PRIMARY KEY(`key`).
        // Swapping them in only one place fails validation.
        _columnsBox.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsBox.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsBox.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
        _columnsBox.put("oldNumber", new TableInfo.Column("oldNumber", "TEXT", false, 0, null, 1));
        _columnsBox.put("boxTab", new TableInfo.Column("boxTab", "TEXT", false, 0, null, 1));
        _columnsBox.put("lastFromOfficeId", new TableInfo.Column("lastFromOfficeId", "TEXT", false, 0, null, 1));
        _columnsBox.put("lastToOfficeId", new TableInfo.Column("lastToOfficeId", "TEXT", false, 0, null, 1));
        _columnsBox.put("lastActionDate", new TableInfo.Column("lastActionDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBox = ColumnSetFactory.putColumnAndCreateSet(_columnsBox, "subType", new TableInfo.Column("subType", "TEXT", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesBox = new HashSet<>(0);
        final TableInfo _infoBox = new TableInfo("box", _columnsBox, _foreignKeysBox, _indicesBox);
        final TableInfo _existingBox = TableInfo.read(db, "box");
        if (!_infoBox.equals(_existingBox)) {
            return new RoomOpenDelegate.ValidationResult(false, "box(pl.velvenix.wfppit.data.db.model.BoxEntity).\n Expected:\n" + _infoBox + "\n Found:\n" + _existingBox);
        }
        final HashMap<String, TableInfo.Column> _columnsVerificationData = new HashMap<>(7);
        // verificationId has key position 1. The later verification_result block expects the same
        // column name as nullable and not part of a key.
        _columnsVerificationData.put("verificationId", new TableInfo.Column("verificationId", "TEXT", true, 1, null, 1));
        _columnsVerificationData.put("idNumber", new TableInfo.Column("idNumber", "TEXT", true, 0, null, 1));
        _columnsVerificationData.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationData.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationData.put("currentCycle", new TableInfo.Column("currentCycle", "TEXT", true, 0, null, 1));
        _columnsVerificationData.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerificationData = ColumnSetFactory.putColumnAndCreateSet(_columnsVerificationData, "piType", new TableInfo.Column("piType", "TEXT", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesVerificationData = new HashSet<>(0);
        final TableInfo _infoVerificationData = new TableInfo("verification_data", _columnsVerificationData, _foreignKeysVerificationData, _indicesVerificationData);
        final TableInfo _existingVerificationData = TableInfo.read(db, "verification_data");
        if (!_infoVerificationData.equals(_existingVerificationData)) {
            return new RoomOpenDelegate.ValidationResult(false, "verification_data(pl.velvenix.wfppit.data.db.model.VerificationDataEntity).\n Expected:\n" + _infoVerificationData + "\n Found:\n" + _existingVerificationData);
        }
        // A capacity of 14 covers 13 direct puts plus the auto id added through the factory.
        final HashMap<String, TableInfo.Column> _columnsVerificationResult = new HashMap<>(14);
        _columnsVerificationResult.put("idNumber", new TableInfo.Column("idNumber", "TEXT", true, 0, null, 1));
        _columnsVerificationResult.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, 1));
        _columnsVerificationResult.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("verificationId", new TableInfo.Column("verificationId", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("verificationSiteId", new TableInfo.Column("verificationSiteId", "TEXT", true, 0, null, 1));
        _columnsVerificationResult.put("currentCycle", new TableInfo.Column("currentCycle", "TEXT", true, 0, null, 1));
        _columnsVerificationResult.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsVerificationResult.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsVerificationResult.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("verifiedPerson", new TableInfo.Column("verifiedPerson", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("piType", new TableInfo.Column("piType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerificationResult = ColumnSetFactory.putColumnAndCreateSet(_columnsVerificationResult, "id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesVerificationResult = new HashSet<>(0);
        final TableInfo _infoVerificationResult = new TableInfo("verification_result", _columnsVerificationResult, _foreignKeysVerificationResult, _indicesVerificationResult);
        final TableInfo _existingVerificationResult = TableInfo.read(db, "verification_result");
        if (!_infoVerificationResult.equals(_existingVerificationResult)) {
            return new RoomOpenDelegate.ValidationResult(false, "verification_result(pl.velvenix.wfppit.data.db.model.VerificationResultEntity).\n Expected:\n" + _infoVerificationResult + "\n Found:\n" + _existingVerificationResult);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceDailyCounter = new HashMap<>(8);
        // barcode carries key position 1 and status carries position 2, the order given in PRIMARY
        // KEY(`barcode`, `status`). Reversing the column order in that clause alone would fail
        // this check.
        _columnsDeviceDailyCounter.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 1, null, 1));
        _columnsDeviceDailyCounter.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsDeviceDailyCounter.put("subType", new TableInfo.Column("subType", "TEXT", true, 0, null, 1));
        _columnsDeviceDailyCounter.put("subFlow", new TableInfo.Column("subFlow", "TEXT", true, 0, null, 1));
        _columnsDeviceDailyCounter.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        _columnsDeviceDailyCounter.put("siteId", new TableInfo.Column("siteId", "TEXT", true, 0, null, 1));
        _columnsDeviceDailyCounter.put("status", new TableInfo.Column("status", "TEXT", true, 2, null, 1));
        // quantity is the only REAL column of this table and is expected not-null.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDailyCounter = ColumnSetFactory.putColumnAndCreateSet(_columnsDeviceDailyCounter, "quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDeviceDailyCounter = new HashSet<>(0);
        final TableInfo _infoDeviceDailyCounter = new TableInfo("device_daily_counter", _columnsDeviceDailyCounter, _foreignKeysDeviceDailyCounter, _indicesDeviceDailyCounter);
        final TableInfo _existingDeviceDailyCounter = TableInfo.read(db, "device_daily_counter");
        if (!_infoDeviceDailyCounter.equals(_existingDeviceDailyCounter)) {
            return new RoomOpenDelegate.ValidationResult(false, "device_daily_counter(pl.velvenix.wfppit.data.db.model.DeviceDailyCounterEntity).\n Expected:\n" + _infoDeviceDailyCounter + "\n Found:\n" + _existingDeviceDailyCounter);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceDailyAllowanceCounter = new HashMap<>(6);
        // id is expected not-null, with key position 1, because this table writes NOT NULL after
        // AUTOINCREMENT.
        _columnsDeviceDailyAllowanceCounter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDeviceDailyAllowanceCounter.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, 1));
        _columnsDeviceDailyAllowanceCounter.put("itemName", new TableInfo.Column("itemName", "TEXT", true, 0, null, 1));
        _columnsDeviceDailyAllowanceCounter.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
        _columnsDeviceDailyAllowanceCounter.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDailyAllowanceCounter = ColumnSetFactory.putColumnAndCreateSet(_columnsDeviceDailyAllowanceCounter, "date", new TableInfo.Column("date", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDeviceDailyAllowanceCounter = new HashSet<>(0);
        final TableInfo _infoDeviceDailyAllowanceCounter = new TableInfo("device_daily_allowance_counter", _columnsDeviceDailyAllowanceCounter, _foreignKeysDeviceDailyAllowanceCounter, _indicesDeviceDailyAllowanceCounter);
        final TableInfo _existingDeviceDailyAllowanceCounter = TableInfo.read(db, "device_daily_allowance_counter");
        if (!_infoDeviceDailyAllowanceCounter.equals(_existingDeviceDailyAllowanceCounter)) {
            return new RoomOpenDelegate.ValidationResult(false, "device_daily_allowance_counter(pl.velvenix.wfppit.data.db.model.DeviceDailyAllowanceCounterEntity).\n Expected:\n" + _infoDeviceDailyAllowanceCounter + "\n Found:\n" + _existingDeviceDailyAllowanceCounter);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceDailyBeneficiaryCounter = new HashMap<>(5);
        // Uses the same not-null id form as the allowance counter block above.
        _columnsDeviceDailyBeneficiaryCounter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDeviceDailyBeneficiaryCounter.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, 1));
        _columnsDeviceDailyBeneficiaryCounter.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsDeviceDailyBeneficiaryCounter.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDailyBeneficiaryCounter = ColumnSetFactory.putColumnAndCreateSet(_columnsDeviceDailyBeneficiaryCounter, "date", new TableInfo.Column("date", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDeviceDailyBeneficiaryCounter = new HashSet<>(0);
        final TableInfo _infoDeviceDailyBeneficiaryCounter = new TableInfo("device_daily_beneficiary_counter", _columnsDeviceDailyBeneficiaryCounter, _foreignKeysDeviceDailyBeneficiaryCounter, _indicesDeviceDailyBeneficiaryCounter);
        final TableInfo _existingDeviceDailyBeneficiaryCounter = TableInfo.read(db, "device_daily_beneficiary_counter");
        if (!_infoDeviceDailyBeneficiaryCounter.equals(_existingDeviceDailyBeneficiaryCounter)) {
            return new RoomOpenDelegate.ValidationResult(false, "device_daily_beneficiary_counter(pl.velvenix.wfppit.data.db.model.DeviceDailyBeneficiaryCounterEntity).\n Expected:\n" + _infoDeviceDailyBeneficiaryCounter + "\n Found:\n" + _existingDeviceDailyBeneficiaryCounter);
        }
        final HashMap<String, TableInfo.Column> _columnsHouseholdMembership = new HashMap<>(3);
        _columnsHouseholdMembership.put("householdId", new TableInfo.Column("householdId", "TEXT", true, 1, null, 1));
        _columnsHouseholdMembership.put("householdName", new TableInfo.Column("householdName", "TEXT", true, 0, null, 1));
        // householdVariant enters with key position 2, completing the composite key (householdId,
        // householdVariant).
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouseholdMembership = ColumnSetFactory.putColumnAndCreateSet(_columnsHouseholdMembership, "householdVariant", new TableInfo.Column("householdVariant", "TEXT", true, 2, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesHouseholdMembership = new HashSet<>(0);
        final TableInfo _infoHouseholdMembership = new TableInfo("household_membership", _columnsHouseholdMembership, _foreignKeysHouseholdMembership, _indicesHouseholdMembership);
        final TableInfo _existingHouseholdMembership = TableInfo.read(db, "household_membership");
        if (!_infoHouseholdMembership.equals(_existingHouseholdMembership)) {
            return new RoomOpenDelegate.ValidationResult(false, "household_membership(pl.velvenix.wfppit.data.db.model.HouseholdMembershipEntity).\n Expected:\n" + _infoHouseholdMembership + "\n Found:\n" + _existingHouseholdMembership);
        }
        final HashMap<String, TableInfo.Column> _columnsBeneficiaryHouseholdMembershipCrossRef = new HashMap<>(3);
        _columnsBeneficiaryHouseholdMembershipCrossRef.put("beneficiaryId", new TableInfo.Column("beneficiaryId", "TEXT", true, 1, null, 1));
        // householdId has key position 2, after beneficiaryId at position 1, matching this table's
        // key clause.
        _columnsBeneficiaryHouseholdMembershipCrossRef.put("householdId", new TableInfo.Column("householdId", "TEXT", true, 2, null, 1));
        // householdVariant is required but outside the key, so it has position 0. The final
        // argument is 1 here, matching the single foreign key added on the next line.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaryHouseholdMembershipCrossRef = ColumnSetFactory.putColumnAndCreateSet(_columnsBeneficiaryHouseholdMembershipCrossRef, "householdVariant", new TableInfo.Column("householdVariant", "TEXT", true, 0, null, 1), 1);
        // The ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. Both actions are CASCADE, as in
        // the CREATE statement.
        _foreignKeysBeneficiaryHouseholdMembershipCrossRef.add(new TableInfo.ForeignKey("beneficiary", "CASCADE", "CASCADE", Arrays.asList("beneficiaryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBeneficiaryHouseholdMembershipCrossRef = new HashSet<>(1);
        // The Index arguments are the name, which must match the CREATE INDEX name exactly, a
        // unique flag of false because the statement lacks UNIQUE, the column list, and ASC as the
        // order for a column created without an explicit direction.
        _indicesBeneficiaryHouseholdMembershipCrossRef.add(new TableInfo.Index("index_beneficiary_household_membership_cross_ref_householdId", false, Arrays.asList("householdId"), Arrays.asList("ASC")));
        final TableInfo _infoBeneficiaryHouseholdMembershipCrossRef = new TableInfo("beneficiary_household_membership_cross_ref", _columnsBeneficiaryHouseholdMembershipCrossRef, _foreignKeysBeneficiaryHouseholdMembershipCrossRef, _indicesBeneficiaryHouseholdMembershipCrossRef);
        final TableInfo _existingBeneficiaryHouseholdMembershipCrossRef = TableInfo.read(db, "beneficiary_household_membership_cross_ref");
        if (!_infoBeneficiaryHouseholdMembershipCrossRef.equals(_existingBeneficiaryHouseholdMembershipCrossRef)) {
            return new RoomOpenDelegate.ValidationResult(false, "beneficiary_household_membership_cross_ref(pl.velvenix.wfppit.data.db.model.BeneficiaryHouseholdMembershipCrossRef).\n Expected:\n" + _infoBeneficiaryHouseholdMembershipCrossRef + "\n Found:\n" + _existingBeneficiaryHouseholdMembershipCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsSyncErrorLogs = new HashMap<>(3);
        _columnsSyncErrorLogs.put("syncAction", new TableInfo.Column("syncAction", "TEXT", true, 0, null, 1));
        _columnsSyncErrorLogs.put("error", new TableInfo.Column("error", "TEXT", true, 0, null, 1));
        // An auto id declared without NOT NULL is again expected with false and key position 1.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncErrorLogs = ColumnSetFactory.putColumnAndCreateSet(_columnsSyncErrorLogs, "id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesSyncErrorLogs = new HashSet<>(0);
        final TableInfo _infoSyncErrorLogs = new TableInfo("sync_error_logs", _columnsSyncErrorLogs, _foreignKeysSyncErrorLogs, _indicesSyncErrorLogs);
        final TableInfo _existingSyncErrorLogs = TableInfo.read(db, "sync_error_logs");
        if (!_infoSyncErrorLogs.equals(_existingSyncErrorLogs)) {
            return new RoomOpenDelegate.ValidationResult(false, "sync_error_logs(pl.velvenix.wfppit.data.db.model.SyncErrorLogEntity).\n Expected:\n" + _infoSyncErrorLogs + "\n Found:\n" + _existingSyncErrorLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsDisbursementTransaction = new HashMap<>(10);
        _columnsDisbursementTransaction.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 1, null, 1));
        _columnsDisbursementTransaction.put("tokenId", new TableInfo.Column("tokenId", "TEXT", true, 0, null, 1));
        _columnsDisbursementTransaction.put("variant", new TableInfo.Column("variant", "TEXT", true, 0, null, 1));
        _columnsDisbursementTransaction.put("allowances", new TableInfo.Column("allowances", "TEXT", true, 0, null, 1));
        _columnsDisbursementTransaction.put("householdSize", new TableInfo.Column("householdSize", "INTEGER", false, 0, null, 1));
        _columnsDisbursementTransaction.put("householdChildren", new TableInfo.Column("householdChildren", "INTEGER", false, 0, null, 1));
        _columnsDisbursementTransaction.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsDisbursementTransaction.put("lnsStatus", new TableInfo.Column("lnsStatus", "TEXT", false, 0, null, 1));
        _columnsDisbursementTransaction.put("cyclePeriodFrom", new TableInfo.Column("cyclePeriodFrom", "INTEGER", true, 0, null, 1));
        // A capacity of 10 covers the nine columns put directly plus cyclePeriodTo.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisbursementTransaction = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementTransaction, "cyclePeriodTo", new TableInfo.Column("cyclePeriodTo", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDisbursementTransaction = new HashSet<>(0);
        final TableInfo _infoDisbursementTransaction = new TableInfo("disbursement_transaction", _columnsDisbursementTransaction, _foreignKeysDisbursementTransaction, _indicesDisbursementTransaction);
        final TableInfo _existingDisbursementTransaction = TableInfo.read(db, "disbursement_transaction");
        if (!_infoDisbursementTransaction.equals(_existingDisbursementTransaction)) {
            return new RoomOpenDelegate.ValidationResult(false, "disbursement_transaction(pl.velvenix.wfppit.data.db.model.DisbursementTransactionEntity).\n Expected:\n" + _infoDisbursementTransaction + "\n Found:\n" + _existingDisbursementTransaction);
        }
        final HashMap<String, TableInfo.Column> _columnsDisbursementBeneficiary = new HashMap<>(4);
        _columnsDisbursementBeneficiary.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDisbursementBeneficiary.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDisbursementBeneficiary.put("isMainBeneficiary", new TableInfo.Column("isMainBeneficiary", "INTEGER", true, 0, null, 1));
        // documentType is the only nullable column in this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisbursementBeneficiary = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementBeneficiary, "documentType", new TableInfo.Column("documentType", "TEXT", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDisbursementBeneficiary = new HashSet<>(0);
        final TableInfo _infoDisbursementBeneficiary = new TableInfo("disbursement_beneficiary", _columnsDisbursementBeneficiary, _foreignKeysDisbursementBeneficiary, _indicesDisbursementBeneficiary);
        final TableInfo _existingDisbursementBeneficiary = TableInfo.read(db, "disbursement_beneficiary");
        if (!_infoDisbursementBeneficiary.equals(_existingDisbursementBeneficiary)) {
            return new RoomOpenDelegate.ValidationResult(false, "disbursement_beneficiary(pl.velvenix.wfppit.data.db.model.DisbursementBeneficiaryEntity).\n Expected:\n" + _infoDisbursementBeneficiary + "\n Found:\n" + _existingDisbursementBeneficiary);
        }
        final HashMap<String, TableInfo.Column> _columnsDisbursementBeneficiaryTransactionCrossRef = new HashMap<>(2);
        _columnsDisbursementBeneficiaryTransactionCrossRef.put("beneficiaryId", new TableInfo.Column("beneficiaryId", "TEXT", true, 1, null, 1));
        // The capacity of 2 holds beneficiaryId and transactionId, which enters through the
        // factory with key position 2. The final argument 1 again matches the single foreign key
        // added next.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisbursementBeneficiaryTransactionCrossRef = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementBeneficiaryTransactionCrossRef, "transactionId", new TableInfo.Column("transactionId", "TEXT", true, 2, null, 1), 1);
        // The foreign key targets disbursement_beneficiary and not disbursement_transaction,
        // matching the only REFERENCES clause in this table's CREATE statement.
        _foreignKeysDisbursementBeneficiaryTransactionCrossRef.add(new TableInfo.ForeignKey("disbursement_beneficiary", "CASCADE", "CASCADE", Arrays.asList("beneficiaryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDisbursementBeneficiaryTransactionCrossRef = new HashSet<>(1);
        // The index is named after this table's transactionId column and is not unique, matching
        // its CREATE INDEX statement.
        _indicesDisbursementBeneficiaryTransactionCrossRef.add(new TableInfo.Index("index_disbursement_beneficiary_transaction_cross_ref_transactionId", false, Arrays.asList("transactionId"), Arrays.asList("ASC")));
        final TableInfo _infoDisbursementBeneficiaryTransactionCrossRef = new TableInfo("disbursement_beneficiary_transaction_cross_ref", _columnsDisbursementBeneficiaryTransactionCrossRef, _foreignKeysDisbursementBeneficiaryTransactionCrossRef, _indicesDisbursementBeneficiaryTransactionCrossRef);
        final TableInfo _existingDisbursementBeneficiaryTransactionCrossRef = TableInfo.read(db, "disbursement_beneficiary_transaction_cross_ref");
        if (!_infoDisbursementBeneficiaryTransactionCrossRef.equals(_existingDisbursementBeneficiaryTransactionCrossRef)) {
            return new RoomOpenDelegate.ValidationResult(false, "disbursement_beneficiary_transaction_cross_ref(pl.velvenix.wfppit.data.db.model.DisbursementBeneficiaryTransactionCrossRef).\n Expected:\n" + _infoDisbursementBeneficiaryTransactionCrossRef + "\n Found:\n" + _existingDisbursementBeneficiaryTransactionCrossRef);
        }
        // A capacity of 27 covers 26 direct puts plus coordinatesAccuracy.
        final HashMap<String, TableInfo.Column> _columnsDisbursementDistribution = new HashMap<>(27);
        _columnsDisbursementDistribution.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsDisbursementDistribution.put("beneficiaryId", new TableInfo.Column("beneficiaryId", "TEXT", true, 0, null, 1));
        _columnsDisbursementDistribution.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, 1));
        _columnsDisbursementDistribution.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
        _columnsDisbursementDistribution.put("variant", new TableInfo.Column("variant", "TEXT", true, 0, null, 1));
        _columnsDisbursementDistribution.put("distributedItems", new TableInfo.Column("distributedItems", "TEXT", false, 0, null, 1));
        _columnsDisbursementDistribution.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsDisbursementDistribution.put("distributionSiteId", new TableInfo.Column("distributionSiteId", "TEXT", false, 0, null, 1));
        // Here id is put directly rather than through the factory, because it sits in the middle
        // of the column list instead of at the end.
        _columnsDisbursementDistribution.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDisbursementDistribution.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsDisbursementDistribution.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsDisbursementDistribution.put("alternateName", new TableInfo.Column("alternateName", "TEXT", false, 0, null, 1));
        _columnsDisbursementDistribution.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsDisbursementDistribution.put("householdName", new TableInfo.Column("householdName", "TEXT", false, 0, null, 1));
        _columnsDisbursementDistribution.put("householdSize", new TableInfo.Column("householdSize", "INTEGER", false, 0, null, 1));
        _columnsDisbursementDistribution.put("lns_beneficiary_name", new TableInfo.Column("lns_beneficiary_name", "TEXT", false, 0, null, 1));
        _columnsDisbursementDistribution.put("lns_beneficiary_status", new TableInfo.Column("lns_beneficiary_status", "TEXT", false, 0, null, 1));
        // Expected as TEXT, while the updated childrenUnder5 column below is INTEGER; each follows
        // its own declaration.
        _columnsDisbursementDistribution.put("lns_beneficiary_childrenUnder5", new TableInfo.Column("lns_beneficiary_childrenUnder5", "TEXT", false, 0, null, 1));
        _columnsDisbursementDistribution.put("lns_beneficiary_phone", new TableInfo.Column("lns_beneficiary_phone", "TEXT", false, 0, null, 1));
        _columnsDisbursementDistribution.put("lns_beneficiary_householdName", new TableInfo.Column("lns_beneficiary_householdName", "TEXT", false, 0, null, 1));
        _columnsDisbursementDistribution.put("lns_beneficiary_headOfHouseholdOrAlternatesID", new TableInfo.Column("lns_beneficiary_headOfHouseholdOrAlternatesID", "TEXT", false, 0, null, 1));
        _columnsDisbursementDistribution.put("lns_updated_transaction_childrenUnder5", new TableInfo.Column("lns_updated_transaction_childrenUnder5", "INTEGER", false, 0, null, 1));
        _columnsDisbursementDistribution.put("lns_updated_transaction_status", new TableInfo.Column("lns_updated_transaction_status", "TEXT", false, 0, null, 1));
        // inMesh is the only not-null column expected after id, matching the CREATE statement.
        _columnsDisbursementDistribution.put("inMesh", new TableInfo.Column("inMesh", "INTEGER", true, 0, null, 1));
        _columnsDisbursementDistribution.put("coordinatesLongitude", new TableInfo.Column("coordinatesLongitude", "REAL", false, 0, null, 1));
        _columnsDisbursementDistribution.put("coordinatesLatitude", new TableInfo.Column("coordinatesLatitude", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisbursementDistribution = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementDistribution, "coordinatesAccuracy", new TableInfo.Column("coordinatesAccuracy", "REAL", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDisbursementDistribution = new HashSet<>(0);
        final TableInfo _infoDisbursementDistribution = new TableInfo("disbursement_distribution", _columnsDisbursementDistribution, _foreignKeysDisbursementDistribution, _indicesDisbursementDistribution);
        final TableInfo _existingDisbursementDistribution = TableInfo.read(db, "disbursement_distribution");
        if (!_infoDisbursementDistribution.equals(_existingDisbursementDistribution)) {
            return new RoomOpenDelegate.ValidationResult(false, "disbursement_distribution(pl.velvenix.wfppit.data.db.model.DisbursementDistributionEntity).\n Expected:\n" + _infoDisbursementDistribution + "\n Found:\n" + _existingDisbursementDistribution);
        }
        final HashMap<String, TableInfo.Column> _columnsDisbursementFinalCheck = new HashMap<>(5);
        _columnsDisbursementFinalCheck.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsDisbursementFinalCheck.put("beneficiaryId", new TableInfo.Column("beneficiaryId", "TEXT", true, 0, null, 1));
        _columnsDisbursementFinalCheck.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, 1));
        _columnsDisbursementFinalCheck.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        // The auto id comes through the factory, as in the other tables that declare id last.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisbursementFinalCheck = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementFinalCheck, "id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDisbursementFinalCheck = new HashSet<>(0);
        final TableInfo _infoDisbursementFinalCheck = new TableInfo("disbursement_final_check", _columnsDisbursementFinalCheck, _foreignKeysDisbursementFinalCheck, _indicesDisbursementFinalCheck);
        final TableInfo _existingDisbursementFinalCheck = TableInfo.read(db, "disbursement_final_check");
        if (!_infoDisbursementFinalCheck.equals(_existingDisbursementFinalCheck)) {
            return new RoomOpenDelegate.ValidationResult(false, "disbursement_final_check(pl.velvenix.wfppit.data.db.model.DisbursementFinalCheckEntity).\n Expected:\n" + _infoDisbursementFinalCheck + "\n Found:\n" + _existingDisbursementFinalCheck);
        }
        final HashMap<String, TableInfo.Column> _columnsDisbursementTokenToDistributionSiteMap = new HashMap<>(2);
        _columnsDisbursementTokenToDistributionSiteMap.put("tokenId", new TableInfo.Column("tokenId", "TEXT", true, 1, null, 1));
        // A capacity of 2 covers tokenId, the key, and distributionSiteId, which is required.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisbursementTokenToDistributionSiteMap = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementTokenToDistributionSiteMap, "distributionSiteId", new TableInfo.Column("distributionSiteId", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDisbursementTokenToDistributionSiteMap = new HashSet<>(0);
        final TableInfo _infoDisbursementTokenToDistributionSiteMap = new TableInfo("disbursement_token_to_distribution_site_map", _columnsDisbursementTokenToDistributionSiteMap, _foreignKeysDisbursementTokenToDistributionSiteMap, _indicesDisbursementTokenToDistributionSiteMap);
        final TableInfo _existingDisbursementTokenToDistributionSiteMap = TableInfo.read(db, "disbursement_token_to_distribution_site_map");
        if (!_infoDisbursementTokenToDistributionSiteMap.equals(_existingDisbursementTokenToDistributionSiteMap)) {
            return new RoomOpenDelegate.ValidationResult(false, "disbursement_token_to_distribution_site_map(pl.velvenix.wfppit.data.db.model.DisbursementTokenToDistributionSiteMapEntity).\n Expected:\n" + _infoDisbursementTokenToDistributionSiteMap + "\n Found:\n" + _existingDisbursementTokenToDistributionSiteMap);
        }
        final HashMap<String, TableInfo.Column> _columnsDisbursementDefaultBasket = new HashMap<>(5);
        // id is expected nullable here, unlike the device counter tables, because this CREATE
        // statement puts no NOT NULL after AUTOINCREMENT.
        _columnsDisbursementDefaultBasket.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDisbursementDefaultBasket.put("variant", new TableInfo.Column("variant", "TEXT", true, 0, null, 1));
        _columnsDisbursementDefaultBasket.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDisbursementDefaultBasket.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisbursementDefaultBasket = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementDefaultBasket, "unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDisbursementDefaultBasket = new HashSet<>(0);
        final TableInfo _infoDisbursementDefaultBasket = new TableInfo("disbursement_default_basket", _columnsDisbursementDefaultBasket, _foreignKeysDisbursementDefaultBasket, _indicesDisbursementDefaultBasket);
        final TableInfo _existingDisbursementDefaultBasket = TableInfo.read(db, "disbursement_default_basket");
        if (!_infoDisbursementDefaultBasket.equals(_existingDisbursementDefaultBasket)) {
            return new RoomOpenDelegate.ValidationResult(false, "disbursement_default_basket(pl.velvenix.wfppit.data.db.model.DisbursementAllowanceEntity).\n Expected:\n" + _infoDisbursementDefaultBasket + "\n Found:\n" + _existingDisbursementDefaultBasket);
        }
        final HashMap<String, TableInfo.Column> _columnsDisbursementAlreadyDistributedEvent = new HashMap<>(5);
        _columnsDisbursementAlreadyDistributedEvent.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDisbursementAlreadyDistributedEvent.put("householdName", new TableInfo.Column("householdName", "TEXT", true, 0, null, 1));
        _columnsDisbursementAlreadyDistributedEvent.put("transactionHash", new TableInfo.Column("transactionHash", "TEXT", false, 0, null, 1));
        _columnsDisbursementAlreadyDistributedEvent.put("variant", new TableInfo.Column("variant", "TEXT", true, 0, null, 1));
        // lastDistributionDate is expected as INTEGER not-null, matching this table rather than
        // the TEXT column of the same name in beneficiary.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisbursementAlreadyDistributedEvent = ColumnSetFactory.putColumnAndCreateSet(_columnsDisbursementAlreadyDistributedEvent, "lastDistributionDate", new TableInfo.Column("lastDistributionDate", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDisbursementAlreadyDistributedEvent = new HashSet<>(0);
        final TableInfo _infoDisbursementAlreadyDistributedEvent = new TableInfo("disbursement_already_distributed_event", _columnsDisbursementAlreadyDistributedEvent, _foreignKeysDisbursementAlreadyDistributedEvent, _indicesDisbursementAlreadyDistributedEvent);
        final TableInfo _existingDisbursementAlreadyDistributedEvent = TableInfo.read(db, "disbursement_already_distributed_event");
        if (!_infoDisbursementAlreadyDistributedEvent.equals(_existingDisbursementAlreadyDistributedEvent)) {
            return new RoomOpenDelegate.ValidationResult(false, "disbursement_already_distributed_event(pl.velvenix.wfppit.data.db.model.DisbursementAlreadyDistributedEventEntity).\n Expected:\n" + _infoDisbursementAlreadyDistributedEvent + "\n Found:\n" + _existingDisbursementAlreadyDistributedEvent);
        }
        // A capacity of 12 covers eleven direct puts plus sentAt.
        final HashMap<String, TableInfo.Column> _columnsPsTransactionDiagnostics = new HashMap<>(12);
        _columnsPsTransactionDiagnostics.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPsTransactionDiagnostics.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, 1));
        _columnsPsTransactionDiagnostics.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsPsTransactionDiagnostics.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
        _columnsPsTransactionDiagnostics.put("variant", new TableInfo.Column("variant", "TEXT", true, 0, null, 1));
        _columnsPsTransactionDiagnostics.put("distributedAt", new TableInfo.Column("distributedAt", "TEXT", true, 0, null, 1));
        _columnsPsTransactionDiagnostics.put("distributedBy", new TableInfo.Column("distributedBy", "TEXT", true, 0, null, 1));
        // mesh is stored as INTEGER and is expected not-null.
        _columnsPsTransactionDiagnostics.put("mesh", new TableInfo.Column("mesh", "INTEGER", true, 0, null, 1));
        _columnsPsTransactionDiagnostics.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, 1));
        _columnsPsTransactionDiagnostics.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, 1));
        _columnsPsTransactionDiagnostics.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        // sentAt is expected nullable, which makes it the only optional column in this table
        // besides id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsTransactionDiagnostics = ColumnSetFactory.putColumnAndCreateSet(_columnsPsTransactionDiagnostics, "sentAt", new TableInfo.Column("sentAt", "INTEGER", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesPsTransactionDiagnostics = new HashSet<>(0);
        final TableInfo _infoPsTransactionDiagnostics = new TableInfo("ps_transaction_diagnostics", _columnsPsTransactionDiagnostics, _foreignKeysPsTransactionDiagnostics, _indicesPsTransactionDiagnostics);
        final TableInfo _existingPsTransactionDiagnostics = TableInfo.read(db, "ps_transaction_diagnostics");
        if (!_infoPsTransactionDiagnostics.equals(_existingPsTransactionDiagnostics)) {
            // Unlike the other messages, this one names only the table, with no model class in
            // parentheses.
            return new RoomOpenDelegate.ValidationResult(false, "ps_transaction_diagnostics.\n Expected:\n" + _infoPsTransactionDiagnostics + "\n Found:\n" + _existingPsTransactionDiagnostics);
        }
        // Reached only when all 26 tables compared equal. No message is given and the true flag
        // marks the check as passed.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}

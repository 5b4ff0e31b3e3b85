/*
 * Builds, tears down and checks the SQLite schema of a Room database: nineteen application tables
 * plus Room's own room_master_table. Room calls createAllTables on a new file and dropAllTables
 * when it discards the tables. It calls onPreMigrate before and onPostMigrate after migration
 * steps, onValidateSchema to confirm the file matches what the code expects, and onOpen each time
 * a connection opens. Every table is described three times in this class: as a CREATE statement,
 * as a DROP statement and as an expected TableInfo. A change to any table has to be made in all
 * three, and the version and identity hashes passed to the superclass have to stay consistent with
 * it.
 */
package database.schema;


import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import pl.velvenix.database.PIT2Database_Impl;
import schemautil.ColumnSetFactory;

/**
 * Room open-helper delegate: creates, drops and validates the database schema.
 */
@SuppressWarnings("unchecked")
public final class DatabaseSchemaDelegate extends RoomOpenDelegate {
    /**
     * The database object this delegate serves. Its only use in this class is in onOpen, which
     * passes it each newly opened connection through initInvalidationTracker.
     */
    public final PIT2Database_Impl database;

    /**
     * The first argument is the schema version that Room compares with the version stored in the
     * file to decide whether migrations must run. The second is the identity hash that
     * createAllTables also writes into room_master_table, so those two literals must match
     * character for character. If they differ, a freshly created file would fail Room's identity
     * check on its next open. The third is a legacy form of the hash that Room also compares the
     * stored value against.
     */
    public DatabaseSchemaDelegate(final PIT2Database_Impl db) {
        super(31, "65b59e832b6e556c93a5e8d0c0884a40", "aea64c84ccc498df36932f3b1d6d574e");
        this.database = db;
    }

    /**
     * Creates every table and the one secondary index on an empty file, then records the identity
     * hash. Each statement uses IF NOT EXISTS, so a file that already holds some of these tables
     * keeps them and their rows instead of raising an error. It also means a table left over with
     * an older layout is not corrected here; only onValidateSchema would detect that.
     */
    @Override
    public void createAllTables(final SQLiteConnection db) {
        // The column list and NOT NULL markers here must agree with the item entries in
        // onValidateSchema. There are fourteen columns, and id is the sole TEXT primary key. A
        // column written here without NOT NULL corresponds to an expected Column whose not-null
        // flag is false, for example scopecardNumber.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `item` (`id` TEXT NOT NULL, `boxTab` TEXT NOT NULL, `barcode` TEXT NOT NULL, `scopecardNumber` TEXT, `phoneNumber` TEXT, `caseNumber` TEXT, `boxNumber` TEXT NOT NULL, `subType` TEXT NOT NULL, `householdId` TEXT, `toOfficeId` TEXT, `toUnitId` TEXT, `lastActionDate` TEXT NOT NULL, `lastDistributionDate` TEXT, `phase` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `beneficiary` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT NOT NULL, `isMainBeneficiary` INTEGER NOT NULL, `householdId` TEXT NOT NULL, `householdName` TEXT, `realHouseholdId` TEXT, `idNumber` TEXT, `idType` TEXT, `distributedItemId` TEXT, `birthDate` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`id`))");
        // INTEGER PRIMARY KEY AUTOINCREMENT makes id the rowid alias, filled by SQLite when a row
        // is inserted with a null id. SQLite never reissues a value already used in this table,
        // even after rows are deleted. Because this column text carries no NOT NULL, the expected
        // id entry in onValidateSchema is built with notNull false and key position 1.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `distribution` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `barcode` TEXT NOT NULL, `beneficiaryId` TEXT NOT NULL, `householdId` TEXT NOT NULL, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `witness` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idNumber` TEXT NOT NULL, `idType` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `witnessDistributionId` INTEGER)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `household_membership` (`householdId` TEXT NOT NULL, `householdName` TEXT, `realHouseholdId` TEXT, PRIMARY KEY(`householdId`))");
        // The composite key allows at most one row per beneficiary and household pair. Deleting a
        // beneficiary, or changing its id, deletes or rewrites the matching rows here, but only on
        // connections where onOpen has switched foreign keys on. householdId has no foreign key,
        // so rows may name households that have no row in household_membership.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `beneficiary_household_membership_cross_ref` (`beneficiaryId` TEXT NOT NULL, `householdId` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `householdId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // householdId is the second column of the composite key, so the key's own index cannot
        // serve lookups by householdId alone; this index covers them. Its name must equal the one
        // expected in onValidateSchema, or validation fails even though the index exists.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_beneficiary_household_membership_cross_ref_householdId` ON `beneficiary_household_membership_cross_ref` (`householdId`)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `eventData` TEXT NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `canceled_distribution` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `barcode` TEXT NOT NULL, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `beneficiary_document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idNumber` TEXT NOT NULL, `idType` TEXT NOT NULL, `operationType` TEXT NOT NULL, `documentDistributionId` INTEGER)");
        // The key is the pair (code, type), so a second insert of code A and type X conflicts with
        // the first even if its date or siteId differs. The key column order, code then type, is
        // what the expected key positions 1 and 2 in onValidateSchema describe.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `device_daily_counter` (`code` TEXT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `siteId` TEXT NOT NULL, PRIMARY KEY(`code`, `type`))");
        // governorate, distribution_point and distribution_site share the same shape: a TEXT id
        // key and a required name.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `governorate` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `distribution_point` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `distribution_site` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // path stores three ids as plain TEXT with no foreign keys, so SQLite does not check that
        // they name existing rows. Its AUTOINCREMENT id comes last in the column list, which is
        // why the validation map adds id last.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `path` (`distributionSiteId` TEXT NOT NULL, `distributionPointId` TEXT NOT NULL, `governorateId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // items is a single required TEXT column, so whatever list it holds is stored as one
        // string in each row. As in path, the id key is the last column.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `return` (`items` TEXT NOT NULL, `itemType` TEXT NOT NULL, `toOfficeId` TEXT NOT NULL, `toUnitId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `verification_data` (`verificationId` TEXT NOT NULL, `idNumber` TEXT, `cardNumber` TEXT, `phoneNumber` TEXT, `currentCycle` TEXT NOT NULL, `status` TEXT NOT NULL, `itemType` TEXT, `householdId` TEXT, `cardType` TEXT, `verificationSiteId` TEXT, PRIMARY KEY(`verificationId`))");
        // verification_result has eighteen columns. Only id, currentCycle, verificationSiteId,
        // status, date and userId reject nulls, and the validation map must flag exactly these as
        // not null.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `verification_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `verificationId` TEXT, `currentCycle` TEXT NOT NULL, `verificationSiteId` TEXT NOT NULL, `idNumber` TEXT, `cardNumber` TEXT, `phoneNumber` TEXT, `householdId` TEXT, `itemType` TEXT, `status` TEXT NOT NULL, `unsuccessfulReason` TEXT, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, `updatedPhoneNumber` TEXT, `comment` TEXT, `last4DigitsOfCardNumber` TEXT, `collectorRole` TEXT, `cardType` TEXT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `unit` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `isInternal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `phone_number_update` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` TEXT NOT NULL, `userId` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `distributionSiteId` TEXT)");
        // Room's bookkeeping table. Room reads the row with the fixed key 42 on later opens and
        // compares identity_hash with the hash given to the constructor.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42 even if createAllTables runs again.
        // The hash literal must stay identical to the one passed to the superclass.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65b59e832b6e556c93a5e8d0c0884a40')");
    }

    /**
     * Drops the nineteen application tables and leaves room_master_table in place. After
     * createAllTables runs again, it overwrites the stored hash. IF EXISTS keeps the statements
     * from failing on a file where some tables were never created. The cross-reference index is
     * removed with its table, so it needs no statement of its own.
     */
    @Override
    public void dropAllTables(final SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `item`");
        // When foreign keys are on, dropping beneficiary first deletes its rows, which cascades
        // into the cross-reference table. That table is dropped a few statements later anyway.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `beneficiary`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `distribution`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `witness`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `household_membership`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `beneficiary_household_membership_cross_ref`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `analytics`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `canceled_distribution`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `beneficiary_document`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `device_daily_counter`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `governorate`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `distribution_point`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `distribution_site`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `path`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `return`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `verification_data`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `verification_result`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `unit`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `phone_number_update`");
    }

    @Override
    public void onCreate(final SQLiteConnection db) {
    }

    @Override
    public void onOpen(final SQLiteConnection db) {
        SQLite.execSQL(db, "PRAGMA foreign_keys = ON");
        this.database.initInvalidationTracker(db);
    }

    @Override
    public void onPostMigrate(final SQLiteConnection db) {
    }

    @Override
    public void onPreMigrate(final SQLiteConnection db) {
        // Removes, through Room's helper, the triggers Room uses to keep full-text-search tables
        // in sync, so that migration steps can change tables without those triggers firing.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Compares every expected table with the one found in the database; the first mismatch
     * yields an invalid result carrying the expected and found descriptions.
     */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection db) {
        // Each Column is built from its name, declared type, not-null flag, position in the
        // primary key (0 when it is not part of the key) and default value. Here id is the only
        // key column, so its position is 1. The capacity 14 is item's column count: thirteen puts
        // plus phase, which the helper adds next.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(14);
        _columnsItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsItem.put("boxTab", new TableInfo.Column("boxTab", "TEXT", true, 0, null, 1));
        _columnsItem.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, 1));
        _columnsItem.put("scopecardNumber", new TableInfo.Column("scopecardNumber", "TEXT", false, 0, null, 1));
        _columnsItem.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsItem.put("caseNumber", new TableInfo.Column("caseNumber", "TEXT", false, 0, null, 1));
        _columnsItem.put("boxNumber", new TableInfo.Column("boxNumber", "TEXT", true, 0, null, 1));
        _columnsItem.put("subType", new TableInfo.Column("subType", "TEXT", true, 0, null, 1));
        _columnsItem.put("householdId", new TableInfo.Column("householdId", "TEXT", false, 0, null, 1));
        _columnsItem.put("toOfficeId", new TableInfo.Column("toOfficeId", "TEXT", false, 0, null, 1));
        _columnsItem.put("toUnitId", new TableInfo.Column("toUnitId", "TEXT", false, 0, null, 1));
        _columnsItem.put("lastActionDate", new TableInfo.Column("lastActionDate", "TEXT", true, 0, null, 1));
        _columnsItem.put("lastDistributionDate", new TableInfo.Column("lastDistributionDate", "TEXT", false, 0, null, 1));
        // Adds the last column and creates the foreign-key set with the given capacity
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = ColumnSetFactory.putColumnAndCreateSet(_columnsItem, "phase", new TableInfo.Column("phase", "TEXT", true, 0, null, 1), 0);
        // item has no secondary index, so the expected index set is empty. An extra index created
        // on the file outside this class would therefore make the comparison below fail.
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo("item", _columnsItem, _foreignKeysItem, _indicesItem);
        // read builds a description of the table as the file actually stores it, using the given
        // connection.
        final TableInfo _existingItem = TableInfo.read(db, "item");
        // The comparison covers the table name, columns, foreign keys and indices. A missing
        // table, a renamed column, a changed NOT NULL or a changed key position all end validation
        // at this check.
        if (!_infoItem.equals(_existingItem)) {
            // Returning here means none of the tables after item are examined. The message names
            // the table and its model class and prints both descriptions, so a mismatch can be
            // read off directly.
            return new RoomOpenDelegate.ValidationResult(false, "item(pl.velvenix.database.model.ItemEntity).\n Expected:\n" + _infoItem + "\n Found:\n" + _existingItem);
        }
        final HashMap<String, TableInfo.Column> _columnsBeneficiary = new HashMap<String, TableInfo.Column>(12);
        _columnsBeneficiary.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBeneficiary.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        // isMainBeneficiary is declared INTEGER NOT NULL in the CREATE text, so its expected type
        // is INTEGER with notNull true. Declaring it TEXT here would fail against any file built
        // by createAllTables.
        _columnsBeneficiary.put("isMainBeneficiary", new TableInfo.Column("isMainBeneficiary", "INTEGER", true, 0, null, 1));
        _columnsBeneficiary.put("householdId", new TableInfo.Column("householdId", "TEXT", true, 0, null, 1));
        _columnsBeneficiary.put("householdName", new TableInfo.Column("householdName", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("realHouseholdId", new TableInfo.Column("realHouseholdId", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("idNumber", new TableInfo.Column("idNumber", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("idType", new TableInfo.Column("idType", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("distributedItemId", new TableInfo.Column("distributedItemId", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiary = ColumnSetFactory.putColumnAndCreateSet(_columnsBeneficiary, "phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesBeneficiary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeneficiary = new TableInfo("beneficiary", _columnsBeneficiary, _foreignKeysBeneficiary, _indicesBeneficiary);
        final TableInfo _existingBeneficiary = TableInfo.read(db, "beneficiary");
        if (!_infoBeneficiary.equals(_existingBeneficiary)) {
            return new RoomOpenDelegate.ValidationResult(false, "beneficiary(pl.velvenix.database.model.BeneficiaryEntity).\n Expected:\n" + _infoBeneficiary + "\n Found:\n" + _existingBeneficiary);
        }
        final HashMap<String, TableInfo.Column> _columnsDistribution = new HashMap<String, TableInfo.Column>(7);
        // Matches the AUTOINCREMENT id from createAllTables: INTEGER, notNull false because the
        // column text has no NOT NULL, and key position 1.
        _columnsDistribution.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDistribution.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, 1));
        _columnsDistribution.put("beneficiaryId", new TableInfo.Column("beneficiaryId", "TEXT", true, 0, null, 1));
        _columnsDistribution.put("householdId", new TableInfo.Column("householdId", "TEXT", true, 0, null, 1));
        _columnsDistribution.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsDistribution.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistribution = ColumnSetFactory.putColumnAndCreateSet(_columnsDistribution, "distributionSiteId", new TableInfo.Column("distributionSiteId", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDistribution = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistribution = new TableInfo("distribution", _columnsDistribution, _foreignKeysDistribution, _indicesDistribution);
        final TableInfo _existingDistribution = TableInfo.read(db, "distribution");
        if (!_infoDistribution.equals(_existingDistribution)) {
            return new RoomOpenDelegate.ValidationResult(false, "distribution(pl.velvenix.database.model.DistributionEntity).\n Expected:\n" + _infoDistribution + "\n Found:\n" + _existingDistribution);
        }
        // The capacity 6 is witness's column count: five puts plus witnessDistributionId added
        // through the helper. That last column may be null, matching the CREATE text.
        final HashMap<String, TableInfo.Column> _columnsWitness = new HashMap<String, TableInfo.Column>(6);
        _columnsWitness.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsWitness.put("idNumber", new TableInfo.Column("idNumber", "TEXT", true, 0, null, 1));
        _columnsWitness.put("idType", new TableInfo.Column("idType", "TEXT", true, 0, null, 1));
        _columnsWitness.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsWitness.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWitness = ColumnSetFactory.putColumnAndCreateSet(_columnsWitness, "witnessDistributionId", new TableInfo.Column("witnessDistributionId", "INTEGER", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesWitness = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWitness = new TableInfo("witness", _columnsWitness, _foreignKeysWitness, _indicesWitness);
        final TableInfo _existingWitness = TableInfo.read(db, "witness");
        if (!_infoWitness.equals(_existingWitness)) {
            return new RoomOpenDelegate.ValidationResult(false, "witness(pl.velvenix.database.model.WitnessEntity).\n Expected:\n" + _infoWitness + "\n Found:\n" + _existingWitness);
        }
        // household_membership keys on householdId itself, so its position is 1 even though the
        // column is not named id.
        final HashMap<String, TableInfo.Column> _columnsHouseholdMembership = new HashMap<String, TableInfo.Column>(3);
        _columnsHouseholdMembership.put("householdId", new TableInfo.Column("householdId", "TEXT", true, 1, null, 1));
        _columnsHouseholdMembership.put("householdName", new TableInfo.Column("householdName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouseholdMembership = ColumnSetFactory.putColumnAndCreateSet(_columnsHouseholdMembership, "realHouseholdId", new TableInfo.Column("realHouseholdId", "TEXT", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesHouseholdMembership = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHouseholdMembership = new TableInfo("household_membership", _columnsHouseholdMembership, _foreignKeysHouseholdMembership, _indicesHouseholdMembership);
        final TableInfo _existingHouseholdMembership = TableInfo.read(db, "household_membership");
        if (!_infoHouseholdMembership.equals(_existingHouseholdMembership)) {
            return new RoomOpenDelegate.ValidationResult(false, "household_membership(pl.velvenix.database.model.HouseholdMembershipEntity).\n Expected:\n" + _infoHouseholdMembership + "\n Found:\n" + _existingHouseholdMembership);
        }
        final HashMap<String, TableInfo.Column> _columnsBeneficiaryHouseholdMembershipCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsBeneficiaryHouseholdMembershipCrossRef.put("beneficiaryId", new TableInfo.Column("beneficiaryId", "TEXT", true, 1, null, 1));
        // householdId has key position 2 because it is the second column in PRIMARY
        // KEY(beneficiaryId, householdId). The final argument is 1 here, not 0, because exactly
        // one foreign key is added to the returned set just below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaryHouseholdMembershipCrossRef = ColumnSetFactory.putColumnAndCreateSet(_columnsBeneficiaryHouseholdMembershipCrossRef, "householdId", new TableInfo.Column("householdId", "TEXT", true, 2, null, 1), 1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. They mirror REFERENCES beneficiary(id) ON
        // UPDATE CASCADE ON DELETE CASCADE, and changing either action in only one place fails
        // validation.
        _foreignKeysBeneficiaryHouseholdMembershipCrossRef.add(new TableInfo.ForeignKey("beneficiary", "CASCADE", "CASCADE", Arrays.asList("beneficiaryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBeneficiaryHouseholdMembershipCrossRef = new HashSet<TableInfo.Index>(1);
        // The unique flag false and the single ASC order describe the plain CREATE INDEX in
        // createAllTables, which sorts ascending when no order is given.
        _indicesBeneficiaryHouseholdMembershipCrossRef.add(new TableInfo.Index("index_beneficiary_household_membership_cross_ref_householdId", false, Arrays.asList("householdId"), Arrays.asList("ASC")));
        final TableInfo _infoBeneficiaryHouseholdMembershipCrossRef = new TableInfo("beneficiary_household_membership_cross_ref", _columnsBeneficiaryHouseholdMembershipCrossRef, _foreignKeysBeneficiaryHouseholdMembershipCrossRef, _indicesBeneficiaryHouseholdMembershipCrossRef);
        final TableInfo _existingBeneficiaryHouseholdMembershipCrossRef = TableInfo.read(db, "beneficiary_household_membership_cross_ref");
        if (!_infoBeneficiaryHouseholdMembershipCrossRef.equals(_existingBeneficiaryHouseholdMembershipCrossRef)) {
            return new RoomOpenDelegate.ValidationResult(false, "beneficiary_household_membership_cross_ref(pl.velvenix.database.model.BeneficiaryHouseholdMembershipCrossRef).\n Expected:\n" + _infoBeneficiaryHouseholdMembershipCrossRef + "\n Found:\n" + _existingBeneficiaryHouseholdMembershipCrossRef);
        }
        // The capacity 2 covers id and eventData. A table with one key and one payload column
        // still goes through the same helper for its last column.
        final HashMap<String, TableInfo.Column> _columnsAnalytics = new HashMap<String, TableInfo.Column>(2);
        _columnsAnalytics.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalytics = ColumnSetFactory.putColumnAndCreateSet(_columnsAnalytics, "eventData", new TableInfo.Column("eventData", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesAnalytics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalytics = new TableInfo("analytics", _columnsAnalytics, _foreignKeysAnalytics, _indicesAnalytics);
        final TableInfo _existingAnalytics = TableInfo.read(db, "analytics");
        if (!_infoAnalytics.equals(_existingAnalytics)) {
            return new RoomOpenDelegate.ValidationResult(false, "analytics(pl.velvenix.database.model.AnalyticsEventEntity).\n Expected:\n" + _infoAnalytics + "\n Found:\n" + _existingAnalytics);
        }
        // canceled_distribution carries distribution's columns minus beneficiaryId and
        // householdId. Each table is checked on its own, so a change to one does not affect the
        // other.
        final HashMap<String, TableInfo.Column> _columnsCanceledDistribution = new HashMap<String, TableInfo.Column>(5);
        _columnsCanceledDistribution.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCanceledDistribution.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, 1));
        _columnsCanceledDistribution.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsCanceledDistribution.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCanceledDistribution = ColumnSetFactory.putColumnAndCreateSet(_columnsCanceledDistribution, "distributionSiteId", new TableInfo.Column("distributionSiteId", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesCanceledDistribution = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCanceledDistribution = new TableInfo("canceled_distribution", _columnsCanceledDistribution, _foreignKeysCanceledDistribution, _indicesCanceledDistribution);
        final TableInfo _existingCanceledDistribution = TableInfo.read(db, "canceled_distribution");
        if (!_infoCanceledDistribution.equals(_existingCanceledDistribution)) {
            return new RoomOpenDelegate.ValidationResult(false, "canceled_distribution(pl.velvenix.database.model.CanceledDistributionEntity).\n Expected:\n" + _infoCanceledDistribution + "\n Found:\n" + _existingCanceledDistribution);
        }
        // documentDistributionId is INTEGER and nullable, matching the CREATE text. No foreign key
        // ties it to distribution, so the expected foreign-key set stays empty.
        final HashMap<String, TableInfo.Column> _columnsBeneficiaryDocument = new HashMap<String, TableInfo.Column>(5);
        _columnsBeneficiaryDocument.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsBeneficiaryDocument.put("idNumber", new TableInfo.Column("idNumber", "TEXT", true, 0, null, 1));
        _columnsBeneficiaryDocument.put("idType", new TableInfo.Column("idType", "TEXT", true, 0, null, 1));
        _columnsBeneficiaryDocument.put("operationType", new TableInfo.Column("operationType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaryDocument = ColumnSetFactory.putColumnAndCreateSet(_columnsBeneficiaryDocument, "documentDistributionId", new TableInfo.Column("documentDistributionId", "INTEGER", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesBeneficiaryDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeneficiaryDocument = new TableInfo("beneficiary_document", _columnsBeneficiaryDocument, _foreignKeysBeneficiaryDocument, _indicesBeneficiaryDocument);
        final TableInfo _existingBeneficiaryDocument = TableInfo.read(db, "beneficiary_document");
        if (!_infoBeneficiaryDocument.equals(_existingBeneficiaryDocument)) {
            return new RoomOpenDelegate.ValidationResult(false, "beneficiary_document(pl.velvenix.database.model.BeneficiaryDocumentEntity).\n Expected:\n" + _infoBeneficiaryDocument + "\n Found:\n" + _existingBeneficiaryDocument);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceDailyCounter = new HashMap<String, TableInfo.Column>(4);
        // code and type receive key positions 1 and 2 in that order. Listing them the other way
        // round would fail validation even though the key covers the same columns.
        _columnsDeviceDailyCounter.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsDeviceDailyCounter.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsDeviceDailyCounter.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDailyCounter = ColumnSetFactory.putColumnAndCreateSet(_columnsDeviceDailyCounter, "siteId", new TableInfo.Column("siteId", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDeviceDailyCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceDailyCounter = new TableInfo("device_daily_counter", _columnsDeviceDailyCounter, _foreignKeysDeviceDailyCounter, _indicesDeviceDailyCounter);
        final TableInfo _existingDeviceDailyCounter = TableInfo.read(db, "device_daily_counter");
        if (!_infoDeviceDailyCounter.equals(_existingDeviceDailyCounter)) {
            return new RoomOpenDelegate.ValidationResult(false, "device_daily_counter(pl.velvenix.database.model.DeviceDailyCounterEntity).\n Expected:\n" + _infoDeviceDailyCounter + "\n Found:\n" + _existingDeviceDailyCounter);
        }
        // The three lookup tables that follow are validated identically: a TEXT id at key position
        // 1 and a required name added through the helper.
        final HashMap<String, TableInfo.Column> _columnsGovernorate = new HashMap<String, TableInfo.Column>(2);
        _columnsGovernorate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGovernorate = ColumnSetFactory.putColumnAndCreateSet(_columnsGovernorate, "name", new TableInfo.Column("name", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesGovernorate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGovernorate = new TableInfo("governorate", _columnsGovernorate, _foreignKeysGovernorate, _indicesGovernorate);
        final TableInfo _existingGovernorate = TableInfo.read(db, "governorate");
        if (!_infoGovernorate.equals(_existingGovernorate)) {
            return new RoomOpenDelegate.ValidationResult(false, "governorate(pl.velvenix.database.model.GovernorateEntity).\n Expected:\n" + _infoGovernorate + "\n Found:\n" + _existingGovernorate);
        }
        final HashMap<String, TableInfo.Column> _columnsDistributionPoint = new HashMap<String, TableInfo.Column>(2);
        _columnsDistributionPoint.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistributionPoint = ColumnSetFactory.putColumnAndCreateSet(_columnsDistributionPoint, "name", new TableInfo.Column("name", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDistributionPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistributionPoint = new TableInfo("distribution_point", _columnsDistributionPoint, _foreignKeysDistributionPoint, _indicesDistributionPoint);
        final TableInfo _existingDistributionPoint = TableInfo.read(db, "distribution_point");
        if (!_infoDistributionPoint.equals(_existingDistributionPoint)) {
            return new RoomOpenDelegate.ValidationResult(false, "distribution_point(pl.velvenix.database.model.DistributionPointEntity).\n Expected:\n" + _infoDistributionPoint + "\n Found:\n" + _existingDistributionPoint);
        }
        final HashMap<String, TableInfo.Column> _columnsDistributionSite = new HashMap<String, TableInfo.Column>(2);
        _columnsDistributionSite.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistributionSite = ColumnSetFactory.putColumnAndCreateSet(_columnsDistributionSite, "name", new TableInfo.Column("name", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesDistributionSite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistributionSite = new TableInfo("distribution_site", _columnsDistributionSite, _foreignKeysDistributionSite, _indicesDistributionSite);
        final TableInfo _existingDistributionSite = TableInfo.read(db, "distribution_site");
        if (!_infoDistributionSite.equals(_existingDistributionSite)) {
            return new RoomOpenDelegate.ValidationResult(false, "distribution_site(pl.velvenix.database.model.DistributionSiteEntity).\n Expected:\n" + _infoDistributionSite + "\n Found:\n" + _existingDistributionSite);
        }
        final HashMap<String, TableInfo.Column> _columnsPath = new HashMap<String, TableInfo.Column>(4);
        _columnsPath.put("distributionSiteId", new TableInfo.Column("distributionSiteId", "TEXT", true, 0, null, 1));
        _columnsPath.put("distributionPointId", new TableInfo.Column("distributionPointId", "TEXT", true, 0, null, 1));
        _columnsPath.put("governorateId", new TableInfo.Column("governorateId", "TEXT", true, 0, null, 1));
        // The helper adds whichever column comes last in the CREATE text, key or not. Here that is
        // path's id, so it carries key position 1 and notNull false.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPath = ColumnSetFactory.putColumnAndCreateSet(_columnsPath, "id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPath = new TableInfo("path", _columnsPath, _foreignKeysPath, _indicesPath);
        final TableInfo _existingPath = TableInfo.read(db, "path");
        if (!_infoPath.equals(_existingPath)) {
            return new RoomOpenDelegate.ValidationResult(false, "path(pl.velvenix.database.model.PathEntity).\n Expected:\n" + _infoPath + "\n Found:\n" + _existingPath);
        }
        final HashMap<String, TableInfo.Column> _columnsReturn = new HashMap<String, TableInfo.Column>(5);
        _columnsReturn.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, 1));
        _columnsReturn.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, 1));
        _columnsReturn.put("toOfficeId", new TableInfo.Column("toOfficeId", "TEXT", true, 0, null, 1));
        _columnsReturn.put("toUnitId", new TableInfo.Column("toUnitId", "TEXT", true, 0, null, 1));
        // As in path, the AUTOINCREMENT id is the column added last, with key position 1 and
        // notNull false.
        final HashSet<TableInfo.ForeignKey> _foreignKeysReturn = ColumnSetFactory.putColumnAndCreateSet(_columnsReturn, "id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesReturn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReturn = new TableInfo("return", _columnsReturn, _foreignKeysReturn, _indicesReturn);
        final TableInfo _existingReturn = TableInfo.read(db, "return");
        if (!_infoReturn.equals(_existingReturn)) {
            return new RoomOpenDelegate.ValidationResult(false, "return(pl.velvenix.database.model.ReturnEntity).\n Expected:\n" + _infoReturn + "\n Found:\n" + _existingReturn);
        }
        // verificationId is a required TEXT key at position 1. In verification_result, the same
        // name is an optional plain column.
        final HashMap<String, TableInfo.Column> _columnsVerificationData = new HashMap<String, TableInfo.Column>(10);
        _columnsVerificationData.put("verificationId", new TableInfo.Column("verificationId", "TEXT", true, 1, null, 1));
        _columnsVerificationData.put("idNumber", new TableInfo.Column("idNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationData.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationData.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationData.put("currentCycle", new TableInfo.Column("currentCycle", "TEXT", true, 0, null, 1));
        _columnsVerificationData.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsVerificationData.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, 1));
        _columnsVerificationData.put("householdId", new TableInfo.Column("householdId", "TEXT", false, 0, null, 1));
        _columnsVerificationData.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerificationData = ColumnSetFactory.putColumnAndCreateSet(_columnsVerificationData, "verificationSiteId", new TableInfo.Column("verificationSiteId", "TEXT", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesVerificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerificationData = new TableInfo("verification_data", _columnsVerificationData, _foreignKeysVerificationData, _indicesVerificationData);
        final TableInfo _existingVerificationData = TableInfo.read(db, "verification_data");
        if (!_infoVerificationData.equals(_existingVerificationData)) {
            return new RoomOpenDelegate.ValidationResult(false, "verification_data(pl.velvenix.database.model.VerificationDataEntity).\n Expected:\n" + _infoVerificationData + "\n Found:\n" + _existingVerificationData);
        }
        // The capacity 18 is verification_result's column count: seventeen puts plus cardType
        // added through the helper.
        final HashMap<String, TableInfo.Column> _columnsVerificationResult = new HashMap<String, TableInfo.Column>(18);
        _columnsVerificationResult.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsVerificationResult.put("verificationId", new TableInfo.Column("verificationId", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("currentCycle", new TableInfo.Column("currentCycle", "TEXT", true, 0, null, 1));
        _columnsVerificationResult.put("verificationSiteId", new TableInfo.Column("verificationSiteId", "TEXT", true, 0, null, 1));
        _columnsVerificationResult.put("idNumber", new TableInfo.Column("idNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("householdId", new TableInfo.Column("householdId", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsVerificationResult.put("unsuccessfulReason", new TableInfo.Column("unsuccessfulReason", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsVerificationResult.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsVerificationResult.put("updatedPhoneNumber", new TableInfo.Column("updatedPhoneNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("last4DigitsOfCardNumber", new TableInfo.Column("last4DigitsOfCardNumber", "TEXT", false, 0, null, 1));
        _columnsVerificationResult.put("collectorRole", new TableInfo.Column("collectorRole", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerificationResult = ColumnSetFactory.putColumnAndCreateSet(_columnsVerificationResult, "cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesVerificationResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerificationResult = new TableInfo("verification_result", _columnsVerificationResult, _foreignKeysVerificationResult, _indicesVerificationResult);
        final TableInfo _existingVerificationResult = TableInfo.read(db, "verification_result");
        if (!_infoVerificationResult.equals(_existingVerificationResult)) {
            return new RoomOpenDelegate.ValidationResult(false, "verification_result(pl.velvenix.database.model.VerificationResultEntity).\n Expected:\n" + _infoVerificationResult + "\n Found:\n" + _existingVerificationResult);
        }
        // isInternal is INTEGER NOT NULL in the CREATE text, so the column added through the
        // helper carries notNull true.
        final HashMap<String, TableInfo.Column> _columnsUnit = new HashMap<String, TableInfo.Column>(4);
        _columnsUnit.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUnit.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUnit.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnit = ColumnSetFactory.putColumnAndCreateSet(_columnsUnit, "isInternal", new TableInfo.Column("isInternal", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnit = new TableInfo("unit", _columnsUnit, _foreignKeysUnit, _indicesUnit);
        final TableInfo _existingUnit = TableInfo.read(db, "unit");
        if (!_infoUnit.equals(_existingUnit)) {
            return new RoomOpenDelegate.ValidationResult(false, "unit(pl.velvenix.database.model.UnitEntity).\n Expected:\n" + _infoUnit + "\n Found:\n" + _existingUnit);
        }
        // In phone_number_update, phoneNumber rejects nulls, unlike the optional phoneNumber
        // columns of item, beneficiary and the verification tables.
        final HashMap<String, TableInfo.Column> _columnsPhoneNumberUpdate = new HashMap<String, TableInfo.Column>(6);
        _columnsPhoneNumberUpdate.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPhoneNumberUpdate.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        _columnsPhoneNumberUpdate.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsPhoneNumberUpdate.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, 1));
        _columnsPhoneNumberUpdate.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
        // distributionSiteId is nullable here, while distribution and canceled_distribution
        // declare a column of the same name NOT NULL. Each expected description follows its own
        // CREATE text.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumberUpdate = ColumnSetFactory.putColumnAndCreateSet(_columnsPhoneNumberUpdate, "distributionSiteId", new TableInfo.Column("distributionSiteId", "TEXT", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesPhoneNumberUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneNumberUpdate = new TableInfo("phone_number_update", _columnsPhoneNumberUpdate, _foreignKeysPhoneNumberUpdate, _indicesPhoneNumberUpdate);
        final TableInfo _existingPhoneNumberUpdate = TableInfo.read(db, "phone_number_update");
        if (!_infoPhoneNumberUpdate.equals(_existingPhoneNumberUpdate)) {
            return new RoomOpenDelegate.ValidationResult(false, "phone_number_update(pl.velvenix.database.model.PhoneNumberUpdateEntity).\n Expected:\n" + _infoPhoneNumberUpdate + "\n Found:\n" + _existingPhoneNumberUpdate);
        }
        // Reached only after all nineteen tables have matched. A valid result carries no message,
        // so null is passed.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}

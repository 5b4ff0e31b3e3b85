package database.schema;

import app.distribution.model.Util;

import androidx.room.s_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import pl.velvenix.database.PIT2Database_Impl;
import pl.velvenix.wfppit.session.SessionUtils;
import sqlite.SqlDatabase;
import helper.ColumnSetFactory;

/**
 * Room open-helper delegate: creates, drops and validates the database schema.
 */
@SuppressWarnings("unchecked")
public final class DatabaseSchemaDelegate extends s_2 {
    /**
     * Kept only so that d can hand each opened connection to it.
     */
    public final PIT2Database_Impl database;

    public DatabaseSchemaDelegate(final PIT2Database_Impl db) {
        // The first string must stay identical to the hash that a writes into room_master_table;
        // the two are literal copies and nothing here derives one from the other, so changing the
        // schema means updating both.
        super("65b59e832b6e556c93a5e8d0c0884a40", 31, "ae34540e4fb0a4c63519389607d3e1f3");
        this.database = db;
    }

    /**
     * Creates all 19 tables, the cross-ref index and the hash bookkeeping row. Each statement is
     * idempotent, so calling this on a database that already has the schema changes nothing but
     * the stored hash.
     */
    @Override
    public void a(final SqlDatabase db) {
        // IF NOT EXISTS makes a rerun leave existing tables and their rows alone. Every column
        // name, type, NOT NULL flag and key here must be repeated in the description for the same
        // table in g, or validation reports a mismatch.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `item` (`id` TEXT NOT NULL, `boxTab` TEXT NOT NULL, `barcode` TEXT NOT NULL, `scopecardNumber` TEXT, `phoneNumber` TEXT, `caseNumber` TEXT, `boxNumber` TEXT NOT NULL, `subType` TEXT NOT NULL, `householdId` TEXT, `toOfficeId` TEXT, `toUnitId` TEXT, `lastActionDate` TEXT NOT NULL, `lastDistributionDate` TEXT, `phase` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `beneficiary` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT NOT NULL, `isMainBeneficiary` INTEGER NOT NULL, `householdId` TEXT NOT NULL, `householdName` TEXT, `realHouseholdId` TEXT, `idNumber` TEXT, `idType` TEXT, `distributedItemId` TEXT, `birthDate` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT means SQLite never hands out an id that was used before, even after rows
        // are deleted. The id column stays nullable in the declaration, so it must be described as
        // nullable in g.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `distribution` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `barcode` TEXT NOT NULL, `beneficiaryId` TEXT NOT NULL, `householdId` TEXT NOT NULL, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL)");
        // witnessDistributionId is a nullable INTEGER with no foreign key, so the database accepts
        // any value, or null, without checking another table.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `witness` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idNumber` TEXT NOT NULL, `idType` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `witnessDistributionId` INTEGER)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `household_membership` (`householdId` TEXT NOT NULL, `householdName` TEXT, `realHouseholdId` TEXT, PRIMARY KEY(`householdId`))");
        // With foreign keys enabled, deleting a beneficiary removes its cross-ref rows, and
        // changing a beneficiary id rewrites beneficiaryId here. Inserting a cross-ref row whose
        // beneficiaryId has no matching beneficiary fails. householdId has no foreign key, so it
        // is never checked against household_membership.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `beneficiary_household_membership_cross_ref` (`beneficiaryId` TEXT NOT NULL, `householdId` TEXT NOT NULL, PRIMARY KEY(`beneficiaryId`, `householdId`), FOREIGN KEY(`beneficiaryId`) REFERENCES `beneficiary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The composite primary key leads with beneficiaryId, so it only serves lookups by
        // beneficiary. This separate index covers lookups by householdId alone. Its name must
        // match the index description built in g exactly.
        SessionUtils.executeSql(db, "CREATE INDEX IF NOT EXISTS `index_beneficiary_household_membership_cross_ref_householdId` ON `beneficiary_household_membership_cross_ref` (`householdId`)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `eventData` TEXT NOT NULL)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `canceled_distribution` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `barcode` TEXT NOT NULL, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, `distributionSiteId` TEXT NOT NULL)");
        // documentDistributionId is likewise a nullable INTEGER with no foreign key, so no
        // reference check applies to it.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `beneficiary_document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idNumber` TEXT NOT NULL, `idType` TEXT NOT NULL, `operationType` TEXT NOT NULL, `documentDistributionId` INTEGER)");
        // The key is (code, type) only, so there is at most one row per pair. A second row with
        // the same code and type but a different date or siteId conflicts with the first instead
        // of adding a new row.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `device_daily_counter` (`code` TEXT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `siteId` TEXT NOT NULL, PRIMARY KEY(`code`, `type`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `governorate` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `distribution_point` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `distribution_site` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `path` (`distributionSiteId` TEXT NOT NULL, `distributionPointId` TEXT NOT NULL, `governorateId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Every name is backquoted, so a table called return is accepted as an identifier here and
        // in b and g alike.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `return` (`items` TEXT NOT NULL, `itemType` TEXT NOT NULL, `toOfficeId` TEXT NOT NULL, `toUnitId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // verificationId is a TEXT primary key, so each verification appears once. In
        // verification_result the same column is nullable and unkeyed, so it may repeat or be
        // null.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `verification_data` (`verificationId` TEXT NOT NULL, `idNumber` TEXT, `cardNumber` TEXT, `phoneNumber` TEXT, `currentCycle` TEXT NOT NULL, `status` TEXT NOT NULL, `itemType` TEXT, `householdId` TEXT, `cardType` TEXT, `verificationSiteId` TEXT, PRIMARY KEY(`verificationId`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `verification_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `verificationId` TEXT, `currentCycle` TEXT NOT NULL, `verificationSiteId` TEXT NOT NULL, `idNumber` TEXT, `cardNumber` TEXT, `phoneNumber` TEXT, `householdId` TEXT, `itemType` TEXT, `status` TEXT NOT NULL, `unsuccessfulReason` TEXT, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, `updatedPhoneNumber` TEXT, `comment` TEXT, `last4DigitsOfCardNumber` TEXT, `collectorRole` TEXT, `cardType` TEXT)");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `unit` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `isInternal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `phone_number_update` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` TEXT NOT NULL, `userId` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `distributionSiteId` TEXT)");
        // This table is not dropped by b, so it outlives a drop-and-recreate cycle; its single row
        // is replaced by the insert that follows.
        SessionUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row in this table, so running a
        // again overwrites the stored hash instead of adding a second row.
        SessionUtils.executeSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65b59e832b6e556c93a5e8d0c0884a40')");
    }

    /**
     * Drops the 19 data tables. room_master_table and the cross-ref index are not listed: the
     * index goes away with its table, and the master table is kept.
     */
    @Override
    public void b(final SqlDatabase db) {
        // IF EXISTS lets this run against a database where only some tables exist. The list covers
        // the same 19 tables that a creates and g checks, so a table added to one must be added to
        // all three.
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `item`");
        // With foreign keys enabled, dropping beneficiary first deletes its rows, and the cascade
        // empties matching cross-ref rows before that table is dropped a few steps later.
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `beneficiary`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `distribution`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `witness`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `household_membership`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `beneficiary_household_membership_cross_ref`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `analytics`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `canceled_distribution`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `beneficiary_document`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `device_daily_counter`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `governorate`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `distribution_point`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `distribution_site`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `path`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `return`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `verification_data`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `verification_result`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `unit`");
        SessionUtils.executeSql(db, "DROP TABLE IF EXISTS `phone_number_update`");
    }

    @Override
    public void c(final SqlDatabase db) {
    }

    /**
     * Enables foreign keys first, then passes the connection to the database field.
     */
    @Override
    public void d(final SqlDatabase db) {
        SessionUtils.executeSql(db, "PRAGMA foreign_keys = ON");
        this.database.s(db);
    }

    @Override
    public void e(final SqlDatabase db) {
    }

    @Override
    public void f(final SqlDatabase db) {
        androidx.room.util.a_2.b( db);
    }

    /**
     * Compares every expected table with the one found in the database; the first mismatch
     * yields an invalid result carrying the expected and found descriptions.
     */
    @Override
    public s_2.a_2 g(final SqlDatabase db) {
        // The capacity counts all columns: 13 puts below plus phase added by the factory call
        // gives 14. The other tables follow the same rule, for example 17 + 1 = 18 for
        // verification_result.
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsItem = new HashMap<String, androidx.room.util.f_2.a_2>(14);
        _columnsItem.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsItem.put("boxTab", new androidx.room.util.f_2.a_2(0, 1, "boxTab", "TEXT", null, true));
        _columnsItem.put("barcode", new androidx.room.util.f_2.a_2(0, 1, "barcode", "TEXT", null, true));
        _columnsItem.put("scopecardNumber", new androidx.room.util.f_2.a_2(0, 1, "scopecardNumber", "TEXT", null, false));
        _columnsItem.put("phoneNumber", new androidx.room.util.f_2.a_2(0, 1, "phoneNumber", "TEXT", null, false));
        _columnsItem.put("caseNumber", new androidx.room.util.f_2.a_2(0, 1, "caseNumber", "TEXT", null, false));
        _columnsItem.put("boxNumber", new androidx.room.util.f_2.a_2(0, 1, "boxNumber", "TEXT", null, true));
        _columnsItem.put("subType", new androidx.room.util.f_2.a_2(0, 1, "subType", "TEXT", null, true));
        _columnsItem.put("householdId", new androidx.room.util.f_2.a_2(0, 1, "householdId", "TEXT", null, false));
        _columnsItem.put("toOfficeId", new androidx.room.util.f_2.a_2(0, 1, "toOfficeId", "TEXT", null, false));
        _columnsItem.put("toUnitId", new androidx.room.util.f_2.a_2(0, 1, "toUnitId", "TEXT", null, false));
        _columnsItem.put("lastActionDate", new androidx.room.util.f_2.a_2(0, 1, "lastActionDate", "TEXT", null, true));
        _columnsItem.put("lastDistributionDate", new androidx.room.util.f_2.a_2(0, 1, "lastDistributionDate", "TEXT", null, false));
        // Adds the last column and creates the foreign-key set with the given capacity
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysItem = ColumnSetFactory.putColumnAndCreateSet(_columnsItem, "phase", new androidx.room.util.f_2.a_2(0, 1, "phase", "TEXT", null, true), 0);
        // item declares no index in a, so the expected index set stays empty; adding a CREATE
        // INDEX there requires adding its description here.
        final HashSet<androidx.room.util.f_2.d_2> _indicesItem = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoItem = new androidx.room.util.f_2("item", _columnsItem, _foreignKeysItem, _indicesItem);
        final androidx.room.util.f_2 _existingItem = androidx.room.util.f_2.a(db, "item");
        // The check stops at the first differing table, so a report names only that table even if
        // later tables also differ.
        if (!_infoItem.equals(_existingItem)) {
            // The message names the table and the entity class and carries both descriptions, so
            // the failing column can be read off by comparing the Expected and Found parts.
            return new s_2.a_2(Util.concatRoomPair("item(pl.velvenix.database.model.ItemEntity).\n Expected:\n", _infoItem, "\n Found:\n", _existingItem), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsBeneficiary = new HashMap<String, androidx.room.util.f_2.a_2>(12);
        _columnsBeneficiary.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsBeneficiary.put("firstName", new androidx.room.util.f_2.a_2(0, 1, "firstName", "TEXT", null, false));
        _columnsBeneficiary.put("lastName", new androidx.room.util.f_2.a_2(0, 1, "lastName", "TEXT", null, true));
        _columnsBeneficiary.put("isMainBeneficiary", new androidx.room.util.f_2.a_2(0, 1, "isMainBeneficiary", "INTEGER", null, true));
        _columnsBeneficiary.put("householdId", new androidx.room.util.f_2.a_2(0, 1, "householdId", "TEXT", null, true));
        _columnsBeneficiary.put("householdName", new androidx.room.util.f_2.a_2(0, 1, "householdName", "TEXT", null, false));
        _columnsBeneficiary.put("realHouseholdId", new androidx.room.util.f_2.a_2(0, 1, "realHouseholdId", "TEXT", null, false));
        _columnsBeneficiary.put("idNumber", new androidx.room.util.f_2.a_2(0, 1, "idNumber", "TEXT", null, false));
        _columnsBeneficiary.put("idType", new androidx.room.util.f_2.a_2(0, 1, "idType", "TEXT", null, false));
        _columnsBeneficiary.put("distributedItemId", new androidx.room.util.f_2.a_2(0, 1, "distributedItemId", "TEXT", null, false));
        _columnsBeneficiary.put("birthDate", new androidx.room.util.f_2.a_2(0, 1, "birthDate", "TEXT", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysBeneficiary = ColumnSetFactory.putColumnAndCreateSet(_columnsBeneficiary, "phoneNumber", new androidx.room.util.f_2.a_2(0, 1, "phoneNumber", "TEXT", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesBeneficiary = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoBeneficiary = new androidx.room.util.f_2("beneficiary", _columnsBeneficiary, _foreignKeysBeneficiary, _indicesBeneficiary);
        final androidx.room.util.f_2 _existingBeneficiary = androidx.room.util.f_2.a(db, "beneficiary");
        if (!_infoBeneficiary.equals(_existingBeneficiary)) {
            return new s_2.a_2(Util.concatRoomPair("beneficiary(pl.velvenix.database.model.BeneficiaryEntity).\n Expected:\n", _infoBeneficiary, "\n Found:\n", _existingBeneficiary), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDistribution = new HashMap<String, androidx.room.util.f_2.a_2>(7);
        // false matches the DDL, which declares this INTEGER PRIMARY KEY AUTOINCREMENT without NOT
        // NULL. Inserting a null id makes SQLite assign the next id.
        _columnsDistribution.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false));
        _columnsDistribution.put("barcode", new androidx.room.util.f_2.a_2(0, 1, "barcode", "TEXT", null, true));
        _columnsDistribution.put("beneficiaryId", new androidx.room.util.f_2.a_2(0, 1, "beneficiaryId", "TEXT", null, true));
        _columnsDistribution.put("householdId", new androidx.room.util.f_2.a_2(0, 1, "householdId", "TEXT", null, true));
        _columnsDistribution.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "TEXT", null, true));
        _columnsDistribution.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDistribution = ColumnSetFactory.putColumnAndCreateSet(_columnsDistribution, "distributionSiteId", new androidx.room.util.f_2.a_2(0, 1, "distributionSiteId", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDistribution = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoDistribution = new androidx.room.util.f_2("distribution", _columnsDistribution, _foreignKeysDistribution, _indicesDistribution);
        final androidx.room.util.f_2 _existingDistribution = androidx.room.util.f_2.a(db, "distribution");
        if (!_infoDistribution.equals(_existingDistribution)) {
            return new s_2.a_2(Util.concatRoomPair("distribution(pl.velvenix.database.model.DistributionEntity).\n Expected:\n", _infoDistribution, "\n Found:\n", _existingDistribution), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsWitness = new HashMap<String, androidx.room.util.f_2.a_2>(6);
        _columnsWitness.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false));
        _columnsWitness.put("idNumber", new androidx.room.util.f_2.a_2(0, 1, "idNumber", "TEXT", null, true));
        _columnsWitness.put("idType", new androidx.room.util.f_2.a_2(0, 1, "idType", "TEXT", null, true));
        _columnsWitness.put("firstName", new androidx.room.util.f_2.a_2(0, 1, "firstName", "TEXT", null, true));
        _columnsWitness.put("lastName", new androidx.room.util.f_2.a_2(0, 1, "lastName", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysWitness = ColumnSetFactory.putColumnAndCreateSet(_columnsWitness, "witnessDistributionId", new androidx.room.util.f_2.a_2(0, 1, "witnessDistributionId", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesWitness = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoWitness = new androidx.room.util.f_2("witness", _columnsWitness, _foreignKeysWitness, _indicesWitness);
        final androidx.room.util.f_2 _existingWitness = androidx.room.util.f_2.a(db, "witness");
        if (!_infoWitness.equals(_existingWitness)) {
            return new s_2.a_2(Util.concatRoomPair("witness(pl.velvenix.database.model.WitnessEntity).\n Expected:\n", _infoWitness, "\n Found:\n", _existingWitness), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsHouseholdMembership = new HashMap<String, androidx.room.util.f_2.a_2>(3);
        _columnsHouseholdMembership.put("householdId", new androidx.room.util.f_2.a_2(1, 1, "householdId", "TEXT", null, true));
        _columnsHouseholdMembership.put("householdName", new androidx.room.util.f_2.a_2(0, 1, "householdName", "TEXT", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysHouseholdMembership = ColumnSetFactory.putColumnAndCreateSet(_columnsHouseholdMembership, "realHouseholdId", new androidx.room.util.f_2.a_2(0, 1, "realHouseholdId", "TEXT", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesHouseholdMembership = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoHouseholdMembership = new androidx.room.util.f_2("household_membership", _columnsHouseholdMembership, _foreignKeysHouseholdMembership, _indicesHouseholdMembership);
        final androidx.room.util.f_2 _existingHouseholdMembership = androidx.room.util.f_2.a(db, "household_membership");
        if (!_infoHouseholdMembership.equals(_existingHouseholdMembership)) {
            return new s_2.a_2(Util.concatRoomPair("household_membership(pl.velvenix.database.model.HouseholdMembershipEntity).\n Expected:\n", _infoHouseholdMembership, "\n Found:\n", _existingHouseholdMembership), false);
        }
        // The capacity 2 covers beneficiaryId plus householdId, which is added by the factory
        // call.
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsBeneficiaryHouseholdMembershipCrossRef = new HashMap<String, androidx.room.util.f_2.a_2>(2);
        _columnsBeneficiaryHouseholdMembershipCrossRef.put("beneficiaryId", new androidx.room.util.f_2.a_2(1, 1, "beneficiaryId", "TEXT", null, true));
        // householdId carries 2 and beneficiaryId carries 1, following their order in PRIMARY
        // KEY(`beneficiaryId`, `householdId`). The trailing 1 sizes the returned set for the
        // single foreign key added next, whereas every other table passes 0 because it declares
        // none.
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysBeneficiaryHouseholdMembershipCrossRef = ColumnSetFactory.putColumnAndCreateSet(_columnsBeneficiaryHouseholdMembershipCrossRef, "householdId", new androidx.room.util.f_2.a_2(2, 1, "householdId", "TEXT", null, true), 1);
        // This must mirror the FOREIGN KEY clause in a: parent table beneficiary, CASCADE for both
        // update and delete, and beneficiaryId mapped to id. Any difference makes the comparison
        // below fail.
        _foreignKeysBeneficiaryHouseholdMembershipCrossRef.add(new androidx.room.util.f_2.c_2("beneficiary", "CASCADE", "CASCADE", Arrays.asList("beneficiaryId"), Arrays.asList("id")));
        final HashSet<androidx.room.util.f_2.d_2> _indicesBeneficiaryHouseholdMembershipCrossRef = new HashSet<androidx.room.util.f_2.d_2>(1);
        // The name, the single column and ASC follow the CREATE INDEX in a. The trailing false
        // corresponds to that index being a plain one rather than UNIQUE.
        _indicesBeneficiaryHouseholdMembershipCrossRef.add(new androidx.room.util.f_2.d_2("index_beneficiary_household_membership_cross_ref_householdId", Arrays.asList("householdId"), Arrays.asList("ASC"), false));
        final androidx.room.util.f_2 _infoBeneficiaryHouseholdMembershipCrossRef = new androidx.room.util.f_2("beneficiary_household_membership_cross_ref", _columnsBeneficiaryHouseholdMembershipCrossRef, _foreignKeysBeneficiaryHouseholdMembershipCrossRef, _indicesBeneficiaryHouseholdMembershipCrossRef);
        final androidx.room.util.f_2 _existingBeneficiaryHouseholdMembershipCrossRef = androidx.room.util.f_2.a(db, "beneficiary_household_membership_cross_ref");
        if (!_infoBeneficiaryHouseholdMembershipCrossRef.equals(_existingBeneficiaryHouseholdMembershipCrossRef)) {
            return new s_2.a_2(Util.concatRoomPair("beneficiary_household_membership_cross_ref(pl.velvenix.database.model.BeneficiaryHouseholdMembershipCrossRef).\n Expected:\n", _infoBeneficiaryHouseholdMembershipCrossRef, "\n Found:\n", _existingBeneficiaryHouseholdMembershipCrossRef), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsAnalytics = new HashMap<String, androidx.room.util.f_2.a_2>(2);
        _columnsAnalytics.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysAnalytics = ColumnSetFactory.putColumnAndCreateSet(_columnsAnalytics, "eventData", new androidx.room.util.f_2.a_2(0, 1, "eventData", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesAnalytics = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoAnalytics = new androidx.room.util.f_2("analytics", _columnsAnalytics, _foreignKeysAnalytics, _indicesAnalytics);
        final androidx.room.util.f_2 _existingAnalytics = androidx.room.util.f_2.a(db, "analytics");
        if (!_infoAnalytics.equals(_existingAnalytics)) {
            return new s_2.a_2(Util.concatRoomPair("analytics(pl.velvenix.database.model.AnalyticsEventEntity).\n Expected:\n", _infoAnalytics, "\n Found:\n", _existingAnalytics), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsCanceledDistribution = new HashMap<String, androidx.room.util.f_2.a_2>(5);
        _columnsCanceledDistribution.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false));
        _columnsCanceledDistribution.put("barcode", new androidx.room.util.f_2.a_2(0, 1, "barcode", "TEXT", null, true));
        _columnsCanceledDistribution.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "TEXT", null, true));
        _columnsCanceledDistribution.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysCanceledDistribution = ColumnSetFactory.putColumnAndCreateSet(_columnsCanceledDistribution, "distributionSiteId", new androidx.room.util.f_2.a_2(0, 1, "distributionSiteId", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesCanceledDistribution = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoCanceledDistribution = new androidx.room.util.f_2("canceled_distribution", _columnsCanceledDistribution, _foreignKeysCanceledDistribution, _indicesCanceledDistribution);
        final androidx.room.util.f_2 _existingCanceledDistribution = androidx.room.util.f_2.a(db, "canceled_distribution");
        if (!_infoCanceledDistribution.equals(_existingCanceledDistribution)) {
            return new s_2.a_2(Util.concatRoomPair("canceled_distribution(pl.velvenix.database.model.CanceledDistributionEntity).\n Expected:\n", _infoCanceledDistribution, "\n Found:\n", _existingCanceledDistribution), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsBeneficiaryDocument = new HashMap<String, androidx.room.util.f_2.a_2>(5);
        _columnsBeneficiaryDocument.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false));
        _columnsBeneficiaryDocument.put("idNumber", new androidx.room.util.f_2.a_2(0, 1, "idNumber", "TEXT", null, true));
        _columnsBeneficiaryDocument.put("idType", new androidx.room.util.f_2.a_2(0, 1, "idType", "TEXT", null, true));
        _columnsBeneficiaryDocument.put("operationType", new androidx.room.util.f_2.a_2(0, 1, "operationType", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysBeneficiaryDocument = ColumnSetFactory.putColumnAndCreateSet(_columnsBeneficiaryDocument, "documentDistributionId", new androidx.room.util.f_2.a_2(0, 1, "documentDistributionId", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesBeneficiaryDocument = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoBeneficiaryDocument = new androidx.room.util.f_2("beneficiary_document", _columnsBeneficiaryDocument, _foreignKeysBeneficiaryDocument, _indicesBeneficiaryDocument);
        final androidx.room.util.f_2 _existingBeneficiaryDocument = androidx.room.util.f_2.a(db, "beneficiary_document");
        if (!_infoBeneficiaryDocument.equals(_existingBeneficiaryDocument)) {
            return new s_2.a_2(Util.concatRoomPair("beneficiary_document(pl.velvenix.database.model.BeneficiaryDocumentEntity).\n Expected:\n", _infoBeneficiaryDocument, "\n Found:\n", _existingBeneficiaryDocument), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDeviceDailyCounter = new HashMap<String, androidx.room.util.f_2.a_2>(4);
        _columnsDeviceDailyCounter.put("code", new androidx.room.util.f_2.a_2(1, 1, "code", "TEXT", null, true));
        _columnsDeviceDailyCounter.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "TEXT", null, true));
        // code carries 1 and type carries 2, matching PRIMARY KEY(`code`, `type`) in a, while
        // non-key columns carry 0. Reordering the key in the DDL means swapping these numbers.
        _columnsDeviceDailyCounter.put("type", new androidx.room.util.f_2.a_2(2, 1, "type", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDeviceDailyCounter = ColumnSetFactory.putColumnAndCreateSet(_columnsDeviceDailyCounter, "siteId", new androidx.room.util.f_2.a_2(0, 1, "siteId", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDeviceDailyCounter = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoDeviceDailyCounter = new androidx.room.util.f_2("device_daily_counter", _columnsDeviceDailyCounter, _foreignKeysDeviceDailyCounter, _indicesDeviceDailyCounter);
        final androidx.room.util.f_2 _existingDeviceDailyCounter = androidx.room.util.f_2.a(db, "device_daily_counter");
        if (!_infoDeviceDailyCounter.equals(_existingDeviceDailyCounter)) {
            return new s_2.a_2(Util.concatRoomPair("device_daily_counter(pl.velvenix.database.model.DeviceDailyCounterEntity).\n Expected:\n", _infoDeviceDailyCounter, "\n Found:\n", _existingDeviceDailyCounter), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsGovernorate = new HashMap<String, androidx.room.util.f_2.a_2>(2);
        _columnsGovernorate.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysGovernorate = ColumnSetFactory.putColumnAndCreateSet(_columnsGovernorate, "name", new androidx.room.util.f_2.a_2(0, 1, "name", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesGovernorate = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoGovernorate = new androidx.room.util.f_2("governorate", _columnsGovernorate, _foreignKeysGovernorate, _indicesGovernorate);
        final androidx.room.util.f_2 _existingGovernorate = androidx.room.util.f_2.a(db, "governorate");
        if (!_infoGovernorate.equals(_existingGovernorate)) {
            return new s_2.a_2(Util.concatRoomPair("governorate(pl.velvenix.database.model.GovernorateEntity).\n Expected:\n", _infoGovernorate, "\n Found:\n", _existingGovernorate), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDistributionPoint = new HashMap<String, androidx.room.util.f_2.a_2>(2);
        _columnsDistributionPoint.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDistributionPoint = ColumnSetFactory.putColumnAndCreateSet(_columnsDistributionPoint, "name", new androidx.room.util.f_2.a_2(0, 1, "name", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDistributionPoint = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoDistributionPoint = new androidx.room.util.f_2("distribution_point", _columnsDistributionPoint, _foreignKeysDistributionPoint, _indicesDistributionPoint);
        final androidx.room.util.f_2 _existingDistributionPoint = androidx.room.util.f_2.a(db, "distribution_point");
        if (!_infoDistributionPoint.equals(_existingDistributionPoint)) {
            return new s_2.a_2(Util.concatRoomPair("distribution_point(pl.velvenix.database.model.DistributionPointEntity).\n Expected:\n", _infoDistributionPoint, "\n Found:\n", _existingDistributionPoint), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsDistributionSite = new HashMap<String, androidx.room.util.f_2.a_2>(2);
        _columnsDistributionSite.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysDistributionSite = ColumnSetFactory.putColumnAndCreateSet(_columnsDistributionSite, "name", new androidx.room.util.f_2.a_2(0, 1, "name", "TEXT", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesDistributionSite = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoDistributionSite = new androidx.room.util.f_2("distribution_site", _columnsDistributionSite, _foreignKeysDistributionSite, _indicesDistributionSite);
        final androidx.room.util.f_2 _existingDistributionSite = androidx.room.util.f_2.a(db, "distribution_site");
        if (!_infoDistributionSite.equals(_existingDistributionSite)) {
            return new s_2.a_2(Util.concatRoomPair("distribution_site(pl.velvenix.database.model.DistributionSiteEntity).\n Expected:\n", _infoDistributionSite, "\n Found:\n", _existingDistributionSite), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsPath = new HashMap<String, androidx.room.util.f_2.a_2>(4);
        _columnsPath.put("distributionSiteId", new androidx.room.util.f_2.a_2(0, 1, "distributionSiteId", "TEXT", null, true));
        _columnsPath.put("distributionPointId", new androidx.room.util.f_2.a_2(0, 1, "distributionPointId", "TEXT", null, true));
        _columnsPath.put("governorateId", new androidx.room.util.f_2.a_2(0, 1, "governorateId", "TEXT", null, true));
        // In path and return the id column is the last one in the DDL, which is why it goes
        // through the factory call. A HashMap keeps no insertion order, so the order of these puts
        // has no meaning of its own.
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysPath = ColumnSetFactory.putColumnAndCreateSet(_columnsPath, "id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesPath = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoPath = new androidx.room.util.f_2("path", _columnsPath, _foreignKeysPath, _indicesPath);
        final androidx.room.util.f_2 _existingPath = androidx.room.util.f_2.a(db, "path");
        if (!_infoPath.equals(_existingPath)) {
            return new s_2.a_2(Util.concatRoomPair("path(pl.velvenix.database.model.PathEntity).\n Expected:\n", _infoPath, "\n Found:\n", _existingPath), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsReturn = new HashMap<String, androidx.room.util.f_2.a_2>(5);
        _columnsReturn.put("items", new androidx.room.util.f_2.a_2(0, 1, "items", "TEXT", null, true));
        _columnsReturn.put("itemType", new androidx.room.util.f_2.a_2(0, 1, "itemType", "TEXT", null, true));
        _columnsReturn.put("toOfficeId", new androidx.room.util.f_2.a_2(0, 1, "toOfficeId", "TEXT", null, true));
        _columnsReturn.put("toUnitId", new androidx.room.util.f_2.a_2(0, 1, "toUnitId", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysReturn = ColumnSetFactory.putColumnAndCreateSet(_columnsReturn, "id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesReturn = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoReturn = new androidx.room.util.f_2("return", _columnsReturn, _foreignKeysReturn, _indicesReturn);
        final androidx.room.util.f_2 _existingReturn = androidx.room.util.f_2.a(db, "return");
        if (!_infoReturn.equals(_existingReturn)) {
            return new s_2.a_2(Util.concatRoomPair("return(pl.velvenix.database.model.ReturnEntity).\n Expected:\n", _infoReturn, "\n Found:\n", _existingReturn), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsVerificationData = new HashMap<String, androidx.room.util.f_2.a_2>(10);
        _columnsVerificationData.put("verificationId", new androidx.room.util.f_2.a_2(1, 1, "verificationId", "TEXT", null, true));
        _columnsVerificationData.put("idNumber", new androidx.room.util.f_2.a_2(0, 1, "idNumber", "TEXT", null, false));
        _columnsVerificationData.put("cardNumber", new androidx.room.util.f_2.a_2(0, 1, "cardNumber", "TEXT", null, false));
        _columnsVerificationData.put("phoneNumber", new androidx.room.util.f_2.a_2(0, 1, "phoneNumber", "TEXT", null, false));
        _columnsVerificationData.put("currentCycle", new androidx.room.util.f_2.a_2(0, 1, "currentCycle", "TEXT", null, true));
        _columnsVerificationData.put("status", new androidx.room.util.f_2.a_2(0, 1, "status", "TEXT", null, true));
        _columnsVerificationData.put("itemType", new androidx.room.util.f_2.a_2(0, 1, "itemType", "TEXT", null, false));
        _columnsVerificationData.put("householdId", new androidx.room.util.f_2.a_2(0, 1, "householdId", "TEXT", null, false));
        _columnsVerificationData.put("cardType", new androidx.room.util.f_2.a_2(0, 1, "cardType", "TEXT", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysVerificationData = ColumnSetFactory.putColumnAndCreateSet(_columnsVerificationData, "verificationSiteId", new androidx.room.util.f_2.a_2(0, 1, "verificationSiteId", "TEXT", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesVerificationData = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoVerificationData = new androidx.room.util.f_2("verification_data", _columnsVerificationData, _foreignKeysVerificationData, _indicesVerificationData);
        final androidx.room.util.f_2 _existingVerificationData = androidx.room.util.f_2.a(db, "verification_data");
        if (!_infoVerificationData.equals(_existingVerificationData)) {
            return new s_2.a_2(Util.concatRoomPair("verification_data(pl.velvenix.database.model.VerificationDataEntity).\n Expected:\n", _infoVerificationData, "\n Found:\n", _existingVerificationData), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsVerificationResult = new HashMap<String, androidx.room.util.f_2.a_2>(18);
        _columnsVerificationResult.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false));
        _columnsVerificationResult.put("verificationId", new androidx.room.util.f_2.a_2(0, 1, "verificationId", "TEXT", null, false));
        _columnsVerificationResult.put("currentCycle", new androidx.room.util.f_2.a_2(0, 1, "currentCycle", "TEXT", null, true));
        _columnsVerificationResult.put("verificationSiteId", new androidx.room.util.f_2.a_2(0, 1, "verificationSiteId", "TEXT", null, true));
        _columnsVerificationResult.put("idNumber", new androidx.room.util.f_2.a_2(0, 1, "idNumber", "TEXT", null, false));
        _columnsVerificationResult.put("cardNumber", new androidx.room.util.f_2.a_2(0, 1, "cardNumber", "TEXT", null, false));
        _columnsVerificationResult.put("phoneNumber", new androidx.room.util.f_2.a_2(0, 1, "phoneNumber", "TEXT", null, false));
        _columnsVerificationResult.put("householdId", new androidx.room.util.f_2.a_2(0, 1, "householdId", "TEXT", null, false));
        _columnsVerificationResult.put("itemType", new androidx.room.util.f_2.a_2(0, 1, "itemType", "TEXT", null, false));
        _columnsVerificationResult.put("status", new androidx.room.util.f_2.a_2(0, 1, "status", "TEXT", null, true));
        _columnsVerificationResult.put("unsuccessfulReason", new androidx.room.util.f_2.a_2(0, 1, "unsuccessfulReason", "TEXT", null, false));
        _columnsVerificationResult.put("date", new androidx.room.util.f_2.a_2(0, 1, "date", "TEXT", null, true));
        _columnsVerificationResult.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, true));
        _columnsVerificationResult.put("updatedPhoneNumber", new androidx.room.util.f_2.a_2(0, 1, "updatedPhoneNumber", "TEXT", null, false));
        _columnsVerificationResult.put("comment", new androidx.room.util.f_2.a_2(0, 1, "comment", "TEXT", null, false));
        _columnsVerificationResult.put("last4DigitsOfCardNumber", new androidx.room.util.f_2.a_2(0, 1, "last4DigitsOfCardNumber", "TEXT", null, false));
        _columnsVerificationResult.put("collectorRole", new androidx.room.util.f_2.a_2(0, 1, "collectorRole", "TEXT", null, false));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysVerificationResult = ColumnSetFactory.putColumnAndCreateSet(_columnsVerificationResult, "cardType", new androidx.room.util.f_2.a_2(0, 1, "cardType", "TEXT", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesVerificationResult = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoVerificationResult = new androidx.room.util.f_2("verification_result", _columnsVerificationResult, _foreignKeysVerificationResult, _indicesVerificationResult);
        final androidx.room.util.f_2 _existingVerificationResult = androidx.room.util.f_2.a(db, "verification_result");
        if (!_infoVerificationResult.equals(_existingVerificationResult)) {
            return new s_2.a_2(Util.concatRoomPair("verification_result(pl.velvenix.database.model.VerificationResultEntity).\n Expected:\n", _infoVerificationResult, "\n Found:\n", _existingVerificationResult), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsUnit = new HashMap<String, androidx.room.util.f_2.a_2>(4);
        _columnsUnit.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "TEXT", null, true));
        _columnsUnit.put("name", new androidx.room.util.f_2.a_2(0, 1, "name", "TEXT", null, true));
        _columnsUnit.put("type", new androidx.room.util.f_2.a_2(0, 1, "type", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysUnit = ColumnSetFactory.putColumnAndCreateSet(_columnsUnit, "isInternal", new androidx.room.util.f_2.a_2(0, 1, "isInternal", "INTEGER", null, true), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesUnit = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoUnit = new androidx.room.util.f_2("unit", _columnsUnit, _foreignKeysUnit, _indicesUnit);
        final androidx.room.util.f_2 _existingUnit = androidx.room.util.f_2.a(db, "unit");
        if (!_infoUnit.equals(_existingUnit)) {
            return new s_2.a_2(Util.concatRoomPair("unit(pl.velvenix.database.model.UnitEntity).\n Expected:\n", _infoUnit, "\n Found:\n", _existingUnit), false);
        }
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsPhoneNumberUpdate = new HashMap<String, androidx.room.util.f_2.a_2>(6);
        _columnsPhoneNumberUpdate.put("id", new androidx.room.util.f_2.a_2(1, 1, "id", "INTEGER", null, false));
        _columnsPhoneNumberUpdate.put("timestamp", new androidx.room.util.f_2.a_2(0, 1, "timestamp", "TEXT", null, true));
        _columnsPhoneNumberUpdate.put("userId", new androidx.room.util.f_2.a_2(0, 1, "userId", "TEXT", null, true));
        _columnsPhoneNumberUpdate.put("serialNumber", new androidx.room.util.f_2.a_2(0, 1, "serialNumber", "TEXT", null, true));
        _columnsPhoneNumberUpdate.put("phoneNumber", new androidx.room.util.f_2.a_2(0, 1, "phoneNumber", "TEXT", null, true));
        final HashSet<androidx.room.util.f_2.c_2> _foreignKeysPhoneNumberUpdate = ColumnSetFactory.putColumnAndCreateSet(_columnsPhoneNumberUpdate, "distributionSiteId", new androidx.room.util.f_2.a_2(0, 1, "distributionSiteId", "TEXT", null, false), 0);
        final HashSet<androidx.room.util.f_2.d_2> _indicesPhoneNumberUpdate = new HashSet<androidx.room.util.f_2.d_2>(0);
        final androidx.room.util.f_2 _infoPhoneNumberUpdate = new androidx.room.util.f_2("phone_number_update", _columnsPhoneNumberUpdate, _foreignKeysPhoneNumberUpdate, _indicesPhoneNumberUpdate);
        final androidx.room.util.f_2 _existingPhoneNumberUpdate = androidx.room.util.f_2.a(db, "phone_number_update");
        if (!_infoPhoneNumberUpdate.equals(_existingPhoneNumberUpdate)) {
            return new s_2.a_2(Util.concatRoomPair("phone_number_update(pl.velvenix.database.model.PhoneNumberUpdateEntity).\n Expected:\n", _infoPhoneNumberUpdate, "\n Found:\n", _existingPhoneNumberUpdate), false);
        }
        // Reached only when all 19 tables matched, so the result carries no message.
        return new s_2.a_2(null, true);
    }
}

/*
 * Loads beneficiary rows from SQLite and pairs each with a list of HouseholdMembershipEntity
 * objects, returning an ArrayList of BeneficiaryWithCards. The queryType given at construction
 * picks the SQL: 0 reads every beneficiary, and any other value reads only rows whose
 * distributedItemId is NULL. Both branches make two passes over one prepared statement. The first
 * pass gathers distinct ids into a map of empty lists, the map is handed to the DAO's
 * populateHouseholdMemberships, and after a reset the second pass builds the results from the same
 * rows. The statement is closed in a finally block however invoke exits.
 */
package pl.velvenix.database.dao;

import java.util.ArrayList;

import functional.ValueCallback;
import app.distribution.model2.Beneficiary2;
import app.distribution.model2.BeneficiaryWithCards;
import app.distribution.model2.HouseholdMembershipEntity;
import sqlite.SqlDatabase;
import sqlite.Statement;

/**
 * A ValueCallback whose invoke expects a SqlDatabase as its argument; any other object fails the
 * cast with ClassCastException.
 */
public final class BeneficiaryWithCardsQuery implements ValueCallback {
    /**
     * Selects the query: 0 reads all beneficiaries, and every other value falls to the default
     * branch with the undistributed-only filter.
     */
    public final int queryType;
    /**
     * Only populateHouseholdMemberships is used from this DAO, called between the two passes.
     */
    public final BeneficiaryDaoImpl dao;

    public BeneficiaryWithCardsQuery(BeneficiaryDaoImpl beneficiaryDaoImpl, int i) {
        this.queryType = i;
        this.dao = beneficiaryDaoImpl;
    }

    @Override // functional.ValueCallback
    public final Object invoke(Object obj) {
        BeneficiaryDaoImpl beneficiaryDaoImpl = this.dao;
        switch (this.queryType) {
            case 0: {
                SqlDatabase sqlDatabase = (SqlDatabase) obj;
                Statement statement = sqlDatabase.prepare("SELECT * FROM beneficiary");
                try {
                    // The values returned for each column name are used below as the positions
                    // passed to isNull, getText and getLong, so they are computed once before any
                    // row is stepped.
                    int idIndex = n7.a_2.q(statement, "id");
                    int firstNameIndex = n7.a_2.q(statement, "firstName");
                    int lastNameIndex = n7.a_2.q(statement, "lastName");
                    int isMainBeneficiaryIndex = n7.a_2.q(statement, "isMainBeneficiary");
                    int householdIdIndex = n7.a_2.q(statement, "householdId");
                    int householdNameIndex = n7.a_2.q(statement, "householdName");
                    int realHouseholdIdIndex = n7.a_2.q(statement, "realHouseholdId");
                    int idNumberIndex = n7.a_2.q(statement, "idNumber");
                    int idTypeIndex = n7.a_2.q(statement, "idType");
                    int distributedItemIdIndex = n7.a_2.q(statement, "distributedItemId");
                    int birthDateIndex = n7.a_2.q(statement, "birthDate");
                    int phoneNumberIndex = n7.a_2.q(statement, "phoneNumber");
                    // Keyed by beneficiary id with one entry per distinct non-null id, so two rows
                    // sharing an id get the same list instance in the second pass.
                    androidx.collection.a_2<String, ArrayList<HouseholdMembershipEntity>> membershipsById = new androidx.collection.a_2<>();
                    // First pass collects the beneficiary ids so their memberships are loaded at once
                    while (statement.step()) {
                        // Rows with a NULL id are left out of the map and take no part in the
                        // membership lookup.
                        String key = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                        // The containsKey check means a repeated id keeps its first entry instead
                        // of being put again.
                        if (key != null && !membershipsById.containsKey(key)) {
                            membershipsById.put(key, new ArrayList<>());
                        }
                    }
                    // Rewinds the statement so the second loop reads the rows again from the first
                    // one, after the first loop has stepped through all of them.
                    statement.reset();
                    // Called with the map holding one empty list per id; the second pass reads its
                    // lists from this same map object, so what this call leaves in them is what
                    // each BeneficiaryWithCards receives.
                    beneficiaryDaoImpl.populateHouseholdMemberships(sqlDatabase, membershipsById);
                    // Stays empty when the query returns no rows; populateHouseholdMemberships is
                    // still called, with an empty map.
                    ArrayList<BeneficiaryWithCards> result = new ArrayList<>();
                    while (statement.step()) {
                        String id = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                        String firstName = statement.isNull(firstNameIndex) ? null : statement.getText(firstNameIndex);
                        String lastName = statement.isNull(lastNameIndex) ? null : statement.getText(lastNameIndex);
                        // Read as an integer: any non-zero value, such as 1 or 2, becomes true and
                        // 0 becomes false. Unlike the text columns, it has no isNull check.
                        boolean isMainBeneficiary = ((int) statement.getLong(isMainBeneficiaryIndex)) != 0;
                        String householdId = statement.isNull(householdIdIndex) ? null : statement.getText(householdIdIndex);
                        String householdName = statement.isNull(householdNameIndex) ? null : statement.getText(householdNameIndex);
                        String realHouseholdId = statement.isNull(realHouseholdIdIndex) ? null : statement.getText(realHouseholdIdIndex);
                        String idNumber = statement.isNull(idNumberIndex) ? null : statement.getText(idNumberIndex);
                        String idType = statement.isNull(idTypeIndex) ? null : statement.getText(idTypeIndex);
                        String distributedItemId = statement.isNull(distributedItemIdIndex) ? null : statement.getText(distributedItemIdIndex);
                        String birthDate = statement.isNull(birthDateIndex) ? null : statement.getText(birthDateIndex);
                        String phoneNumber = statement.isNull(phoneNumberIndex) ? null : statement.getText(phoneNumberIndex);
                        // The twelve column values go to Beneficiary2 in the order they were read;
                        // a NULL text column becomes a null field.
                        Beneficiary2 beneficiary2 = new Beneficiary2(id, firstName, lastName, isMainBeneficiary, householdId, householdName, realHouseholdId, idNumber, idType, distributedItemId, birthDate, phoneNumber);
                        String key = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                        ArrayList<HouseholdMembershipEntity> memberships;
                        // A non-null key was put into the map by the first pass over the same
                        // statement; a NULL id skips the lookup and gets a fresh empty list
                        // instead.
                        if (key != null) {
                            memberships = membershipsById.get(key);
                        } else {
                            memberships = new ArrayList<>();
                        }
                        // One BeneficiaryWithCards per row, in the order the statement returns
                        // them, with duplicate ids included.
                        result.add(new BeneficiaryWithCards(beneficiary2, memberships));
                    }
                    return result;
                } finally {
                    // Runs on return and on any exception, including one thrown by
                    // populateHouseholdMemberships.
                    statement.close();
                }
            }
            default: {
                SqlDatabase sqlDatabase = (SqlDatabase) obj;
                // Same two-pass flow as case 0; only the WHERE clause differs, keeping
                // beneficiaries with no distributedItemId set.
                Statement statement = sqlDatabase.prepare("SELECT * FROM beneficiary WHERE distributedItemId IS NULL");
                try {
                    int idIndex = n7.a_2.q(statement, "id");
                    int firstNameIndex = n7.a_2.q(statement, "firstName");
                    int lastNameIndex = n7.a_2.q(statement, "lastName");
                    int isMainBeneficiaryIndex = n7.a_2.q(statement, "isMainBeneficiary");
                    int householdIdIndex = n7.a_2.q(statement, "householdId");
                    int householdNameIndex = n7.a_2.q(statement, "householdName");
                    int realHouseholdIdIndex = n7.a_2.q(statement, "realHouseholdId");
                    int idNumberIndex = n7.a_2.q(statement, "idNumber");
                    int idTypeIndex = n7.a_2.q(statement, "idType");
                    int distributedItemIdIndex = n7.a_2.q(statement, "distributedItemId");
                    int birthDateIndex = n7.a_2.q(statement, "birthDate");
                    int phoneNumberIndex = n7.a_2.q(statement, "phoneNumber");
                    androidx.collection.a_2<String, ArrayList<HouseholdMembershipEntity>> membershipsById = new androidx.collection.a_2<>();
                    // First pass collects the beneficiary ids so their memberships are loaded at once
                    while (statement.step()) {
                        String key = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                        if (key != null && !membershipsById.containsKey(key)) {
                            membershipsById.put(key, new ArrayList<>());
                        }
                    }
                    // Rewind needed for the same reason as in case 0, before the second pass.
                    statement.reset();
                    beneficiaryDaoImpl.populateHouseholdMemberships(sqlDatabase, membershipsById);
                    ArrayList<BeneficiaryWithCards> result = new ArrayList<>();
                    while (statement.step()) {
                        String id = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                        String firstName = statement.isNull(firstNameIndex) ? null : statement.getText(firstNameIndex);
                        String lastName = statement.isNull(lastNameIndex) ? null : statement.getText(lastNameIndex);
                        boolean isMainBeneficiary = ((int) statement.getLong(isMainBeneficiaryIndex)) != 0;
                        String householdId = statement.isNull(householdIdIndex) ? null : statement.getText(householdIdIndex);
                        String householdName = statement.isNull(householdNameIndex) ? null : statement.getText(householdNameIndex);
                        String realHouseholdId = statement.isNull(realHouseholdIdIndex) ? null : statement.getText(realHouseholdIdIndex);
                        String idNumber = statement.isNull(idNumberIndex) ? null : statement.getText(idNumberIndex);
                        String idType = statement.isNull(idTypeIndex) ? null : statement.getText(idTypeIndex);
                        String distributedItemId = statement.isNull(distributedItemIdIndex) ? null : statement.getText(distributedItemIdIndex);
                        String birthDate = statement.isNull(birthDateIndex) ? null : statement.getText(birthDateIndex);
                        String phoneNumber = statement.isNull(phoneNumberIndex) ? null : statement.getText(phoneNumberIndex);
                        Beneficiary2 beneficiary2 = new Beneficiary2(id, firstName, lastName, isMainBeneficiary, householdId, householdName, realHouseholdId, idNumber, idType, distributedItemId, birthDate, phoneNumber);
                        String key = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                        ArrayList<HouseholdMembershipEntity> memberships;
                        if (key != null) {
                            memberships = membershipsById.get(key);
                        } else {
                            memberships = new ArrayList<>();
                        }
                        result.add(new BeneficiaryWithCards(beneficiary2, memberships));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
        }
    }
}

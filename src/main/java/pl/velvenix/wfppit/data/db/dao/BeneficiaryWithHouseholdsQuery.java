/*
 * Loads all rows of the beneficiary table together with each beneficiary's household memberships
 * or, for kind 0, passes a continuation to BeneficiaryDao.runInTransaction with the held DAO. The
 * query path reads the result twice. A first pass collects distinct ids into a map of empty lists,
 * and BeneficiaryDaoImpl.populateHouseholdMemberships fills those lists through the same
 * connection. A second pass over the reset statement then builds one BeneficiaryWithHouseholds per
 * row. The statement is closed in a finally block whether reading succeeds or throws.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;
import java.util.List;

import app.distribution.entity.BeneficiaryEntity;
import app.distribution.entity.BeneficiaryWithHouseholds;
import app.distribution.entity.HouseholdMembershipEntity;
import app.database.schema.DateConverter;

public final class BeneficiaryWithHouseholdsQuery implements zb.l_2 {
    /**
     * Chooses the branch in f: 0 selects the transaction path, and any other value selects the
     * beneficiary query.
     */
    public final int kind;
    public final BeneficiaryDaoImpl dao;

    public BeneficiaryWithHouseholdsQuery(BeneficiaryDaoImpl beneficiaryDaoImpl, int n) {
        this.kind = n;
        this.dao = beneficiaryDaoImpl;
    }

    @Override
    public final Object f(Object object) {
        switch (this.kind) {
            case 0: {
                qb.a_2 continuation = (qb.a_2) object;
                return BeneficiaryDao.runInTransaction(this.dao, continuation);
            }
            default: {
                BeneficiaryDaoImpl beneficiaryDaoImpl = this.dao;
                t5.a_2 connection = (t5.a_2) object;
                // The query selects every column, so each needed column's index is looked up by
                // name once below and reused for every row.
                t5.c_2 statement = connection.u1("SELECT * FROM beneficiary");
                try {
                    int idColumn = n7.a_2.q(statement, "id");
                    int nameColumn = n7.a_2.q(statement, "name");
                    int firstNameColumn = n7.a_2.q(statement, "firstName");
                    int lastNameColumn = n7.a_2.q(statement, "lastName");
                    int birthDateColumn = n7.a_2.q(statement, "birthDate");
                    int phoneNumberColumn = n7.a_2.q(statement, "phoneNumber");
                    int genderColumn = n7.a_2.q(statement, "gender");
                    int idTypeColumn = n7.a_2.q(statement, "idType");
                    int idNumberColumn = n7.a_2.q(statement, "idNumber");
                    int personalDocumentsColumn = n7.a_2.q(statement, "personalDocuments");
                    int lastDistributionDateColumn = n7.a_2.q(statement, "lastDistributionDate");
                    int isMainBeneficiaryColumn = n7.a_2.q(statement, "isMainBeneficiary");
                    // First pass collects the beneficiary ids so their household memberships can be loaded together.
                    androidx.collection.a_2<String, ArrayList<HouseholdMembershipEntity>> householdsById =
                            new androidx.collection.a_2<>();
                    while (statement.m1()) {
                        String id = statement.isNull(idColumn) ? null : statement.H0(idColumn);
                        // Null ids are skipped and a repeated id keeps its first list, so the map
                        // holds one list per distinct id; for rows with ids A, A and null it ends
                        // as {A: []}.
                        if (id != null && !householdsById.containsKey(id)) {
                            householdsById.put(id, new ArrayList<>());
                        }
                    }
                    // Reset restarts the same statement so that the second pass reads the rows the
                    // first pass collected ids from.
                    statement.reset();
                    // Memberships are loaded before any entity is built, so the lists taken from
                    // the map below are already filled.
                    beneficiaryDaoImpl.populateHouseholdMemberships(connection, householdsById);
                    ArrayList<BeneficiaryWithHouseholds> list = new ArrayList<>();
                    while (statement.m1()) {
                        String id = statement.isNull(idColumn) ? null : statement.H0(idColumn);
                        String name = statement.isNull(nameColumn) ? null : statement.H0(nameColumn);
                        String firstName = statement.isNull(firstNameColumn) ? null : statement.H0(firstNameColumn);
                        String lastName = statement.isNull(lastNameColumn) ? null : statement.H0(lastNameColumn);
                        String birthDate = statement.isNull(birthDateColumn) ? null : statement.H0(birthDateColumn);
                        String phoneNumber = statement.isNull(phoneNumberColumn) ? null : statement.H0(phoneNumberColumn);
                        String gender = statement.isNull(genderColumn) ? null : statement.H0(genderColumn);
                        String idType = statement.isNull(idTypeColumn) ? null : statement.H0(idTypeColumn);
                        String idNumber = statement.isNull(idNumberColumn) ? null : statement.H0(idNumberColumn);
                        // personalDocuments is stored as one text value and turned into a list by
                        // DateConverter.stringToList; a null column is handed to it as null.
                        List personalDocuments = DateConverter.stringToList(
                                statement.isNull(personalDocumentsColumn) ? null : statement.H0(personalDocumentsColumn));
                        String lastDistributionDate = statement.isNull(lastDistributionDateColumn)
                                ? null
                                : statement.H0(lastDistributionDateColumn);
                        // Any nonzero stored value counts as a main beneficiary.
                        boolean isMainBeneficiary = (int) statement.getLong(isMainBeneficiaryColumn) != 0;
                        BeneficiaryEntity beneficiary = new BeneficiaryEntity(id, name, firstName, lastName, birthDate,
                                phoneNumber, gender, idType, idNumber, lastDistributionDate, personalDocuments,
                                isMainBeneficiary);
                        // Rows that share an id get the same list instance from the map, and a row
                        // with a null id gets a fresh empty list; in the A, A, null example the
                        // two A rows share one list and the third row gets its own empty list.
                        String beneficiaryId = statement.isNull(idColumn) ? null : statement.H0(idColumn);
                        ArrayList<HouseholdMembershipEntity> households = beneficiaryId != null
                                ? householdsById.get(beneficiaryId)
                                : new ArrayList<>();
                        list.add(new BeneficiaryWithHouseholds(beneficiary, households));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
        }
    }
}

/*
 * Runs one of two read queries on the connection passed to invoke, chosen by caseIndex and bound
 * to key, and pairs each row with related rows loaded by BeneficiaryDaoImpl. Case 0 returns every
 * beneficiary linked through the cross-reference table to the given household variant, each with
 * its household memberships. Any other case returns the first household whose id matches, with its
 * members, or null. Both cases step through the result twice: the first pass gathers distinct
 * non-null keys into a map of empty lists, the dao fills those lists in one call, and after a
 * reset the second pass builds the entities and takes each related list from the map. The
 * statement is closed in a finally block whatever the outcome.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;
import java.util.List;

import dbutil.CursorUtil;
import app.distribution.entity.BeneficiaryEntity;
import app.distribution.entity.BeneficiaryWithHouseholds;
import app.distribution.entity.HouseholdMembershipEntity;
import app.distribution.entity.HouseholdWithBeneficiaries;
import functional.ValueCallback;
import schema.Converters;
import sqlite.SqlDatabase;
import sqlite.Statement;

public final class BeneficiaryHouseholdQuery implements ValueCallback {
   public BeneficiaryHouseholdQuery(final BeneficiaryDaoImpl dao, final String key, final int caseIndex) {
      this.caseIndex = caseIndex;
      this.dao = dao;
      this.key = key;
   }

   @Override
   public final Object invoke(Object arg) {
      // caseIndex is fixed at construction; 0 runs the beneficiary query and every other value,
      // negative ones included, runs the household query.
      switch (caseIndex) {
         case 0: {
            final SqlDatabase _connection = (SqlDatabase) arg;
            // SQLite parameters are numbered from 1.
            int _argIndex = 1;
            // Selects beneficiaries whose id appears in the cross-reference table with the bound
            // householdVariant; IN matches each beneficiary row once even when several
            // cross-reference rows point to it.
            final String _sql = "\n    SELECT * FROM beneficiary WHERE id IN \n    ( SELECT beneficiaryId FROM beneficiary_household_membership_cross_ref WHERE householdVariant = ?)\n    ";
            final Statement _stmt = _connection.prepare(_sql);
            try {
               // A null key binds SQL NULL, and an equality test against NULL is never true, so a
               // null key yields an empty list here.
               if (key == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindText(_argIndex, key);
               }
               // Column indexes are resolved by name before stepping; a column missing from SELECT
               // * makes the lookup throw before any row is read, and the finally block still
               // closes the statement.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
               final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_stmt, "firstName");
               final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_stmt, "lastName");
               final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_stmt, "birthDate");
               final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "phoneNumber");
               final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_stmt, "gender");
               final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_stmt, "idType");
               final int _cursorIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "idNumber");
               final int _cursorIndexOfPersonalDocuments = CursorUtil.getColumnIndexOrThrow(_stmt, "personalDocuments");
               final int _cursorIndexOfLastDistributionDate = CursorUtil.getColumnIndexOrThrow(_stmt, "lastDistributionDate");
               final int _cursorIndexOfIsMainBeneficiary = CursorUtil.getColumnIndexOrThrow(_stmt, "isMainBeneficiary");
               // First pass collects the beneficiary keys so their households are loaded in one go.
               final androidx.collection.a_2<String, ArrayList<HouseholdMembershipEntity>> _collection = new androidx.collection.a_2<>();
               while (_stmt.step()) {
                  final String _tmpKey;
                  if (_stmt.isNull(_cursorIndexOfId)) {
                     _tmpKey = null;
                  } else {
                     _tmpKey = _stmt.getText(_cursorIndexOfId);
                  }
                  // Rows with a null id add no key, and containsKey keeps one list per id even if
                  // an id were returned twice.
                  if (_tmpKey != null) {
                     if (!_collection.containsKey(_tmpKey)) {
                        _collection.put(_tmpKey, new ArrayList<HouseholdMembershipEntity>());
                     }
                  }
               }
               // reset rewinds the statement to before its first row; SQLite keeps bound
               // parameters across a reset, so the second pass reads the same rows.
               _stmt.reset();
               // Must run between the passes: it fills the map's lists in place, and the second
               // pass hands those same lists to the results.
               dao.populateHouseholdMemberships(_connection, _collection);
               final ArrayList<BeneficiaryWithHouseholds> _result = new ArrayList<BeneficiaryWithHouseholds>();
               while (_stmt.step()) {
                  BeneficiaryWithHouseholds _item;
                  final BeneficiaryEntity _tmpLeft;
                  final String _tmpId;
                  if (_stmt.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _stmt.getText(_cursorIndexOfId);
                  }
                  final String _tmpName;
                  if (_stmt.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _stmt.getText(_cursorIndexOfName);
                  }
                  final String _tmpFirstName;
                  if (_stmt.isNull(_cursorIndexOfFirstName)) {
                     _tmpFirstName = null;
                  } else {
                     _tmpFirstName = _stmt.getText(_cursorIndexOfFirstName);
                  }
                  final String _tmpLastName;
                  if (_stmt.isNull(_cursorIndexOfLastName)) {
                     _tmpLastName = null;
                  } else {
                     _tmpLastName = _stmt.getText(_cursorIndexOfLastName);
                  }
                  final String _tmpBirthDate;
                  if (_stmt.isNull(_cursorIndexOfBirthDate)) {
                     _tmpBirthDate = null;
                  } else {
                     _tmpBirthDate = _stmt.getText(_cursorIndexOfBirthDate);
                  }
                  final String _tmpPhoneNumber;
                  if (_stmt.isNull(_cursorIndexOfPhoneNumber)) {
                     _tmpPhoneNumber = null;
                  } else {
                     _tmpPhoneNumber = _stmt.getText(_cursorIndexOfPhoneNumber);
                  }
                  final String _tmpGender;
                  if (_stmt.isNull(_cursorIndexOfGender)) {
                     _tmpGender = null;
                  } else {
                     _tmpGender = _stmt.getText(_cursorIndexOfGender);
                  }
                  final String _tmpIdType;
                  if (_stmt.isNull(_cursorIndexOfIdType)) {
                     _tmpIdType = null;
                  } else {
                     _tmpIdType = _stmt.getText(_cursorIndexOfIdType);
                  }
                  final String _tmpIdNumber;
                  if (_stmt.isNull(_cursorIndexOfIdNumber)) {
                     _tmpIdNumber = null;
                  } else {
                     _tmpIdNumber = _stmt.getText(_cursorIndexOfIdNumber);
                  }
                  final String _tmp;
                  if (_stmt.isNull(_cursorIndexOfPersonalDocuments)) {
                     _tmp = null;
                  } else {
                     _tmp = _stmt.getText(_cursorIndexOfPersonalDocuments);
                  }
                  // personalDocuments is stored as text and turned into a list by
                  // Converters.toPersonalDocuments, which is given null when the column is NULL.
                  final List _tmpPersonalDocuments = Converters.toPersonalDocuments(_tmp);
                  final String _tmpLastDistributionDate;
                  if (_stmt.isNull(_cursorIndexOfLastDistributionDate)) {
                     _tmpLastDistributionDate = null;
                  } else {
                     _tmpLastDistributionDate = _stmt.getText(_cursorIndexOfLastDistributionDate);
                  }
                  final boolean _tmpIsMainBeneficiary;
                  final int _tmp_1;
                  // Stored as an integer; any nonzero value reads as true, so 1 gives true and 0
                  // gives false.
                  _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsMainBeneficiary));
                  _tmpIsMainBeneficiary = _tmp_1 != 0;
                  _tmpLeft = new BeneficiaryEntity(_tmpId, _tmpName, _tmpFirstName, _tmpLastName, _tmpBirthDate, _tmpPhoneNumber, _tmpGender, _tmpIdType, _tmpIdNumber, _tmpLastDistributionDate, _tmpPersonalDocuments, _tmpIsMainBeneficiary);
                  final String _tmpKey_1;
                  if (_stmt.isNull(_cursorIndexOfId)) {
                     _tmpKey_1 = null;
                  } else {
                     _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
                  }
                  final ArrayList<HouseholdMembershipEntity> _tmpRight;
                  // Every non-null id was put in the map during the first pass, so this lookup
                  // finds that id's list; a row with a null id gets its own empty list.
                  if (_tmpKey_1 != null) {
                     _tmpRight = _collection.get(_tmpKey_1);
                  } else {
                     _tmpRight = new ArrayList<HouseholdMembershipEntity>();
                  }
                  _item = new BeneficiaryWithHouseholds(_tmpLeft, _tmpRight);
                  _result.add(_item);
               }
               // Empty when no beneficiary matches; rows keep whatever order SQLite returns, since
               // the query has no ORDER BY.
               return _result;
            } finally {
               _stmt.close();
            }
         }
         default: {
            final SqlDatabase _connection = (SqlDatabase) arg;
            int _argIndex = 1;
            // COLLATE NOCASE makes the householdId match ignore ASCII case, so a key of "ab12"
            // also finds "AB12"; LIMIT 1 keeps at most one row, so the first pass collects at most
            // one key.
            final String _sql = "SELECT * FROM household_membership WHERE householdId = ? COLLATE NOCASE LIMIT 1";
            final Statement _stmt = _connection.prepare(_sql);
            try {
               if (key == null) {
                  // A null key binds SQL NULL, which no householdId equals, so this case then
                  // returns null.
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindText(_argIndex, key);
               }
               final int _cursorIndexOfHouseholdId = CursorUtil.getColumnIndexOrThrow(_stmt, "householdId");
               final int _cursorIndexOfHouseholdName = CursorUtil.getColumnIndexOrThrow(_stmt, "householdName");
               final int _cursorIndexOfHouseholdVariant = CursorUtil.getColumnIndexOrThrow(_stmt, "householdVariant");
               // First pass collects the household keys so their members are loaded in one go.
               final androidx.collection.a_2<String, ArrayList<BeneficiaryEntity>> _collection = new androidx.collection.a_2<>();
               while (_stmt.step()) {
                  final String _tmpKey;
                  if (_stmt.isNull(_cursorIndexOfHouseholdId)) {
                     _tmpKey = null;
                  } else {
                     _tmpKey = _stmt.getText(_cursorIndexOfHouseholdId);
                  }
                  if (_tmpKey != null) {
                     if (!_collection.containsKey(_tmpKey)) {
                        _collection.put(_tmpKey, new ArrayList<BeneficiaryEntity>());
                     }
                  }
               }
               _stmt.reset();
               // Fills the member list for the collected household key before the row is read
               // again.
               dao.populateHouseholdMembers(_connection, _collection);
               final HouseholdWithBeneficiaries _result;
               // Only the first row is read; with no match the result is null rather than a
               // wrapper around an empty list.
               if (_stmt.step()) {
                  final String _tmpHouseholdId;
                  if (_stmt.isNull(_cursorIndexOfHouseholdId)) {
                     _tmpHouseholdId = null;
                  } else {
                     _tmpHouseholdId = _stmt.getText(_cursorIndexOfHouseholdId);
                  }
                  final String _tmpHouseholdName;
                  if (_stmt.isNull(_cursorIndexOfHouseholdName)) {
                     _tmpHouseholdName = null;
                  } else {
                     _tmpHouseholdName = _stmt.getText(_cursorIndexOfHouseholdName);
                  }
                  final String _tmpHouseholdVariant;
                  if (_stmt.isNull(_cursorIndexOfHouseholdVariant)) {
                     _tmpHouseholdVariant = null;
                  } else {
                     _tmpHouseholdVariant = _stmt.getText(_cursorIndexOfHouseholdVariant);
                  }
                  final HouseholdMembershipEntity _tmpLeft = new HouseholdMembershipEntity(_tmpHouseholdId, _tmpHouseholdName, _tmpHouseholdVariant);
                  final String _tmpKey_1;
                  if (_stmt.isNull(_cursorIndexOfHouseholdId)) {
                     _tmpKey_1 = null;
                  } else {
                     _tmpKey_1 = _stmt.getText(_cursorIndexOfHouseholdId);
                  }
                  final ArrayList<BeneficiaryEntity> _tmpRight;
                  if (_tmpKey_1 != null) {
                     _tmpRight = _collection.get(_tmpKey_1);
                  } else {
                     _tmpRight = new ArrayList<BeneficiaryEntity>();
                  }
                  _result = new HouseholdWithBeneficiaries(_tmpLeft, _tmpRight);
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               _stmt.close();
            }
         }
      }
   }


   /**
    * Bound to the single parameter: a householdVariant in case 0, a householdId otherwise.
    */
   public final String key;
   /**
    * Supplies the populate methods that load the related rows in bulk.
    */
   public final BeneficiaryDaoImpl dao;
   public final int caseIndex;
}

/*
 * Runs one of two household lookups on the connection passed to invoke, chosen by caseIndex, with
 * primaryKey and variant bound as the two parameters. Each household found is paired with its
 * beneficiaries, loaded through BeneficiaryDaoImpl.populateHouseholdMembers. Case 0 matches
 * householdId and householdVariant and returns the first household found, or null. Any other case
 * matches householdName and householdVariant and returns a list of every match, empty when none.
 * Each case steps the result twice: it collects distinct non-null household ids into a map of
 * empty lists, lets the dao fill them, then resets and builds the results from the same rows.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;

import dbutil.CursorUtil;
import app.distribution.entity.BeneficiaryEntity;
import app.distribution.entity.HouseholdMembershipEntity;
import app.distribution.entity.HouseholdWithBeneficiaries;
import functional.ValueCallback;
import sqlite.SqlDatabase;
import sqlite.Statement;

public final class HouseholdMembershipQuery implements ValueCallback {
   public HouseholdMembershipQuery(final BeneficiaryDaoImpl dao, final String primaryKey, final String variant, final int caseIndex) {
      this.caseIndex = caseIndex;
      this.dao = dao;
      this.primaryKey = primaryKey;
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object arg) {
      // 0 selects the single lookup by id; every other value selects the list lookup by name.
      switch (caseIndex) {
         case 0: {
            final SqlDatabase _connection = (SqlDatabase) arg;
            int _argIndex = 1;
            // COLLATE applies to the second parameter only, so householdVariant is compared
            // ignoring ASCII case while householdId uses the column's own collation; LIMIT 1 keeps
            // at most one row.
            final String _sql = "SELECT * FROM household_membership WHERE householdId = ? AND householdVariant = ? COLLATE NOCASE LIMIT 1";
            final Statement _stmt = _connection.prepare(_sql);
            try {
               // primaryKey fills the householdId parameter here but the householdName parameter
               // in the other case; null binds SQL NULL, which matches no row, so the result is
               // null.
               if (primaryKey == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindText(_argIndex, primaryKey);
               }
               // The variant always goes in the second slot.
               _argIndex = 2;
               if (variant == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindText(_argIndex, variant);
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
               // Rewinds without clearing the bindings, so the second pass reads the same row.
               _stmt.reset();
               dao.populateHouseholdMembers(_connection, _collection);
               final HouseholdWithBeneficiaries _result;
               // Only the first row becomes a result; no row gives null.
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
                  // The id was added to the map in the first pass, so the lookup returns its list;
                  // a null id gets a fresh empty list.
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
         default: {
            final SqlDatabase _connection = (SqlDatabase) arg;
            int _argIndex = 1;
            // No LIMIT: several households may share a name and variant, and each becomes an
            // entry; NOCASE again covers only the variant, so variant "a" matches "A" while the
            // name is compared by its column's collation.
            final String _sql = "SELECT * FROM household_membership WHERE householdName = ? AND householdVariant = ? COLLATE NOCASE";
            final Statement _stmt = _connection.prepare(_sql);
            try {
               if (primaryKey == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindText(_argIndex, primaryKey);
               }
               _argIndex = 2;
               if (variant == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindText(_argIndex, variant);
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
                     // Households sharing one id add a single key, so the dao loads that id's
                     // members once and those entries share the same list.
                     if (!_collection.containsKey(_tmpKey)) {
                        _collection.put(_tmpKey, new ArrayList<BeneficiaryEntity>());
                     }
                  }
               }
               _stmt.reset();
               dao.populateHouseholdMembers(_connection, _collection);
               final ArrayList<HouseholdWithBeneficiaries> _result = new ArrayList<HouseholdWithBeneficiaries>();
               while (_stmt.step()) {
                  HouseholdWithBeneficiaries _item;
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
                  _item = new HouseholdWithBeneficiaries(_tmpLeft, _tmpRight);
                  _result.add(_item);
               }
               // Empty list when nothing matches.
               return _result;
            } finally {
               _stmt.close();
            }
         }
      }
   }


   /**
    * Holds a householdId in case 0 and a householdName in any other case.
    */
   public final String primaryKey;
   public final String variant;
   public final BeneficiaryDaoImpl dao;
   public final int caseIndex;
}

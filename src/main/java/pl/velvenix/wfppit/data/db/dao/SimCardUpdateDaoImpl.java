/*
 * Reads and writes the verification_data table for the VerificationDataDao interface. Every method
 * runs its SQL through DBUtil.performSuspending on the PITDatabase_Impl it was built with. The two
 * writes run in a transaction on a writable connection, and the two reads on a read-only
 * connection without one. Inserts go through one EntityInsertAdapter whose INSERT OR REPLACE
 * statement binds seven columns in a fixed order. The reads map rows back with the same split
 * between nullable and non-null columns.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import app.distribution.entity.VerificationDataEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import pl.velvenix.wfppit.data.db.PITDatabase_Impl;

public final class SimCardUpdateDaoImpl implements VerificationDataDao {
    public final PITDatabase_Impl database;

    /**
     * INSERT OR REPLACE: a row that conflicts with an existing row on a unique or primary key
     * removes the old row before the new one is inserted.
     */
    public final EntityInsertAdapter<VerificationDataEntity> helper;

    public SimCardUpdateDaoImpl(final PITDatabase_Impl __db) {
        this.database = __db;
        this.helper = new EntityInsertAdapter<VerificationDataEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `verification_data` (`verificationId`,`idNumber`,`cardNumber`,`phoneNumber`,`currentCycle`,`status`,`piType`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, VerificationDataEntity entity) {
                // Parameter numbers follow the column list in createQuery; columns 1, 2, 5 and 6
                // are bound directly, and the nullable ones go through bindNullableText.
                statement.bindText(1, entity.getVerificationId());
                statement.bindText(2, entity.getIdNumber());
                bindNullableText(statement, 3, entity.getCardNumber());
                bindNullableText(statement, 4, entity.getPhoneNumber());
                statement.bindText(5, entity.getCurrentCycle());
                statement.bindText(6, entity.getStatus());
                bindNullableText(statement, 7, entity.getPiType());
            }
        };
    }

    /**
     * Binds SQL NULL for a null value rather than passing null to bindText.
     */
    private static void bindNullableText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /**
     * Checks for NULL first, so a NULL column reads as Java null.
     */
    private static String nullableText(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }

    @Override
   public final Object deleteAll(final Continuation<? super Unit> $completion) {
      // The flags are read-only false and in-transaction true.
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         try (SQLiteStatement stmt = connection.prepare("DELETE FROM verification_data")) {
            stmt.step();
         }
         return Unit.INSTANCE;
      }, $completion);
   }

   @Override
   public final Object getByIdNumber(final String idNumber, final Continuation<? super VerificationDataEntity> $completion) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         // No ORDER BY: if several rows share the idNumber, whichever SQLite returns first is
         // used.
         try (SQLiteStatement stmt = connection.prepare("SELECT * FROM  verification_data where idNumber =?")) {
            stmt.bindText(1, idNumber);
            int verificationId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "verificationId");
            int idNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "idNumber");
            int cardNumber = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cardNumber");
            int phoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "phoneNumber");
            int currentCycle = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "currentCycle");
            int status = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
            int piType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "piType");
            // No matching row resolves the call with null.
            if (!stmt.step()) {
               return null;
            }
            return new VerificationDataEntity(stmt.getText(verificationId), stmt.getText(idNumberIndex),
                    nullableText(stmt, cardNumber), nullableText(stmt, phoneNumber), stmt.getText(currentCycle),
                    stmt.getText(status), nullableText(stmt, piType));
         }
      }, $completion);
   }

   @Override
   public final Object getLastCycle(final Continuation<? super String> $completion) {
      return DBUtil.performSuspending(this.database, true, false, connection -> {
         // Only one column is selected, so it sits at index 0; without ORDER BY, LIMIT 1 returns
         // any one non-null cycle when several exist.
         try (SQLiteStatement stmt = connection.prepare("SELECT currentCycle FROM  verification_data where currentCycle IS NOT NULl limit 1")) {
            return stmt.step() ? nullableText(stmt, 0) : null;
         }
      }, $completion);
   }

   @Override
   public final Object insertAll(final ArrayList<VerificationDataEntity> items, final Continuation<? super Unit> $completion) {
      // The items list is written as given, in one transaction.
      return DBUtil.performSuspending(this.database, false, true, connection -> {
         // If any insert throws, the surrounding transaction is rolled back, so no item from the
         // batch remains.
         this.helper.insert(connection, items);
         return Unit.INSTANCE;
      }, $completion);
   }
}

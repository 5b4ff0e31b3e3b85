/*
 * Deletes one beneficiary row by id: createQuery gives a DELETE with one placeholder, and bind
 * fills that placeholder from a Beneficiary2.BeneficiaryKey.
 */
package pl.velvenix.database.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.distribution.model2.Beneficiary2;

public final class BeneficiaryDeleteAdapter extends EntityDeleteOrUpdateAdapter<Object> {
   public BeneficiaryDeleteAdapter(final int count) {
      super();
   }

   @Override
   public final void bind(final SQLiteStatement statement, final Object o) {
      // Any object that is not a Beneficiary2.BeneficiaryKey fails this cast with a
      // ClassCastException.
      final String id = ((Beneficiary2.BeneficiaryKey)o).id;
      if (id == null) {
         // In SQL, `id` = NULL is never true, so a null key deletes no row.
         statement.bindNull(1);
      } else {
         statement.bindText(1, id);
      }

   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `beneficiary` WHERE `id` = ?";
   }
}

package pl.velvenix.database.dao;

import androidx.compose.runtime.s2_2;

import app.distribution.model2.Beneficiary2;

public final class BeneficiaryDeleteAdapter extends s2_2 {
   public BeneficiaryDeleteAdapter(final int count) {
      super(count);
   }

   @Override
   public final void d0(final t5.c_2 statement, final Object o) {
      final String id = ((Beneficiary2.BeneficiaryKey)o).id;
      // A null id still binds, but `id = NULL` never matches in SQL, so nothing is deleted.
      if (id == null) {
         statement.w(1);
      } else {
         statement.g0(1, id);
      }

   }

   @Override
   public final String g0() {
      return "DELETE FROM `beneficiary` WHERE `id` = ?";
   }
}

package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;

import blocks.QueryBlock;
import app.distribution.entity.VerificationData;
import kotlin.Unit;
import pl.velvenix.database.dao.ComposeActionFunction;
import pl.velvenix.database.dao.MultiEntityInsertAdapter;
import pl.velvenix.wfppit.data.db.PITDatabase_Impl;
import database.queries.JsonConfig;

/**
 * Every method hands its block to the same helper with this database. Reads pass (true, false) and
 * writes pass (false, true), and a new method should follow that pairing.
 */
public final class SimCardUpdateDaoImpl implements VerificationDataDao {
    public final PITDatabase_Impl database;

    public final MultiEntityInsertAdapter helper;

    public SimCardUpdateDaoImpl(final PITDatabase_Impl __db) {
        this.database = __db;
        this.helper = new MultiEntityInsertAdapter(7);
    }

    @Override
   public final Object deleteAll(final qb.a_2<? super Unit> $completion) {
      return androidx.room.util.a_2.f(this.database, $completion, new JsonConfig(15), false, true);
   }

   @Override
   public final Object getByIdNumber(final String idNumber, final qb.a_2<? super VerificationData> $completion) {
      return androidx.room.util.a_2.f(this.database, $completion, new androidx.compose.foundation.j0_2(idNumber, 11), true, false);
   }

   @Override
   public final Object getLastCycle(final qb.a_2<? super String> $completion) {
      return androidx.room.util.a_2.f(this.database, $completion, new QueryBlock(18), true, false);
   }

   @Override
   public final Object insertAll(final ArrayList items, final qb.a_2 $completion) {
      // The block receives this DAO and the items list as given.
      return androidx.room.util.a_2.f(this.database, $completion, new ComposeActionFunction(this, 11, items), false, true);
   }
}

package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.DisbursementFinalCheckEntity
import pl.velvenix.database.dao.CallbackDispatcher
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import database.query.DatabaseQuery

class PaymentDao_Impl(
  val __db: PITDatabase_Impl,
) : PaymentDao {
  val __insertionAdapterOfDisbursementFinalCheckEntity: EntityInsertAdapter<DisbursementFinalCheckEntity> = object : EntityInsertAdapter<DisbursementFinalCheckEntity>() {
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. Any other id
    // replaces the row that already has it.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DisbursementFinalCheckEntity` (`id`,`disbursementJson`,`cycle`,`createdAt`,`status`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DisbursementFinalCheckEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.disbursementJson)
      statement.bindText(3, entity.cycle)
      // Stored as whole days since the epoch, so the time of day is dropped.
      statement.bindLong(4, entity.createdAt.toEpochDays().toLong())
      statement.bindText(5, entity.status)
    }
  }

  /**
   * Deletion matches on id alone, so every other field of the passed entity is ignored.
   */
  val __deletionAdapterOfDisbursementFinalCheckEntity: EntityDeleteOrUpdateAdapter<DisbursementFinalCheckEntity> = object : EntityDeleteOrUpdateAdapter<DisbursementFinalCheckEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `DisbursementFinalCheckEntity` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DisbursementFinalCheckEntity) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * Runs writable in a transaction and returns the inserted row id.
   */
  public override suspend fun insert(document: DisbursementFinalCheckEntity): Long = performSuspending(__db, false, true, ScreenCallbackLambda(this@PaymentDao_Impl, 4,
      document))

  public override suspend fun insertAll(document: ArrayList<DisbursementFinalCheckEntity>): Unit =
      performSuspending(__db, false, true, CallbackDispatcher(this@PaymentDao_Impl, 7,
      document))

  /**
   * The flags request a read-only connection without a transaction.
   */
  public override suspend fun getAll(): List<DisbursementFinalCheckEntity> =
      performSuspending(__db, true, false, DatabaseQuery(28, this@PaymentDao_Impl))
}

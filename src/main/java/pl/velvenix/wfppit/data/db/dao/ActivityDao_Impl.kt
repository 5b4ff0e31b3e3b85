/*
 * Writes rows of the disbursement_distribution table for SyncDao. One insert adapter flattens a
 * DisbursementDistributionEntity, together with its embedded beneficiary, LNS beneficiary, LNS
 * update and metadata, into 27 positional parameters. insertRecord, insertRecords and clearRecords
 * each run in a write transaction on the database passed in.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.DisbursementDistributionEntity
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

class ActivityDao_Impl(
  val __db: PITDatabase_Impl,
) : SyncDao {
  /**
   * INSERT OR REPLACE overwrites an existing row with the same id. The embedded beneficiary, LNS
   * beneficiary and LNS update bind NULL to all their columns when absent; date is stored as epoch
   * milliseconds.
   */
  val __insertionAdapterOfSyncActivityEntity: EntityInsertAdapter<DisbursementDistributionEntity> =
      object : EntityInsertAdapter<DisbursementDistributionEntity>() {
        // The column list fixes each placeholder's position. bind must use the same numbering, so
        // adding or reordering a column means changing both.
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `disbursement_distribution` (`date`,`beneficiaryId`,`transactionId`,`orderId`,`variant`,`distributedItems`,`userId`,`distributionSiteId`,`id`,`name`,`gender`,`alternateName`,`phone`,`householdName`,`householdSize`,`lns_beneficiary_name`,`lns_beneficiary_status`,`lns_beneficiary_childrenUnder5`,`lns_beneficiary_phone`,`lns_beneficiary_householdName`,`lns_beneficiary_headOfHouseholdOrAlternatesID`,`lns_updated_transaction_childrenUnder5`,`lns_updated_transaction_status`,`inMesh`,`coordinatesLongitude`,`coordinatesLatitude`,`coordinatesAccuracy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: DisbursementDistributionEntity) {
          // Columns 1 to 5 and 7 are bound as non-null values, while nullable text goes through
          // bindText below.
          statement.bindLong(1, entity.date.time)
          statement.bindText(2, entity.beneficiaryId)
          statement.bindText(3, entity.transactionId)
          statement.bindText(4, entity.orderId)
          statement.bindText(5, entity.variant)
          bindText(statement, 6, entity.distributedItems)
          statement.bindText(7, entity.userId)
          bindText(statement, 8, entity.distributionSiteId)
          val id = entity.id
          // Column 9, the id, takes NULL when the entity has none and is widened to Long
          // otherwise.
          if (id == null) statement.bindNull(9) else statement.bindLong(9, id.toLong())
          val beneficiary = entity.beneficiary
          bindText(statement, 10, beneficiary?.name)
          bindText(statement, 11, beneficiary?.gender)
          bindText(statement, 12, beneficiary?.alternateName)
          bindText(statement, 13, beneficiary?.phone)
          bindText(statement, 14, beneficiary?.householdName)
          val householdSize = beneficiary?.householdSize
          // householdSize is NULL both when there is no beneficiary and when the beneficiary has
          // no size.
          if (householdSize == null) statement.bindNull(15) else statement.bindLong(15, householdSize.toLong())
          val lnsBeneficiary = entity.lns_beneficiary
          bindText(statement, 16, lnsBeneficiary?.name)
          bindText(statement, 17, lnsBeneficiary?.status)
          bindText(statement, 18, lnsBeneficiary?.childrenUnder5)
          bindText(statement, 19, lnsBeneficiary?.phone)
          bindText(statement, 20, lnsBeneficiary?.householdName)
          bindText(statement, 21, lnsBeneficiary?.headOfHouseholdOrAlternatesID)
          val lnsUpdate = entity.lns_updated_transaction
          // Column 22 is NULL only when the whole LNS update is absent. When the update is
          // present, its childrenUnder5 is always bound as an integer.
          if (lnsUpdate == null) statement.bindNull(22) else statement.bindLong(22, lnsUpdate.childrenUnder5.toLong())
          bindText(statement, 23, lnsUpdate?.status)
          val metadata = entity.metadata
          // Stored as 1 for true and 0 for false.
          statement.bindLong(24, if (metadata.inMesh) 1L else 0L)
          val longitude = metadata.coordinatesLongitude
          if (longitude == null) statement.bindNull(25) else statement.bindDouble(25, longitude)
          val latitude = metadata.coordinatesLatitude
          if (latitude == null) statement.bindNull(26) else statement.bindDouble(26, latitude)
          val accuracy = metadata.coordinatesAccuracy
          if (accuracy == null) statement.bindNull(27) else statement.bindDouble(27, accuracy.toDouble())
        }

        // Shared helper for the nullable text columns: it binds NULL for null and the text
        // otherwise.
        private fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
          if (value == null) statement.bindNull(index) else statement.bindText(index, value)
        }
      }

  /**
   * performSuspending with isReadOnly false and inTransaction true runs the insert in a write
   * transaction.
   */
  public override suspend fun insertRecord(entity: DisbursementDistributionEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
        __insertionAdapterOfSyncActivityEntity.insert(_connection, entity)
      }

  /**
   * The whole list is inserted in one transaction, so an exception partway through rolls back
   * every row of the batch.
   */
  public override suspend fun insertRecords(entities: ArrayList<DisbursementDistributionEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
        __insertionAdapterOfSyncActivityEntity.insert(_connection, entities)
      }

  public override suspend fun clearRecords(): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM disbursement_distribution").use { _stmt -> _stmt.step() }
    // Makes the block return Unit instead of the Boolean from step().
    Unit
  }
}

package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.distribution.entity.BoxEntity
import app.distribution.entity.BoxWithPaymentInstruments
import app.distribution.entity.PaymentInstrumentEntity
import util.concat3

@Dao
abstract class BoxDao {
    /**
     * REPLACE means a box whose primary key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPI(document: BoxEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPIs(documents: List<PaymentInstrumentEntity> )

    @Transaction
    @Query("SELECT * FROM boxes")
    abstract suspend fun getAll(): List<BoxEntity>

    /// Delete for given ids
    @Transaction
    @Query("DELETE FROM boxes WHERE customerNumber=:customerNumber and transferOfficeId IN (:transferOfficeId)")
    abstract suspend fun deleteByIds(
        customerNumber: String,
        transferOfficeId: ArrayList<String>
    )

    // Delete only Draft and SentToFinal boxes for given ids
    @Transaction
    @Query("DELETE FROM   boxes WHERE customerNumber=:customerNumber and customerNumberTab=:customerNumberTab and transferOfficeId IN (:transferOfficeId) and status in ('Draft','SentToFinal')")
    abstract suspend fun deleteByIdsAndStatus(
        customerNumber: String, customerNumberTab: String,
        transferOfficeId: ArrayList<String>
    )

    /**
     * Not suspend, since it hands back a paging source that loads on demand. Newest
     * distributionDate comes first. An empty transferOfficeId list gives IN (), which matches no
     * box.
     */
    @Transaction
    @Query("SELECT * FROM boxes WHERE customerNumber=:customerNumber and customerNumberTab=:customerNumberTab and transferOfficeId IN (:transferOfficeId) order by distributionDate desc")
    abstract fun getBoxes(
        customerNumber: String, customerNumberTab: String,
        transferOfficeId: ArrayList<String>,
    ): InstrumentPagingSource;

    @Query("DELETE FROM boxes")
    abstract suspend fun deleteAll()

    /// Save each box, then its payment instruments linked to that box
    @Transaction
    open suspend fun addWithPIs(boxes: List<BoxWithPaymentInstruments>) {
        // Each box is written before its instruments. Every instrument's boxKey is set in place
        // from the box's id, boxTab and lastToOfficeId, so the caller's objects are changed. The
        // whole loop is one transaction, so one failed insert undoes all boxes.
        boxes.forEach { box ->
            insertPI(box.box)
            box.paymentInstruments.forEach { pi ->
                pi.boxKey=concat3(box.box.id, box.box.boxTab,box.box.lastToOfficeId  )
            }
            insertPIs(box.paymentInstruments)
        }
    }


    @Transaction
    @Query("select * from boxes where status in ('Draft','SentToFinal')")
    abstract suspend fun updatePIs(documents: List<BoxWithPaymentInstruments?>): List<BoxWithPaymentInstruments?>

}

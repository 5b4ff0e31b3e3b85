/*
 * Room DAO for boxes and their payment instruments. Boxes are written with replace-on-conflict and
 * read by tab and subtype together with their instruments. addWithPIs stores boxes with their
 * instruments, linking each instrument to its box before inserting it.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.distribution.entity.BoxEntity
import app.distribution.entity.BoxWithPaymentInstruments
import app.distribution.entity.PaymentInstrumentEntity
import util.concat3

@Dao
abstract class BoxDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertBox(box: BoxEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPIs(pis: List<PaymentInstrumentEntity> )

    /**
     * Matches rows by primary key, so instruments with no stored row are skipped rather than
     * inserted.
     */
    @Update
    abstract suspend fun updatePIs(pis: List<PaymentInstrumentEntity>)

    @Query("SELECT * FROM box")
    abstract suspend fun getAll(): List<BoxEntity>

    @Query("DELETE FROM box")
    abstract suspend fun deleteAll()

    @Transaction
    @Query("SELECT * FROM box WHERE boxTab = :boxTab AND subType IN (:subTypes)")
    abstract suspend fun getByTab(boxTab: String, subTypes: ArrayList<String>): List<BoxWithPaymentInstruments>

    /**
     * At most one box is returned, or null when none matches.
     */
    @Transaction
    @Query("SELECT * FROM box WHERE boxTab = :boxTab AND number = :number AND subType IN (:subTypes) COLLATE NOCASE LIMIT 1")
    abstract suspend fun getByTabAndNumber(boxTab: String, number: String, subTypes: ArrayList<String>): BoxWithPaymentInstruments?

    /**
     * Not suspend, since it hands back a paging source that loads on demand. Newest
     * lastActionDate comes first. An empty subTypes list gives IN (), which matches no box.
     */
    @Transaction
    @Query("SELECT * FROM box WHERE subType IN (:subTypes) AND (boxTab = :boxTab OR boxTab = :alternativeBoxTab) ORDER BY DATE(box.lastActionDate) DESC, number DESC")
    abstract fun getBoxes(
        boxTab: String, alternativeBoxTab: String,
        subTypes: ArrayList<String>,
    ): InstrumentPagingSource;

    /// Save each box, then its payment instruments linked to that box
    @Transaction
    open suspend fun addWithPIs(boxes: List<BoxWithPaymentInstruments>) {
        // Runs as one transaction, so a failure on any box undoes every box and instrument written
        // earlier in the call.
        boxes.forEach { box ->
            insertBox(box.box)
            // The instruments passed in are changed in place. The key must be set before insertPIs
            // so that it is stored with them.
            box.paymentInstruments.forEach { pi ->
                pi.boxKey=concat3(box.box.id, box.box.boxTab,box.box.lastToOfficeId  )
            }
            insertPIs(box.paymentInstruments)
        }
    }
}

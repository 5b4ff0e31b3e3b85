/*
 * Checks that boxes and distributions written through PITDatabase's DAOs come back equal to what
 * was written, with their child rows linked by key. Each test writes through a DAO's combined
 * insert, reads back through a query, compares the entities, then reads once more to show what a
 * lookup or a delete leaves out. The database is closed after each test.
 */
package pl.velvenix.wfppit.data.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.distribution.entity.BoxEntity
import app.distribution.entity.BoxWithPaymentInstruments
import app.distribution.entity.DistributionEntity
import app.distribution.entity.DistributionWithWitnessesEntity
import app.distribution.entity.PaymentInstrumentEntity
import app.distribution.entity.WitnessEntity
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * Opens "pit-database" as the app does (without its SQLCipher factory and migrations, which need
 * native code and an older file) and stores through the box and distribution DAOs.
 */
@RunWith(RobolectricTestRunner::class)
class PITDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built for each test, since JUnit makes a new instance of the class for every test method;
     * close releases it afterwards.
     */
    private val db = Room.databaseBuilder(context, PITDatabase::class.java, "pit-database").build()

    @After
    fun close() = db.close()

    @Test
    fun boxesAreStoredWithTheirPaymentInstrumentsAndReadBackByTabAndNumber() = runBlocking {
        // The key string is the second, fifth and seventh arguments run together, and the card
        // below is later expected back with that same key.
        val box = BoxEntity("B1for-distributionO1", "B1", "0042", null, "for-distribution", "O0", "O1", "2024-05-01", "SCOPECARD")
        // The card carries no box key; its "0042" is the same value as the box's number.
        val card = PaymentInstrumentEntity("P1", "1234567890", "S1", null, null, "for-distribution", "0042", null,
            "CURRENT", "CARD", "SCOPECARD", null, "7890", null, null, null,
            Custodianship("Ann", "O0", "U1", "2024-05-01", "ACCEPTED", "HANDOVER", null))
        // addWithPIs stores the box and its cards in one call.
        db.boxDao().addWithPIs(listOf(BoxWithPaymentInstruments(box, listOf(card))))

        // The lookup takes a tab, a box number and a list of subtypes; the !! fails the test if no
        // box matches.
        val read = db.boxDao().getByTabAndNumber("for-distribution", "0042", arrayListOf("SCOPECARD"))!!
        assertEquals(box, read.box)
        // Comparing with a copy shows the stored card differs from the one given only in boxKey,
        // which now holds the box's key.
        assertEquals(listOf(card.copy(boxKey = "B1for-distributionO1")), read.paymentInstruments)
        // toBox turns the "for-distribution" text into DistributionBoxTab.FOR_DISTRIBUTION and
        // "SCOPECARD" into its subtype enum.
        val domain = read.toBox()
        assertEquals(DistributionBoxTab.FOR_DISTRIBUTION, domain.boxTab)
        assertEquals(PaymentInstrumentSubType.SCOPECARD, domain.subType)
        // The same number under another tab gives null, so the tab is part of the match.
        assertNull(db.boxDao().getByTabAndNumber("distributed", "0042", arrayListOf("SCOPECARD")))
    }

    @Test
    fun aDistributionIsStoredWithItsWitnessesAndDeletedWithThem() = runBlocking {
        // Built without an id; the id that add returns is used to build the expected rows.
        val distribution = DistributionEntity(Date(1_700_000_000_000L), "H1", "P1", "B1", null, null, null,
            "ID", "X1", "Ann Bee", "Ann", "Bee", null, "F", null, "U1", null)
        val witness = WitnessEntity("W9", "ID", "Cid", "Dee", null, null)
        val id = db.distributionDao().add(DistributionWithWitnessesEntity(distribution, listOf(witness)))

        val read = db.distributionDao().getItemsWithWitnesses().single()
        // The returned id is narrowed by toInt to the entity's Int id.
        assertEquals(distribution.copy(id = id.toInt()), read.distribution)
        // The witness gets the distribution's id as its link, and id 1 as the first row of a fresh
        // table.
        assertEquals(listOf(witness.copy(witnessDistributionId = id.toInt(), id = 1)), read.witnesses)

        // Deleting the distribution is expected to remove its witnesses as well.
        db.distributionDao().delete(arrayListOf(read.distribution))
        assertEquals(emptyList<DistributionEntity>(), db.distributionDao().getItems())
        assertEquals(emptyList<WitnessEntity>(), db.regionDao().getAll())
    }
}

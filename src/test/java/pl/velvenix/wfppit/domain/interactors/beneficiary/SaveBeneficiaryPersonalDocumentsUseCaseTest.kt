/*
 * Drives SaveBeneficiaryPersonalDocumentsUseCaseImpl through BeneficiariesRepository on an
 * in-memory PITDatabase, then reads the stored beneficiary straight from beneficiaryDao. One test
 * passes a document and expects it appended after the one the beneficiary already had; the other
 * passes null and expects no row for the beneficiary at all.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PersonalDocument

/**
 * A scanned document is added to the beneficiary's personal documents and stored through
 * BeneficiariesRepository on an in-memory pit database.
 */
@RunWith(RobolectricTestRunner::class)
class SaveBeneficiaryPersonalDocumentsUseCaseTest {
    /**
     * In memory, so each test starts from an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), PITDatabase::class.java).build()
    private val saveDocuments = SaveBeneficiaryPersonalDocumentsUseCaseImpl(BeneficiariesRepository(db.beneficiaryDao()))
    /**
     * The beneficiary starts with a single DPI document numbered "2345".
     */
    private val beneficiary = Beneficiary("B1", "Ana Lopez", "Ana", "Lopez", listOf(HouseholdMembership("H1", "GT-HH-0001", "MAIN")),
        null, null, null, "DPI", "2345", listOf(PersonalDocument("DPI", "2345")), null, true)

    @After
    fun close() = db.close()

    @Test
    fun theDocumentIsAddedToThoseTheBeneficiaryHas() = runBlocking {
        // BeneficiaryDocument takes the number first and the type second; the expected
        // PersonalDocument("PASSPORT", "P-77") shows the order swapped when it is stored.
        saveDocuments(beneficiary, BeneficiaryDocument("P-77", "PASSPORT", "ADD"))

        assertEquals(listOf(PersonalDocument("DPI", "2345"), PersonalDocument("PASSPORT", "P-77")),
            db.beneficiaryDao().getBeneficiaryById("B1")!!.beneficiary.personalDocuments)
    }

    @Test
    fun withoutADocumentNothingIsStored() = runBlocking {
        saveDocuments(beneficiary, null)

        // With no document nothing is written, so the lookup of "B1" finds nothing.
        assertNull(db.beneficiaryDao().getBeneficiaryById("B1"))
    }
}

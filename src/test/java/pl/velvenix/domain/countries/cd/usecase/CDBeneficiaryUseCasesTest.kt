/*
 * Tests the DRC beneficiary use cases over CdRepository, backed by a fresh in-memory PIT2Database
 * per test instance that is closed after each test. Beneficiaries are pushed through the
 * repository first. The lookup use case is then asked for a document number, and its
 * BeneficiarySearchResult is compared with the expected one. The save use case is checked by
 * fetching the stored record back.
 */
package pl.velvenix.domain.countries.cd.usecase

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import distribution.model.CDBeneficiary
import distribution.model.CDHouseholdMembership
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.data.countries.cd.CdRepository
import pl.velvenix.database.PIT2Database

/**
 * The DRC beneficiary lookup by document number and the document update, through CdRepository on
 * an in-memory pit-2 database.
 */
@RunWith(RobolectricTestRunner::class)
class CDBeneficiaryUseCasesTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), PIT2Database::class.java).build()
    private val repository = CdRepository(db.beneficiaryDao())

    @After
    fun close() = db.close()

    /**
     * The first household fills the primary household fields, and every household given also
     * becomes a membership. At least one household is required, since first() throws on none. For
     * example, beneficiary("C", "CD-3", "H3", "H4") has primary H3 and memberships H3 and H4.
     */
    private fun beneficiary(id: String, idNumber: String?, vararg households: String) = CDBeneficiary(
        id, "Ann", "Kabila", true, households.first(), "HH " + households.first(), "R-" + households.first(), idNumber, "CNI", null,
        ArrayList(households.map { CDHouseholdMembership(it, "HH $it", "R-$it") }))

    @Test
    fun aDocumentNumberFindsItsOneBeneficiary() = runBlocking {
        val ann = beneficiary("A", "CD-1", "H1")
        repository.pushItem(ann)
        repository.pushItem(beneficiary("B", "CD-2", "H2"))

        assertEquals(BeneficiarySearchResult.SingleBeneficiary(ann), CDGetBeneficiaryByIdNumberUseCaseImpl(repository)("CD-1"))
    }

    @Test
    fun aNumberSharedByTwoOrOneBeneficiaryInTwoHouseholdsIsAmbiguousAndAnUnknownOneIsNotFound() = runBlocking {
        val first = beneficiary("A", "CD-1", "H1")
        val second = beneficiary("B", "CD-1", "H2")
        val inTwoHouseholds = beneficiary("C", "CD-3", "H3", "H4")
        listOf(first, second, inTwoHouseholds).forEach { repository.pushItem(it) }
        val lookup = CDGetBeneficiaryByIdNumberUseCaseImpl(repository)

        // Two beneficiaries sharing CD-1 are both returned, in the order expected here. One
        // beneficiary with two memberships also counts as multiple, listed once.
        assertEquals(BeneficiarySearchResult.MultipleBeneficiariesOrHouseholds(listOf(first, second)), lookup("CD-1"))
        assertEquals(BeneficiarySearchResult.MultipleBeneficiariesOrHouseholds(listOf(inTwoHouseholds)), lookup("CD-3"))
        assertEquals(BeneficiarySearchResult.NotFound, lookup("CD-9"))
    }

    @Test
    fun savingADocumentReplacesOnlyTheDocumentAndAnUnknownBeneficiaryIsLeftAlone() = runBlocking {
        repository.pushItem(beneficiary("A", null, "H1"))
        val save = CDSaveBeneficiaryDocumentUseCaseImpl(repository)

        save("A", "CD-7", "PASSPORT")
        save("Z", "CD-8", "PASSPORT")

        // Only idNumber and idType differ from the pushed record, so the save touches nothing
        // else. Saving for the unknown "Z" creates no record, and CD-8 stays unfindable.
        assertEquals(beneficiary("A", "CD-7", "H1").copy(idType = "PASSPORT"), repository.fetchItem("A"))
        assertNull(repository.fetchItem("Z"))
        assertEquals(BeneficiarySearchResult.NotFound, CDGetBeneficiaryByIdNumberUseCaseImpl(repository)("CD-8"))
    }
}

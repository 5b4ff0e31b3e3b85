/*
 * Each test inserts rows through a DAO and reads them back by different keys: items by barcode, by
 * box and office with a tab, by box excluding tabs, and a count of distributed items on one day;
 * beneficiaries with their households, looked up by household and deleted by key. The database is
 * built per test instance and closed after each test.
 */
package pl.velvenix.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import app.distribution.model2.ItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity

/**
 * Opens "pit-2-database" as the app does (without its SQLCipher factory and migrations) and stores
 * through the items and beneficiaries DAOs.
 */
@RunWith(RobolectricTestRunner::class)
class PIT2DatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built with the same file name the app uses, on Robolectric's application context.
     */
    private val db = Room.databaseBuilder(context, PIT2Database::class.java, "pit-2-database").build()

    @After
    fun close() = db.close()

    @Test
    fun itemsAreStoredWithTheirTabAndFoundByBoxAndBarcode() = runBlocking {
        // A card in box B7 of office O1, on the FOR_DISTRIBUTION tab.
        val card = ItemEntity("I1", BoxTabEntity.FOR_DISTRIBUTION, "C-001", null, null, null, "B7", ItemSubTypeEntity.SCOPECARD,
            null, "O1", null, "2024-05-01", null, ItemPhaseEntity.ACTIVE)
        // A pin in the same box and office, but DISTRIBUTED and with a time on its distribution
        // date, so each query below tells the two apart.
        val pin = card.copy(id = "I2", barcode = "P-001", boxTab = BoxTabEntity.DISTRIBUTED, subType = ItemSubTypeEntity.PIN,
            lastDistributionDate = "2024-05-02T10:00")
        db.boxTabDao().insertItems(listOf(card, pin))

        assertEquals(pin, db.boxTabDao().getItemByBarcode("P-001"))
        // Box, office and tab together select only the card.
        assertEquals(listOf(card), db.boxTabDao().getItemsBy("B7", "O1", BoxTabEntity.FOR_DISTRIBUTION))
        // Leaving out the DISTRIBUTED tab leaves only the card in B7.
        assertEquals(listOf(card), db.boxTabDao().getItemsNotIn("B7", listOf(BoxTabEntity.DISTRIBUTED)))
        // A date without a time counts the pin, whose stored value carries a time on that day, so
        // the count is 1.
        assertEquals(1, db.boxTabDao().loadDistribution(BoxTabEntity.DISTRIBUTED, "2024-05-02"))
        // An unknown barcode gives null rather than throwing.
        assertNull(db.boxTabDao().getItemByBarcode("X"))
    }

    @Test
    fun beneficiariesAreCachedWithTheirHouseholds() = runBlocking {
        val household = HouseholdMembershipEntity("H1", "Bee", "RH-1")
        val ann = Beneficiary2("A", "Ann", "Bee", true, "H1", "Bee", "RH-1", "X1", "ID", null)
        val bob = Beneficiary2("B", "Bob", "Bee", false, "H1", "Bee", "RH-1", null, null, null)
        // Ann comes with her household, Bob with none; both are read back in the same form.
        db.beneficiaryDao().insertBeneficiaries(listOf(BeneficiaryWithCards(ann, listOf(household)), BeneficiaryWithCards(bob, emptyList())))

        assertEquals(listOf(BeneficiaryWithCards(ann, listOf(household)), BeneficiaryWithCards(bob, emptyList())),
            db.beneficiaryDao().getAllBeneficiaries())
        // "rh-1" finds the household stored as "RH-1", so this lookup ignores case, and it returns
        // both members.
        val found = db.beneficiaryDao().getHouseholdWithBeneficiaries("rh-1")!!
        assertEquals(household, found.householdMembership)
        assertEquals(listOf(ann, bob), found.beneficiaries)

        // Deleting by key A removes only Ann; Bob stays as he was.
        db.beneficiaryDao().deleteBeneficiaries(listOf(Beneficiary2.BeneficiaryKey("A")))
        assertEquals(listOf(BeneficiaryWithCards(bob, emptyList())), db.beneficiaryDao().getAllBeneficiaries())
    }
}

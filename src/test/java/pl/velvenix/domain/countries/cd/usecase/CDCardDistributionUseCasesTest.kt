/*
 * Tests the DRC card lookups and the local save of a card distribution over the DRC repositories,
 * backed by a fresh in-memory PIT2Database per test instance. Cards are saved through
 * CdItemRepository. The barcode lookup is then checked against both the card's tab and its
 * household, and the household lookup only against the tab. The distribution test saves through
 * CdDistributionRepository. It compares both the raw DistributionEntity rows and what readAll maps
 * back.
 */
package pl.velvenix.domain.countries.cd.usecase

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.distribution.model2.DistributionEntity
import app.network.cd.CDDistributionApi
import distribution.model.CDItem
import distribution.model.CDItemToDistribution
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.data.countries.cd.CdDistributionRepository
import pl.velvenix.data.countries.cd.CdItemRepository
import pl.velvenix.database.PIT2Database
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.countries.cd.usecase.CDGetForDistributionCardByBarcodeUseCaseImpl.BarcodeCardResult
import pl.velvenix.domain.countries.cd.usecase.CDGetForDistributionCardByHouseholdIdUseCaseImpl.HouseholdCardResult
import retrofit2.Retrofit

/**
 * The DRC card lookups and the local save of a card distribution, through the DRC repositories on
 * an in-memory pit-2 database (the server is not reached).
 */
@RunWith(RobolectricTestRunner::class)
class CDCardDistributionUseCasesTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), PIT2Database::class.java).build()
    /**
     * A Retrofit API with a localhost base URL only satisfies the repositories' constructors; no
     * test here calls it.
     */
    private val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(CDDistributionApi::class.java)
    private val items = CdItemRepository(api, db.boxTabDao())

    @After
    fun close() = db.close()

    /**
     * Card id "1" gives barcode "B-1". Every other field is fixed except tab and household.
     */
    private fun card(id: String, tab: BoxTab, household: String) =
        CDItem(id, tab, "B-$id", null, null, "BOX-1", household, "O1", null, "2024-05-02", null, ItemPhase.ACTIVE)

    @Test
    fun aScannedCardIsGivenOnlyWhenItWaitsForDistributionToItsOwnHousehold() = runBlocking {
        val waiting = card("1", BoxTab.FOR_DISTRIBUTION, "H1")
        items.saveItems(listOf(waiting, card("2", BoxTab.DISTRIBUTED, "H2")), ItemSubType.SIMCARD)
        val byBarcode = CDGetForDistributionCardByBarcodeUseCaseImpl(items)
        val byHousehold = CDGetForDistributionCardByHouseholdIdUseCaseImpl(items)

        // Barcode B-1 is FOR_DISTRIBUTION and held for H1. Asking for H1 gives Success, and asking
        // for H2 gives CardAssignedToAnotherHousehold. B-2 is DISTRIBUTED, so it is
        // CardNotForDistribution, and B-9 is unknown.
        assertEquals(BarcodeCardResult.Success(waiting), byBarcode("B-1", "H1"))
        assertEquals(BarcodeCardResult.CardAssignedToAnotherHousehold, byBarcode("B-1", "H2"))
        assertEquals(BarcodeCardResult.CardNotForDistribution, byBarcode("B-2", "H2"))
        assertEquals(BarcodeCardResult.CardNotFound, byBarcode("B-9", "H1"))
        assertEquals(HouseholdCardResult.Success(waiting), byHousehold("H1"))
        // H2's only card is DISTRIBUTED, so the household lookup finds nothing to give.
        assertEquals(HouseholdCardResult.NoCardForHousehold, byHousehold("H2"))
    }

    @Test
    fun aDistributionSavedLocallyWaitsInTheDistributionTableForItsUpload() = runBlocking {
        val repository = CdDistributionRepository(api, db.distributionDao())

        CDSaveCardDistributionLocallyUseCaseImpl(repository)(
            CDItemToDistribution(null, "B-1", "BEN-1", "H1", emptyList(), "U1", "2024-05-02T10:00:00Z", "SITE-1", null))

        // The null id becomes key 1. The stored row has no column for the empty list or the
        // trailing null, and readAll maps back to exactly those values.
        assertEquals(listOf(DistributionEntity(1, "B-1", "BEN-1", "H1", "2024-05-02T10:00:00Z", "U1", "SITE-1")), db.distributionDao().getAll())
        assertEquals(listOf(CDItemToDistribution(1, "B-1", "BEN-1", "H1", emptyList(), "U1", "2024-05-02T10:00:00Z", "SITE-1", null)),
            repository.readAll())
    }
}

package pl.velvenix.domain.countries.template.usecase

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.te.service.TeVerificationApi
import app.distribution.model2.ItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import pl.velvenix.data.countries.template.TemplateRepository
import pl.velvenix.database.PIT2Database
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.domain.countries.template.usecase.GetCardByBarcodeUseCaseImpl.GetCardByBarcodeResult
import pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCaseImpl.GetCardForDistributionResult

/**
 * The template countries' card lookups by barcode and by household, through TemplateRepository on an
 * in-memory pit-2 database.
 */
@RunWith(RobolectricTestRunner::class)
class TemplateCardUseCasesTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), PIT2Database::class.java).build()

    @After
    fun close() = db.close()

    private fun card(id: String, tab: BoxTabEntity, household: String) = ItemEntity(id, tab, "B-$id", null, null, null, "BOX-1",
        ItemSubTypeEntity.SCOPECARD, household, "O1", null, "2024-05-02", null, ItemPhaseEntity.ACTIVE)

    @Test
    fun onlyACardWaitingForDistributionIsGivenAndAnUnknownOneIsEmpty() = runBlocking {
        db.boxTabDao().insertItems(listOf(card("1", BoxTabEntity.FOR_DISTRIBUTION, "H1"), card("2", BoxTabEntity.DISTRIBUTED, "H2")))
        val repository = TemplateRepository(Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(TeVerificationApi::class.java), db.boxTabDao())
        val byBarcode = GetCardByBarcodeUseCaseImpl(repository)
        val byHousehold = GetCardForDistributionUseCaseImpl(repository)

        assertEquals("B-1", (byBarcode.getCardByBarcode("B-1") as GetCardByBarcodeResult.Success).card.barcode)
        assertEquals(GetCardByBarcodeResult.NotFound, byBarcode.getCardByBarcode("B-2"))
        assertEquals(GetCardByBarcodeResult.Empty, byBarcode.getCardByBarcode("B-9"))
        assertEquals("B-1", (byHousehold.getCardForDistribution("H1") as GetCardForDistributionResult.Success).card.barcode)
        assertEquals(GetCardForDistributionResult.NotFound, byHousehold.getCardForDistribution("H2"))
        assertEquals(GetCardForDistributionResult.Empty, byHousehold.getCardForDistribution("H9"))
    }
}

/*
 * Checks the cards-tab pager for two sessions. The first sync downloads no items, so
 * openCardsWithBox0301 writes two rows straight into the item table after sign-in and before the
 * tile opens. The first test reads the page titles and the single box grouped from those rows. The
 * second test sets the e-voucher subtype and checks that only two pages are offered. The helper is
 * internal at file level, so other tests in the module can use it.
 */
package pl.velvenix.wfppit.ui.teldatix.cards

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.distribution.model2.ItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.stubs.BackendStub
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionCardsAdapter
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen
import pl.velvenix.wfppit.waitUntil

/**
 * A Somalia user, who distributes cards through the common screens, opens the cards tab. Somalia's
 * sync is the shared one, which downloads no items, so the test puts the box in the item table as
 * the Guatemala and Colombia syncs do.
 */
@RunWith(RobolectricTestRunner::class)
class CardsScreenTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * The database is fetched from its provider on each access and closed in stop().
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun theCardsTabListsTheBoxesForDistribution() {
        val main = openCardsWithBox0301(app, backend)

        assertEquals(R.id.distributionCardsScreen, main.getNavController().currentDestination?.id)
        // The pager's adapter is cast to CardsPagerAdapter so its titles and page fragments can be
        // read directly.
        val pager = main.findViewById<ViewPager>(R.id.viewPager).adapter as CardsPagerAdapter
        assertEquals(listOf("For distribution", "Distributed", "Return"), (0 until pager.count).map { pager.getPageTitle(it) })
        // The configuration leaves pit-2 off, so the return tab is the first form.
        assertTrue(pager.getItem(2) is ReturnedScreen)
        // requireView() throws if page 0's fragment has no view yet.
        val list = pager.getItem(0).requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView)
        // The ConcatAdapter joins several adapters, so any rows in any of them end the wait.
        waitUntil(5_000, moveClock = false) { (list.adapter as ConcatAdapter).itemCount > 0 }
        // Exactly one ForDistributionCardsAdapter must be among the joined adapters, and its
        // paging snapshot holds the loaded boxes.
        val boxes = (list.adapter as ConcatAdapter).adapters
            .filterIsInstance<ForDistributionCardsAdapter>().single().snapshot().items
        // Both inserted rows carry BOX-0301, so they must come out as one box with 2 payment
        // instruments.
        assertEquals(listOf("BOX-0301" to 2), boxes.map { it.number to it.paymentInstruments.size })
        assertEquals("Add", pager.getItem(0).requireView().findViewById<TextView>(R.id.addCardsBtn).text.toString())
    }

    @Test
    fun palestinesVoucherPresetOffersVouchersOnTwoTabs() {
        // SessionConfig gives Palestine's e-voucher distribution its voucher preset: no return tab.
        prepareDevice()
        pointSessionAt(backend)
        runBlocking { signInAs("layla.haddad@example.org", "layla-pass") }
        // The e-voucher subtype is set after sign-in and before the tile opens, so the screens
        // built afterwards see it.
        app.appComponent.sessionStorageProvider.get().setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.E_VOUCHER)
        val main = openHomeTile(R.id.pridaTiaBtn)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()

        val pager = main.findViewById<ViewPager>(R.id.viewPager).adapter as CardsPagerAdapter
        // Only two titles are expected: no return page.
        assertEquals(listOf("For distribution", "Distributed"), (0 until pager.count).map { pager.getPageTitle(it) })
        // The add button's label follows the subtype: "Add vouchers" here against "Add" for bank
        // cards.
        assertEquals("Add vouchers", pager.getItem(0).requireView().findViewById<TextView>(R.id.addCardsBtn).text.toString())
    }
}

/**
 * Signs Somalia's abdi in, puts BOX-0301's two cards in the item table, taps cards distribution
 * on the home grid of the running main shell and then the cards tab.
 */
internal fun openCardsWithBox0301(app: PitApplication, backend: BackendStub): MainActivity {
    prepareDevice()
    pointSessionAt(backend)
    runBlocking {
        signInAs("abdi.warsame@example.org", "abdi-pass")
        // Inserts two rows. For "1" this gives id i-1 and barcode 6000000000000001; for "2" it
        // gives i-2 and 6000000000000002. Both rows are in FOR_DISTRIBUTION, in box BOX-0301, of
        // bank-card subtype and in the ACTIVE phase.
        app.appComponent.pit2DatabaseProvider.get().boxTabDao().insertItems(listOf("1", "2").map {
            ItemEntity("i-$it", BoxTabEntity.FOR_DISTRIBUTION, "600000000000000$it", null, null, null, "BOX-0301",
                ItemSubTypeEntity.BANK_CARD, null, "gt-co", "MAIN", "2024-03-01T09:00:00Z", null, ItemPhaseEntity.ACTIVE)
        })
    }
    // The bank-card subtype is set before the tile opens, as in the voucher test.
    app.appComponent.sessionStorageProvider.get().setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.BANK_CARD)
    val main = openHomeTile(R.id.pridaTiaBtn)
    main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
    // Idling runs the switch to the cards tab before the activity is returned.
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

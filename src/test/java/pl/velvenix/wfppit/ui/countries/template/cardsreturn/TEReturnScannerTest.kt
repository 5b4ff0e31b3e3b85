/*
 * Checks the Template country's return scanner for scope cards under Robolectric. Each test signs
 * in at te-site-1, syncs, and openReturnScanner goes from the home tile to the cards tab's second
 * page, whose button opens the return scanner. One test types a code, finishes scanning, picks an
 * office on the return screen and confirms the dialog, ending with the card RETURNED in the pit2
 * database. The other hands a distributed card to processCode, checks the refusal, then closes the
 * flash bar back to the cards screen.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.clickFlashBarClose
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screens

/**
 * The Template country's return of scope cards: elena's cards tab, whose distributed page's button
 * opens the country's default flow, the return scanner (TemplateFlowResolver.getDefaultFlow).
 */
@RunWith(RobolectricTestRunner::class)
class TEReturnScannerTest {

    /**
     * A new backend for every test instance, stopped in stop().
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * Read through the provider on every access.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        signInAtSite(backend, "elena.torres@example.org", "elena-pass", PaymentInstrumentSubType.SCOPECARD, "te-site-1")
        // The sync brings down the cards that the tests look up by barcode.
        syncInFlow(userInitiated = true)
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun aScopeCardScannedForReturnIsReturnedToTheOffice() {
        val (main, scanner) = openReturnScanner()
        // A typed code goes through the same OK as a scan.
        typeInto(scanner.requireView(), "enterNumber", "7100000000000002")
        clickComposeText(composeRoot(scanner.requireView())!!, "OK")
        // The item appears in the list only after the view model has looked the code up, so the
        // test polls.
        waitUntil(3000) { scanner.viewModel.value.itemsToReturnList.isNotEmpty() }
        // The list holds the scope card number stored for the typed barcode.
        assertEquals(listOf("SC-0003"), scanner.viewModel.value.itemsToReturnList.map { it.scopecardNumber })

        // Called on the fragment directly; the navigation to the return screen happens once the
        // looper runs.
        scanner.onDoneScanningClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.returnCardsScreen, main.getNavController().currentDestination?.id)
        val items = main.findViewById<RecyclerView>(R.id.itemsRecyclerView)
        // The office field and the adapter's rows both load after the navigation, so the test
        // waits for both.
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.officesSpinner) != null && (items.adapter?.itemCount ?: 0) > 0 }
        // The list shows its rows on a later layout, which waits for a frame (the list may be given its rows twice).
        waitUntil(3_000, moveClock = false) { idleFrames(); "7100000000000002" in texts(items) }
        // The barcode read in the earlier step must now be among the texts of the list.
        assertTrue("7100000000000002" in texts(items))
        val offices = main.findViewById<InstantAutoCompleteTextView>(R.id.officesSpinner)
        // The first office is chosen by calling the item click listener at position 0, with the
        // field itself as the view.
        offices.onItemClickListener.onItemClick(null, offices, 0, 0)
        // Return opens a dialog; getLatestDialog is the one just shown, and its OK confirms the
        // return.
        main.findViewById<View>(R.id.returnBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okBtn).performClick()
        // After the confirmation the app is back on the cards screen and the card's status reads
        // RETURNED.
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.distributionCardsScreen }
        assertEquals(BoxTabEntity.RETURNED, runBlocking { db.boxTabDao().getItemByBarcode("7100000000000002")!!.boxTab })
    }

    @Test
    fun aDistributedCardIsNotAvailableForReturn() {
        val (main, scanner) = openReturnScanner()
        // Sara's household's card was handed out.
        scanner.viewModel.processCode("7100000000000003", false)
        // A distributed card is refused with a snackbar, and nothing is added to the list to
        // return.
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("This card is not available for return",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(emptyList<Any>(), scanner.viewModel.value.itemsToReturnList)
        // The bar (the rw ScreenContentLambda's case 10): the flash buttons; their close goes back.
        idleFrames()
        // Both flash labels must be among the scanner's Compose texts.
        assertTrue(listOf("Flash off", "Flash on").all { it in composeTexts(composeRoot(scanner.requireView())!!) })
        // Closing the bar leaves the scanner and returns to the cards screen.
        clickFlashBarClose(scanner.requireView())
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.distributionCardsScreen }
    }

    /**
     * Shared entry: the home tile, the cards tab, then page index 1 of the view pager and its
     * button; the looper idles after each switch, before the next step reads a view.
     */
    private fun openReturnScanner(): Pair<MainActivity, TEReturnScannerScreen> {
        val main = openHomeTile(R.id.pridaTiaBtn)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.cancelDistributeBtn).performClick()
        // idleUntil runs the looper until the return scanner fragment is present; the destination
        // is then checked as well.
        val scanner = idleUntil { screens(main).filterIsInstance<TEReturnScannerScreen>().firstOrNull() }
        assertEquals(R.id.teReturnScannerScreen, main.getNavController().currentDestination?.id)
        return main to scanner
    }
}

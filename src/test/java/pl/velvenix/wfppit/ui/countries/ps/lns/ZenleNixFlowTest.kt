/*
 * Robolectric tests that drive the LNS sub-flow end to end. Setup seeds one REQUESTED LNS
 * transaction, grants location and camera, and walks from the disbursement tile through the
 * sub-flow chooser to the personal-ID screen. Each test then reaches the basket in one of two
 * ways: by typing the ID (typeId, openTheBasket) or through the scanner (scanDocument). It acts on
 * the basket and reads the row back through stored to check its state, children count, status and
 * allowances. The backend and database shared by these helpers are released in stop after each
 * test.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.distribution.model4.DisbursementTransaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.tap
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.waitFor
import pl.velvenix.wfppit.waitUntil
import java.util.Date

/**
 * Palestine's layla (food and LNS distribution) opens the LNS flow from the home grid's
 * disbursement tile and its LNS tile: the collector's personal ID (typed, or read from the document
 * on the scanner) finds the Saleh household's open LNS transaction, whose LNS information may be
 * updated and whose basket, edited or not, is handed out.
 */
@RunWith(RobolectricTestRunner::class)
class ZenleNixFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so the DAO is looked up through the provider on every use rather than captured
     * once.
     */
    private val transactions get() = app.appComponent.pitDatabaseProvider.get().disbursementTransactionDao()
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        pointSessionAt(backend)
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. The two dates below are set one
        // day before and one day after the current time.
        val day = 24 * 3600 * 1000L
        // Blocking, so sign-in and the insert have both finished before the activity opens and
        // reads the database.
        runBlocking {
            signInAs("layla.haddad@example.org", "layla-pass")
            // The household's open LNS transaction for this cycle, as the disbursement download would leave it.
            transactions.insertTransactions(arrayListOf(DisbursementTransaction("ps-lns-1", "PS-LNS-0001", TransactionVariant.LNS,
                listOf(DisbursementAllowance(2.0, "LNS-MQ", "packs"), DisbursementAllowance(1.0, "RUSF", "packs")),
                listOf(DisbursementBeneficiary("ps-b-11", "Huda Saleh", "401234567", true)),
                5, 2, TransactionState.REQUESTED, Status.PREGNANCY, Date(System.currentTimeMillis() - day), Date(System.currentTimeMillis() + day))))
        }
        // Granted through the shadow application before the activity opens, so the flow's
        // permission checks see both permissions as held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        main = openHomeTile(R.id.disbursementDistributionBtn)
        // The disbursement tile lands on the chooser first; the LNS tile is clicked only once that
        // is confirmed.
        assertEquals(R.id.psChooseSubFlowScreen, currentDestination)
        main.findViewById<View>(R.id.lnsTileView).performClick()
        // The click's navigation is posted to the main looper; idling runs it before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.zenleNixByPersonalIdScreen, currentDestination)
    }

    @After
    fun stop() {
        // Closed before the backend stops, undoing setup in reverse order.
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * Null when the controller has no destination, so a comparison with any screen id fails
     * instead of throwing.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun typeId(id: String) {
        // Setting the text fires the field's listeners. The OK button's enabled state depends on
        // this text, as anIdNoOneHoldsIsRefused shows.
        main.findViewById<EditText>(R.id.enterFieldValueEditText).setText(id)
        // Idling lets whatever the text change posted settle before the caller taps.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openTheBasket() {
        // The nine-digit ID held by the seeded beneficiary.
        typeId("401234567")
        main.tap(R.id.okBtn)
        main.waitFor(R.id.zenleNixBasketScreen)
    }

    /**
     * Reads the row again on each access, so assertions see what the flow wrote. The !! fails the
     * test if the row is gone.
     */
    private val stored get() = runBlocking { transactions.getTransactionById("ps-lns-1") }!!.toDomainModel()

    /** The document read on the scanner; the lookup's end awaited. */
    private fun scanDocument(code: String) {
        main.tap(R.id.scanDocumentBtn)
        main.waitFor(R.id.zenleNixScannerScreen)
        val scanner = main.screen<ZenleNixScannerScreen>()
        // The scanner's code callback is called directly with the code string, in place of a
        // camera read.
        scanner.scanner!!.onCode!!(code)
        // Waits up to 5,000 ms for the view model to stop loading, so the lookup's result is on
        // screen before the assertions.
        waitUntil(5_000, moveClock = false) { !scanner.viewModel().currentState().isLoading }
    }

    @Test
    fun theCollectorsDocumentReadOnTheScannerOpensTheBasket() {
        scanDocument("401234567")
        assertEquals("Huda Saleh", main.findViewById<TextView>(R.id.message).text.toString())
        // A found holder leaves only confirm to tap: cancel is hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.cancelBtn).visibility)

        main.tap(R.id.confirmBtn)
        main.waitFor(R.id.zenleNixBasketScreen)
        assertEquals("Huda Saleh", main.findViewById<TextView>(R.id.distributionPointName).text.toString())
        // Cancel on the basket goes back to the start, not to the scanner.
        main.tap(R.id.cancelBtn)
        main.waitFor(R.id.zenleNixByPersonalIdScreen)
    }

    @Test
    fun aDocumentNoOneHoldsIsRefusedOnTheScanner() {
        scanDocument("999999999")
        assertEquals("Beneficiary not found", main.findViewById<TextView>(R.id.message).text.toString())
        // A miss hides confirm, so the only ways on are scanning again or cancelling.
        assertEquals(View.GONE, main.findViewById<View>(R.id.confirmBtn).visibility)

        main.tap(R.id.scanAgainBtn)
        // Right after Scan again, cancel is hidden. The second unknown code below must bring it
        // back before it can be tapped.
        assertEquals(View.GONE, main.findViewById<View>(R.id.cancelBtn).visibility)
        main.screen<ZenleNixScannerScreen>().scanner!!.onCode!!("888888888")
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.cancelBtn).visibility == View.VISIBLE }
        main.tap(R.id.cancelBtn)
        main.waitFor(R.id.zenleNixByPersonalIdScreen)
        // Two refusals and a cancel leave the seeded transaction untouched.
        assertEquals(TransactionState.REQUESTED, stored.state)
    }

    @Test
    fun theHouseholdsUpdatedLnsInformationIsStoredWithItsDistribution() {
        openTheBasket()
        main.tap(R.id.updateInfoBtn)
        main.waitFor(R.id.zenleNixUpdateInfoScreen)
        // The 2 shown is the seeded transaction's children count.
        assertEquals("2", main.findViewById<TextView>(R.id.childrenText).text.toString())
        // At most eight children under five.
        repeat(7) { main.tap(R.id.plusBtn) }
        assertEquals("8", main.findViewById<TextView>(R.id.childrenText).text.toString())
        // Down to 7, the value stored below.
        main.tap(R.id.minusBtn)
        // Status option at index 1, read back after distribution as BREASTFEEDING.
        main.findViewById<Spinner>(R.id.statusSpinner).setSelection(1)
        // The spinner's selection callback is posted, so idling applies it before Save.
        shadowOf(Looper.getMainLooper()).idle()
        main.tap(R.id.saveBtn)
        main.waitFor(R.id.zenleNixBasketScreen)

        main.tap(R.id.distributeBtn)
        main.waitFor(R.id.zenleNixConfirmationScreen)
        // Both the saved update and the distribution land on the single seeded row.
        assertEquals(TransactionState.DISTRIBUTED, stored.state)
        assertEquals(7, stored.householdChildren)
        assertEquals(Status.BREASTFEEDING, stored.lnsStatus)
    }

    @Test
    fun anUpdateWithoutAStatusIsNotSaved() {
        openTheBasket()
        main.tap(R.id.updateInfoBtn)
        main.waitFor(R.id.zenleNixUpdateInfoScreen)
        // Save starts enabled, since the seeded status is already set.
        assertTrue(main.findViewById<View>(R.id.saveBtn).isEnabled)
        // The malnourished statuses: the status is chosen again.
        main.tap(R.id.malnourishedCheckBox)
        main.tap(R.id.plusBtn)
        // The count change alone cannot re-enable Save while no status is chosen.
        assertFalse(main.findViewById<View>(R.id.saveBtn).isEnabled)

        // Back leaves the update screen without saving, so the distribution below stores the
        // seeded 2 and PREGNANCY.
        main.onBackPressedDispatcher.onBackPressed()
        main.waitFor(R.id.zenleNixBasketScreen)
        main.tap(R.id.distributeBtn)
        main.waitFor(R.id.zenleNixConfirmationScreen)
        assertEquals(2, stored.householdChildren)
        assertEquals(Status.PREGNANCY, stored.lnsStatus)
    }

    /** The basket's edit opened, RUSF left out there, and Distribute tapped. */
    private fun editTheBasket() {
        openTheBasket()
        val basket = main.findViewById<ViewGroup>(R.id.basketView)
        // The basket's last child is the entry that opens the edit screen.
        basket.getChildAt(basket.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.waitFor(R.id.zenleNixEditBasketScreen)
        (main.findViewById<ViewGroup>(R.id.basketView).getChildAt(1) as CheckBox).performClick()
        // On the edit screen, Distribute opens a confirmation dialog; each caller answers it.
        main.tap(R.id.distributeBtn)
    }

    @Test
    fun theEditedBasketIsHandedOutOnceConfirmed() {
        editTheBasket()
        // Confirms through the most recent dialog the shadow recorded.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        main.waitFor(R.id.zenleNixConfirmationScreen)

        assertEquals(TransactionState.DISTRIBUTED, stored.state)
        // Only LNS-MQ remains in the stored allowances: the unchecked RUSF entry is removed from
        // the row.
        assertEquals(listOf(DisbursementAllowance(2.0, "LNS-MQ", "packs")), stored.allowances)
        assertTrue(texts(main.findViewById(R.id.distributionItemsInfo)).any { it.contains("LNS-MQ 2 packs") })
        assertFalse(texts(main.findViewById(R.id.distributionItemsInfo)).any { it.contains("RUSF") })
    }

    @Test
    fun anEditNotConfirmedHandsNothingOut() {
        editTheBasket()
        // Cancelling the dialog keeps the edit screen open. The edit screen's own cancel then
        // leads back to the basket.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.tap(R.id.cancelBtn)
        main.waitFor(R.id.zenleNixBasketScreen)

        // Nothing was handed out, so the row stays REQUESTED.
        assertEquals(TransactionState.REQUESTED, stored.state)
        // The basket is as it was: RUSF still chosen.
        assertTrue((main.findViewById<ViewGroup>(R.id.basketView).getChildAt(1) as CheckBox).isChecked)
    }

    @Test
    fun theHouseholdsLnsBasketIsHandedOutOnTheCollectorsId() {
        typeId("401234567")
        main.findViewById<View>(R.id.okBtn).performClick()
        // Same path as openTheBasket, but it clicks and polls the destination directly instead of
        // using tap and waitFor.
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.zenleNixBasketScreen }

        assertEquals("Huda Saleh", main.findViewById<TextView>(R.id.distributionPointName).text.toString())
        // RUSF is left out of this basket.
        (main.findViewById<ViewGroup>(R.id.basketView).getChildAt(1) as CheckBox).performClick()
        // From the basket itself, Distribute goes straight to confirmation, with no dialog.
        main.findViewById<View>(R.id.distributeBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.zenleNixConfirmationScreen }

        // The row is read inline here, the same way stored reads it.
        assertEquals(TransactionState.DISTRIBUTED, runBlocking { transactions.getTransactionById("ps-lns-1") }!!.toDomainModel().state)
        assertTrue(texts(main.findViewById(R.id.distributionItemsInfo)).any { it.contains("LNS-MQ 2 packs") })
        assertFalse(texts(main.findViewById(R.id.distributionItemsInfo)).any { it.contains("RUSF") })
        // OK on the confirmation returns to the sub-flow chooser, not to the ID screen.
        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.psChooseSubFlowScreen, currentDestination)
    }

    @Test
    fun anIdNoOneHoldsIsRefused() {
        // A Palestinian ID has nine digits: a shorter one is taken only as another ID type.
        typeId("5550001")
        // Seven digits under the default ID type keep OK disabled.
        assertFalse(main.findViewById<View>(R.id.okBtn).isEnabled)
        // Switching the ID type makes the same seven digits acceptable.
        main.findViewById<View>(R.id.idTypeLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.findViewById<View>(R.id.okBtn).isEnabled)
        main.findViewById<View>(R.id.okBtn).performClick()
        // Polls until a snackbar text view exists, since the refusal arrives asynchronously.
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("Beneficiary not found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A refused ID keeps the flow on the ID screen.
        assertEquals(R.id.zenleNixByPersonalIdScreen, currentDestination)
        // The seeded row stays unchanged.
        assertEquals(TransactionState.REQUESTED, runBlocking { transactions.getTransactionById("ps-lns-1") }!!.toDomainModel().state)
    }
}

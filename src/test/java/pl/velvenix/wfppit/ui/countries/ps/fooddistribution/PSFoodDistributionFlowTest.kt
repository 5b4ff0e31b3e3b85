/*
 * Drives the Palestine food distribution flow under Robolectric from the disbursement tile. Setup
 * signs in, inserts one open FOOD transaction for card PS-FC-0001 with two allowances and two
 * beneficiaries, grants the camera, and opens the Food tile on the personal ID screen. scanCard
 * opens the scanner, hands it a code through its callback and waits for the lookup to end. The
 * tests then distribute a trimmed basket, find a household by personal ID, or check the refusal
 * and the transaction state left in the table.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.distribution.model4.DisbursementTransaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.waitUntil
import java.util.Date

/**
 * Palestine's layla (food and LNS distribution) opens the food flow from the home grid's
 * disbursement tile and its Food tile: the Khalil household's card read by the scanner (or a member's personal ID)
 * finds its open transaction, and its basket, flour left out, is handed out.
 */
@RunWith(RobolectricTestRunner::class)
class PSFoodDistributionFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each access fetches the DAO through the provider again.
     */
    private val transactions get() = app.appComponent.pitDatabaseProvider.get().disbursementTransactionDao()
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        pointSessionAt(backend)
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        // The transaction's window runs from one day before now to one day after, so it is current
        // whenever the test runs. Its allowances are Rice, 10 kg, then Flour, 25 kg. Its state
        // starts as REQUESTED.
        runBlocking {
            signInAs("layla.haddad@example.org", "layla-pass")
            // The household's open transaction for this cycle, as the disbursement download would leave it.
            transactions.insertTransactions(arrayListOf(DisbursementTransaction("ps-tx-1", "PS-FC-0001", TransactionVariant.FOOD,
                listOf(DisbursementAllowance(10.0, "Rice", "kg"), DisbursementAllowance(25.0, "Flour", "kg")),
                listOf(DisbursementBeneficiary("ps-b-1", "Mariam Khalil", "PS-1001", true), DisbursementBeneficiary("ps-b-2", "Omar Khalil", "PS-1002", false)),
                4, 1, TransactionState.REQUESTED, null, Date(System.currentTimeMillis() - day), Date(System.currentTimeMillis() + day))))
        }
        // The camera permission is granted before any screen of the flow is opened.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main = openHomeTile(R.id.disbursementDistributionBtn)
        // layla hands out food and LNS: her tile offers the two.
        assertEquals(R.id.psChooseSubFlowScreen, currentDestination)
        // Idling after the click lets navigation finish before the destination is asserted.
        main.findViewById<View>(R.id.foodTileView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.psFoodDistributionByPersonalIdScreen, currentDestination)
    }

    @After
    fun stop() {
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun scanCard(code: String) {
        main.findViewById<View>(R.id.scanCardBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.psFoodDistributionScannerScreen, currentDestination)
        // The scanner fragment is found among the child fragments of the primary navigation
        // fragment. first fails the test if none is a PSFoodDistributionScannerScreen.
        val scanner = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is PSFoodDistributionScannerScreen } as PSFoodDistributionScannerScreen
        // The code goes to the scanner's onCode callback directly, and !! fails the test if the
        // scanner or its callback is null.
        scanner.scanner!!.onCode!!(code)
        // Confirm shows as soon as the scan stops; the card's household comes with the lookup's end.
        waitUntil(5_000, moveClock = false) { !scanner.disbursementTeldaTixVM.currentState().isLoading }
    }

    @Test
    fun theHouseholdsBasketIsHandedOutOnItsCard() {
        scanCard("PS-FC-0001")
        // The confirm button is awaited until it is shown, because only then does it lead on to
        // the basket.
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.confirmBtn).isShown }
        main.findViewById<View>(R.id.confirmBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.psFoodDistributionBasketScreen, currentDestination)
        // A scanned card shows ps-b-1's name, whereas typing PS-1002 shows ps-b-2's.
        assertEquals("Mariam Khalil", main.findViewById<TextView>(R.id.distributionPointName).text.toString())
        // Flour is left out of this basket.
        (main.findViewById<ViewGroup>(R.id.basketView).getChildAt(1) as CheckBox).performClick()
        // With the second checkbox, Flour, unchecked, distribute opens a dialog. That dialog's
        // confirmBtn, not the screen's, completes the handout.
        main.findViewById<View>(R.id.distributeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.psFoodDistributionConfirmationScreen }

        // The handout moves the transaction from REQUESTED to DISTRIBUTED.
        assertEquals(TransactionState.DISTRIBUTED, runBlocking { transactions.getTransactionById("ps-tx-1") }!!.toDomainModel().state)
        // Only Rice is listed: the 10.0 kg allowance reads "10 kg". Empty texts are filtered out
        // before the comparison.
        assertEquals(listOf("Food distribution", "Rice:", "10 kg"), texts(main.findViewById(R.id.distributionItemsInfo)).filter { it.isNotEmpty() })
        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // OK returns to the sub-flow choice rather than to the home screen.
        assertEquals(R.id.psChooseSubFlowScreen, currentDestination)
    }

    @Test
    fun thePersonalIdTypedFindsItsHoldersHousehold() {
        // "PS-1002" is ps-b-2's ID, and submitting it goes straight to the basket with no card
        // scan or confirm.
        main.findViewById<EditText>(R.id.personalIdInput).setText("PS-1002")
        main.findViewById<View>(R.id.submitBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.psFoodDistributionBasketScreen }

        assertEquals("Omar Khalil", main.findViewById<TextView>(R.id.distributionPointName).text.toString())
    }

    @Test
    fun anUnknownCardIsRefused() {
        // "PS-FC-9999" matches no transaction, so the lookup ends in a snackbar.
        scanCard("PS-FC-9999")
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("Payment instrument not found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.psFoodDistributionScannerScreen, currentDestination)
        // A refused card leaves the transaction in REQUESTED.
        assertEquals(TransactionState.REQUESTED, runBlocking { transactions.getTransactionById("ps-tx-1") }!!.toDomainModel().state)
    }
}

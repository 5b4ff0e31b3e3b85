/*
 * Robolectric tests for the food disbursement flow, run against a backend started per test
 * instance. Setup signs in and inserts one REQUESTED transaction for card TD-WC-0001, holding two
 * allowances and two beneficiaries and current from a day ago to a day ahead. It then opens the
 * disbursement tile and the card scanner. getCard types a card number and asks for it. The happy
 * path hands out a basket with Oil left out, scans the card again to confirm, and checks that the
 * transaction is DISTRIBUTED and that only Sorghum is listed. The refusal path checks the snackbar
 * and that the state stays REQUESTED.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.distribution.model4.DisbursementTransaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
 * Chad's halime (food distribution, not the offline manager) opens the food flow from the home
 * grid's disbursement tile: the Mahamat household's welfare card finds its open transaction, its
 * basket is handed out and the card scanned again confirms it.
 */
@RunWith(RobolectricTestRunner::class)
class GarsaTixDistributionFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each use asks the provider for the database again before taking its transaction
     * DAO.
     */
    private val transactions get() = app.appComponent.pitDatabaseProvider.get().disbursementTransactionDao()
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        pointSessionAt(backend)
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        runBlocking {
            signInAs("halime.abakar@example.org", "halime-pass")
            // The household's open transaction for this cycle, as the disbursement download would leave it.
            transactions.insertTransactions(arrayListOf(DisbursementTransaction("td-tx-1", "TD-WC-0001", TransactionVariant.FOOD,
                listOf(DisbursementAllowance(25.0, "Sorghum", "kg"), DisbursementAllowance(3.0, "Oil", "L")),
                listOf(DisbursementBeneficiary("td-b-1", "Achta Mahamat", "TD-1001", true), DisbursementBeneficiary("td-b-2", "Moussa Abakar", null, false)),
                5, 2, TransactionState.REQUESTED, null, Date(System.currentTimeMillis() - day), Date(System.currentTimeMillis() + day))))
        }
        // Granted before openHomeTile launches the activity, so the permission is already held
        // when the scanner opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Returns the launched MainActivity after tapping the disbursement tile.
        main = openHomeTile(R.id.disbursementDistributionBtn)
        assertEquals(R.id.GarsaTixDistributionEventListingScreen, currentDestination)
        // Opens the scanner from the event listing, so each test's getCard starts on the scanner
        // screen.
        main.findViewById<View>(R.id.scanCardLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        // Teardown is done here directly: the database is closed, then the backend is stopped.
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    private val currentDestination get() = main.getNavController().currentDestination?.id

    /** The card's number typed on the scanner and looked up. */
    private fun getCard(number: String) {
        assertEquals(R.id.garsaTixDistributionScannerScreen, currentDestination)
        // A single space must leave OK disabled, so blank input is checked before the real number
        // is typed.
        main.findViewById<EditText>(R.id.codeInput).setText(" ")
        assertFalse(main.findViewById<View>(R.id.okBtn).isEnabled)
        main.findViewById<EditText>(R.id.codeInput).setText(number)
        // The lookup is started by the get-card button, not by OK.
        main.findViewById<View>(R.id.getCardButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theHouseholdsBasketIsHandedOutOnTheCard() {
        getCard("TD-WC-0001")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.garsaTixDistributionBasketScreen }
        // The basket screen shows the transaction's first beneficiary by name.
        assertEquals("Achta Mahamat", main.findViewById<TextView>(R.id.distributionPointName).text.toString())
        val items = texts(main.findViewById(R.id.basketView))
        // The allowances are shown without a decimal part, so 25.0 kg reads "25 kg" and 3.0 L
        // reads "3 L"; Edit is the last text in the basket view.
        assertEquals(listOf("Sorghum 25 kg", "Oil 3 L", "Edit"), items)
        // Oil is left out of this basket.
        val basket = main.findViewById<android.view.ViewGroup>(R.id.basketView)
        (basket.getChildAt(1) as CheckBox).performClick()
        main.findViewById<View>(R.id.distributeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Scanning the same card again after Distribute is what leads to the confirmation screen.
        getCard("TD-WC-0001")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.garsaTixDistributionConfirmationScreen }
        // The !! throws if the transaction row is missing; the state must now be DISTRIBUTED.
        assertEquals(TransactionState.DISTRIBUTED, runBlocking { transactions.getTransactionById("td-tx-1") }!!.toDomainModel().state)
        val shown = texts(main.findViewById(R.id.distributionItemsInfo))
        // Empty texts are dropped before comparing, leaving the heading, the item and its amount.
        assertEquals(listOf("Food distribution", "Sorghum:", "25 kg"), shown.filter { it.isNotEmpty() })

        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeScreen, currentDestination)
    }

    @Test
    fun anUnknownCardIsRefused() {
        // A card number with no seeded transaction.
        getCard("TD-WC-9999")
        // findViewById returns null until the snackbar is attached, so the test waits before
        // reading it.
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("Payment instrument not found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.garsaTixDistributionScannerScreen, currentDestination)
        // The refusal must leave the seeded transaction REQUESTED.
        assertEquals(TransactionState.REQUESTED, runBlocking { transactions.getTransactionById("td-tx-1") }!!.toDomainModel().state)
    }
}

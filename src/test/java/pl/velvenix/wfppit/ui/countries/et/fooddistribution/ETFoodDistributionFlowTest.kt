/*
 * Drives the food distribution flow on Robolectric against a test backend, starting from a FOOD
 * transaction inserted straight into the local table. @Before grants the camera, signs in, stores
 * the transaction, builds MainActivity and goes through the distribution tile to the scanner. Each
 * test then types a code through getCode, which requires the scanner to be showing. The tests
 * follow the edit, collector choice, basket and confirmation screens by their navigation
 * destination, and read the transaction's state back from the DAO.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.distribution.model4.DisbursementTransaction
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.forgetEarlierSnackbars
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.waitUntil

/**
 * Ethiopia's abebe hands out food from the home grid's distribution tile: the Girma household's QR
 * code typed on the scanner finds its open transaction, its basket is shown, and Distribute stores
 * it as distributed on the device (Ethiopia's sync is the shared one).
 */
@RunWith(RobolectricTestRunner::class)
class ETFoodDistributionFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * As a getter, this fetches the DAO from the provider on every access instead of keeping one
     * instance.
     */
    private val transactions get() = app.appComponent.pitDatabaseProvider.get().disbursementTransactionDao()
    /**
     * Set in openTheFlow. Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        // The camera is granted up front, so the scanner screen is reached with the permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pointSessionAt(backend)
        // One day is 86_400_000 ms. The transaction's window runs from a day before now to a day
        // after, so it is current whenever the test runs.
        val day = 24 * 3600 * 1000L
        runBlocking {
            signInAs("abebe.kebede@example.org", "abebe-pass")
            // The household's open transaction for this cycle, as the disbursement download would leave it.
            transactions.insertTransactions(arrayListOf(DisbursementTransaction("et-tx-1", "ET-QR-0001", TransactionVariant.FOOD,
                listOf(DisbursementAllowance(15.0, "Wheat", "kg"), DisbursementAllowance(1.5, "Pulses", "kg")),
                listOf(DisbursementBeneficiary("et-b-1", "Hirut Girma", "ET-2001", true)),
                4, 1, TransactionState.REQUESTED, null, Date(System.currentTimeMillis() - day), Date(System.currentTimeMillis() + day))))
        }
        // The subtype is stored before the activity is built, so the home grid is created with it
        // in place.
        app.appComponent.sessionStorageProvider.get().setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.DISBURSEMENT)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling lets the activity's startup work finish before the tile is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.disbursementDistributionBtn)
        assertEquals(R.id.etFoodDistributionByQRCodeScreen, currentDestination)
        // This opens the scanner, and click() idles the looper so getCode finds it showing.
        click(R.id.scanCardLayout)
    }

    @After
    fun stop() {
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * Read fresh on each use, so it always reflects the nav controller's current destination.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        // Idling after the click runs any navigation the click posted before the caller checks
        // where it landed.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The household's code typed on the scanner and looked up. */
    private fun getCode(code: String) {
        assertEquals(R.id.etFoodDistributionScannerScreen, currentDestination)
        main.findViewById<EditText>(R.id.codeInput).setText(code)
        click(R.id.getCardButton)
    }

    @Test
    fun theHouseholdsBasketIsHandedOut() {
        getCode("ET-QR-0001")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.etFoodDistributionEditScreen }
        assertEquals("Hirut Girma", main.findViewById<TextView>(R.id.distributionPointName).text.toString())
        // The allowances 15.0 and 1.5 show as "15" and "1.5", with no trailing ".0". The basket's
        // texts also include its Edit button.
        assertEquals(listOf("Wheat 15 kg", "Pulses 1.5 kg", "Edit"), texts(main.findViewById(R.id.basketView)))

        click(R.id.distributeBtn)
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.etFoodDistributionConfirmationScreen }
        // The stored state is read back from the database, so the change must have been saved, not
        // only shown.
        assertEquals(TransactionState.DISTRIBUTED, runBlocking { transactions.getTransactionById("et-tx-1") }!!.toDomainModel().state)
        assertEquals("The food was handed out", main.findViewById<TextView>(R.id.successText).text.toString())

        click(R.id.doneButton)
        assertEquals(R.id.homeScreen, currentDestination)
    }

    @Test
    fun aHouseholdOfSeveralConfirmsWhoCollectsThenHandsOutItsBasket() {
        val day = 24 * 3600 * 1000L
        runBlocking {
            // This household's transaction lists two beneficiaries, only the first flagged as
            // main, unlike the single-beneficiary one from @Before.
            transactions.insertTransactions(arrayListOf(DisbursementTransaction("et-tx-3", "ET-QR-0003", TransactionVariant.FOOD,
                listOf(DisbursementAllowance(15.0, "Wheat", "kg")),
                listOf(DisbursementBeneficiary("et-b-3", "Tsehay Alemu", "ET-2003", true), DisbursementBeneficiary("et-b-4", "Dawit Alemu", "ET-2004", false)),
                5, 2, TransactionState.REQUESTED, null, Date(System.currentTimeMillis() - day), Date(System.currentTimeMillis() + day))))
        }
        getCode("ET-QR-0003")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.etFoodDistributionEditScreen }
        click(R.id.distributeBtn)
        // With more than one beneficiary, Distribute opens the collector choice instead of the
        // confirmation.
        assertEquals(R.id.etFoodDistributionChooseCollectorDialog, currentDestination)

        // The dialog is found among the nav host's children, and single() requires exactly one
        // DialogFragment there.
        val dialog = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().single().dialog!!
        assertEquals(listOf("Main beneficiary: Tsehay Alemu", "Alternate: Dawit Alemu"), texts(dialog.findViewById(R.id.collectorGroup)))
        // Choose is pressed without changing the selection, which leads to the basket screen,
        // where Distribute is pressed again.
        dialog.findViewById<View>(R.id.chooseButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.etFoodDistributionBasketScreen, currentDestination)

        click(R.id.distributeBtn)
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.etFoodDistributionConfirmationScreen }
        assertEquals(TransactionState.DISTRIBUTED, runBlocking { transactions.getTransactionById("et-tx-3") }!!.toDomainModel().state)
    }

    @Test
    fun anUnknownCodeIsRefused() {
        // Earlier snackbars are cleared first, so the snackbar found below is the one from this
        // lookup.
        forgetEarlierSnackbars()
        getCode("ET-QR-9999")
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("Payment instrument not found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.etFoodDistributionScannerScreen, currentDestination)
        // The failed lookup leaves the existing transaction's state untouched.
        assertEquals(TransactionState.REQUESTED, runBlocking { transactions.getTransactionById("et-tx-1") }!!.toDomainModel().state)
    }
}

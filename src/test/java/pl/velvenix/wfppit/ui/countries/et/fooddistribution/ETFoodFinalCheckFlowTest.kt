/*
 * Drives the food final check flow on Robolectric against a test backend, with FOOD transactions
 * stored straight into the local table. @Before stores one distributed and one requested
 * transaction, builds MainActivity and goes through the final check tile to the scanner. Each test
 * types a code through getCode. A distributed transaction leads to the check screen, and Confirm
 * stores FINAL_CHECKED, which is read back from the DAO. A transaction still requested is refused
 * with a snackbar and stays unchanged.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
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
import pl.velvenix.wfppit.waitUntil

/**
 * Ethiopia's abebe checks a household's food from the home grid's final check tile: the Girma
 * household's QR code typed on the scanner finds its transaction handed out, and Confirm stores it as
 * final checked on the device; a household whose food was not handed out is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ETFoodFinalCheckFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val transactions get() = app.appComponent.pitDatabaseProvider.get().disbursementTransactionDao()
    private lateinit var main: MainActivity

    @Before
    fun openTheCheck() {
        prepareDevice()
        // The camera is granted before the scanner screen is opened.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pointSessionAt(backend)
        // One day is 86_400_000 ms, used by transaction() to place each window around the current
        // time.
        val day = 24 * 3600 * 1000L
        runBlocking {
            signInAs("abebe.kebede@example.org", "abebe-pass")
            // Only the first transaction is DISTRIBUTED; the second stays REQUESTED for the
            // refusal test.
            transactions.insertTransactions(arrayListOf(
                transaction("et-tx-1", "ET-QR-0001", TransactionState.DISTRIBUTED, day),
                transaction("et-tx-2", "ET-QR-0002", TransactionState.REQUESTED, day)))
        }
        app.appComponent.sessionStorageProvider.get().setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.DISBURSEMENT)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.disbursementFinalCheckBtn)
        // The tile lands on the check screen, and the scanCardLayout click then opens the scanner.
        assertEquals(R.id.etFoodFinalCheckScreen, currentDestination)
        click(R.id.scanCardLayout)
    }

    @After
    fun stop() {
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * Builds a FOOD transaction with one wheat allowance of 15.0 kg and a single main beneficiary,
     * whose ID is prefixed with "b-". Its window runs from one day before now to one day after.
     */
    private fun transaction(id: String, token: String, state: TransactionState, day: Long) = DisbursementTransaction(id, token,
        TransactionVariant.FOOD, listOf(DisbursementAllowance(15.0, "Wheat", "kg")),
        listOf(DisbursementBeneficiary("b-$id", "Hirut Girma", "ET-2001", true)), 4, 1, state, null,
        Date(System.currentTimeMillis() - day), Date(System.currentTimeMillis() + day))

    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun getCode(code: String) {
        // The scanner must be the current destination, so getCode fails early if @Before did not
        // reach it.
        assertEquals(R.id.etFoodFinalCheckScannerScreen, currentDestination)
        main.findViewById<EditText>(R.id.codeInput).setText(code)
        click(R.id.getCardButton)
    }

    @Test
    fun theHouseholdsFoodHandedOutIsChecked() {
        getCode("ET-QR-0001")
        // After the lookup the flow returns to the check screen, now showing the household found.
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.etFoodFinalCheckScreen }
        assertEquals("Hirut Girma", main.findViewById<TextView>(R.id.distributionPointName).text.toString())
        // The allowance of 15.0 is shown as "15".
        assertEquals("Wheat 15 kg", main.findViewById<TextView>(R.id.basketText).text.toString())

        click(R.id.confirmBtn)
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.etFoodFinalCheckConfirmationScreen }
        // The state is read from the database after Confirm, so FINAL_CHECKED must have been
        // stored.
        assertEquals(TransactionState.FINAL_CHECKED, runBlocking { transactions.getTransactionById("et-tx-1") }!!.toDomainModel().state)
        click(R.id.doneButton)
        // Done returns to the home screen.
        assertEquals(R.id.homeScreen, currentDestination)
    }

    @Test
    fun aHouseholdOfSeveralChoosesWhoCollectedBeforeTheCheck() {
        runBlocking {
            // copy() keeps the helper's other fields and replaces the beneficiaries with two, only
            // the first being main.
            transactions.insertTransactions(arrayListOf(transaction("et-tx-3", "ET-QR-0003", TransactionState.DISTRIBUTED, 24 * 3600 * 1000L)
                .copy(beneficiaries = listOf(DisbursementBeneficiary("b-et-3", "Tsehay Alemu", "ET-2003", true),
                    DisbursementBeneficiary("b-et-4", "Dawit Alemu", "ET-2004", false)))))
        }
        getCode("ET-QR-0003")
        // Here the collector choice opens straight after the lookup, before the check screen.
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.etFoodFinalCheckChooseCollectorDialog }

        val dialog = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().single().dialog!!
        val choices = dialog.findViewById<RadioGroup>(R.id.collectorGroup)
        (0 until choices.childCount).map { choices.getChildAt(it) as RadioButton }.single { "Dawit" in it.text }.isChecked = true
        dialog.findViewById<View>(R.id.chooseButton).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.etFoodFinalCheckScreen }
        // The chosen collector's name, not the main beneficiary's, is shown on the check screen.
        assertEquals("Dawit Alemu", main.findViewById<TextView>(R.id.distributionPointName).text.toString())

        click(R.id.confirmBtn)
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.etFoodFinalCheckConfirmationScreen }
        assertEquals(TransactionState.FINAL_CHECKED, runBlocking { transactions.getTransactionById("et-tx-3") }!!.toDomainModel().state)
    }

    @Test
    fun foodNotHandedOutIsRefused() {
        forgetEarlierSnackbars()
        // This code belongs to a transaction still REQUESTED, which is refused with the same
        // message as an unknown code.
        getCode("ET-QR-0002")
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("Payment instrument not found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.etFoodFinalCheckScannerScreen, currentDestination)
        // The refused transaction's stored state is unchanged.
        assertEquals(TransactionState.REQUESTED, runBlocking { transactions.getTransactionById("et-tx-2") }!!.toDomainModel().state)
    }
}

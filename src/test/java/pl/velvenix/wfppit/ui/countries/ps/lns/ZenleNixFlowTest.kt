package pl.velvenix.wfppit.ui.countries.ps.lns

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.waitUntil
import java.util.Date

/**
 * Palestine's layla (food and LNS distribution) opens the LNS flow from the home grid's
 * disbursement tile and its LNS tile: the collector's personal ID finds the Saleh household's open
 * LNS transaction, and its basket, RUSF left out, is handed out.
 */
@RunWith(RobolectricTestRunner::class)
class ZenleNixFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val transactions get() = app.appComponent.pitDatabaseProvider.get().disbursementTransactionDao()
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        pointSessionAt(backend)
        val day = 24 * 3600 * 1000L
        runBlocking {
            signInAs("layla.haddad@example.org", "layla-pass")
            // The household's open LNS transaction for this cycle, as the disbursement download would leave it.
            transactions.insertTransactions(arrayListOf(DisbursementTransaction("ps-lns-1", "PS-LNS-0001", TransactionVariant.LNS,
                listOf(DisbursementAllowance(2.0, "LNS-MQ", "packs"), DisbursementAllowance(1.0, "RUSF", "packs")),
                listOf(DisbursementBeneficiary("ps-b-11", "Huda Saleh", "401234567", true)),
                5, 2, TransactionState.REQUESTED, Status.PREGNANCY, Date(System.currentTimeMillis() - day), Date(System.currentTimeMillis() + day))))
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main = openHomeTile(R.id.disbursementDistributionBtn)
        assertEquals(R.id.psChooseSubFlowScreen, currentDestination)
        main.findViewById<View>(R.id.lnsTileView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.zenleNixByPersonalIdScreen, currentDestination)
    }

    @After
    fun stop() {
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun typeId(id: String) {
        main.findViewById<EditText>(R.id.enterFieldValueEditText).setText(id)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theHouseholdsLnsBasketIsHandedOutOnTheCollectorsId() {
        typeId("401234567")
        main.findViewById<View>(R.id.okBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.zenleNixBasketScreen }

        assertEquals("Huda Saleh", main.findViewById<TextView>(R.id.distributionPointName).text.toString())
        // RUSF is left out of this basket.
        (main.findViewById<ViewGroup>(R.id.basketView).getChildAt(1) as CheckBox).performClick()
        main.findViewById<View>(R.id.distributeBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.zenleNixConfirmationScreen }

        assertEquals(TransactionState.DISTRIBUTED, runBlocking { transactions.getTransactionById("ps-lns-1") }!!.toDomainModel().state)
        assertTrue(texts(main.findViewById(R.id.distributionItemsInfo)).any { it.contains("LNS-MQ 2 packs") })
        assertFalse(texts(main.findViewById(R.id.distributionItemsInfo)).any { it.contains("RUSF") })
        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.psChooseSubFlowScreen, currentDestination)
    }

    @Test
    fun anIdNoOneHoldsIsRefused() {
        // A Palestinian ID has nine digits: a shorter one is taken only as another ID type.
        typeId("5550001")
        assertFalse(main.findViewById<View>(R.id.okBtn).isEnabled)
        main.findViewById<View>(R.id.idTypeLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.findViewById<View>(R.id.okBtn).isEnabled)
        main.findViewById<View>(R.id.okBtn).performClick()
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("Beneficiary not found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.zenleNixByPersonalIdScreen, currentDestination)
        assertEquals(TransactionState.REQUESTED, runBlocking { transactions.getTransactionById("ps-lns-1") }!!.toDomainModel().state)
    }
}

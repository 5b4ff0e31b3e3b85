package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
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
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.waitUntil

/**
 * DR Congo's marie, synced at Gombe school, gives scope cards from the home grid: she searches the
 * site's beneficiaries, picks who collects in the household and checks the card scanned for them.
 * The card scanner is not in the build yet: the code it reads is handed to the flow's view model as
 * it hands it, with a destination pushed in the scanner's place, which the view model leaves.
 */
@RunWith(RobolectricTestRunner::class)
class CDDistributionFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        pointSessionAt(backend)
        runBlocking {
            signInAs("marie.kabeya@example.org", "marie-pass")
            app.appComponent.sessionStorageProvider.get().apply {
                setFlow(FlowType.CARDS_DISTRIBUTION)
                setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD)
                setSiteId("cd-site-1")
            }
            app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
            // Synced in the card distribution, she starts from the home grid.
            app.appComponent.sessionStorageProvider.get().setFlow(FlowType.NOT_SELECTED)
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.pridaTiaBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    private val currentDestination get() = main.getNavController().currentDestination?.id

    private val viewModel: CDDistributionViewModel
        get() = ViewModelProvider(main.getNavController().getBackStackEntry(R.id.cd_distribute_flow_navigation))[CDDistributionViewModel::class.java]

    /** The search by fields, Patrice's household picked from the names offered, Patrice chosen in it. */
    private fun choosePatrice() {
        assertEquals(R.id.cdDistributeScreen, currentDestination)
        val grid = main.findViewById<GridView>(R.id.gridView)
        (0 until grid.childCount).map { grid.getChildAt(it) as DocumentGridItemView }
            .single { it.document?.type == "SEARCH_BY_FIELDS" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cdSearchByScreen, currentDestination)
        val name = main.findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        waitUntil(5_000, moveClock = false) { viewModel.value.beneficiaries.isNotEmpty() }
        name.setText("ilun")
        waitUntil(5_000, moveClock = false) { (name.adapter?.count ?: 0) > 0 }
        name.onItemClickListener.onItemClick(null, null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cdChooseBeneficiaryScreen, currentDestination)
        val spinner = main.findViewById<Spinner>(R.id.selectBeneficiarySpinner)
        assertEquals(listOf("", "Patrice Ilunga", "Odette Ilunga"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cdCardVerificationScreen, currentDestination)
    }

    /** A code read by the card scanner, as it hands it to the flow. */
    private fun scanCard(barcode: String) {
        viewModel.updateState(viewModel.currentState().copy(scanType = ScanType.CARD_SCAN))
        main.getNavController().navigate(R.id.showCDCardVerificationScreen)
        viewModel.onCodeScanned(barcode)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aScopeCardIsGivenToTheBeneficiaryChosenInTheHousehold() {
        choosePatrice()
        assertEquals("Patrice Ilunga", main.findViewById<TextView>(R.id.beneficiaryName).text.toString())

        scanCard("7100000000000001")
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.distributeBtn)?.visibility == View.VISIBLE }
        main.findViewById<Chip>(R.id.yesChip).performClick()
        main.findViewById<View>(R.id.distributeBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.cdConfirmationScreen }

        assertEquals("The card was distributed", main.findViewById<TextView>(R.id.message).text.toString())
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        assertEquals(listOf("7100000000000001", "b-cd-2", "cd-hh-2", "cd-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))

        // The sync sends it: the card comes back down as distributed to the household.
        runBlocking { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false) }
        val card = runBlocking { pit2.boxTabDao().getItemByBarcode("7100000000000001") }!!
        assertEquals(listOf(BoxTabEntity.DISTRIBUTED, "cd-hh-2"), listOf(card.boxTab, card.householdId))
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })

        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cdDistributeScreen, currentDestination)
    }

    @Test
    fun aCardAlreadyHandedOutIsRefused() {
        choosePatrice()

        scanCard("7100000000000009")
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This beneficiary has already received a card",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.distributeBtn).visibility)
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
    }
}

/*
 * Drives the ration-card distribution screens under Robolectric, from the home tile to the
 * confirmation, against a local backend. Setup signs in and writes two items and two beneficiaries
 * for household ET-HH-01. It then sets the session's instrument subtype and site, and only then
 * builds MainActivity. Each test goes through scanHouseholdThenCard, which walks the verify-method
 * screen, the household scan and the card scan. The tests then check the navigation destination,
 * the on-screen texts and the rows in pit2's distribution table.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.distribution.model2.ItemEntity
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
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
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
 * Ethiopia's abebe hands out ration cards from the home grid: the household number typed on the
 * scanner finds the Tesfaye household and its card, the card's barcode read must be that card, and
 * the member chosen to collect it is given it (kept on the device; Ethiopia's sync is the shared one).
 */
@RunWith(RobolectricTestRunner::class)
class ETRationDistributionFlowTest {

    /**
     * Started when the test instance is built, before setup runs; pointSessionAt aims the session
     * at it, and stop() shuts it down.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each use calls the provider's get(); stop() closes what that returns.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    /**
     * Assigned last in openTheFlow, so it must not be read before setup finishes.
     */
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        // Camera permission is granted before any scanner screen can open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pointSessionAt(backend)
        runBlocking {
            signInAs("abebe.kebede@example.org", "abebe-pass")
            // Both items belong to ET-HH-01 and box BOX-ET-01. ET-RC-0001 is FOR_DISTRIBUTION and
            // is used by the accepted case; ET-RC-0009 is DISTRIBUTED and is used by the refused
            // case.
            pit2.boxTabDao().insertItems(listOf(
                item("i-et-1", "ET-RC-0001", "ET-HH-01", BoxTabEntity.FOR_DISTRIBUTION),
                item("i-et-9", "ET-RC-0009", "ET-HH-01", BoxTabEntity.DISTRIBUTED)))
            // Beneficiaries go into the pitDatabaseProvider database, while items and
            // distributions live in pit2.
            val beneficiaries = BeneficiariesRepository(app.appComponent.pitDatabaseProvider.get().beneficiaryDao())
            // Each pair is an id and a first name, and both members get the same last name and
            // membership in ET-HH-01. The household therefore offers two collectors, and b-et-1,
            // saved first, is the name the distribution screen is expected to show.
            listOf("b-et-1" to "Almaz", "b-et-2" to "Dawit").forEach { (id, first) ->
                beneficiaries.saveBeneficiary(Beneficiary(id, "$first Tesfaye", first, "Tesfaye",
                    listOf(HouseholdMembership("ET-HH-01", "Tesfaye", "")), null, null, null, null, null, emptyList(), null))
            }
        }
        // SCOPECARD_LIGHT matches the items' ItemSubTypeEntity, and et-site-1 is the site later
        // expected on the stored distribution.
        app.appComponent.sessionStorageProvider.get().apply {
            setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD_LIGHT)
            setSiteId("et-site-1")
        }
        // setup() brings the activity to resumed; idling the main looper then runs the work it
        // posted.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * Only id, barcode, household and tab vary; the other arguments are positional and fixed, so
     * they must follow the constructor's order.
     */
    private fun item(id: String, barcode: String, householdId: String, tab: BoxTabEntity) = ItemEntity(id, tab, barcode, null, null,
        null, "BOX-ET-01", ItemSubTypeEntity.SCOPECARD_LIGHT, householdId, "gt-co", "MAIN", "2024-03-01T09:00:00Z", null,
        ItemPhaseEntity.ACTIVE)

    /**
     * Null until the nav controller has a destination, which makes an assertEquals against an id
     * fail rather than throw.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    /**
     * Idling the main looper after the click lets its navigation finish before the next assertion
     * reads currentDestination.
     */
    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The code typed into the scanner, then on to the distribution screen. */
    private fun scan(code: String, found: () -> Boolean) {
        assertEquals(R.id.etRationDistributionScannerScreen, currentDestination)
        main.findViewById<EditText>(R.id.codeInput).setText(code)
        waitUntil(5_000, moveClock = false, condition = found)
    }

    /** From the tile to the household's card scanned. */
    private fun scanHouseholdThenCard(card: String, found: () -> Boolean) {
        main.tapTile(R.id.pridaTiaBtn)
        assertEquals(R.id.etRationDistributionVerifyMethodScreen, currentDestination)
        click(R.id.householdNumberTileView)
        scan("ET-HH-01") { main.findViewById<TextView>(R.id.scannedCode)?.text?.toString() == "ET-HH-01" }
        click(R.id.flashOffBtn)
        assertEquals(R.id.etRationDistributionScreen, currentDestination)
        assertEquals("Almaz Tesfaye", main.findViewById<TextView>(R.id.beneficiaryName).text.toString())
        click(R.id.scanCardLayout)
        scan(card, found)
    }

    @Test
    fun theHouseholdsCardIsHandedToTheMemberChosen() {
        // ET-RC-0001 is waiting for distribution, so it is accepted and the scanner shows it as
        // the read code.
        scanHouseholdThenCard("ET-RC-0001") { main.findViewById<TextView>(R.id.scannedCode)?.text?.toString() == "ET-RC-0001" }
        click(R.id.flashOffBtn)
        assertEquals(R.id.etRationDistributionScreen, currentDestination)
        click(R.id.distributeBtn)
        assertEquals(R.id.etRationDistributionChooseCollectorDialog, currentDestination)

        // single() fails unless exactly one DialogFragment is a child of the nav host.
        val dialog = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().single().dialog!!
        val choices = dialog.findViewById<RadioGroup>(R.id.collectorGroup)
        // Picks b-et-2's button by its text; single fails if no button or several buttons contain
        // it.
        val dawit = (0 until choices.childCount).map { choices.getChildAt(it) as RadioButton }.single { "Dawit" in it.text }
        dawit.isChecked = true
        dialog.findViewById<View>(R.id.chooseButton).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.etRationDistributionConfirmationScreen }

        assertEquals("The card was distributed", main.findViewById<TextView>(R.id.message).text.toString())
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        // The row must carry the card, the collector chosen in the dialog (b-et-2 rather than the
        // shown b-et-1), the household and the session's site.
        assertEquals(listOf("ET-RC-0001", "b-et-2", "ET-HH-01", "et-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))

        click(R.id.okBtn)
        assertEquals(R.id.etRationDistributionVerifyMethodScreen, currentDestination)
    }

    @Test
    fun aCardNoLongerWaitingForDistributionIsRefused() {
        forgetEarlierSnackbars()
        // ForgetEarlierSnackbars runs first, so this wait, which only checks that a snackbar text
        // view exists, is met by this scan's refusal.
        scanHouseholdThenCard("ET-RC-0009") { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This instrument is not available for distribution",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.etRationDistributionScannerScreen, currentDestination)
        // No row is written for a refused card.
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
    }
}

/*
 * Tests Burundi's duplicate-ID choice by seeding box items into pit2, then opening the
 * duplicate-ID selection screen through the BI flow graph. The graph's start destination is
 * redirected to that screen, and the graph is given collector flow data listing two beneficiaries
 * and a typed ID. Picking a beneficiary looks up the card whose barcode equals that beneficiary's
 * ID number. A card for distribution leads to the card check showing the beneficiary's details. A
 * card already distributed shows a snackbar and leaves the choice screen open.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.boxItem
import pl.velvenix.wfppit.click
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.snackbarText
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.waitFor
import pl.velvenix.wfppit.waitUntil

/**
 * Burundi's duplicate-ID choice, opened as AllDestinationsTest opens BI's screens (no tile opens
 * them; a BI user is signed out, so Guatemala's ana runs them): the beneficiary picked among those
 * sharing the ID typed goes with the card found by their ID number to the card's check.
 */
@RunWith(RobolectricTestRunner::class)
class BIPridaTiaFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var main: MainActivity

    /**
     * Its idNumber equals the ID typed in the flow data, so the card with that barcode belongs to
     * this beneficiary.
     */
    private val claudine = BIPeldaDorData("BI-HH-12-1", "Claudine Ndayishimiye", "12", "Bujumbura", "BI", "bi-hh-12",
        "Ndayishimiye", firstName = "Claudine", lastName = "Ndayishimiye", idNumber = "BI-7731", documentType = "NATIONAL_ID")
    /**
     * Its idNumber differs from the typed ID; the card keyed to it is only found when this
     * beneficiary is picked.
     */
    private val jean = BIPeldaDorData("BI-HH-40-2", "Jean Hakizimana", "40", "Bujumbura", "BI", "bi-hh-40",
        "Hakizimana", firstName = "Jean", lastName = "Hakizimana", idNumber = "BI-7731-2", documentType = "NATIONAL_ID")

    @Before
    fun signIn() {
        prepareDevice()
        pointSessionAt(backend)
        runBlocking { signInAs("ana.lopez@example.org", "ana-pass") }
    }

    @After
    fun stop() {
        // Both databases are closed before the backend stops, so later tests open fresh instances.
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /** The device's boxes hold these cards; the duplicate-ID choice opens for the ID BI-7731. */
    private fun openTheChoice(vararg cards: Pair<String, BoxTabEntity>) {
        // Each card becomes a scope card box item with id "i-" plus its barcode, in the given box
        // tab, all in the same household and box.
        runBlocking {
            pit2.boxTabDao().insertItems(cards.map { (barcode, tab) ->
                boxItem("i-$barcode", barcode, ItemSubTypeEntity.SCOPECARD, tab, "bi-hh-12", "BOX-BI-01") })
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The nested graph's start destination is changed before navigating to it, so the graph
        // opens at the duplicate-ID screen instead of its usual first screen.
        val navController = main.getNavController()
        (navController.graph.findNode(R.id.biPridaTiaNavigation) as NavGraph).setStartDestination(R.id.biDuplicateIdSelectionScreen)
        // The argument key pridaTiaCollectorFlowData carries both beneficiaries and the typed ID
        // BI-7731.
        navController.navigate(R.id.biPridaTiaNavigation,
            bundleOf("pridaTiaCollectorFlowData" to BIPridaTiaCollectorFlowData("", listOf(claudine, jean), "BI-7731")))
        main.waitFor(R.id.biDuplicateIdSelectionScreen)
    }

    @Test
    fun theBeneficiaryPickedGoesWithTheirCardToTheCardsCheck() {
        // The only card's barcode is the first beneficiary's ID number, and it is available for
        // distribution.
        openTheChoice("BI-7731" to BoxTabEntity.FOR_DISTRIBUTION)

        // Each choice is labelled last name, then " - ", then first name.
        main.click("Ndayishimiye - Claudine")

        main.waitFor(R.id.biCardVerificationScreen)
        // Waits until the card check's Compose tree shows the picked beneficiary's full name,
        // since the screen can render before its data arrives.
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { "Claudine Ndayishimiye" in composeTexts(it) } == true }
        val shown = composeTexts(composeRoot(main.window.decorView)!!)
        // The shown texts are the failure message, so a mismatch lists what was on screen. The
        // last expected text joins the beneficiary's third field and household id with " - ".
        assertTrue(shown.toString(), listOf("BI-HH-12-1", "BI-7731", "12 - bi-hh-12").all { it in shown })
    }

    @Test
    fun aCardHandedOutAlreadyKeepsTheChoiceOpen() {
        // The second beneficiary's card is already in the DISTRIBUTED tab.
        openTheChoice("BI-7731-2" to BoxTabEntity.DISTRIBUTED)

        main.click("Hakizimana - Jean")

        assertEquals(app.getString(R.string.payment_instrument_already_distributed), snackbarText(main))
        // The refusal leaves the flow on the choice screen.
        assertEquals(R.id.biDuplicateIdSelectionScreen, main.getNavController().currentDestination?.id)
    }
}

/*
 * Drives Haiti's scope-card distribution under Robolectric after setup signs in at ht-site-1 with
 * SCOPECARD and runs a user-initiated syncInFlow. Most tests start from scanHousehold, which opens
 * the cards tile and picks "Scan household ID". It then types the household ID into the
 * manual-entry dialog, and the household decides what follows. A collector without an ID goes to
 * the welbe-via screen, one with an ID to document verification, several members to a selection
 * screen, and an unknown ID to a snackbar. Compose screens are driven by text clicks and semantics
 * actions, with idleFrames between steps.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia

import android.Manifest
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.HTHouseholdBeneficiarySelectionScreen
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCardScannerScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.confirmation.HTConfirmationScreen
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
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentverification.HTDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname.HTSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.verificationmethod.HTVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.welbevia.HTWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.searchbyname.HTZINLISearchByNameScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screen

/**
 * Haiti's jean distributes scope cards at ht-site-1, whose households the sync brought down: the
 * cards tile opens the verification method, whose household scanner finds the household's collector
 * and the card kept for the household.
 */
@RunWith(RobolectricTestRunner::class)
class HTPridaTiaFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each use asks the provider again.
     */
    private val session get() = app.appComponent.sessionStorageProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        signInAtSite(backend, "jean.baptiste@example.org", "jean-pass", PaymentInstrumentSubType.SCOPECARD, "ht-site-1")
        // Syncs after sign-in, so the site's households and cards are local before any test opens
        // a screen.
        syncInFlow(userInitiated = true)
    }

    @After
    fun stop() {
        // The pit2 database is closed before the backend stops.
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun aCollectorWithoutAnIdGoesOnToTheWitnessForm() {
        // The collector of ht-hh-0001 has no ID on record, so the flow goes to the welbe-via
        // screen.
        val main = scanHousehold("ht-hh-0001")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htWelbeViaScreen }
        idleFrames()
        val collector = composeRoot(screen<HTWelbeViaScreen>(main).requireView())!!
        // The message argument prints every text on screen if the check fails.
        assertTrue(composeTexts(collector).toString(), composeTexts(collector).containsAll(listOf("Selected collector", "Rose Pierre", "HT-HH-0001 - Pierre")))
        clickComposeText(collector, "Add witnesses")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htDravoDorScreen }
    }

    @Test
    fun anIdAddedForTheCollectorGoesWithThemToTheCardCheck() {
        val main = scanHousehold("ht-hh-0001")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htWelbeViaScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<HTWelbeViaScreen>(main).requireView())!!, "Add ID")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htLorraTraScreen }
        val form = screen<HTLorraTraScreen>(main)
        idleFrames()
        form.viewModel.value.documentDropdownState.onItemSelection(DropdownItem("NATIONAL_ID", "National ID"))
        // The surrounding spaces are typed on purpose: the card check is expected to show the
        // number without them.
        form.viewModel.value.documentNumberInputField.onValueChanged(" HT-2001 ")
        idleFrames()
        clickComposeText(composeRoot(form.requireView())!!, "Save")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htCardVerificationScreen }
        idleFrames()
        val check = composeRoot(screen<HTCardVerificationScreen>(main).requireView())!!
        assertTrue(composeTexts(check).toString(), composeTexts(check).containsAll(listOf("HT-2001", "Find the card in its box and scan it")))
        // The content asks before leaving: confirmed, the flow goes back to its verification method.
        clickComposeText(check, "Cancel")
        idleFrames()
        // The confirmation is clicked inside the latest dialog's window, not the activity's view.
        clickComposeText(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Confirm")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.haitiVerificationMethodScreen }
        assertEquals(R.id.haitiVerificationMethodScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aCollectorWithAnIdIsGivenTheHouseholdsCardAndTheSyncSendsIt() = runBlocking {
        // The collector of ht-hh-0002 has ID HT-1002, so the flow goes to document verification
        // and then to the card check.
        val main = scanHousehold("ht-hh-0002")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htDocumentVerificationScreen }
        idleFrames()
        val check = composeRoot(screen<HTDocumentVerificationScreen>(main).requireView())!!
        assertTrue(composeTexts(check).toString(), composeTexts(check).containsAll(listOf("Marc Joseph", "HT-1002")))
        clickComposeText(check, "The ID document matches")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htCardVerificationScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<HTCardVerificationScreen>(main).requireView())!!, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htCardScannerScreen }
        // The text typed is a card's code; the row stored afterwards has barcode 5090000000000002.
        typeCard(main, "ht-sc-0002")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htCardVerificationSuccessScreen }
        idleFrames()
        assertTrue(composeTexts(composeRoot(screen<HTCardVerificationSuccessScreen>(main).requireView())!!).contains("Card matched"))
        clickComposeText(composeRoot(screen<HTCardVerificationSuccessScreen>(main).requireView())!!, "Distribute")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htConfirmationScreen }
        idleFrames()
        assertTrue("The card was distributed" in composeTexts(composeRoot(screen<HTConfirmationScreen>(main).requireView())!!))
        // The row also carries the signed-in user u-ht and the site ht-site-1.
        val distribution = app.appComponent.pit2DatabaseProvider.get().distributionDao().getAll().single()
        assertEquals(listOf("5090000000000002", "b-ht-2", "ht-hh-2", "u-ht", "ht-site-1"), distribution.run {
            listOf(barcode, beneficiaryId, householdId, userId, distributionSiteId) })

        // After this sync the card's item is DISTRIBUTED and the distribution table is empty.
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
        assertEquals(BoxTabEntity.DISTRIBUTED,
            app.appComponent.pit2DatabaseProvider.get().boxTabDao().getItemByBarcode("5090000000000002")!!.boxTab)
        assertTrue(app.appComponent.pit2DatabaseProvider.get().distributionDao().getAll().isEmpty())
    }

    @Test
    fun aCardNotKeptForTheHouseholdIsRefused() {
        val main = scanHousehold("ht-hh-0002")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htDocumentVerificationScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<HTDocumentVerificationScreen>(main).requireView())!!, "The ID document matches")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htCardVerificationScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<HTCardVerificationScreen>(main).requireView())!!, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htCardScannerScreen }
        // ht-sc-0001 is not the card kept for ht-hh-0002, so it is refused and the card scanner
        // stays current.
        typeCard(main, "ht-sc-0001")
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("This instrument is not available for distribution",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.htCardScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theCollectorChosenInAHouseholdOfSeveralGoesOn() {
        // ht-hh-0003 has several members, so the flow shows the selection screen.
        val main = scanHousehold("ht-hh-0003")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htHouseholdBeneficiarySelectionScreen }
        idleFrames()
        // The choice (CardVerificationContent's HT case) lists the members under the household: scrolled to the last.
        semanticsNodes(screen<HTHouseholdBeneficiarySelectionScreen>(main).requireView()).first { it.config.contains(SemanticsActions.ScrollBy) }
            .config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        // Lets the scrolled-to rows compose before clickComposeText looks for the last member's
        // name.
        idleFrames()
        clickComposeText(composeRoot(screen<HTHouseholdBeneficiarySelectionScreen>(main).requireView())!!, "Anne Louis")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htWelbeViaScreen }
        idleFrames()
        assertTrue("Anne Louis" in composeTexts(composeRoot(screen<HTWelbeViaScreen>(main).requireView())!!))
        // The bar (ScreenContent's case 5): its back arrow returns to the choice.
        semanticsNodes(screen<HTWelbeViaScreen>(main).requireView())
            .first { it.config.contains(SemanticsActions.OnClick) && it.children.none { c -> SemanticsProperties.Text in c.config } }
            .config[SemanticsActions.OnClick].action!!()
        // The back arrow is found as the first clickable node with no text child, and it returns
        // to the selection screen.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htHouseholdBeneficiarySelectionScreen }
        assertEquals(R.id.htHouseholdBeneficiarySelectionScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aHouseholdTheSiteDoesNotKnowIsReported() {
        // ht-hh-0009 is not among the synced households: the snackbar appears and the household
        // scanner stays current.
        val main = scanHousehold("ht-hh-0009")
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Beneficiary not found", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.htHouseholdScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aCollectorFoundByNameGoesOnToTheIdCheck() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapTile(R.id.pridaTiaBtn)
        val method = screen<HTVerificationMethodScreen>(main)
        idleFrames()
        clickComposeText(composeRoot(method.requireView())!!, "Search by name")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htSearchByNameScreen }
        val search = screen<HTSearchByNameScreen>(main)
        idleFrames()
        // Typing "jos" narrows the view model's list to one entry, whose row is then clicked.
        typeInto(search.requireView(), "searchInputTextFieldTag", "jos")
        waitUntil(2000) { search.viewModel.value.beneficiaries.map { it.middleText } == listOf("Marc Joseph") }
        idleFrames()
        clickComposeText(composeRoot(search.requireView())!!, "Marc Joseph")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htDocumentVerificationScreen }
        idleFrames()
        // The found collector reaches document verification with ID HT-1002.
        assertTrue("HT-1002" in composeTexts(composeRoot(screen<HTDocumentVerificationScreen>(main).requireView())!!))
    }

    @Test
    fun theZinliSearchByNameListsOnlyTheCollectorsWhoseNameMatches() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Navigates by id, first to the zinli graph and then to its search screen, without going
        // through the home tile.
        main.getNavController().navigate(R.id.htzinliCardsDistribution)
        main.getNavController().navigate(R.id.htzinliSearchByNameScreen)
        val search = screen<HTZINLISearchByNameScreen>(main)
        // Waits until all four beneficiaries are loaded, so the filter runs over the full list.
        waitUntil(2000) { search.viewModel.modelState.value.beneficiaries.size == 4 }
        idleFrames()
        val field = semanticsNodes(search.requireView()).first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Louis"))
        waitUntil(2000) { search.viewModel.modelState.value.filteredBeneficiaries.isNotEmpty() }
        idleFrames()
        val texts = composeTexts(composeRoot(search.requireView())!!)
        // One result per name: the two with "Louis" are shown and the other two are not.
        assertEquals(listOf(true, true, false, false), listOf("Paul Louis", "Anne Louis", "Rose Pierre", "Marc Joseph").map { it in texts })
    }

    /** From the cards tile to the household scanner, where the household ID is typed. */
    private fun scanHousehold(householdId: String): MainActivity {
        // Builds a new activity each call and returns without waiting for the outcome; callers
        // wait for the screen or snackbar they expect.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapTile(R.id.pridaTiaBtn)
        val method = screen<HTVerificationMethodScreen>(main)
        idleFrames()
        clickComposeText(composeRoot(method.requireView())!!, "Scan household ID")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.htHouseholdScannerScreen }
        val scanner = screen<HTHouseholdScannerScreen>(main)
        idleFrames()
        clickComposeText(composeRoot(scanner.requireView())!!, "Enter the number manually")
        // idleUntil retries until the latest dialog is an AlertDialog; its android.R.id.input
        // field takes the ID, and the positive button submits it.
        val dialog = idleUntil { ShadowDialog.getLatestDialog() as AlertDialog? }
        dialog.findViewById<EditText>(android.R.id.input)!!.setText(householdId)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return main
    }

    /** The card's number typed on the card scanner, then OK. */
    private fun typeCard(main: MainActivity, number: String) {
        // Sets the text through the first SetText node, then runs OK's OnClick action; callers
        // wait for the result.
        val scanner = screen<HTCardScannerScreen>(main)
        idleFrames()
        val field = semanticsNodes(scanner.requireView()).first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(number))
        idleFrames()
        composeButton(scanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
    }
}

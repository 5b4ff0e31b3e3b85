/*
 * Drives the card hand-out flow end to end under Robolectric against a test backend, using the
 * app's own component graph and local database. The @Before signs in and syncs; each test then
 * builds MainActivity, opens the verify-method screen from the cards tile, and follows either the
 * ID-number path (typeIdNumber) or the name-search path (chooseByName). Progress is checked by
 * polling the nav controller's current destination, and Compose screens are read through their
 * semantics tree after idleFrames. Outcomes are asserted on the local distribution and beneficiary
 * tables, and once after a sync. The @After closes the database and stops the backend.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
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
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.forgetEarlierSnackbars
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner.ZWDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZWCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess.ZWCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWConfirmationScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra.ZWLorraTraScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.ZWWelbeViaScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screen

/**
 * Zimbabwe's tendai hands out scope cards at Mbare hall from the home grid's cards tile: the
 * collector's ID number (the household chosen where several hold it) or name finds them, the card
 * kept for their household is checked, scanned, handed out and sent at the next sync; one found by
 * name has their ID checked or edited, or, without an ID, is vouched for by a witness.
 */
@RunWith(RobolectricTestRunner::class)
class ZWPridaTiaFlowTest {

    /**
     * JUnit builds a fresh test instance for every test method, so each test gets its own backend;
     * stop() shuts it down.
     */
    private val backend = startBackend()
    /**
     * The Robolectric application must be PitApplication, or this cast throws before any test
     * runs.
     */
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    /**
     * A getter, so each use asks the provider again instead of keeping one instance from
     * construction; stop() closes the one the provider returns then.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        // The device is prepared and earlier snackbars are forgotten before sign-in, so a snackbar
        // left by an earlier test cannot satisfy the snackbar wait in a later one.
        prepareDevice()
        forgetEarlierSnackbars()
        // Granting CAMERA up front lets the scanner screens open without a permission request
        // interrupting navigation.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The site ID given here is the one the first test expects as distributionSiteId on the
        // stored distribution.
        signInAtSite(backend, "tendai.moyo@example.org", "tendai-pass", PaymentInstrumentSubType.SCOPECARD, "zw-site-1")
        // The home grid shows, as for a user who has not picked a flow yet.
        syncInFlow(userInitiated = true)
    }

    @After
    fun stop() {
        // The database is closed before the backend stops, ending local work first.
        pit2.close()
        backend.stop()
    }

    /** The cards tile, the ID document tile, and the ID number typed on the scanner. */
    private fun typeIdNumber(idNumber: String): MainActivity {
        // setup() takes the activity through create, start and resume, so its views and nav
        // controller exist once this returns.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs work the activity posted to the main looper during startup, so the tile tap below
        // finds the home grid ready.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        main.tapTile(R.id.pridaTiaBtn)
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwVerifyMethodScreen }
        // The first tile is the ID-document method; on its scanner screen the number is typed into
        // codeInput instead of being read by the camera.
        main.findViewById<View>(R.id.firstTileView).performClick()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwDocumentScannerScreen }
        main.findViewById<EditText>(R.id.codeInput).setText(idNumber)
        // Returns without waiting, because the next destination depends on the number: card check,
        // household choice, or staying put with a snackbar.
        main.findViewById<View>(R.id.okButton).performClick()
        return main
    }

    @Test
    fun theCollectorIsGivenTheirHouseholdsCardAndTheSyncSendsIt() = runBlocking {
        // This ID belongs to one household only, so the flow skips household choice and goes
        // straight to the card check.
        val main = typeIdNumber("ZW-1003")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardVerificationScreen }
        idleFrames()
        val cardCheck = composeRoot(screen<ZWCardVerificationScreen>(main).requireView())!!
        // The failure message lists every text on screen; the collector's name is expected in
        // upper case beside the box code and the ID number.
        assertTrue(composeTexts(cardCheck).toString(), listOf("FARAI NDLOVU", "BOX-ZW-01", "ZW-1003").all { it in composeTexts(cardCheck) })
        clickComposeText(cardCheck, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardScannerScreen }
        // The flash buttons over the camera (the flash shown off: the close alone) go back.
        idleFrames()
        // Picks the first clickable node that is not a text field and has no child carrying text,
        // i.e. an icon-only button, and invokes its click action directly.
        semanticsNodes(screen<ZWCardScannerScreen>(main).requireView()).first { SemanticsActions.OnClick in it.config &&
            SemanticsActions.SetText !in it.config && it.children.none { c -> SemanticsProperties.Text in c.config } }.config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardVerificationScreen }
        idleFrames()
        // The second visit to the scanner is the one that enters a card number, showing that going
        // back left the card check usable.
        clickComposeText(composeRoot(screen<ZWCardVerificationScreen>(main).requireView())!!, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardScannerScreen }

        val scanner = screen<ZWCardScannerScreen>(main)
        idleFrames()
        // Typed in lower case; the second test types the same code in upper case and reaches the
        // same barcode, so matching is expected to ignore case.
        typeInto(scanner.requireView(), "enterNumber", "zw-sc-0002")
        // The OK button's click action is called through semantics instead of a touch event.
        composeButton(scanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardVerificationSuccessScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<ZWCardVerificationSuccessScreen>(main).requireView())!!, "Distribute")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwConfirmationScreen }

        // single() fails unless exactly one distribution was stored.
        val distribution = pit2.distributionDao().getAll().single()
        // The record holds the stored barcode, not the code typed on the scanner, along with the
        // beneficiary, household, user and site.
        assertEquals(listOf("2630000000000002", "b-zw-3", "zw-hh-2", "u-zw", "zw-site-1"), distribution.run {
            listOf(barcode, beneficiaryId, householdId, userId, distributionSiteId) })
        idleFrames()
        // The confirmation screen shows the barcode and not the entered card code.
        assertTrue("ZW-SC-0002" !in composeTexts(composeRoot(screen<ZWConfirmationScreen>(main).requireView())!!))
        assertTrue("2630000000000002" in composeTexts(composeRoot(screen<ZWConfirmationScreen>(main).requireView())!!))

        // A background sync; afterwards the queued distribution must be gone locally and the box
        // tab row marked distributed.
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
        assertTrue(pit2.distributionDao().getAll().isEmpty())
        assertEquals(BoxTabEntity.DISTRIBUTED, pit2.boxTabDao().getItemByBarcode("2630000000000002")!!.boxTab)
    }

    @Test
    fun aSecondTapOnDistributeWhileTheFirstRunsHandsTheCardOutOnce() = runBlocking {
        val main = typeIdNumber("ZW-1003")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardVerificationScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<ZWCardVerificationScreen>(main).requireView())!!, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardScannerScreen }
        val scanner = screen<ZWCardScannerScreen>(main)
        idleFrames()
        typeInto(scanner.requireView(), "enterNumber", "ZW-SC-0002")
        composeButton(scanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardVerificationSuccessScreen }

        val success = screen<ZWCardVerificationSuccessScreen>(main)
        // Both calls are made before any frame or coroutine is allowed to run, so the second
        // starts while the first is still pending.
        success.viewModel.distribute()
        success.viewModel.distribute()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwConfirmationScreen }
        idleFrames()
        // Exactly one record for the barcode shows the repeated call did not add a second
        // hand-out.
        assertEquals(listOf("2630000000000002"), pit2.distributionDao().getAll().map { it.barcode })
    }

    @Test
    fun anIdNumberNoBeneficiaryHoldsIsRefused() {
        val main = typeIdNumber("ZW-9999")

        // The snackbar view appears only once the lookup fails, so waiting for it also waits for
        // the lookup.
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Beneficiary not found", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A refused ID leaves the user on the document scanner with nothing stored.
        assertEquals(R.id.zwDocumentScannerScreen, main.getNavController().currentDestination?.id)
        assertTrue(runBlocking { pit2.distributionDao().getAll() }.isEmpty())
        // The flash buttons over the camera: their close goes back to the methods.
        idleFrames()
        val flash = screen<ZWDocumentScannerScreen>(main).requireView()
        assertTrue(listOf("Flash off", "Flash on").all { it in composeTexts(composeRoot(flash)!!) })
        // Here the last clickable node is taken as the close button, unlike the card scanner,
        // where the first icon-only one is used.
        semanticsNodes(flash).last { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwVerifyMethodScreen }
    }

    @Test
    fun anIdHeldInTwoHouseholdsGoesOnWithTheHouseholdChosen() {
        val main = typeIdNumber("ZW-1001")
        // An ID held by two households leads to household choice instead of the card check.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwSelectHouseholdScreen }
        val households = main.findViewById<Spinner>(R.id.zwSelectHouseholdSpinner)
        // The spinner is filled asynchronously; waiting for three entries makes index 2, the one
        // asserted below, refer to the second household.
        waitUntil(2000) { households.adapter?.count == 3 }
        assertEquals("Household #2: Chikore, Ndlovu", households.adapter.getItem(2))
        // Selecting an entry is enough to navigate; there is no separate confirm step.
        households.setSelection(2)
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardVerificationScreen }
        idleFrames()
        val cardCheck = composeRoot(screen<ZWCardVerificationScreen>(main).requireView())!!
        // The card check shows the collector and the household surname of the chosen entry.
        assertTrue(composeTexts(cardCheck).toString(), listOf("TENDAI CHIKORE", "Ndlovu", "ZW-1001").all { it in composeTexts(cardCheck) })
    }

    /** The cards tile, the search by name tile, and the collector found by the name typed. */
    private fun chooseByName(query: String, name: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        main.tapTile(R.id.pridaTiaBtn)
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwVerifyMethodScreen }
        // The second tile is search by name.
        main.findViewById<View>(R.id.secondTileView).performClick()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwSearchByNameScreen }
        val search = screen<ZWSearchByNameScreen>(main)
        idleFrames()
        typeInto(search.requireView(), "searchInputTextFieldTag", query)
        // Waits until the filter leaves exactly the expected name, so the click below cannot hit
        // another row or act on a stale list.
        waitUntil(2000) { search.viewModel.value.filteredBeneficiaries.map { it.middleText } == listOf(name) }
        idleFrames()
        clickComposeText(composeRoot(search.requireView())!!, name)
        return main
    }

    @Test
    fun theIdOfACollectorFoundByNameIsEditedAndKept() = runBlocking {
        // A lower-case query is enough to find the collector.
        val main = chooseByName("tendai", "Tendai Chikore")
        // A collector found by name who has an ID goes to document verification.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwDocumentVerificationScreen }
        idleFrames()
        val check = composeRoot(screen<ZWDocumentVerificationScreen>(main).requireView())!!
        assertTrue(composeTexts(check).toString(), "Tendai Chikore" in composeTexts(check))
        clickComposeText(check, "Edit ID")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwLorraTraScreen }

        // A number left blank keeps Save from being tapped.
        val form = screen<ZWLorraTraScreen>(main)
        idleFrames()
        // The form (CardVerificationContent's ZW case) offers Cancel beside Save.
        assertTrue("Cancel" in composeTexts(composeRoot(form.requireView())!!))
        // The form fields are driven through the view model's callbacks instead of typing into the
        // composed fields.
        val fields = form.viewModel.currentState()
        fields.documentTypeField!!.onSelectionChange(DropdownItem("PASSPORT", "Passport"))
        // A number of only spaces counts as blank.
        fields.documentNumberField!!.onValueChange("  ")
        idleFrames()
        assertTrue(SemanticsProperties.Disabled in composeButton(form.requireView(), "Save").config)
        // The padded number is expected to be trimmed before saving.
        fields.documentNumberField!!.onValueChange(" ZW-7001 ")
        idleFrames()
        clickComposeText(composeRoot(form.requireView())!!, "Save")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardVerificationScreen }
        idleFrames()
        // The card check shows the edited number immediately after saving.
        assertTrue("ZW-7001" in composeTexts(composeRoot(screen<ZWCardVerificationScreen>(main).requireView())!!))
        val tendai = pit2.beneficiaryDao().getAllBeneficiaries().single { it.beneficiary.id == "b-zw-1" }.beneficiary
        // The stored beneficiary keeps both the trimmed number and the type chosen in the
        // dropdown.
        assertEquals("ZW-7001" to "PASSPORT", tendai.idNumber to tendai.idType)
    }

    @Test
    fun aCollectorWithoutAnIdFoundByNameIsVouchedForByAWitness() = runBlocking {
        val main = chooseByName("rudo", "Rudo Chikore")
        // A collector found by name without an ID goes to the screen that leads to a witness, not
        // to document verification.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwWelbeViaScreen }
        idleFrames()
        val collector = composeRoot(screen<ZWWelbeViaScreen>(main).requireView())!!
        assertTrue(composeTexts(collector).toString(), composeTexts(collector).containsAll(listOf("Rudo Chikore", "Chikore")))
        clickComposeText(collector, "OK")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwDravoDorScreen }

        // Confirm waits until every field of the witness is given.
        val form = screen<ZWDravoDorScreen>(main)
        idleFrames()
        // Under the title bar.
        assertTrue(composeTexts(composeRoot(form.requireView())!!).contains("Add witness"))
        // The form starts with exactly one witness section; single() fails otherwise.
        val witness = form.viewModel.value.witnessFormSections.single()
        witness.documentMenuDropdown.onItemSelection(DropdownItem("NATIONAL_ID", "National ID"))
        // Padded like the ID edit above; the card check and the stored witness expect the number
        // without spaces.
        witness.documentNumberInputField.onValueChanged(" ZW-5001 ")
        witness.nameInputField.onValueChanged("Chipo")
        idleFrames()
        // Confirm and Cancel close the list (the footer case).
        semanticsNodes(form.requireView()).first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        idleFrames()
        assertTrue(composeTexts(composeRoot(form.requireView())!!).contains("Cancel"))
        // Confirm stays disabled here because the last name is still missing.
        assertTrue(SemanticsProperties.Disabled in composeButton(form.requireView(), "Confirm").config)
        witness.lastNameInputField.onValueChanged("Banda")
        idleFrames()
        clickComposeText(composeRoot(form.requireView())!!, "Confirm")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardVerificationScreen }
        idleFrames()
        val cardCheck = composeRoot(screen<ZWCardVerificationScreen>(main).requireView())!!
        // The witness's document number is shown on the card check in place of the collector's own
        // ID.
        assertTrue(composeTexts(cardCheck).toString(), listOf("RUDO CHIKORE", "ZW-5001").all { it in composeTexts(cardCheck) })
        clickComposeText(cardCheck, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardScannerScreen }
        val scanner = screen<ZWCardScannerScreen>(main)
        idleFrames()
        // A different card code from the first test, resolving to a different stored barcode.
        typeInto(scanner.requireView(), "enterNumber", "zw-sc-0001")
        composeButton(scanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwCardVerificationSuccessScreen }
        idleFrames()
        // The witness body under the match.
        val success = composeRoot(screen<ZWCardVerificationSuccessScreen>(main).requireView())!!
        assertTrue(composeTexts(success).toString(), listOf("Chipo Banda", "ZW-5001").all { it in composeTexts(success) })
        clickComposeText(success, "Distribute")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.zwConfirmationScreen }

        // getAllWhole pairs each distribution with its witness list; single() requires exactly
        // one.
        val (distribution, witnesses) = pit2.distributionDao().getAllWhole().single()
        assertEquals(listOf("2630000000000001", "b-zw-2", "zw-hh-1"), distribution.run { listOf(barcode, beneficiaryId, householdId) })
        // The witness is stored with the trimmed number, the chosen type and both names.
        assertEquals(listOf("ZW-5001", "NATIONAL_ID", "Chipo", "Banda"), witnesses!!.single().run { listOf(idNumber, idType, firstName, lastName) })
    }
}

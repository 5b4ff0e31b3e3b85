/*
 * Drives the SIM-card distribution flow under Robolectric, whose screens are Compose: text is read
 * through composeTexts and taps go through clickComposeText. reach() polls for the next
 * destination and then draws frames, so assertions see the new screen. Some tests copy the flow
 * data parcelable from the current back stack entry's arguments and navigate straight to the
 * witness or ID form with it. Teardown destroys the activity, unpauses the Choreographer, closes
 * both databases and stops the backend. Tests that stop the backend mid-flow check that the
 * distribution stays in the pit2 distribution table.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.MZDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.MZLorraTraScreen
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.waitUntil

/**
 * Mozambique's rui, synced at Xipamanine market, gives SIM cards from the home grid's cards tile:
 * who collects is found among the site's beneficiaries by the ID document number typed in the
 * document scanner (or picked among the members of the household whose card is typed in the household
 * scanner), then given the SIM card typed in the card scanner.
 */
@RunWith(RobolectricTestRunner::class)
class MZSimcardsDistributionFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var activity: ActivityController<MainActivity>
    private val main get() = activity.get()

    @Before
    fun openTheFlow() {
        prepareDevice()
        runBlocking {
            signInAtSite(backend, "rui.machava@example.org", "rui-pass", PaymentInstrumentSubType.SIMCARD, "mz-site-1")
            syncInFlow()
        }
        // The controller is kept so that teardown can pause, stop and destroy the activity.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pridaTiaBtn)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        activity.pause().stop().destroy()
        // The Choreographer's paused flag is a static Robolectric setting, so it is reset here
        // before the next test runs.
        ShadowChoreographer.setPaused(false)
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    private val currentDestination get() = main.getNavController().currentDestination?.id

    /**
     * Collects every text under the decor view's Compose root; the !! throws if the window has no
     * Compose content.
     */
    private val screenTexts get() = composeTexts(composeRoot(main.window.decorView)!!)

    /** Waits for the screen the flow goes on to (its server or device lookup done), then draws it. */
    private fun reach(destination: Int) {
        waitUntil(5_000, moveClock = false) { currentDestination == destination }
        // Frames are drawn after the destination changes, so the new screen's texts are present.
        idleFrames()
    }

    /** The ID document number typed in the document scanner opened from the verification method. */
    private fun enterDocument(document: String) {
        // Precondition: the helper works only from the verification method screen.
        assertEquals(R.id.mozambiqueVerificationMethodScreen, currentDestination)
        clickComposeText(composeRoot(main.window.decorView)!!, "Scan ID document")
        assertEquals(R.id.mozambiqueDocumentScannerScreen, currentDestination)
        typeInto(main.window.decorView, "enterNumber", document)
        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
    }

    @Test
    fun theSimCardIsGivenToWhoCollects() {
        enterDocument("MZ-1001")
        reach(R.id.mozambiqueCardVerificationScreen)
        // The list of shown texts is the failure message, so a failed check prints what was on
        // screen.
        assertTrue(screenTexts.toString(), screenTexts.containsAll(listOf("Lurdes Cossa", "Household: MZ-HH-1")))
        clickComposeText(composeRoot(main.window.decorView)!!, "Scan the card")
        assertEquals(R.id.mozambiqueCardScannerScreen, currentDestination)
        typeInto(main.window.decorView, "enterNumber", "MZSIM0001")
        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
        reach(R.id.mozambiqueCardVerificationSuccessScreen)
        clickComposeText(composeRoot(main.window.decorView)!!, "Distribute")
        reach(R.id.mozambiqueConfirmationScreen)
        assertTrue(screenTexts.toString(), screenTexts.containsAll(listOf("The card was distributed", "Lurdes Cossa", "MZ-HH-1")))

        // Recorded on the device, then sent: the server gives the card back as distributed.
        waitUntil(5_000, moveClock = false) { runBlocking { pit2.distributionDao().getAll() }.isEmpty() }
        runBlocking { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false) }
        assertEquals(BoxTabEntity.DISTRIBUTED, runBlocking { pit2.boxTabDao().getItemByBarcode("MZSIM0001") }!!.boxTab)

        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
        // The final OK returns to the graph's start destination.
        assertEquals(main.getNavController().graph.startDestinationId, currentDestination)
    }

    @Test
    fun aCardWhoseSendFailsIsKeptWithItsWitness() {
        enterDocument("MZ-1001")
        reach(R.id.mozambiqueCardVerificationScreen)
        // The witness form (which nothing in the flow opens yet; AllDestinationsTest opens it) with Ana filled in, confirmed.
        val flowData = BundleCompat.getParcelable(main.getNavController().currentBackStackEntry!!.arguments!!,
            "mozambiquePridaTiaFlowData", MZPridaTiaFlowData::class.java)!!
        // The form opens with a copy of the flow data that already holds one witness.
        main.getNavController().navigate(R.id.mozambiqueDravoDorScreen, bundleOf("mozambiquePridaTiaFlowData" to
            flowData.copy(witnesses = listOf(MZWitnessFlowData("MZ-W-0002", "NATIONAL_ID", "Ana", "Cossa")))))
        idleFrames()
        clickComposeText(composeRoot(main.window.decorView)!!, "Confirm")
        reach(R.id.mozambiqueCardVerificationScreen)
        clickComposeText(composeRoot(main.window.decorView)!!, "Scan the card")
        typeInto(main.window.decorView, "enterNumber", "MZSIM0001")
        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
        reach(R.id.mozambiqueCardVerificationSuccessScreen)
        // The backend stops after the card is verified, so only the send of the distribution
        // fails.
        backend.stop()
        clickComposeText(composeRoot(main.window.decorView)!!, "Distribute")
        reach(R.id.mozambiqueConfirmationScreen)

        // The send fails: the card stays on the device with Ana, for the next sync to send.
        val (distribution, witnesses) = runBlocking { pit2.distributionDao().getAllWhole() }.single()
        assertEquals("MZSIM0001", distribution.barcode)
        assertEquals(listOf("MZ-W-0002", "NATIONAL_ID", "Ana", "Cossa"), witnesses!!.single().run { listOf(idNumber, idType, firstName, lastName) })
    }

    @Test
    fun aSecondTapOnDistributeGivesTheCardOnce() {
        enterDocument("MZ-1001")
        reach(R.id.mozambiqueCardVerificationScreen)
        clickComposeText(composeRoot(main.window.decorView)!!, "Scan the card")
        typeInto(main.window.decorView, "enterNumber", "MZSIM0001")
        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
        reach(R.id.mozambiqueCardVerificationSuccessScreen)
        // The send fails, so every distribution stays on the device to be counted.
        backend.stop()
        // The 2 taps Distribute twice; single() below fails if both taps were stored.
        clickComposeText(composeRoot(main.window.decorView)!!, "Distribute", 2)
        reach(R.id.mozambiqueConfirmationScreen)

        val (distribution, _) = runBlocking { pit2.distributionDao().getAllWhole() }.single()
        assertEquals("MZSIM0001", distribution.barcode)
    }

    @Test
    fun aSecondWitnessFilledInAfterAGapLetsTheFormBeConfirmed() {
        enterDocument("MZ-1001")
        reach(R.id.mozambiqueCardVerificationScreen)
        val flowData = BundleCompat.getParcelable(main.getNavController().currentBackStackEntry!!.arguments!!,
            "mozambiquePridaTiaFlowData", MZPridaTiaFlowData::class.java)!!
        main.getNavController().navigate(R.id.mozambiqueDravoDorScreen, bundleOf("mozambiquePridaTiaFlowData" to
            flowData.copy(witnesses = listOf(MZWitnessFlowData("MZ-W-0002", "NATIONAL_ID", "Ana", "Cossa")))))
        // The form's view model is read directly to drive its sections.
        val form = main.screen<MZDravoDorScreen>()

        // The second witness's first name typed first: Confirm waits for the rest of that witness.
        val second = form.viewModel.value.witnessFormSections[1]
        second.nameInputField.onValueChanged("Joao")
        // A second section that is only partly filled keeps Confirm disabled.
        assertFalse(form.viewModel.value.isConfirmButtonEnabled)
        second.documentMenuDropdown.onItemSelection(second.documentMenuDropdown.options.first())
        second.documentNumberInputField.onValueChanged("MZ-W-0003")
        second.lastNameInputField.onValueChanged("Mucavele")
        // With type, number and last name filled, the second witness is complete and Confirm turns
        // on.
        assertTrue(form.viewModel.value.isConfirmButtonEnabled)
    }

    @Test
    fun theIdFormKeepsTheDocumentForTheCardCheck() {
        enterDocument("MZ-1001")
        reach(R.id.mozambiqueCardVerificationScreen)
        // The ID form (which nothing in the flow opens yet; AllDestinationsTest opens it), drawn by its content case.
        val flowData = BundleCompat.getParcelable(main.getNavController().currentBackStackEntry!!.arguments!!,
            "mozambiquePridaTiaFlowData", MZPridaTiaFlowData::class.java)!!
        // The ID form takes its flow data under "cardTeldaTixData", along with an operation type,
        // ADD here.
        main.getNavController().navigate(R.id.mozambiqueLorraTraScreen,
            bundleOf("cardTeldaTixData" to flowData, "operationType" to MZLorraTraOperationType.ADD))
        val form = main.screen<MZLorraTraScreen>()
        idleFrames()
        assertTrue(screenTexts.toString(), screenTexts.containsAll(listOf("Lurdes Cossa", "HOUSEHOLD INFORMATION", "Save")))
        // Cancel asks before leaving (the question is its own window; it is closed again here).
        clickComposeText(composeRoot(main.window.decorView)!!, "Cancel")
        assertTrue(form.viewModel.currentState().isLeaveDialogVisible)
        // The leave dialog is closed through the view model, since it is drawn in its own window.
        form.viewModel.showLeaveDialog(false)

        // Save waits for a document type and number.
        assertTrue(SemanticsProperties.Disabled in composeButton(main.window.decorView, "Save").config)
        val state = form.viewModel.currentState()
        // The first document type offered is chosen.
        state.documentsDropdown.onItemSelection(state.documentsDropdown.options.first())
        typeInto(main.window.decorView, "documentNumberInputTag", "MZ-7007")
        idleFrames()
        clickComposeText(composeRoot(main.window.decorView)!!, "Save")
        reach(R.id.mozambiqueCardVerificationScreen)
        // Saving puts the document on the selected beneficiary in the flow data of the card check.
        val kept = BundleCompat.getParcelable(main.getNavController().currentBackStackEntry!!.arguments!!,
            "mozambiquePridaTiaFlowData", MZPridaTiaFlowData::class.java)!!.selectedBeneficiary.beneficiaryDocument!!
        // The stored type is the id of the option picked, and ADD comes with it.
        assertEquals(listOf("MZ-7007", state.documentsDropdown.options.first().id, MZLorraTraOperationType.ADD),
            listOf(kept.documentNumber, kept.documentType, kept.operationType))
    }

    @Test
    fun aDocumentNoBeneficiaryHoldsIsRefused() {
        enterDocument("MZ-9999")
        // Each poll draws frames first, so the error texts can appear.
        waitUntil(5_000, moveClock = false) { idleFrames(); screenTexts.containsAll(listOf("Beneficiary not found", "Scan again")) }
        // An unknown document leaves the flow on the document scanner.
        assertEquals(R.id.mozambiqueDocumentScannerScreen, currentDestination)
        assertTrue(screenTexts.contains("Scan again"))
    }

    @Test
    fun whoCollectsIsPickedAmongThoseSharingTheDocument() {
        enterDocument("MZ-1003")
        // "MZ-1003" is held by two beneficiaries, so the flow goes to the duplicate selection
        // instead of the card check.
        reach(R.id.mozambiqueDuplicateIdSelectionScreen)
        assertTrue(screenTexts.containsAll(listOf("Celeste Nhantumbo", "Amelia Nhantumbo")))

        clickComposeText(composeRoot(main.window.decorView)!!, "Amelia Nhantumbo")
        // The one picked goes on to the card check.
        assertEquals(R.id.mozambiqueCardVerificationScreen, currentDestination)
        assertTrue(screenTexts.contains("Amelia Nhantumbo"))
    }

    /** The household card's number typed in the household scanner opened from the verification method. */
    private fun enterHouseholdCard(card: String) {
        // Starts from the verification method screen, like enterDocument.
        clickComposeText(composeRoot(main.window.decorView)!!, "Scan the household card")
        assertEquals(R.id.mozambiqueHouseholdScannerScreen, currentDestination)
        typeInto(main.window.decorView, "enterNumber", card)
        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
    }

    @Test
    fun whoCollectsIsPickedAmongTheMembersOfTheHouseholdScanned() {
        enterHouseholdCard("MZ-HH-1")
        reach(R.id.mozambiqueHouseholdBeneficiarySelectionScreen)
        // Joaquim already received his SIM card: only Lurdes can collect.
        assertTrue(screenTexts.toString(), screenTexts.containsAll(listOf("MZ-HH-1", "Lurdes Cossa")))
        // A member who already received a SIM card is not offered.
        assertFalse(screenTexts.contains("Joaquim Cossa"))

        clickComposeText(composeRoot(main.window.decorView)!!, "Lurdes Cossa")
        assertEquals(R.id.mozambiqueCardVerificationScreen, currentDestination)
        assertTrue(screenTexts.contains("Lurdes Cossa"))
    }

    @Test
    fun aHouseholdCardOfNoBeneficiaryIsRefused() {
        // "MZ-HH-9" belongs to no beneficiary of the site.
        enterHouseholdCard("MZ-HH-9")
        waitUntil(5_000, moveClock = false) {
            idleFrames(); screenTexts.containsAll(listOf("No beneficiary of the site is of this household", "Scan again"))
        }
        // The flow stays on the household scanner after the refusal.
        assertEquals(R.id.mozambiqueHouseholdScannerScreen, currentDestination)
    }
}

/*
 * Tests the card distribution's witness screen under Robolectric. The test signs in against a
 * backend started for each test, then navigates directly to the screen with a parcelled
 * BFPridaTiaFlowData. It replaces the view model's navigator with a delegating one that records
 * directions instead of navigating. After filling the form and pressing Save, both the recorded
 * directions and the view model's cardTeldaTixData must hold the same flow data, now extended with
 * one witness.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.dravodor

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.mvvm.Navigator
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFCardFlowData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPeldaDorData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFWitnessFlowData

/**
 * Burkina Faso's awa saves a witness on the form of a card distribution, opened with the flow data
 * the screens before it hand on; the directions to the card's check it is given are kept instead of
 * taken.
 */
@RunWith(RobolectricTestRunner::class)
class BFDravoDorScreenTest {

    private val backend = startBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theSavedWitnessGoesOnWithTheFlowData() {
        runBlocking {
            prepareDevice()
            pointSessionAt(backend)
            signInAs("awa.ouedraogo@example.org", "awa-pass")
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the posts queued by the activity's setup before the NavController is used.
        shadowOf(Looper.getMainLooper()).idle()
        val beneficiary = BFPeldaDorData("b-1", "Fati Sawadogo", "hh-1", "Sawadogo", "BF-HH-0001", null, null, emptyList(), null)
        val card = BFCardFlowData("i-1", "8000000000000001", "SC-0001", "BOX-0801", "hh-1", "2024-03-01T09:00:00Z")
        // This destination is on the back stack before the witness screen is opened by its id.
        main.getNavController().navigate(R.id.showBurkinaScopecardsTeldaTix)
        // The argument key must be bfPridaTiaFlowData, because the assertion below reads the
        // recorded directions' arguments under that same key.
        main.getNavController().navigate(R.id.bfDravoDorScreen,
            bundleOf("bfPridaTiaFlowData" to BFPridaTiaFlowData(beneficiary, card)))
        // Lets the fragment transaction commit. Without it, the fragment list below is empty and
        // single() throws.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the nav host holds no BFDravoDorScreen, or more than one.
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
            .fragments.filterIsInstance<BFDravoDorScreen>().single()
        val handedOn = mutableListOf<NavDirections>()
        val navigator = screen.viewModel.navigator
        // Kotlin's "by" delegation forwards every other Navigator member to the original. Only
        // navigate is overridden, so Save's directions are collected and the screen stays on the
        // witness form.
        screen.viewModel.navigator = object : Navigator by navigator {
            override fun navigate(directions: NavDirections) {
                handedOn += directions
            }
        }

        // Sets the document type through the dropdown's selection callback rather than a click.
        // The item key PASSPORT is what the expected witness carries as its document type.
        screen.viewModel.value.sections.single().documentMenuDropdown.onItemSelection(DropdownItem("PASSPORT", "Passport"))
        typeInto(screen.requireView(), "documentNumberInputTag", "BF-0007")
        // The name is typed with surrounding spaces while the expected witness has it without
        // them, so Save is expected to trim it.
        typeInto(screen.requireView(), "nameInputTag", " Issa ")
        typeInto(screen.requireView(), "lastNameInputTag", "Kabore")
        // Invokes the Compose node's OnClick semantics action directly. The !! fails if the Save
        // node has no click action.
        composeButton(screen.requireView(), "Save").config[SemanticsActions.OnClick].action!!()

        // The same beneficiary and card, plus a list of one witness with fields in the order:
        // document number, document type, first name, last name.
        val expected = BFPridaTiaFlowData(beneficiary, card, listOf(BFWitnessFlowData("BF-0007", "PASSPORT", "Issa", "Kabore")))
        // handedOn.single() also checks that Save navigated exactly once.
        assertEquals(R.id.showCardVerificationScreen, handedOn.single().actionId)
        assertEquals(expected, handedOn.single().arguments.getParcelable<BFPridaTiaFlowData>("bfPridaTiaFlowData"))
        // The view model's own copy must equal what was handed on, so the stored state and the
        // navigation argument agree.
        assertEquals(expected, screen.viewModel.cardTeldaTixData)
    }
}

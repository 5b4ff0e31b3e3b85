/*
 * Robolectric tests that sign in against a test backend started per test instance and drive the
 * Haiti card screens in MainActivity. One test writes the SCOPECARD subtype into the session, taps
 * the cards tile and checks the destination and its Compose texts. The others open
 * HTDravoDorScreen directly with a fixed HTPridaTiaFlowData bundle. They then replace its view
 * model's navigator with one that records directions into handedOn, so the fragment stays on the
 * form. Input goes through the view model's dropdown state and the tagged text fields, and the
 * results are read from handedOn or the view model.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.dravodor

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.witness3.HTDravoDorScreenDirections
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
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.mvvm.Navigator
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTCardFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPeldaDorData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTWitnessFlowData

/**
 * Haiti's jean opens the card distribution from the cards tile, at its verification method, and
 * fills in its witness form, opened here with the flow data the collector without an ID hands on;
 * the directions the form gives the card check are kept instead of taken.
 */
@RunWith(RobolectricTestRunner::class)
class HTDravoDorScreenTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own backend, which stop()
     * shuts down afterwards.
     */
    private val backend = startBackend()
    /**
     * Collects each direction the form's navigator is asked for; because the replacement navigator
     * only appends, nothing is navigated and tests assert on this list.
     */
    private val handedOn = mutableListOf<NavDirections>()

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("jean.baptiste@example.org", "jean-pass")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theCardsTileOpensTheVerificationMethod() {
        val session = (RuntimeEnvironment.getApplication() as PitApplication).appComponent.sessionStorageProvider.get()
        // The subtype is stored before the activity is built, and the test then expects the tile
        // to lead to the Haiti verification method.
        runBlocking { session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work posted during setup, so the tile is in place before it is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pridaTiaBtn)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.haitiVerificationMethodScreen, main.getNavController().currentDestination?.id)
        idleFrames()
        // single() requires the nav host to hold exactly one child fragment; idleFrames above lets
        // Compose draw before its texts are read.
        val texts = composeTexts(composeRoot(main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.single().requireView())!!)
        assertTrue(texts.toString(), texts.containsAll(listOf("Verification method", "Scan household ID", "Search by name")))
    }

    @Test
    fun aWitnessAddedOnTheFormIsKeptWithTheDistribution() {
        val screen = openWitnessForm()
        // single() fails unless the form has exactly one witness section.
        screen.viewModel.value.witnessFormSections.single().documentMenuDropdown
            .onItemSelection(DropdownItem("NATIONAL_ID", "National ID"))
        // The spaces around the number are entered on purpose: the expected witness holds
        // "HT-0042", so the value is trimmed before it is handed on.
        type(screen, "documentNumberInputTag", " HT-0042 ")
        type(screen, "nameInputTag", "Marie")
        type(screen, "lastNameInputTag", "Joseph")

        // Calls the Save node's click lambda directly; the !! fails if the node has no click
        // action.
        save(screen).config[SemanticsActions.OnClick].action!!()

        // single() requires exactly one navigation, and the cast fails if it went anywhere other
        // than the card verification screen.
        val handedOnData = (handedOn.single() as HTDravoDorScreenDirections.ShowCardVerificationScreen).haitiPridaTiaFlowData
        assertEquals(listOf(HTWitnessFlowData("HT-0042", "NATIONAL_ID", "Marie", "Joseph")), handedOnData.witnesses)
        assertEquals(flowData.selectedBeneficiary, handedOnData.selectedBeneficiary)
        // The view model's flowData must equal what was handed on.
        assertEquals(handedOnData, screen.viewModel.flowData)
    }

    @Test
    fun anEmptyRequiredFieldKeepsTheFormFromGoingOn() {
        val screen = openWitnessForm()
        // Before any input the Save node carries the Disabled property.
        assertTrue(save(screen).config.contains(SemanticsProperties.Disabled))

        // Later states are read from the view model: under Robolectric a Compose screen of a later
        // test in the JVM does not always lay out what arrives after its first frame.
        screen.viewModel.value.witnessFormSections.single().documentMenuDropdown
            .onItemSelection(DropdownItem("NATIONAL_ID", "National ID"))
        type(screen, "documentNumberInputTag", "HT-0042")
        type(screen, "nameInputTag", "Marie")
        // Document type, number and first name are set but the last name is empty, so confirming
        // stays off.
        assertFalse(screen.viewModel.value.isConfirmButtonEnabled)
        type(screen, "lastNameInputTag", "Joseph")
        assertTrue(screen.viewModel.value.isConfirmButtonEnabled)
        // Emptying a field that was filled turns confirming off again.
        type(screen, "nameInputTag", "")
        assertFalse(screen.viewModel.value.isConfirmButtonEnabled)
        // No navigation was asked for throughout.
        assertTrue(handedOn.isEmpty())
    }

    /**
     * A fixed beneficiary and card; the test expects the beneficiary to come back unchanged in the
     * handed-on directions.
     */
    private val flowData = HTPridaTiaFlowData(
        HTPeldaDorData("b-1", "Rose Pierre", "hh-1", "Pierre", "HT-HH-0001", "Principal", null, null, emptyList(), null),
        HTCardFlowData("i-1", "7000000000000001", "SC-0001", "BOX-0701", "hh-1", "2024-03-01T09:00:00Z"),
    )

    private fun openWitnessForm(): HTDravoDorScreen {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Moves to showHaitiScopecardsTeldaTix first, so the form is opened from there rather than
        // from the start destination.
        main.getNavController().navigate(R.id.showHaitiScopecardsTeldaTix)
        // The bundle key must match the argument name read back from the directions,
        // haitiPridaTiaFlowData.
        main.getNavController().navigate(R.id.htDravoDorScreen, bundleOf("haitiPridaTiaFlowData" to flowData))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.htDravoDorScreen, main.getNavController().currentDestination?.id)
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
            .fragments.filterIsInstance<HTDravoDorScreen>().single()
        val navigator = screen.viewModel.navigator
        // Kotlin delegation forwards every Navigator member to the original except navigate, which
        // only records; the swap happens before any input reaches the view model.
        screen.viewModel.navigator = object : Navigator by navigator {
            override fun navigate(directions: NavDirections) {
                handedOn += directions
            }
        }
        return screen
    }

    private fun type(screen: HTDravoDorScreen, tag: String, text: String) = typeInto(screen.requireView(), tag, text)

    private fun save(screen: HTDravoDorScreen): SemanticsNode = composeButton(screen.requireView(), "Save")
}

/*
 * Each test signs in against its own backend and stores two pending diagnostics, one FOOD and one
 * LNS, both created now. Two tests open the diagnostics screen in MainActivity by its destination
 * id, then wait on the view model state and the texts on screen. One sends the logs and expects
 * both to count as synced today. The other stops the backend first and expects a failure message
 * with both still pending. The third runs the retention worker through WorkManager with a
 * six-month window and expects only an extra seven-month-old entry to be removed.
 */
package pl.velvenix.wfppit.ui.common.screens.diagnostics

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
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
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.data.db.dao.PSTransactionDiagnosticEntity
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.main.diagnostics.PSTransactionDiagnosticsRetentionWorker
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.waitUntil

/**
 * The PS transaction diagnostics stored on the device (nothing in the tree opens their screen, so
 * it is opened by its destination): listed, sent to the server, and deleted once older than kept.
 */
@RunWith(RobolectricTestRunner::class)
class PSTransactionDiagnosticsScreenTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each use asks the provider again instead of holding one DAO for the whole
     * instance.
     */
    private val dao get() = app.appComponent.pitDatabaseProvider.get().psTransactionDiagnosticsDao()

    @Before
    fun signInAndStore() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("ana.lopez@example.org", "ana-pass")
        dao.insert(diagnostic("TX-FOOD-1", "FOOD", DateTime.now().millis))
        dao.insert(diagnostic("TX-LNS-1", "LNS", DateTime.now().millis))
        // runBlocking returns its last expression. Ending on Unit gives this @Before method the
        // Unit return type JUnit needs, rather than insert's result.
        Unit
    }

    @After
    fun stop() = backend.stop()

    /**
     * Only the transaction id, variant and creation time vary; every entry is PENDING with the
     * same fixed device fields.
     */
    private fun diagnostic(transactionId: String, variant: String, createdAt: Long) = PSTransactionDiagnosticEntity(
        null, transactionId, "DEVICE", "PENDING", variant, "2024-03-01T09:00:00Z", "ana.lopez@example.org", false, "Robolectric", "35", createdAt)

    private fun openDiagnostics(): Pair<MainActivity, PSTransactionDiagnosticsScreen> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Navigates straight to the destination id once the start destination has settled.
        main.getNavController().navigate(R.id.psTransactionDiagnosticsScreen)
        shadowOf(Looper.getMainLooper()).idle()
        // The screen is looked up among the nav host fragment's children. single() fails if there
        // is none or more than one.
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
            .fragments.filterIsInstance<PSTransactionDiagnosticsScreen>().single()
        return main to screen
    }

    /**
     * The texts of the screen's Compose content, once what arrived is laid out (the lazy list builds
     * its rows when it is measured), as the Compose test rules do before they read it.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeTexts(view: View): List<String> {
        ((view as ViewGroup).getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
        // Collects the Text of every semantics node under the view, flattening nodes that carry
        // several texts. Nodes without Text add nothing.
        return semanticsNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun theStoredDiagnosticsAreListedAndSent() {
        val (_, screen) = openDiagnostics()
        // The row is awaited because it shows only after the stored diagnostics are loaded and
        // laid out.
        waitUntil(5_000) { "TX-LNS-1" in composeTexts(screen.requireView()) }
        // Newest first; the small screen shows the first row.
        assertTrue("TX-LNS-1" in composeTexts(screen.requireView()))
        // Both inserted diagnostics count as pending before anything is sent.
        waitUntil(5_000, moveClock = false) { screen.viewModel.state.pendingCount == 2 }
        assertEquals(2, screen.viewModel.state.pendingCount)

        // The OnClick semantics action is invoked directly, with no touch events.
        composeButton(screen.requireView(), "Send logs").config[SemanticsActions.OnClick].action!!.invoke()
        // After sending, synced today reaches 2 and pending drops to 0.
        waitUntil(5_000, moveClock = false) { screen.viewModel.state.syncedTodayCount == 2 }
        assertEquals(2, screen.viewModel.state.syncedTodayCount)
        assertEquals(0, screen.viewModel.state.pendingCount)
    }

    @Test
    fun logsTheServerCannotTakeStayPending() {
        val (main, screen) = openDiagnostics()
        waitUntil(5_000, moveClock = false) { screen.viewModel.state.pendingCount == 2 }
        // With the backend stopped before sending, the send fails, the failure text appears and
        // both logs stay pending.
        backend.stop()
        composeButton(screen.requireView(), "Send logs").config[SemanticsActions.OnClick].action!!.invoke()
        // The expected text is read from the app's resources rather than spelled out.
        val failure = app.getString(R.string.transaction_diagnostics_send_failure)
        waitUntil(5_000) { failure in texts(main.window.decorView) }
        assertTrue(failure in texts(main.window.decorView))
        assertEquals(2, screen.viewModel.state.pendingCount)
    }

    @Test
    fun theRetentionWorkerDeletesWhatIsOlderThanKept() = runBlocking {
        // Seven months old against a six-month retention passed as retention_months, so only this
        // entry is older than kept.
        dao.insert(diagnostic("TX-OLD", "FOOD", DateTime.now().minusMonths(7).millis))
        val request = OneTimeWorkRequestBuilder<PSTransactionDiagnosticsRetentionWorker>()
            .setInputData(workDataOf("retention_months" to 6)).build()
        // WorkManager outlives a test under Robolectric, with the factory of the first test's app: this
        // app's is taken instead.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            // Both static instances are cleared before getInstance, so the call below builds a
            // WorkManager for this test's app.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // get() blocks on the future for the work info. The wait ends once the request reaches
        // SUCCEEDED.
        waitUntil(10_000) { workManager.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()?.state)
        // The two entries stored before the test remain pending in this order, and TX-OLD is gone.
        assertEquals(listOf("TX-FOOD-1", "TX-LNS-1"), dao.getPending().map { it.transactionId })
    }
}

package pl.velvenix.wfppit

import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import app.distribution.model2.DistributionEntity
import app.distribution.model2.ItemEntity
import app.teldatix.menu.CountryFlowSelector
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.nio.file.Path
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.wfppit.data.network.LoginRequest
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.stubs.BackendStub
import pl.velvenix.wfppit.ui.common.screens.chooselocation.ChooseLocationDialog
import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchScreen
import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchViewModel

// What the Robolectric tests share: the backend stand-in, the device, signing in, reading and waiting.

private val application: PitApplication get() = RuntimeEnvironment.getApplication() as PitApplication

/** The backend stand-in over stubs/data.json, on a free port. */
fun startBackend(): BackendStub = BackendStub(Path.of("../stubs/data.json")).apply { start(0) }

/** The screens' sound player needs media info, the app a device with a screen lock, snackbars a fresh manager. */
fun prepareDevice() {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    shadowOf(application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setIsDeviceSecure(true)
    forgetEarlierSnackbars()
    forgetEarlierComposeDispatches()
}

/**
 * The snackbar manager outlives a test under Robolectric: a snackbar still current for an earlier
 * test's screen would keep this test's snackbars queued.
 */
fun forgetEarlierSnackbars() {
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
}

/**
 * Compose's UI dispatchers outlive a test too: one that had a task posted when an earlier test ended
 * (its queue is then dropped) would wait for it for good, and a screen would not change after its
 * first frame. Cleared, they post anew on their next task, which also runs the one left. They also
 * keep the choreographer of the test that first used them, while the views of this test take a new
 * one: with frames paused (idleFrames) the two share one frame, and the one left without it waits
 * for good (a screen never laid out). Both are pointed at this test's choreographer.
 */
fun forgetEarlierComposeDispatches() {
    val choreographer = Choreographer.getInstance()
    for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
        val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }
                .setBoolean(dispatcher, false)
        }
        for (holder in listOf(dispatcher, dispatcher.frameClock)) {
            holder.javaClass.getDeclaredField("choreographer").apply { isAccessible = true }.set(holder, choreographer)
        }
    }
}

fun pointSessionAt(backend: BackendStub) {
    application.appComponent.sessionStorageProvider.get().setCustomUrl("http://127.0.0.1:${backend.port()}/")
}

/** Signs a user of stubs/data.json in at the stand-in the session points at. */
suspend fun signInAs(user: String, password: String) {
    LoginInteractor(application.appComponent.loginApiHelperProvider.get(), application.appComponent.sessionStorageProvider.get())
        .execute(LoginInteractor.Input.WithCredentials(LoginRequest(user, password)))
}

/**
 * A user of stubs/data.json signed in at the stand-in, handing out this kind of item at this site
 * (in this flow, where one is given).
 */
suspend fun signInAtSite(backend: BackendStub, user: String, password: String, itemType: PaymentInstrumentSubType,
    siteId: String, flow: FlowType? = FlowType.CARDS_DISTRIBUTION) {
    pointSessionAt(backend)
    signInAs(user, password)
    application.appComponent.sessionStorageProvider.get().apply {
        flow?.let { setFlow(it) }
        setPaymentInstrumentSubTypeAndItemType(itemType)
        setSiteId(siteId)
    }
}

/** Guatemala's ana (stubs/data.json) signed in, distributing bank cards at the site gt-site-1. */
suspend fun signInAsAnaAtHerSite(backend: BackendStub) =
    signInAtSite(backend, "ana.lopez@example.org", "ana-pass", PaymentInstrumentSubType.BANK_CARD, "gt-site-1")

/**
 * The signed-in user's country sync through its own processor: the site's cards (and, where given,
 * its beneficiaries) come down; then the distribution recorded on the device goes up, and its card
 * comes back given to the household, with the server's readiness token kept.
 */
suspend fun assertSiteComesDownAndDistributionGoesUp(cards: List<String>, beneficiaries: Set<String>?, distribution: DistributionEntity) {
    val db = application.appComponent.pit2DatabaseProvider.get()
    val sync = application.appComponent.countrySyncProvider.get()
    sync.synchronize(isUserInitiatedSync = true, method = false)

    assertEquals(cards, db.boxTabDao().getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null).map { it.barcode }.sorted())
    beneficiaries?.let { assertEquals(it, db.beneficiaryDao().getAllBeneficiaries().map { it.beneficiary.id }.toSet()) }

    db.distributionDao().insertDistribution(distribution)
    sync.synchronize(isUserInitiatedSync = false, method = false)

    // The stand-in took it: the card comes back distributed to the household.
    assertTrue(db.distributionDao().getAll().isEmpty())
    val card = db.boxTabDao().getItemByBarcode(distribution.barcode)!!
    assertEquals(BoxTabEntity.DISTRIBUTED to distribution.householdId, card.boxTab to card.householdId)
    assertEquals(1, application.appComponent.sessionStorageProvider.get().getReadinessTokens()!!.size)
}

/** A distribution of a card the server does not know: the sync fails, it stays on the device, the failure is kept. */
suspend fun assertRefusedDistributionStays(distribution: DistributionEntity) {
    val db = application.appComponent.pit2DatabaseProvider.get()
    db.distributionDao().insertDistribution(distribution)

    val result = runCatching { application.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false) }

    assertTrue(result.isFailure)
    assertEquals(listOf(distribution.barcode), db.distributionDao().getAll().map { it.barcode })
    assertNotNull(application.appComponent.sessionStorageProvider.get().getLastFailedSync())
}

/**
 * The texts a view shows; none while it is not there yet (a screen navigated to lays itself out a few
 * frames later under a long run, and a wait on its texts goes on waiting).
 */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The Compose root in a view tree (an activity's or a dialog's decor view). */
fun composeRoot(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

/** The texts a Compose root shows, in order. */
fun composeTexts(root: ViewRootForTest): List<String> = nodes(root.laidOut().semanticsOwner.unmergedRootSemanticsNode)
    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

/**
 * The root with the measure and layout it waits for done, as Compose's own test rule does before
 * it reads the nodes: a root whose content changed lays itself out only as it is drawn.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun ViewRootForTest.laidOut(): ViewRootForTest = apply { measureAndLayoutForTest() }

/**
 * Runs half a second of frames. A running indeterminate progress indicator asks for frame after
 * frame, and a choreographer that moves the clock to each one would never let the looper idle:
 * frames come only as the clock is moved here. Paused frames go to the first choreographer that
 * listens to the clock, which may be one an earlier test left (until it is collected): one this
 * test asked for may never come, and a screen is never laid out. So one frame is first given at
 * once to this test's choreographer and to Compose's.
 */
fun idleFrames() {
    ShadowChoreographer.setPaused(false)
    val compose = (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).choreographer
    for (choreographer in setOf(Choreographer.getInstance(), compose)) {
        val receiver = Choreographer::class.java.getDeclaredField("mDisplayEventReceiver").apply { isAccessible = true }
            .get(choreographer)
        Class.forName("android.view.DisplayEventReceiver").getDeclaredMethod("scheduleVsync").apply { isAccessible = true }
            .invoke(receiver)
    }
    ShadowChoreographer.setPaused(true)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}

/** Clicks what shows the text (the text's own node or the clickable one holding it), then idles. */
fun clickComposeText(root: ViewRootForTest, text: String) = clickComposeText(root, text, 1)

/** Clicks what shows the text the times told before idling, as quick taps do. */
fun clickComposeText(root: ViewRootForTest, text: String, times: Int) {
    val node = nodes(root.laidOut().semanticsOwner.unmergedRootSemanticsNode).first { node ->
        node.config.contains(SemanticsActions.OnClick) &&
            nodes(node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
    }
    repeat(times) { node.config[SemanticsActions.OnClick].action!!() }
    idleFrames()
}

/**
 * Idles the main looper until the condition holds (up to maxMillis). The clock moves too, unless
 * told not to, so a snackbar left by an earlier test can leave and the next show.
 */
fun waitUntil(maxMillis: Long, moveClock: Boolean = true, condition: () -> Boolean) {
    repeat((maxMillis / 50).toInt()) {
        if (moveClock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    // Work on other threads (the database, the backend stand-in) may take longer on a busy machine:
    // up to fifteen seconds more are waited for it. The clock goes on moving as told: what that work
    // sets off may wait for it too (a snackbar queued behind one leaving, paused frames).
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        if (moveClock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
}

/**
 * Idles the main looper until there is a value (up to 5 s); then, as waitUntil's grace for a busy machine,
 * the clock moves too: what is awaited may wait for a frame, which the paused choreographer gives only so.
 */
fun <T : Any> idleUntil(value: () -> T?): T {
    var found: T? = null
    val seen = { value()?.also { found = it } != null }
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (seen()) return found!!
        Thread.sleep(50)
    }
    waitUntil(0, condition = seen)
    return found ?: throw AssertionError("not reached in time")
}

/** The screens the activity's nav host holds. */
fun screens(main: MainActivity): List<Fragment> =
    main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

/** The screen of type T, once the nav host holds it. */
@JvmName("screenIn")
inline fun <reified T : Fragment> screen(main: MainActivity): T = idleUntil { screens(main).filterIsInstance<T>().firstOrNull() }

/** The nodes of the Compose content under view, after the main looper has idled. */
fun semanticsNodes(view: View): List<SemanticsNode> {
    shadowOf(Looper.getMainLooper()).idle()
    return nodes(composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode)
}

/** Types text into the Compose field with this test tag, as the keyboard would. */
fun typeInto(view: View, tag: String, text: String) {
    val field = semanticsNodes(view).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    val editable = (listOf(field) + field.children).first { it.config.contains(SemanticsActions.SetText) }
    editable.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The clickable Compose node whose label is this text. */
/** Clicks the close of a scanner's flash buttons' bar: the click after Flash on. */
fun clickFlashBarClose(view: View) {
    val clicks = semanticsNodes(view).filter { it.config.contains(SemanticsActions.OnClick) }
    val flashOn = clicks.indexOfFirst { node -> nodes(node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Flash on" } } }
    clicks[flashOn + 1].config[SemanticsActions.OnClick].action!!()
}

fun composeButton(view: View, label: String): SemanticsNode =
    semanticsNodes(view).first { node ->
        node.config.contains(SemanticsActions.OnClick) &&
            node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true }
    }

/**
 * The country's sync run as the flow's sync would run it (cards distribution unless told; as the
 * user's own sync where told), the flow then left unchosen, as the home screen has it.
 */
suspend fun syncInFlow(flow: FlowType = FlowType.CARDS_DISTRIBUTION, userInitiated: Boolean = false) {
    val session = application.appComponent.sessionStorageProvider.get()
    session.setFlow(flow)
    application.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = userInitiated, method = false)
    session.setFlow(FlowType.NOT_SELECTED)
}

/** Clicks the Compose text the window shows, once a frame has come and the text is there. */
fun MainActivity.click(label: String) {
    idleFrames()
    // Under a long run the screen's content can come a few frames later.
    waitUntil(5_000) { composeRoot(window.decorView)?.let { label in composeTexts(it) } == true }
    clickComposeText(composeRoot(window.decorView)!!, label)
}

/** The screen of type T the activity shows (the destination changes before the fragment manager has added it). */
inline fun <reified T : Fragment> MainActivity.screen(): T {
    waitUntil(5000) { supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is T } }
    return supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()
}

/** The view of this id tapped, and what that sets off run. */
fun MainActivity.tap(id: Int) {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The code typed on the scanner screen of this id (its codeInput and okBtn), then the screen it goes on to. */
fun MainActivity.typeOnScanner(scanner: Int, code: String, next: Int) {
    assertEquals(scanner, getNavController().currentDestination?.id)
    // The destination changes before the fragment manager has added the screen.
    waitUntil(5_000, moveClock = false) { findViewById<EditText>(R.id.codeInput) != null }
    findViewById<EditText>(R.id.codeInput).setText(code)
    tap(R.id.okBtn)
    waitUntil(5_000, moveClock = false) { getNavController().currentDestination?.id == next }
}

/** Waits for the destination, then says which one it is if it is another. */
fun MainActivity.waitFor(destination: Int) {
    waitUntil(5000) { getNavController().currentDestination?.id == destination }
    assertEquals(resources.getResourceEntryName(destination), resources.getResourceEntryName(getNavController().currentDestination!!.id))
}

/**
 * The main activity with the cards tab chosen and the country's cards step (CountryFlowSelector's
 * primary one, or its secondary one) opened, at its screen of type T.
 */
inline fun <reified T : Fragment> openCardsStep(secondary: Boolean = false): Pair<MainActivity, T> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
    shadowOf(Looper.getMainLooper()).idle()
    val selector = CountryFlowSelector((RuntimeEnvironment.getApplication() as PitApplication).appComponent.authSessionSourceProvider.get())
    main.getNavController().navigate(if (secondary) selector.getSecondarySteps() else selector.getPrimarySteps())
    return main to screen<T>(main)
}

/** The snackbar's text, once one shows. */
fun snackbarText(main: MainActivity): String {
    waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
    return main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
}

/** The main activity started at the home grid, and the grid's tile of this id tapped. */
fun openHomeTile(tile: Int): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    main.tapTile(tile)
    return main
}

/**
 * The home grid's tile of this id tapped. A flow at a site opens the location chooser first: there
 * the session's site (with none yet, the first one listed) is picked and confirmed, and the flow opens.
 */
fun MainActivity.tapTile(tile: Int) {
    findViewById<View>(tile).performClick()
    if (getNavController().currentDestination?.id == R.id.chooseLocationDialog) pickSite()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The site of this name (by default the session's, or the first listed) picked in the location
 * chooser and confirmed. The finger's taps put the window in touch mode, so the view it focused by
 * default (home's first button) no longer holds the focus the next screens would pass on. While the
 * sites load, the chooser's progress indicator asks for frame after frame: frames come only as the
 * clock is moved, until the chooser is done.
 */
fun MainActivity.pickSite(name: String? = null) {
    window.decorView.viewRootImpl.touchModeChanged(true)
    val paused = ShadowChoreographer.isPaused()
    ShadowChoreographer.setPaused(true)
    val search = idleUntil {
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChooseLocationDialog>()
            .firstOrNull()?.childFragmentManager?.fragments?.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull() as? SimpleSearchScreen
    }
    val sites = SimpleSearchScreen::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(search)
        .let { viewModel -> idleUntil { (viewModel as SimpleSearchViewModel).currentState().sites.ifEmpty { null } } }
    val site = name ?: (sites.firstOrNull { it.distributionSiteId == (application as PitApplication).appComponent.sessionStorageProvider.get().getSiteId() }
        ?: sites.first()).distributionSiteName
    val root = composeRoot(search.requireView())!!
    waitUntil(5_000) { idleFrames(); site in composeTexts(root) }
    clickComposeText(root, site)
    clickComposeText(root, "Confirm")
    // A frame asked for while frames are paused comes only as the clock moves, and until it comes
    // its traversal holds back the main looper's other messages (the next screens' transactions).
    // The clock moves on while one is asked for (a screen that animates for good asks on), so that
    // what the screen asks for later, with frames no longer paused, is given at once.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    repeat(50) { if (ShadowChoreographer.getNextVsyncTimeNanos() != 0L) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()) }
    ShadowChoreographer.setPaused(paused)
}

/**
 * A user of stubs/data.json signed in for verification at this site and synced, then the home
 * grid's verification tile tapped; endActivity ends what this starts.
 */
fun openVerificationTile(backend: BackendStub, user: String, password: String, siteId: String): ActivityController<MainActivity> {
    prepareDevice()
    runBlocking {
        signInAtSite(backend, user, password, PaymentInstrumentSubType.VERIFICATION, siteId, flow = null)
        application.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    shadowOf(Looper.getMainLooper()).idle()
    activity.get().tapTile(R.id.verificationBtn)
    return activity
}

/** The screens' compositions and the frames they wait for end with the test; the databases close and the stand-in stops. */
fun endActivity(activity: ActivityController<MainActivity>, backend: BackendStub) {
    activity.pause().stop().destroy()
    ShadowChoreographer.setPaused(false)
    application.appComponent.pit2DatabaseProvider.get().close()
    application.appComponent.pitDatabaseProvider.get().close()
    backend.stop()
}

/** An item of this box on the device, in this tab, kept for a household (the office gt-co's main warehouse's). */
fun boxItem(id: String, barcode: String, subType: ItemSubTypeEntity, tab: BoxTabEntity, household: String, box: String) =
    ItemEntity(id, tab, barcode, null, null, null, box, subType, household, "gt-co", "MAIN", "2024-03-01T09:00:00Z", null, ItemPhaseEntity.ACTIVE)

/** Flash on in a scanner's bar (ScannerScreenComposable) lights the torch of the camera it bound. */
fun flashOnLightsTheTorch(scanner: View) {
    waitUntil(3000) { idleFrames(); CameraShadow.camera != null }
    clickComposeText(composeRoot(scanner)!!, "Flash on")
    assertTrue(CameraShadow.camera.torch)
}

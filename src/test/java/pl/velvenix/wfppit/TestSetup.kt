package pl.velvenix.wfppit

import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.nio.file.Path
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import pl.velvenix.wfppit.data.network.LoginRequest
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.stubs.BackendStub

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

/** Guatemala's ana (stubs/data.json) signed in, distributing bank cards at the site gt-site-1. */
suspend fun signInAsAnaAtHerSite(backend: BackendStub) {
    pointSessionAt(backend)
    signInAs("ana.lopez@example.org", "ana-pass")
    application.appComponent.sessionStorageProvider.get().apply {
        setFlow(FlowType.CARDS_DISTRIBUTION)
        setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.BANK_CARD)
        setSiteId("gt-site-1")
    }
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
fun clickComposeText(root: ViewRootForTest, text: String) {
    val node = nodes(root.laidOut().semanticsOwner.unmergedRootSemanticsNode).first { node ->
        node.config.contains(SemanticsActions.OnClick) &&
            nodes(node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
    }
    node.config[SemanticsActions.OnClick].action!!()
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

/** Idles the main looper until there is a value (up to 5 s). */
fun <T : Any> idleUntil(value: () -> T?): T {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("not reached in time")
}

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
fun composeButton(view: View, label: String): SemanticsNode =
    semanticsNodes(view).first { node ->
        node.config.contains(SemanticsActions.OnClick) &&
            node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true }
    }

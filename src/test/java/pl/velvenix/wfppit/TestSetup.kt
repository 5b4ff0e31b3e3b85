package pl.velvenix.wfppit

import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.nio.file.Path
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
}

/**
 * The snackbar manager outlives a test under Robolectric: a snackbar still current for an earlier
 * test's screen would keep this test's snackbars queued.
 */
fun forgetEarlierSnackbars() {
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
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

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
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

/** The Compose semantics nodes under a view, depth first. */
private fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Types into the first text field of the Compose content under a view, as the keyboard would. */
fun typeIntoField(view: View, text: String) {
    nodes(view).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the Compose control that shows the text (or holds a text that does). */
fun clickNode(view: View, text: String) {
    val node = nodes(view).first { text in it.texts() }
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

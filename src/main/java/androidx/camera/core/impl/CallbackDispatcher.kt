/*
 * Funnels callbacks from many listener interfaces through one class. Each instance holds an
 * integer id and a target object, and every override casts that target to the type its id implies
 * before acting on it. In c, a permission result either checks location settings, restarts a step,
 * sets a flag, or sends a scanner screen back when the permission is refused. attachCompleter
 * stores a future's completer or passes it on, and returns a label. The caller must pair each id
 * with a target of the right type, since a mismatch throws ClassCastException at the cast.
 */
package androidx.camera.core.impl

import android.location.LocationManager
import android.os.SystemClock
import android.widget.Toast

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.material.chip.ChipGroup

import io.sentry.SentryOptions
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.p2_2
import io.sentry.q2_2

import java.util.concurrent.atomic.AtomicBoolean

import pl.velvenix.wfppit.main.mesh.NearbyLowLevelMeshApiImpl
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.cardlastfourscanner.DorleTraCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.DorleTraDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDPridaTiaCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner.CFCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner.CGDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cardsreturn.scanner.CGReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.cardsreturn.scanner.CGReturnScannerState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner.CGPinScannerScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner.GTDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner.JOCaseNumberScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.LBReturnScanAction
import pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.LBReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen

/**
 * Shared callback implementation; [id] selects which behaviour runs and [that] is the
 * object the callback acts on.
 */
class CallbackDispatcher(val id: Int, val that: Any?) : CallbackToFutureAdapter.Resolver<Any?>, ChipGroup.OnCheckedChangeListener, ImageReaderProxy.OnImageAvailableListener, d.a_2, io.sentry.util.e_2.a_2, q2_2, p2_2.a_2, h9.g_2.d_2, a8.d_2, a8.e_2 {

    /**
     * Fixes id at 8, the branch of j that casts that to io.sentry.u0_2. The integration argument
     * is not stored.
     */
    constructor(integration: ActivityLifecycleIntegration, target: io.sentry.u0_2) : this(8, target)

    override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {
        // Only id 2 targets DistributeCardsBeneficiaryScreen. Every other id casts that to
        // CDPridaTiaCardVerificationScreen.
        when (id) {
            2 -> (that as DistributeCardsBeneficiaryScreen).updateViews()
            else -> (that as CDPridaTiaCardVerificationScreen).updateViews()
        }
    }

    /**
     * Ignores the incoming event and passes F a new instance built with 5.
     */
    override fun b(event: androidx.compose.foundation.lazy.layout.d1_2) {
        (that as io.sentry.j0_2).F(androidx.compose.foundation.lazy.layout.d1_2(5))
    }

    /**
     * Id 5 expects a Map with Boolean values, and every other id expects a Boolean. A result of
     * another shape throws ClassCastException at the cast.
     */
    override fun c(result: Any?) {
        when (id) {
            // With an empty map, no entry is denied, so control goes straight to the location
            // check.
            5 -> {
                val k = that as en.a_2
                val map = result as Map<*, *>
                // Any denied permission stops here; otherwise check that location is enabled.
                map.entries.forEach { entry ->
                    if (!(entry.value as Boolean)) {
                        k.c.a()
                        // forEach is inline, so this return leaves c itself, not just the lambda.
                        // At most one denial callback fires, and the location check is skipped.
                        return
                    }
                }
                (k.a.i()?.getSystemService("location") as LocationManager).let {
                    if (!y3.b_2.a(it)) {
                        k.b.a()
                    }
                }
            }
            6 -> {
                val k = that as fn.a_2
                // A true result calls e0 with three false flags. A false result only sets
                // permissionRequested.value to true and calls nothing else.
                when (result as Boolean) {
                    true -> {
                        k.e0(false, false, false)
                    }
                    else -> {
                        k.permissionRequested.value = true
                    }
                }
            }
            // Ids 16 to 28 and the final branch share one rule. A true result leaves the screen as
            // it is, and false moves the user back, mostly by navigateUp.
            16 -> {
                val k = that as BFHouseholdScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        k.viewModel.navigator.navigateUp()
                    }
                }
            }
            17 -> {
                val k = that as DorleTraCardLastFourScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        k.viewModel.navigator.navigateUp()
                    }
                }
            }
            18 -> {
                val k = that as DorleTraDocumentScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        // Passing false keeps dorleTraStartingScreen on the stack and
                        // removes only the screens above it.
                        k.viewModel.navigator.popBackStack(R.id.dorleTraStartingScreen, false)
                    }
                }
            }
            20 -> {
                val k = that as CFCardScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        k.viewModel.navigator.navigateUp()
                    }
                }
            }
            21 -> {
                val k = that as CGDocumentScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        k.viewModel.navigator.navigateUp()
                    }
                }
            }
            22 -> {
                val k = that as CGHouseholdScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        k.viewModel.navigator.navigateUp()
                    }
                }
            }
            23 -> {
                val k = that as CGReturnScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        // Besides navigating up, this branch sends the view model a
                        // CGReturnScannerState built with 0. The plain branches do not do this.
                        k.viewModel.navigator.navigateUp()
                        k.viewModel.handle(CGReturnScannerState(0))
                    }
                }
            }
            24 -> {
                val k = that as CGPinScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        k.viewModel.navigator.navigateUp()
                    }
                }
            }
            25 -> {
                val k = that as COCardScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        k.viewModel.navigator.navigateUp()
                    }
                }
            }
            26 -> {
                val k = that as GTDocumentScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        k.viewModel.navigator.navigateUp()
                    }
                }
            }
            27 -> {
                val k = that as JOCaseNumberScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        k.viewModel.navigator.navigateUp()
                    }
                }
            }
            28 -> {
                val k = that as LBReturnScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        k.viewModel.navigator.navigateUp()
                        // As in the id 23 branch, navigating up is followed by handing the view
                        // model an action, here LBReturnScanAction built with 0.
                        k.viewModel.handle(LBReturnScanAction(0))
                    }
                }
            }
            else -> {
                // Every id without its own branch above ends here. A new screen needs its own
                // branch ahead of this one, or the cast to MZPhoneNumberUpdateCardScannerScreen
                // fails.
                val k = that as MZPhoneNumberUpdateCardScannerScreen
                when {
                    (result as Boolean) -> Unit
                    else -> {
                        k.viewModel.navigator.navigateUp()
                    }
                }
            }
        }
    }

    /**
     * Takes the newest image from the reader. If k.a is null, the image is closed at once.
     * Otherwise the image and k.a are wrapped in a PostviewImageEvent and handed to k.d.b.accept.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val k = that as d0.CaptureNodeConfig
        try {
            // acquireLatestImage returns null when no image is queued, and then nothing happens.
            imageReader.acquireLatestImage()?.let { image ->
                if (k.a == null) {
                    b0.g0_2.e("CaptureNode", "Postview image is closed due to request completed or aborted")
                    // Closing returns the buffer to the reader. An image left open counts against
                    // the reader's limit on acquired images.
                    image.close()
                    return
                }
                // The image goes to the consumer inside the event, and this method does not close
                // it.
                k.d.b.accept(d0.PostviewImageEvent(k.a, image))
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException while acquiring is logged and not rethrown.
            b0.g0_2.c("CaptureNode", "Failed to acquire latest image of postview", e)
        }
    }

    /**
     * CallbackToFutureAdapter.getFuture calls this with the completer, and the returned string
     * only labels the future in its toString. Ids 0 and the else branch keep the completer for
     * later, while id 1 hands it to a task run on an executor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (id) {
            0 -> {
                val k = that as DeferrableSurface
                // The completer is stored while holding the lock on k.a, matching any access to
                // k.d made under that same lock.
                synchronized(k.a) {
                    k.d = completer as CallbackToFutureAdapter.Completer<Void>
                }
                "DeferrableSurface-termination($k)"
            }
            1 -> {
                val k = that as b1_2
                // DispatchTask gets k, the value 2 and the completer. The label adds the uptime in
                // milliseconds, so a call at 123456 gives "<k> [fetch@123456]", which tells
                // repeated fetches apart.
                io.sentry.config.b_2.t().execute(app.dispatch.DispatchTask(k, 2, completer))
                "$k [fetch@${SystemClock.uptimeMillis()}]"
            }
            else -> {
                val k = that as d0.CaptureCompleteState
                // Any id other than 0 and 1 lands here. The future stays pending until something
                // completes it through k.e.
                k.e = completer as CallbackToFutureAdapter.Completer<Void>
                "CaptureCompleteFuture"
            }
        }
    }

    /**
     * Returns whatever SentryOptions.c yields for the target options.
     */
    override fun g(): Any? {
        return SentryOptions.c(that as SentryOptions)
    }

    /**
     * Toast.makeText needs a thread with a Looper, so this must run on such a thread. The toast is
     * shown first, then the same exception is reported through logRelay.
     */
    override fun i(exception: Exception) {
        (that as NearbyLowLevelMeshApiImpl).let {
            Toast.makeText(it.context, exception.message, Toast.LENGTH_SHORT).show()
            it.logRelay.report(exception)
        }
    }

    override fun j(j0: io.sentry.j0_2) {
        // Id 8 comes from the secondary constructor and registers a MultiListener built from the
        // target, 4 and j0. Id 10 sets a flag, and every other id passes the strategy's b() to
        // j0.g.
        when (id) {
            8 -> (that as io.sentry.u0_2).let { n ->
                j0.J(app.dispatch.MultiListener(n, 4, j0))
            }
            // The flag becomes true only when j0.t() returns a session whose c is non-null and
            // whose clone is non-null. The clone itself is discarded.
            10 -> (that as AtomicBoolean).let { atomicBoolean ->
                j0.t()?.let { session ->
                    session.c?.clone()?.let {
                        atomicBoolean.set(true)
                    }
                }
            }
            else -> (that as BufferCaptureStrategy).let { n ->
                j0.g(n.b())
            }
        }
    }

    /**
     * Ignores the view event and calls a() on the target.
     */
    override fun p(viewEvent: a8.g_2) {
        (that as zb.a_2).a()
    }
}

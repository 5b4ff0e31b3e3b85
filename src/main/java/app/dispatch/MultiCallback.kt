/*
 * Adapts one object to many callback interfaces at once. Each instance holds a kind number and a
 * target, and every interface method casts the target to the type it expects, then either forwards
 * the call or does the work itself. Methods with several branches pick one by kind, and their else
 * branch takes every kind not listed. A kind and target must therefore be paired for the method
 * that will actually be called, or the cast throws ClassCastException. No state is kept beyond the
 * two constructor values.
 */
package app.dispatch

import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog
import pl.velvenix.wfppit.ui.countries.bf.verification.photocheck.DorleTraPhotoCheckScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGPinDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner.GTCardScannerScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification.JOSimCardSMSCodeVerificationScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner.LBDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner.MZCardScannerScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.TDSimcardsCardScannerScreen
import app.dispatch3.MeshPermissionsDialogDirections
import app.ui.binding.PhotoMatchBinding
import app.ui.binding.SmsCodeVerificationBinding
import callbacks.MultiConverter
import callbacks.ResultCallback
import listeners.ValueListener
import android.content.Context
import android.location.LocationManager
import android.view.View
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.imagecapture.RequestWithCallback
import androidx.camera.core.processing.SurfaceOutputImpl
import androidx.compose.foundation.text.j1_2
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.location.LocationManagerCompat
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import api.internal.calls.MultiTaskRunnable
import io.sentry.SentryLevel
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$3$2`
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.android.sqlite.SentrySupportSQLiteOpenHelper
import io.sentry.b1_2
import io.sentry.c1_2
import io.sentry.j0_2
import io.sentry.k4_2
import io.sentry.m4_2
import io.sentry.o4_2
import io.sentry.q2_2
import java.io.File
import java.io.IOException

/**
 * Only onCheckedChanged, onPermissionsOrScanResult, attachCompleter and g read kind. Every other
 * override ignores it and always casts target to one fixed type.
 */
class MultiCallback(val kind: Int, val target: Any) :
    CallbackToFutureAdapter.Resolver<Any?>,
    ValueListener,
    androidx.compose.ui.graphics.colorspace.i_2,
    SupportSQLiteOpenHelper.Factory,
    androidx.camera.core.i_2.a_2,
    b1_2.b_2,
    o4_2,
    q2_2,
    io.sentry.util.e_2.a_2,
    ResultCallback,
    ChipGroup.OnCheckedChangeListener {
    /**
     * Passes the value straight to the target's f without consulting kind.
     */
    override fun accept(value: Any?) {
        (target as j1_2).f(value)
    }

    /**
     * Kinds 14 and 23 turn a yes/no chip choice into a verification result on two screens. Every
     * other kind only asks the NG distribution screen to react to the change.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (kind) {
            14 -> {
                val screen = target as DorleTraPhotoCheckScreen
                // When checkedId names no view in the group, chip is null, which never equals the
                // yes chip, so the no branch runs.
                val chip = group.findViewById<Chip>(checkedId)
                val binding = screen.binding
                val isYesSelected = chip == (binding.witnessesRecyclerView as PhotoMatchBinding).yesChip
                // Yes shows only the proceed button. Any other outcome hides proceed and shows the
                // witnesses message and retake buttons instead.
                if (isYesSelected) {
                    (binding.proceedBtn as MaterialButton).visibility = View.VISIBLE
                    (binding.witnessesListMessage as MaterialButton).visibility = View.GONE
                    (binding.retakeBtn as MaterialButton).visibility = View.GONE
                } else {
                    (binding.proceedBtn as MaterialButton).visibility = View.GONE
                    (binding.witnessesListMessage as MaterialButton).visibility = View.VISIBLE
                    (binding.retakeBtn as MaterialButton).visibility = View.VISIBLE
                }

                val viewModel = screen.viewModel
                val photoMatched = isYesSelected

                // Status and reason always move together: SUCCESSFUL with a null reason, or
                // UNSUCCESSFUL with PHOTO_NOT_MATCHED.
                val status = if (photoMatched)
                    VerificationStatusType.SUCCESSFUL
                else
                    VerificationStatusType.UNSUCCESSFUL
                val unsuccessfulReason = if (!photoMatched)
                    VerificationUnsuccessfulReason.PHOTO_NOT_MATCHED
                else null

                // Only status and reason are handed to copy, and the result is assigned back, so
                // the view model holds the updated flow data.
                viewModel.verificationFlowData = viewModel.verificationFlowData.copy(
                    verificationStatus = status,
                    unsuccessfulReason = unsuccessfulReason
                )
            }
            // Applies the same yes/no mapping as kind 14, but leaves the screen's buttons alone
            // and updates the view model state instead.
            23 -> {
                val screen = target as JOSimCardSMSCodeVerificationScreen
                val chip = group.findViewById<Chip>(checkedId)
                val binding: SmsCodeVerificationBinding = screen.binding
                // Here the yes chip is looked up through binding.photoMatch, so a chip from any
                // other group counts as no.
                val isYesSelected = chip == binding.photoMatch.yesChip

                val viewModel = screen.viewModel
                // Proceed is enabled on every selection change, whether yes or no was picked.
                viewModel.updateState(viewModel.currentState().copy(proceedBtnEnabled = true))

                // Example: picking yes stores SUCCESSFUL with no reason. Picking the other chip
                // stores UNSUCCESSFUL with PHOTO_NOT_MATCHED.
                if (isYesSelected) {
                    viewModel.verificationFlowData = viewModel.verificationFlowData.copy(
                        verificationStatus = VerificationStatusType.SUCCESSFUL,
                        unsuccessfulReason = null
                    )
                } else {
                    viewModel.verificationFlowData = viewModel.verificationFlowData.copy(
                        verificationStatus = VerificationStatusType.UNSUCCESSFUL,
                        unsuccessfulReason = VerificationUnsuccessfulReason.PHOTO_NOT_MATCHED
                    )
                }
            }
            else -> {
                (target as NGDistributeCardsBeneficiaryScreen).onChipSelectionChanged()
            }
        }
    }

    /**
     * Kind 1 handles a permission result map for the mesh hub. Every other kind treats value as a
     * Boolean from a scanner screen.
     */
    override fun onPermissionsOrScanResult(value: Any?) {
        when (kind) {
            1 -> {
                val screen = target as MeshHubScreen
                val permissionResults = value as Map<*, *>
                // Any false value means a permission was refused, so the NEARBY dialog is shown.
                // An empty map skips this and goes on to the location check as if all were
                // granted. Example: {A=true, B=false} shows NEARBY, while {A=true} moves on.
                if (permissionResults.isNotEmpty() &&
                    permissionResults.values.any { it == false }
                ) {
                    screen.vm.navigator.navigate(
                        MeshPermissionsDialogDirections.ShowMeshPermissionsDialogAction(
                            MeshPermissionsDialog.Type.NEARBY
                        )
                    )
                } else {
                    // Even with every permission granted, the mesh processor starts only when
                    // device location is switched on; otherwise the LOCATION dialog is shown.
                    val locationManager = screen.U()
                        .getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                        screen.vm.navigator.navigate(
                            MeshPermissionsDialogDirections.ShowMeshPermissionsDialogAction(
                                MeshPermissionsDialog.Type.LOCATION
                            )
                        )
                    } else {
                        // Reached only with no refused permission and location enabled.
                        screen.vm.meshProcessor.start()
                    }
                }
            }
            // This and each following scanner branch share one rule. False navigates back, true
            // leaves the screen where it is, and a null value fails the Boolean cast.
            15 -> {
                val screen = target as CDSimcardsCardScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            16 -> {
                val screen = target as CGPinDocumentScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            17 -> {
                val screen = target as CGPinHouseholdScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            18 -> {
                val screen = target as CGPinScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            19 -> {
                val screen = target as GTCardScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            20 -> {
                val screen = target as HTDocumentScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            21 -> {
                val screen = target as HTHouseholdScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            22 -> {
                val screen = target as JOPinCaseNumberScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            24 -> {
                val screen = target as LBDocumentScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            25 -> {
                val screen = target as LBHouseholdScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            26 -> {
                val screen = target as MZCardScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            28 -> {
                val screen = target as SOVerificationHouseholdScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
            else -> {
                // Any kind not matched above ends here and must carry a TD card scanner screen as
                // its target.
                val screen = target as TDSimcardsCardScannerScreen
                if (value as Boolean == false) {
                    screen.viewModel.navigator.navigateBack()
                }
            }
        }
    }

    /**
     * Forwards the event to q when it is set. Then it either calls v once r.g is non-null, or
     * calls z with f.b when f.a is true. If neither holds, nothing more happens.
     */
    override fun d(event: m4_2) {
        val connection = target as k4_2
        connection.q?.b(event)
        val connectedDeferred = connection.f
        val resulting = connection.r
        if (resulting.g != null) {
            // With r.f set, v is held back while any item in c still has g false and b null, and
            // the first such item ends the call. Example: items (g=true) and (g=false, b=null)
            // return without calling v.
            if (resulting.f) {
                // Wait until every child has finished before scheduling the finish
                val iterator = connection.c.listIterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (!item.g && item.b == null) {
                        return
                    }
                }
            }
            connection.v()
            return
        }
        // Reached only when r.g is null.
        if (connectedDeferred.a) {
            connection.z(connectedDeferred.b, null)
        }
    }

    /**
     * Each branch hands the completer to where the target will later complete it. It returns a
     * string that CallbackToFutureAdapter uses as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val controller = target as Camera2CameraControl
                // The completer is not stored here; it is passed into a task that runs on
                // controller.d.
                controller.d.execute(a0.d_2(controller, 0, completer))
                return "clearCaptureRequestOptions"
            }
            2 -> {
                val surface = target as DeferrableSurface
                // Unlike the other branches, which assign without a lock, this one sets the
                // completer while holding surface.a.
                synchronized(surface.a) {
                    surface.f = completer
                }
                return "DeferrableSurface-close(" + surface + ")"
            }
            6 -> {
                val scope = target as RequestWithCallback
                scope.f = completer
                return "RequestCompleteFuture"
            }
            else -> {
                // Every kind other than 0, 2 and 6 is treated as a SurfaceOutputImpl.
                val output = target as SurfaceOutputImpl
                output.u = completer
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * Forwards the result to the target's own f unchanged.
     */
    override fun f(result: b0.m0_2) {
        (target as androidx.camera.core.i_2.a_2).f(result)
    }

    /**
     * Returns c.A() of the target, ignoring kind.
     */
    override fun h(): Any? {
        return (target as c1_2).c.A()
    }

    /**
     * Builds a framework SQLite helper for the target context and returns it wrapped by Sentry's
     * SQLite open helper.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val name = configuration.name
        val callback = configuration.callback

        // A null or zero-length name throws IllegalArgumentException before any helper is built.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }

        // Both trailing flags are set to true. The error message above ties the name requirement
        // to the no backup directory.
        val factory = FrameworkSQLiteOpenHelper(
            context, name, callback, true, true
        )
        return SentrySupportSQLiteOpenHelper.create(factory)
    }

    /**
     * Runs value through space.k's k, then clamps the result into [space.e, space.f]. Example:
     * with bounds 0.0 and 1.0, a mapped 1.3 returns 1.0 and a mapped -0.2 returns 0.0. coerceIn
     * throws IllegalArgumentException if e is greater than f.
     */
    override fun k(value: Double): Double {
        val space = target as Rgb
        val v = space.k.k(value)
        val x = v.coerceIn(space.e, space.f)
        return x
    }

    /**
     * Kind 10 returns the serializer of the target's c. Every other kind builds the breadcrumbs
     * queue inside the scope cache directory.
     */
    override fun g(): Any? {
        when (kind) {
            10 -> {
                val provider = target as io.sentry.cache.a_2
                val serializer = provider.c.getSerializer()
                return serializer
            }
            else -> {
                val captureStrategy = target as io.sentry.cache.g_2
                val options = captureStrategy.a
                val cacheDir = io.sentry.cache.b_2.b(options, ".scope-cache")
                // Without a cache dir, the call logs at INFO and returns an empty a_2 queue
                // instead of failing.
                return if (cacheDir == null) {
                    options.getLogger().h(
                        SentryLevel.INFO,
                        "Cache dir is not set, cannot store in scope cache"
                    )
                    io.sentry.cache.tape.a_2<Any>()
                } else {
                    val file = File(cacheDir, "breadcrumbs.json")
                    // A corrupt queue file is deleted and created once more
                    val rafTape = try {
                        val maxBreadcrumbs = options.getMaxBreadcrumbs()
                        val randomAccessFile = io.sentry.cache.tape.d_2.v(file)
                        try {
                            // If the constructor throws, the file just opened is closed before the
                            // error is rethrown, so the handle does not stay open.
                            io.sentry.cache.tape.d_2(file, randomAccessFile, maxBreadcrumbs)
                        } catch (e: Throwable) {
                            randomAccessFile.close()
                            throw e
                        }
                    } catch (firstAttempt: IOException) {
                        // Only an IOException triggers the retry. This pass deletes
                        // breadcrumbs.json and repeats the same open. If it fails again, the error
                        // is logged and an a_2 queue is returned. Other Throwables from either
                        // pass propagate to the caller.
                        try {
                            file.delete()
                            val maxBreadcrumbs = options.getMaxBreadcrumbs()
                            val randomAccessFile = io.sentry.cache.tape.d_2.v(file)
                            try {
                                io.sentry.cache.tape.d_2(file, randomAccessFile, maxBreadcrumbs)
                            } catch (e: Throwable) {
                                randomAccessFile.close()
                                throw e
                            }
                        } catch (secondAttempt: IOException) {
                            options.getLogger().d(
                                SentryLevel.ERROR, "Failed to create breadcrumbs queue", secondAttempt
                            )
                            return io.sentry.cache.tape.a_2<Any>()
                        }
                    }
                    // The d_2 queue is wrapped in b_2 together with a MultiConverter of kind 15
                    // around the target, and that wrapper is the branch's result.
                    val callback = MultiConverter(15, captureStrategy)
                    io.sentry.cache.tape.b_2(rafTape, callback)
                }
            }
        }
    }

    /**
     * Tags the scope with the replay id, then records the current screen's short name in the
     * trigger. When that name changed, it runs the change task.
     */
    override fun j(scope: j0_2) {
        val provider = target as SessionCaptureStrategy
        val replayId = provider.b()
        scope.g(replayId)
        val screen = scope.I()
        // Keeps the text after the last dot. For example, "app.ui.HomeScreen" becomes
        // "HomeScreen", a name with no dot stays whole, and a null screen stays null.
        val stringRepresentation = screen?.substringAfterLast('.')
        val trigger = provider.l
        // getAndSet swaps atomically, so only a call that actually changes the value sees a
        // different oldValue and builds a task. Repeating the same screen does nothing.
        val oldValue = trigger.a.getAndSet(stringRepresentation)
        if (oldValue != stringRepresentation) {
            val task = `BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$3$2`(
                oldValue,
                stringRepresentation,
                trigger.c
            )
            val strategy = trigger.b
            val options = strategy.a
            // When the thread checker's c() reports true, the task is handed to eb.i_2.D under the
            // runInBackground name and the method returns at once. Otherwise the task runs here.
            if (options.getThreadChecker().c()) {
                eb.i_2.D(
                    io.sentry.android.replay.capture.a_2.k(strategy),
                    options,
                    "CaptureStrategy.runInBackground",
                    MultiTaskRunnable(3, task)
                )
                return
            }
            // Run inline, a failing task is logged at ERROR and not rethrown, so the replay id and
            // stored screen name set above still stand.
            try {
                task.a()
            } catch (e: Throwable) {
                options.getLogger().d(
                    SentryLevel.ERROR, "Failed to execute task CaptureStrategy.runInBackground", e
                )
            }
        }
    }
}

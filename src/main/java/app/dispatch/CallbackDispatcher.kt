/*
 * Routes callbacks from chip groups, view events, future adapters, scanner screens, camera image
 * readers and error-tracking options to one object, whose integer kind picks the behaviour and
 * whose target holds the state to act on. Each override casts target to the type that its kind
 * expects, so a dispatcher built with a mismatched pair throws a ClassCastException when the
 * callback fires. onViewEvent, apply, h and onError ignore kind. onCheckedChanged,
 * attachCompleter, onResult, onImageAvailable and g switch on it and send unlisted kinds to their
 * else branch. The dispatcher keeps no state beyond its two constructor values.
 */
package app.dispatch

import android.view.View
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.m_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import barcode.BarcodeScanTask
import app.ui.binding.PhotoMatchBinding
import capture.CaptureFailure
import capture.CaptureNodeConfig
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import concurrent.PendingResult
import functional.Action
import functional.Mapper
import functional.ValueCallback
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.b1_2
import io.sentry.c1_2
import io.sentry.util.e_2
import java.io.File
import logging.Logger
import pending.SettableResult
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CGCardScannerScreen
import pl.velvenix.wfppit.ui.countries.co.canceldistribution.scanner.COCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.co.cardsreturn.scanner.COReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.co.cardsreturn.scanner.COReturnScannerState
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner.LBCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.MZDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.MZHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.NEScopecardVerifiedScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.SSCardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.TECancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen as TESimcardsCardScannerScreen
import result.ResultListener
import tasks.ErrorListener
import app.dispatch2.ViewEvent
import app.dispatch2.ViewEventListener

// Shared callback object; `kind` selects which behaviour runs on `target`.
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : CallbackToFutureAdapter.Resolver<Any?>, ValueCallback<Any?, Any?>, ImageReaderProxy.OnImageAvailableListener, b1_2.b_2, e_2.a_2, ViewEventListener, ErrorListener, ResultListener, ChipGroup.OnCheckedChangeListener {
    /**
     * Reacts to a chip selection. Kinds 20 and 21 only rerun card verification. Kind 15 and every
     * unlisted kind compare the checked chip with the yes chip and record the outcome in the view
     * model's verification flow data.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (kind) {
            20 -> {
                (target as NEPersonalIdBeneficiaryScreen).verifyCard()
            }
            21 -> {
                (target as NESearchByBeneficiaryScreen).verifyCard()
            }
            // Kind 15 records SUCCESSFUL, or UNSUCCESSFUL with PHOTO_NOT_MATCHED, and then reveals
            // the send result button whichever chip was picked.
            15 -> run {
                target as JOBankCardVerificationScreen
                // If no child has checkedId, findViewById yields null, which is unequal to the yes
                // chip, so the code records a mismatch.
                val match = group.findViewById<Chip>(checkedId) == (target.binding.witnessesRecyclerView as PhotoMatchBinding).yesChip

                if (match) {
                    target.viewModel.verificationFlowData = target.viewModel.verificationFlowData.copy(verificationStatusType = VerificationStatusType.SUCCESSFUL)
                } else {
                    target.viewModel.verificationFlowData = target.viewModel.verificationFlowData.copy(
                        verificationStatusType = VerificationStatusType.UNSUCCESSFUL,
                        verificationUnsuccessfulReason = VerificationUnsuccessfulReason.PHOTO_NOT_MATCHED
                    )
                }
                // The new view state is built with copy, so only the send result visibility flag
                // differs from the current state handed to renderViewState.
                target.viewModel.renderViewState(
                    target.viewModel.currentViewState().copy(
                        isSendResultBtnVisible = true
                    )
                )
            }
            else -> {
                // Every kind other than 20, 21 and 15 lands here, so the target must be an
                // NEScopecardVerifiedScreen.
                target as NEScopecardVerifiedScreen
                val match = group.findViewById<Chip>(checkedId) == (target.binding.photoMatchLayout as PhotoMatchBinding).yesChip
                // A match shows only the proceed button. A mismatch hides it and shows send
                // result and add comment, so exactly one set is visible after each change.
                if (match) {
                    (target.binding.proceedBtn as MaterialButton).visibility = View.VISIBLE
                    (target.binding.sendResultBtn as MaterialButton).visibility = View.GONE
                    (target.binding.addCommentBtn as MaterialButton).visibility = View.GONE
                } else {
                    (target.binding.proceedBtn as MaterialButton).visibility = View.GONE
                    (target.binding.sendResultBtn as MaterialButton).visibility = View.VISIBLE
                    (target.binding.addCommentBtn as MaterialButton).visibility = View.VISIBLE
                }

                // Applies the same SUCCESSFUL or PHOTO_NOT_MATCHED rule as kind 15 but leaves the
                // view state alone, because the button visibility was already set directly on the
                // binding above.
                if (match) {
                    target.viewModel.verificationFlowData = target.viewModel.verificationFlowData.copy(verificationStatusType = VerificationStatusType.SUCCESSFUL)
                } else {
                    target.viewModel.verificationFlowData = target.viewModel.verificationFlowData.copy(
                        verificationStatusType = VerificationStatusType.UNSUCCESSFUL,
                        verificationUnsuccessfulReason = VerificationUnsuccessfulReason.PHOTO_NOT_MATCHED
                    )
                }
            }
        }
    }

    /**
     * Any view event, whatever its content and whatever the kind, triggers the target's action.
     */
    override fun onViewEvent(viewEvent: ViewEvent) {
        (target as Action).perform()
    }

    /**
     * Delegates to the target mapper. If the mapper returns anything other than a PendingResult,
     * the cast throws here at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): PendingResult<Any?> = (target as Mapper).map(input) as PendingResult<Any?>

    override fun h(): Any? = (target as c1_2).c.H()

    /**
     * Barcode failures are only logged through the task's logger. The exception is not rethrown,
     * so the caller carries on.
     */
    override fun onError(exc: Exception) {
        ((target as BarcodeScanTask).logger as Logger).error("Barcode processing failed!", exc)
    }

    /**
     * The returned string is the tag that CallbackToFutureAdapter uses to describe the future.
     * Kind 0 passes the completer to a task on the target's executor, so completion happens
     * asynchronously. Every other kind stores the completer on the holder so that it can be
     * completed later.
     */
    override fun attachCompleter(async: CallbackToFutureAdapter.Completer<Any?>): Any = when (kind) {
        0 -> {
            target as CaptureOptionsControl
            target.executor.execute(DispatchedTask(target, 0, async))
            "addCaptureRequestOptions"
        }
        else -> {
            target as SettableResult.Holder
            // Assigning here replaces any completer the holder kept before. The hash code in the
            // tag tells holders apart in debug output.
            target.completer = async
            "SettableFuture hashCode: " + target.hashCode()
        }
    }

    /**
     * result must be a Boolean, or the cast throws, and only false causes an action. The
     * cancel-distribution screens (kinds 11, 13, 16 and 25) reset their view model, and the other
     * scanner screens navigate back. A true result leaves every screen untouched.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            11 -> run {
                target as CGCancelDistributionScannerScreen
                if (!(result as Boolean)) target.viewModel.reset()
            }
            12 -> run {
                target as CGCardScannerScreen
                if (!(result as Boolean)) target.viewModel.navigator.navigateBack()
            }
            13 -> run {
                target as COCancelDistributionScannerScreen
                if (!(result as Boolean)) target.viewModel.reset()
            }
            14 -> run {
                target as COReturnScannerScreen
                // Kind 14 asks the navigator to go back first and then replaces the view model
                // value with a new COReturnScannerState(0).
                if (!(result as Boolean)) {
                    target.viewModel.navigator.navigateBack()
                    target.viewModel.value = COReturnScannerState(0)
                }
            }
            16 -> run {
                target as LBCancelDistributionScannerScreen
                if (!(result as Boolean)) target.viewModel.reset()
            }
            17 -> run {
                target as LBCardScannerScreen
                if (!(result as Boolean)) target.viewModel.navigator.navigateBack()
            }
            18 -> run {
                target as MZDocumentScannerScreen
                if (!(result as Boolean)) target.viewModel.navigator.navigateBack()
            }
            19 -> run {
                target as MZHouseholdScannerScreen
                if (!(result as Boolean)) target.viewModel.navigator.navigateBack()
            }
            23 -> run {
                target as PEDocumentScannerScreen
                if (!(result as Boolean)) target.viewModel.navigator.navigateBack()
            }
            24 -> run {
                target as SSCardScannerScreen
                if (!(result as Boolean)) target.viewModel.navigator.navigateBack()
            }
            25 -> run {
                target as TECancelDistributionScannerScreen
                if (!(result as Boolean)) target.viewModel.reset()
            }
            26 -> run {
                target as TECardScannerScreen
                if (!(result as Boolean)) target.viewModel.navigator.navigateBack()
            }
            27 -> run {
                target as TEGalroViaScannerScreen
                if (!(result as Boolean)) target.viewModel.navigator.navigateBack()
            }
            28 -> run {
                target as TEGalroViaDocumentScannerScreen
                if (!(result as Boolean)) target.viewModel.navigator.navigateBack()
            }
            else -> run {
                // Any kind not listed above is treated as TESimcardsCardScannerScreen, an alias of
                // TEGalroViaScannerScreen, so this branch behaves like kind 27.
                target as TESimcardsCardScannerScreen
                if (!(result as Boolean)) target.viewModel.navigator.navigateBack()
            }
        }
    }

    /**
     * Kind 2 increments target.c while holding target.a and then passes the image to l. Every
     * other kind pulls the latest image and either processes it or reports a failure for the
     * output surface.
     */
    override fun onImageAvailable(image: ImageReaderProxy) {
        when (kind) {
            2 -> run {
                target as m_2
                // Only the increment is guarded by the lock; the call to l runs after the lock is
                // released.
                synchronized(target.a) { target.c++ }
                target.l(image)
            }
            else -> run {
                target as CaptureNodeConfig
                try {
                    // acquireLatestImage can return null when no image is ready. That case and an
                    // IllegalStateException both produce a CaptureFailure with the same code and
                    // message, and the exception is attached as the cause only in the catch
                    // branch.
                    val imageProxy = image.acquireLatestImage()
                    if (imageProxy != null) {
                        target.processImage(imageProxy)
                    } else {
                        val outputSurface = target.outputSurface
                        // Without an output surface there is no id to report against, so the
                        // failure is dropped without notice.
                        if (outputSurface != null) {
                            val error = ImageCaptureException(2, "Failed to acquire latest image", null)
                            target.deliver(CaptureFailure(outputSurface.id, error))
                        }
                    }
                } catch (e: IllegalStateException) {
                    val outputSurface = target.outputSurface
                    if (outputSurface != null) {
                        val error = ImageCaptureException(2, "Failed to acquire latest image", e)
                        target.deliver(CaptureFailure(outputSurface.id, error))
                    }
                }
            }
        }
    }

    /**
     * Kind 5 delegates to a static helper on SentryOptions. Other kinds check for the startup
     * crash marker file in the outbox directory and consume it.
     */
    override fun g(): Any? = when (kind) {
        5 -> SentryOptions.d(target as SentryOptions)
        else -> run {
            target as SentryAndroidOptions
            val u = io.sentry.android.core.cache.a_2.u
            val outboxPath = target.outboxPath
            // Evaluates to true only when the marker existed. A null outbox path, a missing file
            // or any thrown error gives false.
            val startupCrashMarkerFilePath = if (outboxPath == null) {
                target.logger.h(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist")
                false
            } else {
                val file = File(outboxPath, "startup_crash")
                try {
                    val exists = file.exists()
                    // Deleting the marker after it is found means the next call returns false. If
                    // the delete fails, the error is logged but the result stays true, so the same
                    // marker can be reported again.
                    if (exists && !file.delete()) {
                        target.logger.h(SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.", file.absolutePath)
                    }
                    exists
                } catch (e: Throwable) {
                    // Catching Throwable keeps any error from the file checks inside this method,
                    // and the call then reports false.
                    target.logger.d(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", e)
                    false
                }
            }
            startupCrashMarkerFilePath
        }
    }
}

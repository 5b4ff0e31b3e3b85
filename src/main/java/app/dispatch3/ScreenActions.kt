/*
 * Runs one action against a single target object, with caseId choosing the branch. Each branch
 * casts target to the type it needs. It then either returns a value computed from that object, or
 * performs a side effect and returns Unit. Many branches drive screen view models by navigating,
 * popping the back stack or toggling an exit-flow dialog flag. Others read state from Compose
 * objects, cancel scheduled jobs, or pass observed snapshot values to callbacks. Both values are
 * fixed at construction, so every call of a() repeats the same branch.
 */
package app.dispatch3

import android.app.job.JobScheduler
import android.os.Build

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.l1_2
import androidx.compose.foundation.text.c2_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.j0_2
import androidx.compose.foundation.text.selection.o_2
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.m2_2
import androidx.compose.ui.graphics.o0_2
import androidx.compose.ui.graphics.p_2
import androidx.compose.ui.text.input.a0_2
import androidx.room.paging.CommonLimitOffsetImpl

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.confirmation.CFConfirmationScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentverification.CFDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.documentverification.BrineNixScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.verificationmethod.CMVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification.COCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.confirmation.JOConfirmationScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod.MGVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.welbevia.PEWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation.PEConfirmationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen

import app.cfdocumentverification.CFDocumentVerificationNavDirections
import app.brinenix.DocumentVerificationNavDirections
import app.cmverificationmethod.CMVerificationMethodNavDirections
import app.events.EventHandler

/**
 * target must be an instance of the type its branch casts to, or the cast throws
 * ClassCastException; values 0 to 28 each have their own branch, and any other value takes the
 * COCardVerificationScreen branch.
 */
class ScreenActions(val caseId: Int, val target: Any?) : zb.a_2 {
    /**
     * Always builds caseId 18 and ignores l, so ScreenActions(k, 5L).a() returns k.b().
     */
    constructor(k: p_2, l: Long) : this(18, k)

    /**
     * Branches that end in return give their own value; the rest fall through to the final return
     * of Unit.
     */
    override fun a(): Any? {
        when (caseId) {
            1 -> {
                val k = target as Transition<*>
                // True unless all three conditions hold: b.value equals a.G(), e.b() is
                // Long.MIN_VALUE, and f.value is false.
                return !(k.b.value == k.a.G() && k.e.b() == Long.MIN_VALUE && !(k.f.value as Boolean))
            }

            0 -> {
                val k = target as MeshHubScreen
                val vm = k.vm
                // meshProcessor.a() is called before the screen is left with navigateUp.
                vm.meshProcessor.a()
                vm.navigator.navigateUp()
            }

            6 -> {
                val k = target as c2_2
                // True only when g() of a is strictly less than g() of b; equal values give false.
                return (k.a as l2_2).g() < (k.b as l2_2).g()
            }

            3 -> {
                val k = target as l1_2
                // Uses the same strict comparison, applied to m() of a and e.
                return (k.a as m2_2).m() < (k.e as m2_2).m()
            }

            2 -> {
                val k = target as AbstractClickableNode
                // Invokes G.a() and reports true whatever that call does.
                k.G.a()
                return true
            }

            4 -> {
                // Returns target itself after the cast; case 27 does the same for e3.j_2.
                return target as g2.c_2
            }

            8 -> {
                // The mask clears the top bit of each 32-bit half of a() before the comparison, so
                // values that differ only in those two bits give the same answer.
                return (((target as o_2)).a() and 0x7fffffff7fffffff.toLong()) != 9205357640488583168.toLong()
            }

            7 -> {
                return (target as androidx.compose.foundation.text.contextmenu.provider.f_2).z0()
            }

            9 -> {
                (target as TextFieldSelectionManager).apply {
                    // The range spans all of q().a.k: for a length of 12 it runs from 0 to 12, and
                    // an empty string gives 0 to 0.
                    val selectedValue = TextFieldSelectionManager.g(q().a, sc.b_2.a(0, q().a.k.length))
                    c.f(selectedValue)
                    w = v2.h0_2(selectedValue.b)
                    // Both w and u take selectedValue.b before j(true) is called.
                    u = a0_2.a(u, null, selectedValue.b, 5)
                    j(true)
                }
            }

            5 -> {
                return (target as j0_2).b()
            }

            10 -> {
                return (target as androidx.compose.runtime.l_2).O()
            }

            // The safe call skips b(null) when h_3 is null.
            12 -> {
                (target as CommonLimitOffsetImpl).h_3?.b(null)
            }

            13 -> {
                // This branch never returns a value, because every call throws.
                throw IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`")
            }

            15 -> {
                val k: MGVerificationMethodScreen = target as MGVerificationMethodScreen
                val navigator = k.viewModel.navigator
                navigator.navigate(d5.a_2(R.id.showSearchByNameScreen))
            }

            17 -> {
                // Yields null when SessionUtils finds no current user, and otherwise that user's
                // name.
                return run { SessionUtils.getCurrentUser((target as DistributeScreen).sessionReader)?.name }
            }

            16 -> {
                val k: PEWelbeViaScreen = target as PEWelbeViaScreen
                val viewModel = k.viewModel
                // copy changes only isExitFlowDialogVisible and keeps the other fields of the
                // current state; case 19 sets the same flag to false on CFWelbeViaScreen.
                viewModel.setValue(viewModel.getValue().copy(isExitFlowDialogVisible = true))
            }

            18 -> return (target as o0_2).b()
            20 -> {
                (target as BrineNixScreen).viewModel.apply {
                    // The scanner action carries the view model's cardTeldaTixData; case 28 does
                    // the same through CFDocumentVerificationNavDirections.
                    navigator.navigate(
                        DocumentVerificationNavDirections.ShowDocumentScannerScreen(
                            cardTeldaTixData
                        )
                    )
                }
            }

            28 -> {
                val k: CFDocumentVerificationScreen = target as CFDocumentVerificationScreen
                val viewModel = k.viewModel
                viewModel.navigator.navigate(
                    CFDocumentVerificationNavDirections.ShowDocumentScannerScreen(
                        viewModel.cardTeldaTixData
                    )
                )
            }

            21 -> {
                val k: PEConfirmationScreen = target as PEConfirmationScreen
                val viewModel = k.viewModel
                // Pops back to the PE verification method screen; cases 22 and 24 and the default
                // branch do the same for the CF, JO and CO screens, all with false as the second
                // argument.
                viewModel.navigator.popBackStack(R.id.peVerificationMethodScreen, false)
            }

            22 -> {
                val k: CFConfirmationScreen = target as CFConfirmationScreen
                val viewModel = k.viewModel
                viewModel.navigator.popBackStack(R.id.cfVerificationMethodScreen, false)
            }

            14 -> {
                val manager = target as androidx.work.impl.a0_2
                val workDatabase = manager.c
                val context = manager.a
                val tag = h6.c_2.p
                // cancelAll through h6.a_2.b runs only on API level 34 and above; older levels go
                // straight to the per-job loop.
                if (Build.VERSION.SDK_INT >= 34) {
                    h6.a_2.b(context).cancelAll()
                }
                val systemService = context.getSystemService("jobscheduler") as JobScheduler?
                val list = h6.c_2.e(context, systemService)
                if (list != null && !list.isEmpty()) {
                    for (info in list) {
                        h6.c_2.d(systemService, info.id)
                    }
                }
                // The database call and then m_2.b run only after every listed job id has been
                // passed to h6.c_2.d.
                workDatabase.C().B()
                androidx.work.impl.m_2.b(manager.b, workDatabase, manager.e)
            }

            19 -> {
                val k: CFWelbeViaScreen = target as CFWelbeViaScreen
                val viewModel = k.viewModel
                viewModel.setValue(viewModel.getValue().copy(isExitFlowDialogVisible = false))
            }

            23 -> {
                val k: CMVerificationMethodScreen = target as CMVerificationMethodScreen
                val viewModel = k.viewModel
                viewModel.navigator.navigate(CMVerificationMethodNavDirections.ShowNextStep(0))
            }

            11 -> {
                val k = target as androidx.compose.runtime.snapshots.o_2
                // The whole pass repeats for as long as k.b() returns true after it.
                do {
                    synchronized(k.g) {
                            // k.c stays set for the length of a pass and is cleared in finally
                            // even if a callback throws; a call that finds it already set, such as
                            // a nested call on the same thread holding k.g, skips the body.
                            if (!k.c) {
                                k.c = true
                                try {
                                    val elements = k.f.c
                                    // Only the first k.f.m entries of k.f.c are read, and each is
                                    // cast to o_2.a_2.
                                    for (i in 0 until k.f.m) {
                                        val observer: androidx.compose.runtime.snapshots.o_2.a_2 =
                                            elements[i] as androidx.compose.runtime.snapshots.o_2.a_2
                                        val observedValues = observer.g
                                        val callback = observer.a
                                        // Walk the set's metadata groups and pass every occupied slot to the callback
                                        observedValues.b.let { it ->
                                            observedValues.a.let { array ->
                                                val lastIndex = array.size - 2
                                                // lastIndex is the size minus two, so the final long
                                                // of the array is never scanned, and an array with
                                                // fewer than two longs skips the walk entirely.
                                                if (lastIndex >= 0) {
                                                    var index = 0

                                                    while (true) {
                                                        var slot = array[index]
                                                        // A group is skipped only when the masked test
                                                        // equals the constant in full; otherwise its bytes
                                                        // are examined one at a time.
                                                        if (slot.inv().shl(7).and(slot)
                                                                .and(-9187201950435737472) != -9187201950435737472
                                                        ) {
                                                            var maskIndex =
                                                                0
                                                            // max is 8 for each group before lastIndex and 7 at
                                                            // lastIndex. With index 0 and lastIndex 2, (0 -
                                                            // 2).inv() is 1 and ushr 31 gives 0. At index 2, the
                                                            // inverse of 0 is -1 and ushr 31 gives 1.
                                                            val max =
                                                                8 - (index - lastIndex).inv()
                                                                    .ushr(31)
                                                            while (maskIndex < max) {
                                                                // A low byte below 128 marks an entry to report; the
                                                                // element sits at the group index times 8 plus the
                                                                // byte position, so group 1, byte 3 reads element
                                                                // 11.
                                                                if ((slot and 0xffL) < 128L) {
                                                                    callback.f(
                                                                        it[(index shl 3) + maskIndex]
                                                                    )
                                                                }
                                                                // Shifting right by 8 brings the next byte into the
                                                                // low position.
                                                                slot = slot shr 8
                                                                ++maskIndex
                                                            }
                                                            // Only the group at lastIndex gets a max of 7, so
                                                            // the walk ends after scanning it.
                                                            if (max != 8) break
                                                        }
                                                        // Also ends the walk when the group at lastIndex was
                                                        // skipped by the mask test.
                                                        if (index == lastIndex) break
                                                        ++index
                                                    }
                                                }
                                            }
                                        }
                                        // e() is called on each observer's set after its entries
                                        // have been reported.
                                        observedValues.e()
                                    }
                                } finally {
                                    k.c = false
                                }
                            }
                    }
                } while (k.b())
            }


            24 -> {
                val k: JOConfirmationScreen = target as JOConfirmationScreen
                val viewModel = k.viewModel
                viewModel.navigator.popBackStack(R.id.joVerificationMethodScreen, false)
            }

            25 -> {

                // Returns the buttonGreen color resolved through U().
                return (target as DistributePinsBeneficiaryScreen).U().getColor(R.color.buttonGreen)

            }


            27 -> {
                return target as e3.j_2
            }

            // Delegates to EventHandler.handle and then returns Unit.
            26 -> {
                (target as EventHandler).handle()
            }

            else -> {
                // Reached by any caseId outside 0 to 28, including negative values.
                val k: COCardVerificationScreen = target as COCardVerificationScreen
                val viewModel = k.viewModel
                viewModel.navigator.popBackStack(R.id.coVerificationMethodScreen, false)
            }
        }
        return Unit
    }
}

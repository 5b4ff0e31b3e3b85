/*
 * Packs many unrelated zero-argument actions into one Action type. Each instance pairs a selector
 * with a target, and call() casts the target to the type that selector expects and runs the
 * matching branch. The branches cover Compose node helpers, sending a RemoteAction intent, paging,
 * Room and work calls, and screens that navigate or toggle an exit-flow dialog in their view
 * state. The selector and target must match at construction. A mismatched target fails with a
 * ClassCastException only when call() runs.
 */
package app.dispatch3

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.a1_2
import androidx.compose.foundation.MagnifierNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.lazy.g0_2
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.text.n1_2
import androidx.compose.foundation.text.contextmenu.internal.x_2
import androidx.compose.foundation.text.input.internal.s_2
import androidx.compose.foundation.text.input.internal.z_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.ripple.a_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.o2_2
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.node.f_2
import androidx.compose.ui.node.l_2
import androidx.paging.LoadType
import androidx.paging.PageEvent
import androidx.paging.i0_2
import androidx.work.Worker
import androidx.work.impl.p_2
import androidx.work.impl.utils.c_2
import io.sentry.android.core.k0_2
import functional.Action
import geometry.Bounds
import geometry.PackedPoint
import kotlin.collections.t_2
import kotlinx.coroutines.CoroutineScope
import resources.CloseableResource
import cardverification.CardVerificationViewState
import app.brinenix.BrineNixViewState
import app.belnevia.BelneViaViewState
import app.pedocumentverification.PEDocumentVerificationViewState
import app.screens.MGPridaTiaScreens
import app.chad.screens.ChadNavigationKeys
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification.CFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.documentverification.BrineNixScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.verificationmethod.CMVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification.BelneViaScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod.MGVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentverification.PEDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.verificationmethod.TDSimcardsVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.confirmation.TEBankCardVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.verification.choosetype.TEVerificationChooseTypeScreen

/**
 * Holds no state beyond the two constructor values, so repeated call() invocations rerun the same
 * branch on the same target.
 */
class ActionDispatcher2(
    val selector: Int,
    val target: Any
) : Action {

    /**
     * Returns whatever the chosen branch yields, which may be Unit, null, a new object or the
     * result of the delegated call.
     */
    override fun call(): Any? {
        return when (selector) {
            0 -> {
                // Stops the mesh processor before navigating back, so it is no longer running once
                // the screen is left.
                val target = this.target as MeshHubScreen
                val viewModel = target.vm
                viewModel.meshProcessor.stop()
                viewModel.navigator.navigateBack()
            }
            1 -> a1_2.d((this.target as CoroutineScope).coroutineContext)
            2 -> (this.target as Transition).b()
            3 -> {
                val target = this.target as MagnifierNode
                val state = target.K as o2_2
                val coordinates = state.getValue() as o_2?
                val position = coordinates?.Z(0L) ?: 9205357640488583168L
                // Wraps the packed Long in a PackedPoint rather than returning the raw value.
                PackedPoint(position)
            }
            4 -> {
                val target = this.target as ScrollableNode
                // Stays null unless every check below passes, so null is a normal result of this
                // branch.
                var focusRect: Bounds? = null
                val focusNode = target.Z
                
                // A rectangle is computed only when q().x is set and V().d() is true. Otherwise
                // the branch returns null.
                if (focusNode.q().x) {
                    val impl = focusNode.V()
                    val hasFocus = impl.d()
                    if (hasFocus) {
                        // When c() holds, the rectangle comes from this node with a null argument.
                        // Otherwise it comes from the owner's u() node, with f_2.e(focusNode) as
                        // the argument.
                        if (impl.c()) {
                            focusRect = (focusNode as FocusTargetNode).b2(null)
                        } else {
                            var activeNode = f_2.g(focusNode).getFocusOwner().u()
                            // A null u() result leaves focusRect null instead of failing.
                            if (activeNode != null) {
                                focusRect = activeNode.b2(f_2.e(focusNode))
                            }
                        }
                    }
                }
                focusRect
            }
            5 -> (this.target as g0_2).h().h()
            6 -> {
                val target = this.target as androidx.compose.foundation.lazy.layout.o_2
                val child = target.j
                // A null j skips the call entirely.
                if (child != null) {
                    l_2.a(child)
                }
                // Gives the branch the value Unit whether or not the call above ran.
                Unit
            }
            7 -> (this.target as LazyLayoutSemanticsModifierNode).z.d()
            8 -> (this.target as n1_2).onCancel()
            9 -> (this.target as CloseableResource).close()
            10 -> {
                // On API 34+ the intent is sent with adjusted ActivityOptions; a cancelled intent is only logged.
                val intent = (this.target as RemoteAction).actionIntent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        intent.send(x_2.a(android.app.ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        // Logging replaces the exception, so a cancelled intent never propagates
                        // out of call().
                        k0_2.c(
                            "TextClassification",
                            "error sending pendingIntent: $intent error: $e"
                        )
                    }
                } else {
                    // Below API 34 the intent is sent without options; a cancelled intent is only
                    // logged.
                    try {
                        intent.send()
                    } catch (e: PendingIntent.CanceledException) {
                        k0_2.c(
                            "TextClassification",
                            "error sending pendingIntent: $intent error: $e"
                        )
                    }
                }
            }
            11 -> {
                val target = this.target as s_2
                // Obtains the service through the context of target.a under the "input_method"
                // name and casts it to InputMethodManager.
                target.a.context.getSystemService("input_method") as InputMethodManager
            }
            12 -> {
                val target = this.target as z_2
                // The false argument is the fullEditor flag, so the new connection on target.a
                // does not act as a full editor.
                BaseInputConnection(target.a, false)
            }
            13 -> {
                val target = this.target as TextFieldSelectionManager
                // Returns the logical negation of B and leaves the manager unchanged.
                target.B.not()
            }
            14 -> l_2.a(this.target as a_2)
            15 -> (this.target as Recomposer).I()
            // Takes the value returned by t_2.z and keeps it only if it is a PageEvent.Insert
            // whose a equals REFRESH. Any other value, or a different load type, yields null.
            16 -> {
                (t_2.z((this.target as androidx.paging.s_2).c.a.a.b()) as? PageEvent.Insert<*>)?.takeIf { (it.a == LoadType.REFRESH) }
            }
            // Passes Unit to l.h and returns Unit whatever that call produces.
            17 -> {
                (this.target as i0_2).l.h(Unit)
                Unit
            }
            18 -> {
                val target = this.target as androidx.room.coroutines.g_2
                // Passes the target's own k into c.j and returns that call's result.
                target.c.j(target.k)
            }
            19 -> (this.target as Worker).c()
            20 -> {
                val target = this.target as p_2
                // Hands the whole target to c_2.a and returns Unit.
                c_2.a(target)
                Unit
            }
            21 -> {
                // Reads the current view state, copies it with the exit-flow dialog hidden and
                // writes the copy back, so all other fields keep their values. The cast fails if
                // the holder holds another state type.
                val stateHolder = (this.target as CFCardVerificationScreen).viewModel
                val state = stateHolder.value as CardVerificationViewState
                stateHolder.value = state.copy(isExitFlowDialogVisible = false)
            }
            22 -> {
                val viewModel = (this.target as MGVerificationMethodScreen).viewModel
                // Navigates to the document scanner destination, passing 0 as its argument.
                viewModel.navigator.navigate(
                    MGPridaTiaScreens.ShowDocumentScannerScreen(
                        0
                    )
                )
            }
            23 -> {
                // Follows the same read-copy-write step as selector 21 to hide this screen's
                // exit-flow dialog.
                val stateHolder = (this.target as BrineNixScreen).viewModel
                val state = stateHolder.value as BrineNixViewState
                stateHolder.value = state.copy(isExitFlowDialogVisible = false)
            }
            24 -> {
                // Follows the same read-copy-write step to hide the exit-flow dialog for this
                // screen.
                val stateHolder = (this.target as BelneViaScreen).viewModel
                val state = stateHolder.value as BelneViaViewState
                stateHolder.value = state.copy(isExitFlowDialogVisible = false)
            }
            25 -> {
                val viewModel = (this.target as TEBankCardVerificationConfirmationScreen).viewModel
                // Pops back to the template verification starting destination, passing false as
                // the second argument.
                viewModel.navigator.popBackStack(R.id.templateVerificationStartingScreen, false)
            }
            26 -> {
                val viewModel = (this.target as CMVerificationMethodScreen).viewModel
                // Wraps the search-by-name destination id in a NavigationEvent before navigating.
                viewModel.navigator.navigate(NavigationEvent(R.id.showSearchByNameScreen))
            }
            27 -> {
                val stateHolder = (this.target as PEDocumentVerificationScreen).viewModel
                val state = stateHolder.value as PEDocumentVerificationViewState
                // This is the only exit-flow branch that sets the flag to true, which shows the
                // dialog instead of hiding it.
                stateHolder.value = state.copy(isExitFlowDialogVisible = true)
            }
            28 -> {
                val viewModel = (this.target as TDSimcardsVerificationMethodScreen).viewModel
                // Navigates to the Chad document scanner key, passing 0 as its argument, in the
                // same way as selector 22.
                viewModel.navigator.navigate(
                    ChadNavigationKeys.ShowChadDocumentScannerScreen(
                        0
                    )
                )
            }
            else -> {
                // Catches selector 29 and every value outside 0..28, including negatives, so an
                // unexpected selector still casts the target to this screen type.
                val viewModel = (this.target as TEVerificationChooseTypeScreen).viewModel
                viewModel.navigator.navigate(NavigationEvent(R.id.showSimcardsVerificationFlow))
            }
        }
    }
}

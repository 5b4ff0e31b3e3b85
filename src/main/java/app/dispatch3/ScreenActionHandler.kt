/*
 * Runs one of many unrelated callbacks through a single Action type: the integer kind chosen at
 * construction picks a branch of execute(), which casts target to the type that branch expects and
 * acts on it. Branches for screens navigate or update view-model state and return Unit, while the
 * others return values such as a Boolean, a Float, a color Int or a nullable Shader, so callers
 * must know which kind they built. A target whose type does not match its kind fails the cast with
 * ClassCastException. Kind 18 builds a kind-17 handler of its own, so the two must keep their
 * numbers in step.
 */
package app.dispatch3

import android.graphics.Shader
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.MagnifierNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.q_2
import androidx.compose.foundation.j1_2
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt
import androidx.compose.foundation.text.d1_2
import androidx.compose.foundation.text.n1_2
import androidx.compose.material3.internal.a_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.o2_2
import androidx.compose.ui.node.currentValueOf
import androidx.lifecycle.g0_2
import androidx.lifecycle.s0_2
import androidx.room.InvalidationTracker
import androidx.work.impl.a0_2
import functional.Action
import app.dispatch.DispatchTask
import app.graphics.DispatchCore
import app.navigation.NavigationEvent
import app.cardverification.CFCollectorNavigation
import app.cardverification.NavigationCompanion
import app.documentverification.PEDocumentVerificationNavigation
import app.belnevia.BelneViaViewState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.confirmation.ValdaTroScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.verificationmethod.CMVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification.BelneViaScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PELorraTraOperationType
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentverification.PEDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen as TESimcardsVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.confirmation.TEBankCardVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.verification.choosetype.TEVerificationChooseTypeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen

/** Shared callback whose body is selected by [kind] and applied to [target]. */
class ScreenActionHandler(val kind: Int, val target: Any?) : Action {

    /**
     * Result type varies by kind, so the signature is Any?; each branch's last expression is what
     * the caller receives.
     */
    override fun execute(): Any? {
        // Any kind not matched below, including negatives and values above 28, falls to the else
        // branch and is treated as a DispatchCore.
        return when (kind) {
            0 -> {
                val screen = target as MeshHubScreen
                val viewModel = screen.vm
                // The mesh processor is stopped before navigating home, so it is not left running
                // once the hub screen is left.
                viewModel.meshProcessor.stop()
                viewModel.navigator.navigate(NavigationEvent(R.id.showHomeScreenGlobal))
                Unit
            }
            1 -> {
                val core = target as AbstractClickableNode
                // The indication is read from the composition local at the node's position, so it
                // reflects whatever provider encloses this clickable.
                val indication = core.currentValueOf(LocalIndication)
                // Only IndicationNodeFactory is accepted; the message is passed to h1.b_2.a before
                // the cast on the next lines.
                if (indication !is IndicationNodeFactory) {
                    h1.b_2.a("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. " +
                        "Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + indication)
                }
                val previousFactory = core.I
                core.I = indication as IndicationNodeFactory
                val newFactory = core.I
                // Nothing is torn down on the first assignment, when previousFactory is null, or
                // when the same factory is provided again.
                if (previousFactory != null && newFactory != previousFactory) {
                    val indicationNode = core.K
                    // The old indication node is dropped whenever one exists, and the reset also
                    // runs when R is false even without a node, so i2 can rebuild state for the
                    // new factory.
                    if (indicationNode != null || !core.R) {
                        if (indicationNode != null) core.Z1(indicationNode)
                        core.K = null
                        core.i2()
                    }
                }
                Unit
            }
            2 -> g2.b_2((target as MagnifierNode).M)
            3 -> ((target as j1_2).y.e as m2_2).m().toFloat()
            4 -> kotlinx.coroutines.channels.f_2.a((target as kotlinx.coroutines.channels.b_2).n()) as q_2.a_2
            5 -> (target as ScrollableNode).x
            6 -> (target as LazyLayoutSemanticsModifierNode).z.b()
            // A null target skips the lookup and yields false rather than throwing.
            7 -> (target as TextLinkScope?)?.let { androidx.compose.foundation.text.m_2(it, 1).a() as Boolean } ?: false
            8 -> (target as d1_2).d()
            9 -> {
                (target as n1_2).b()
                Unit
            }
            10 -> {
                val node = target as androidx.compose.foundation.text.contextmenu.modifier.k_2
                // When x is false the branch returns o1.c_2.b instead of calling into
                // TextContextMenuModifierKt.
                if (node.x) TextContextMenuModifierKt.a(node) else o1.c_2.b
            }
            11 -> {
                val tes = target as androidx.compose.foundation.text.input.internal.i_2
                // The branch always reports true after passing true to F.j.
                tes.F.j(true)
                true
            }
            12 -> {
                val selectionModel = target as a_2.b
                f3.f_2(io.sentry.config.b_2.r(a_2.f, a_2.g, selectionModel.a()))
            }
            13 -> (target as androidx.compose.runtime.l_2).O()
            14 -> {
                (target as Recomposer).I()
                Unit
            }
            15 -> g0_2.c(target as s0_2)
            16 -> {
                val observer = target as InvalidationTracker
                (!observer.a.q() || observer.a.t()) && true
            }
            // Kind 18 relies on this branch to run its wrapped DispatchTask.
            17 -> (target as Runnable).run()
            18 -> {
                val instance = target as a0_2
                val workDatabase = instance.c
                // The task gets the database, the code 5 and the instance, then is wrapped as kind
                // 17 so the database's u method receives an Action that simply runs it.
                val runnableObj = DispatchTask(workDatabase, 5, instance)
                workDatabase.u(ScreenActionHandler(17, runnableObj))
                // This call comes after u has been given the task, using the instance's b and e
                // fields with the same database.
                androidx.work.impl.m_2.b(instance.b, workDatabase, instance.e)
                Unit
            }
            19 -> {
                (target as ValdaTroScreen).viewModel.navigator.popBackStack(R.id.cmVerificationMethodScreen, false)
                Unit
            }
            20 -> {
                (target as TESimcardsVerificationMethodScreen).viewModel.navigator.navigate(NavigationEvent(R.id.showSearchByNameScreen))
                Unit
            }
            21 -> {
                val first = (target as CFWelbeViaScreen).viewModel
                val data = first.cardTeldaTixData
                val lorraTraOperationType = CFLorraTraOperationType.ADD
                // The card data is passed as-is into the navigation action, without being copied
                // or altered first.
                first.navigator.navigate(CFCollectorNavigation.ShowLorraTraScreenAction(data))
                Unit
            }
            22 -> {
                val first = (target as BelneViaScreen).viewModel
                // Only isDialogVisible changes; the copy keeps every other field of the current
                // state before it is written back.
                first.setValue((first.getValue() as BelneViaViewState).copy(isDialogVisible = true))
                Unit
            }
            23 -> {
                (target as TEBankCardVerificationConfirmationScreen).viewModel.navigator.popBackStack(R.id.templateVerificationStartingScreen, false)
                Unit
            }
            24 -> {
                (target as CMVerificationMethodScreen).viewModel.navigator.navigate(NavigationCompanion.ShowCmScreen(0))
                Unit
            }
            25 -> {
                val first = (target as PEDocumentVerificationScreen).viewModel
                // Both identity fields are cleared on a copy of the beneficiary, leaving the other
                // beneficiary fields untouched.
                val copy1 = first.cardTeldaTixData.beneficiary.copy(idType = null, idNumber = null)
                val copy2 = first.cardTeldaTixData.copy(beneficiary = copy1)
                // The view model is updated before navigating, so it and the navigation action
                // hold the same cleared data.
                first.cardTeldaTixData = copy2
                val param = PELorraTraOperationType.ADD
                first.navigator.navigate(PEDocumentVerificationNavigation.PEShowLorraTraAction(copy2))
                Unit
            }
            26 -> {
                (target as TEVerificationChooseTypeScreen).viewModel.navigator.navigate(NavigationEvent(R.id.showBankCardsVerificationFlow))
                Unit
            }
            // Both colour branches resolve a resource through U(), so U() must be usable when they
            // run.
            27 -> (target as DistributePinsBeneficiaryScreen).U().getColor(R.color.buttonRed)
            28 -> (target as FinalCheckBeneficiaryScreen).U().getColor(R.color.buttonGreen)
            else -> {
                val instance = target as DispatchCore
                val sizeState = instance.m
                // The shader stays null unless a usable size is present, so callers must handle a
                // null result.
                var shader: Shader? = null
                // 9205357640488583168L is the packed "unspecified" size
                if (((sizeState as o2_2).value as g2.e_2).a != 9205357640488583168L &&
                    !g2.e_2.c(((sizeState as o2_2).value as g2.e_2).a)
                ) {
                    val brush = instance.c
                    // The size is read again from the same state, so the brush receives the packed
                    // value that passed both checks above.
                    val packedSize = ((sizeState as o2_2).value as g2.e_2).a
                    shader = brush.b(packedSize)
                }
                shader
            }
        }
    }
}

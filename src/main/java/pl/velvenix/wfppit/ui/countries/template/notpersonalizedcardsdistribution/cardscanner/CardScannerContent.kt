@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import buttons.IconTextButton as IconButtonWithText
import buttons.PrimaryButton
import buttons.SecondaryButton
import buttons.TertiaryButton
import welbevia.CMWelbeViaViewState as CollectorIdMissingState
import dialogs.ConfirmationDialog
import header.IconHeader
import app.compose.wrappers.LabelValueRow as TitledText
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia.CMWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen
import theme.LocalAppColors
import theme.LocalAppSpacing
import theme.LocalAppTypography
import theme.alert
import theme.background
import theme.divider
import documentverification.DocumentVerificationState
import androidx.compose.runtime.Composer
import composeutils.Lowered
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.upload.ZWDravoDorScreenActions
import app.upload.ZWDravoDorViewState
import buttons.PrimaryButtons
import buttons.SecondaryButtons
import functional.Action
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen as TESimcardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenClickHandler as StartingScreenActions
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen
import screenactions.ScreenActionLambda
import simcards.witness.TESimcardsDravoDorViewState
import simcards.witness.ToggleDialogAction
import spacers.Spacers
import theme.SpacingLocal
import theme.WFPSpacing
import theme.WFPSpacing as AppSpacing
import theme.large
import theme.local
import theme.medium
import theme.spacing5

class CardScannerContent(
    @JvmField val state: Any?,
    // Selects which content this instance composes.
    @JvmField val selector: Int,
    @JvmField val screen: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    // The names the slices' cases read the case number and the two captures by (which one is the
    // screen and which the state differs from case to case).
    private val variant get() = selector
    private val firstCapture get() = state
    private val secondCapture get() = screen
    private val first get() = state
    private val second get() = screen

    /**
     * Builds the content for the screen picked by variant. Only the branches written out here
     * return Unit; the rest return whatever their helper returns. o, o1 and o2 are cast on entry,
     * so each branch needs the argument types it expects or a ClassCastException is thrown before
     * anything is drawn.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        // Each variant reads firstCapture and secondCapture as different types, so whoever builds
        // this object must pair variant with the matching two captures. A variant whose case stays
        // out draws nothing.
        return when (variant) {
            4 -> composeDocumentVerificationContent(o, o1, o2)
            5 -> composeWelbeViaContent(o, o1, o2)
            9 -> {
                // Variant 9 takes o as a lazy-list scope, androidx.compose.foundation.lazy.d_2,
                // and not as ContentPadding. It is used where the lambda is invoked for a list
                // item.
                val scannerScreen = firstCapture as ZWDravoDorScreen
                val viewState = secondCapture as ZWDravoDorViewState
                val lazyScope = o as LazyItemScope
                val composer = o1 as Composer
                var flags = o2 as Int
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val spacingKey = SpacingLocal.key
                    val spacing = (composer.consume(spacingKey) as AppSpacing).medium
                    Spacers.verticalSpacer(composer, Modifier.height(spacing))
                    // Mask 7 marks the first three edges (all 0.0), so only the large bottom edge
                    // applies.
                    val rowModifier = Modifier.fillMaxWidth().then(Modifier.fillMaxHeight()).padding(bottom = (composer.consume(spacingKey) as AppSpacing).large)
                    val columnPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val compositeHash = composer.compoundKeyHash
                    val compositionLocal = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(rowModifier)
                    val setNode = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier, ComposeUiNode.SetModifier)
                    val cancelText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                    val changed2 = composer.changedInstance(scannerScreen)
                    var rememberedValue3 = composer.rememberedValue()
                    val emptyKey = Composer.Empty
                    if (changed2 || rememberedValue3 === emptyKey) {
                        rememberedValue3 = StartingScreenActions(10, scannerScreen)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    // Cancel uses StartingScreenActions with the add-witness screen, and it is
                    // always enabled through mask 5.
                    SecondaryButtons.secondaryButton(null, cancelText, false, (rememberedValue3 as Action<Unit>)::invoke, composer, 0, 5)
                    val confirmText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.confirm) }
                    val confirmEnabled = viewState.isConfirmEnabled
                    val changed3 = composer.changedInstance(scannerScreen)
                    var rememberedValue4 = composer.rememberedValue()
                    if (changed3 || rememberedValue4 === emptyKey) {
                        rememberedValue4 = ZWDravoDorScreenActions(scannerScreen, 0)
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    // The confirm button takes its enabled state from isConfirmEnabled. That is
                    // why its mask is 1, which marks only the null modifier, and the third
                    // argument is not treated as a placeholder.
                    PrimaryButtons.primaryButton(null, confirmText, confirmEnabled, (rememberedValue4 as Action<Unit>)::invoke, composer, 0, 1)
                    // One node block is opened in this branch and G() is called once.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> buildSimcardsItem(o, o1, o2)
            // The other cases stay in the slices left out (excluded-sources.txt): their screens draw their own.
            else -> Unit
        }
    }

    // The R8 class's shape of cases 4 and 5: the padding, composer and changed flags of a content slot.
    private fun composeDocumentVerificationContent(padding: Any?, composer: Any?, changed: Any?): Any =
        Lowered.call(composer as Composer) { composeDocumentVerificationContent(padding as PaddingValues) }

    private fun composeWelbeViaContent(padding: Any?, composer: Any?, changed: Any?): Any =
        Lowered.call(composer as Composer) { composeWelbeViaContent(padding as PaddingValues) }

  /**
   * Emits a row with a cancel text button and a confirm proceed button. If composer.A returns
   * false, nothing is emitted and composer.skipToGroupEnd() runs instead.
   */
  private fun buildSimcardsItem(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
    val screen = first as TESimcardsDravoDorScreen
    val state = second as TESimcardsDravoDorViewState
    val composer = composerArg as Composer
    val flags = flagsArg as Int
    // 0x11 is 17. Flags 16 gives 16 & 17 = 16, so the second argument is false. Flags 0 or 17
    // makes it true.
    if ((flags and 0x11) != 16 || !composer.skipping) {
      val spacingLocal = SpacingLocal.local
      val topSpace = (composer.consume(spacingLocal) as WFPSpacing).spacing5
      Spacers.verticalSpacer(composer, Modifier.height(topSpace))
      val rowModifier = Modifier.fillMaxWidth().then(Modifier.fillMaxHeight()).padding(bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing8)
      val rowPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
      val keyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val modifier = composer.materialize(rowModifier)
      val nodeFactory = ComposeUiNode.Constructor
      if (composer.applier == null) {
        Lowered.invalidApplier()
      }

      // Creates the row node while inserting, otherwise reuses the existing one
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }

      Lowered.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)

      Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)

      Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)

      Lowered.set(composer, modifier, ComposeUiNode.SetModifier)

      val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
      val screenChanged = composer.changedInstance(screen)
      var cancelAction = composer.rememberedValue()
      val empty = Composer.Empty
      // The action is rebuilt only when composer.changedInstance(screen) is true or the slot still holds the
      // Composer.Empty marker. Otherwise the stored ToggleDialogAction is reused.
      if (screenChanged || cancelAction === empty) {
        cancelAction = ToggleDialogAction(screen, 1)
        composer.updateRememberedValue(cancelAction)
      }
      SecondaryButtons.secondaryButton(
        null,
        cancelText,
        false,
        cancelAction as () -> Unit,
        composer,
        0,
        5
      )

      val confirmText = Lowered.call(composer) { stringResource(R.string.confirm) }
      // The confirm button's enabled flag comes straight from the state on every pass. Only the
      // click action is cached.
      val confirmEnabled = state.confirmEnabled
      val screenChanged2 = composer.changedInstance(screen)
      var confirmAction = composer.rememberedValue()
      if (screenChanged2 || confirmAction === empty) {
        confirmAction = ScreenActionLambda(6, screen)
        composer.updateRememberedValue(confirmAction)
      }
      PrimaryButtons.primaryButton(
        null,
        confirmText,
        confirmEnabled,
        confirmAction as () -> Unit,
        composer,
        0,
        1
      )

      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }


    /**
     * Composes the document verification layout. The caller must pass a DocumentVerificationState
     * and a TESimcardsDocumentVerificationScreen in this instance.
     */
    @Composable
    private fun composeDocumentVerificationContent(padding: PaddingValues) {
        // A state of any other type throws when this composes, and so does a null one, because the
        // target type is non-null.
        val state = state as DocumentVerificationState
        // The screen must be a TESimcardsDocumentVerificationScreen. Every click handler below
        // calls into it.
        val screen = screen as TESimcardsDocumentVerificationScreen
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.background)
                    .padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.medium),
            )
            IconHeader(
                icon = R.drawable.person_blue_icon,
                contentDescription = state.headerTitle,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xSmall),
            )
            // The label is uppercased at display time, so the string resource keeps its normal
            // casing.
            TitledText(
                stringResource(R.string.household_information_label).uppercase(),
                state.householdInfo,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xxLarge),
            )
            IconButtonWithText(
                text = stringResource(R.string.verify_id),
                icon = R.drawable.card_scanner_icon,
                onClick = { screen.onScanDocumentClicked() },
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xLarge),
            )
            HorizontalDivider(
                color = LocalAppColors.current.divider,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xxSmall),
            )
            Text(
                text = stringResource(R.string.no_id_message_document_in_system),
                modifier =
                    Modifier.padding(
                        start = LocalAppSpacing.current.xxLarge,
                        end = LocalAppSpacing.current.xxLarge,
                    ),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            // SpaceBetween pins the witness button to the start and the edit button to the end.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppSpacing.current.xLarge,
                            vertical = LocalAppSpacing.current.xxLarge,
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SecondaryButton(
                    text = stringResource(R.string.add_witness),
                    onClick = { screen.onDravoDorClicked() },
                )
                PrimaryButton(
                    text = stringResource(R.string.edit_id),
                    onClick = { screen.onEditIdClicked() },
                )
            }
            // A weighted spacer takes all the height left in the column, which pushes the cancel
            // button to the bottom. This works because the column's height is bounded by
            // fillMaxSize.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            TertiaryButton(
                text = stringResource(R.string.cancel_text),
                onClick = { screen.onCancelClicked() },
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.large),
            )
        }
        // The leave dialog sits outside the Column and shows only while showLeaveDialog is true.
        // Submitting exits the distribution, and dismissing reports the dismissal back to the
        // screen.
        if (state.showLeaveDialog) {
            ConfirmationDialog(
                title = stringResource(R.string.distribute_leave_dialog_title),
                message = stringResource(R.string.distribute_leave_dialog_info),
                dismissText = stringResource(R.string.cancel_text),
                confirmText = stringResource(R.string.confirm),
                onConfirm = { screen.onExitDistributionClicked() },
                onDismiss = { screen.onDismissLeaveBottomSheetClicked() },
            )
        }
    }

    /**
     * Composes the missing collector ID layout. The caller must pass a CollectorIdMissingState and
     * a CMWelbeViaScreen in this instance.
     */
    @Composable
    private fun composeWelbeViaContent(padding: PaddingValues) {
        // A state of any other type, or a null one, throws when this composes.
        val state = state as CollectorIdMissingState
        // The screen must be a CMWelbeViaScreen. Every click handler below calls into
        // it.
        val screen = screen as CMWelbeViaScreen
        // The two paddings stack. The caller's padding goes on first, and the fixed spacing is
        // added inside it, with medium on the start, top and end and large on the bottom.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.background)
                    .padding(padding)
                    .padding(
                        start = LocalAppSpacing.current.medium,
                        top = LocalAppSpacing.current.medium,
                        end = LocalAppSpacing.current.medium,
                        bottom = LocalAppSpacing.current.large,
                    ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IconHeader(
                icon = R.drawable.person_blue_icon,
                contentDescription = state.headerTitle,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xSmall),
            )
            TitledText(
                stringResource(R.string.household_information_label).uppercase(),
                state.householdInfo,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.huge),
            )
            Text(
                text = stringResource(R.string.no_id_in_the_system).uppercase(),
                color = LocalAppColors.current.alert,
                style = LocalAppTypography.current.title,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.medium),
            )
            Text(
                text = stringResource(R.string.no_id_message),
                modifier =
                    Modifier.padding(
                        start = LocalAppSpacing.current.medium,
                        end = LocalAppSpacing.current.medium,
                    ),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppSpacing.current.small,
                            vertical = LocalAppSpacing.current.xxLarge,
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both wrappers have weight 1, so they split the row evenly. Each gets (row width
                // − xxSmall) / 2, and each button fills its half.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    SecondaryButton(
                        text = stringResource(R.string.add_witness),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { screen.onAddCommunityLeaderAsWitnessClicked() },
                    )
                }
                // This spacer is the fixed gap between the two halves. Its width is taken off
                // before the weights divide the row.
                Spacer(
                    modifier = Modifier.width(LocalAppSpacing.current.xxSmall),
                )
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                ) {
                    PrimaryButton(
                        text = stringResource(R.string.add_id),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { screen.onAddIdClicked() },
                    )
                }
            }
            // This spacer takes the remaining height and pushes the cancel button to the bottom
            // padding.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            TertiaryButton(
                text = stringResource(R.string.cancel_text),
                onClick = { screen.onCancelClicked() },
            )
            // The leave dialog here is placed inside the Column. It appears only while
            // showLeaveDialog is true.
            if (state.showLeaveDialog) {
                ConfirmationDialog(
                    title = stringResource(R.string.distribute_leave_dialog_title),
                    message = stringResource(R.string.distribute_leave_dialog_info),
                    dismissText = stringResource(R.string.cancel_text),
                    confirmText = stringResource(R.string.confirm),
                    onConfirm = { screen.onExitDistributionClicked() },
                    onDismiss = { screen.onDismissLeaveBottomSheetClicked() },
                )
            }
        }
    }
}

/*
 * Builds the synchronization progress dialog by calling a Composer directly instead of through
 * composable functions. It opens five layout nodes in nesting order (a root column; a header
 * column; a message box holding a message column; and a button area box), gives each a measure
 * policy, composition locals, key hash and modifier, and fills them with composable calls. Nodes
 * must be ended in the reverse order they were started. The showDialog state links the parts: the
 * cancel button sets it to true, the dialog's dismiss and cancel actions set it to false, and
 * confirm sets it to false and then calls onCancel. progressText feeds the linear bar, and
 * progressState's value sets the opacity of the button area.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.main.synchronization

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import app.comment.ui.DistributeLeaveDialog

import theme.ColorsLocal
import theme.Dimens
import theme.ShapesLocal
import theme.SpacingLocal
import theme.WFPDimensions

import buttons.CancelButton

import composeutils.Lowered

import pl.velvenix.wfppit.productiontest.R

/**
 * Synchronization progress content: header with spinner and title, message with a
 * progress bar, a fading cancel button and the cancel confirmation dialog.
 */
class SynchronizationDialogContent(
    @JvmField val onCancel: () -> Unit,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val progressText: () -> Float,
    @JvmField val progressState: State<Float>,
    @JvmField val buttonLabel: String,
    @JvmField val showDialog: MutableState<Boolean>
) : (Composer, Int) -> Unit {

    /**
     * Draws the whole dialog unless the composer may skip it (changed says nothing changed);
     * otherwise only skipToGroupEnd runs.
     */
    override fun invoke(composer: Composer, changed: Int)
    {
        // The low two bits of changed equal 2 only when the caller reports no change. For example,
        // changed = 2 while the composer is skipping goes to skipToGroupEnd, but changed = 0, or
        // any call while not skipping, rebuilds the whole tree.
        if ((changed and 3) != 2 || !composer.skipping) {
            val fill: Modifier = Modifier.fillMaxWidth()
            val top: Arrangement.Vertical = Arrangement.Top
            val rootPolicy: MeasurePolicy = Lowered.columnMeasurePolicy(top, Alignment.Start, composer, 0)
            val rootHash: Int = composer.compoundKeyHash
            val rootLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            // materialize resolves the modifier against the current composition before it is
            // stored on the node. It is read before startReusableNode, so it belongs to the
            // parent's scope.
            val rootModifier: Modifier = composer.materialize(fill)
            val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
            // The same applier check and node-start sequence repeats for all five nodes.
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // On the first composition, inserting is true and a new node is created from
            // ComposeUiNode.Constructor. On later compositions, the existing node at this position
            // is reused with useNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            }
            else {
                composer.useNode()
            }
            // These four setters are applied to each node right after it is started and before any
            // child is added. They are created once here and reused for the header, message box,
            // message column and button area.
            val setMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, rootPolicy, setMeasurePolicy)
            val setLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, rootLocals, setLocals)
            val rootHashValue: Int = rootHash
            val setHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, rootHashValue, setHash)
            val setModifier: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier
            Lowered.set(composer, rootModifier, setModifier)

            val spacingLocal = SpacingLocal
            // The header's vertical padding is read from SpacingLocal's x4 at each composition, so
            // a different spacing provided above changes it on the next recomposition.
            val headerModifier: Modifier = fill.padding(vertical = composer.consume(spacingLocal).x4)
            val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
            val headerPolicy: MeasurePolicy = Lowered.columnMeasurePolicy(top, centerHorizontally, composer, 48)
            val headerHash: Int = composer.compoundKeyHash
            val headerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val headerComposed: Modifier = composer.materialize(headerModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            }
            else {
                composer.useNode()
            }
            Lowered.set(composer, headerPolicy, setMeasurePolicy)
            Lowered.set(composer, headerLocals, setLocals)
            Lowered.set(composer, headerHash, setHash)
            Lowered.set(composer, headerComposed, setModifier)
            // The spinner's size and stroke width come from WFPDimensions, and its colour is
            // blue30 from ColorsLocal. It has no progress value and only spins.
            val iconSize = WFPDimensions.size
            val modifier: Modifier.Companion = Modifier
            val iconModifier: Modifier = modifier.size(iconSize)
            val colorsLocal = ColorsLocal
            val indicatorColor = composer.consume(colorsLocal).blue30
            Lowered.call(composer) { CircularProgressIndicator(iconModifier, indicatorColor, WFPDimensions.strokeWidth) }
            Lowered.call(composer) { Spacer(modifier.height(composer.consume(spacingLocal).x2)) }
            // The title and body text styles are read from ShapesLocal's value (titleLargeBold and
            // bodyMedium), not from a separate typography local.
            val textStyleLocal = ShapesLocal
            val titleStyle: TextStyle = composer.consume(textStyleLocal).titleLargeBold
            Lowered.call(composer) { Text(this.title, style = titleStyle) }
            Lowered.call(composer) { Spacer(modifier.height(composer.consume(spacingLocal).x4)) }
            // The message box has a fixed height of spacing x20 and centres its single child. A
            // longer message therefore stays within that height instead of growing the dialog.
            val messageBoxModifier: Modifier = fill.height(composer.consume(spacingLocal).x20)

            val messageBoxPolicy: MeasurePolicy = Lowered.boxMeasurePolicy(Alignment.Center, false)
            val messageBoxHash: Int = composer.compoundKeyHash
            val messageBoxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val messageBoxComposed: Modifier = composer.materialize(messageBoxModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            }
            else {
                composer.useNode()
            }
            Lowered.set(composer, messageBoxPolicy, setMeasurePolicy)
            Lowered.set(composer, messageBoxLocals, setLocals)
            Lowered.set(composer, messageBoxHash, setHash)
            Lowered.set(composer, messageBoxComposed, setModifier)

            val messagePolicy: MeasurePolicy = Lowered.columnMeasurePolicy(top, centerHorizontally, composer, 48)
            val messageHash: Int = composer.compoundKeyHash
            val messageLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            // The message column gets a bare Modifier, so it wraps its text and bar, and the
            // enclosing box centres it.
            val messageComposed: Modifier = composer.materialize(modifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            }
            else {
                composer.useNode()
            }
            Lowered.set(composer, messagePolicy, setMeasurePolicy)
            Lowered.set(composer, messageLocals, setLocals)
            Lowered.set(composer, messageHash, setHash)
            Lowered.set(composer, messageComposed, setModifier)
            val bodyStyle: TextStyle = composer.consume(textStyleLocal).bodyMedium
            Lowered.call(composer) { Text(this.message, style = bodyStyle) }
            Lowered.call(composer) { Spacer(modifier.height(composer.consume(spacingLocal).x2)) }
            val progressModifier: Modifier = modifier.width(Dimens.linearProgressWidth).height(Dimens.linearProgressHeight)
            val progressColor = composer.consume(colorsLocal).blue30
            // The progress bar receives progressText as a lambda rather than a value, so a new
            // progress value does not require this content to run again for the bar to be read.
            Lowered.call(composer) { LinearProgressIndicator(this.progressText, progressModifier, progressColor) }
            // These three endNode calls pair, in reverse order, with the message column, the
            // message box and the header opened above. With one fewer call, the button area below
            // would be built inside the header instead of the root column.
            composer.endNode()
            composer.endNode()
            composer.endNode()

            val buttonHeight = Dimens.cancelButtonHeight
            val shadowHeight = Dimens.shadowHeight
            // The box is as tall as the button plus the shadow strip; for example, a 48 button and
            // a 4 shadow give 52. progressState's value (the fade) applies to the whole area,
            // shadow and button alike.
            val buttonAreaModifier: Modifier = fill.height(buttonHeight + shadowHeight).alpha(this.progressState.value)
            // The button area box places children at TopStart. The shadow spacer overrides this
            // with its own TopCenter alignment.
            val buttonAreaPolicy: MeasurePolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
            val buttonAreaHash: Int = composer.compoundKeyHash
            val buttonAreaLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val buttonAreaComposed: Modifier = composer.materialize(buttonAreaModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            }
            else {
                composer.useNode()
            }
            Lowered.set(composer, buttonAreaPolicy, setMeasurePolicy)
            Lowered.set(composer, buttonAreaLocals, setLocals)
            Lowered.set(composer, buttonAreaHash, setHash)
            Lowered.set(composer, buttonAreaComposed, setModifier)
            // The shadow strip is as tall as shadowHeight, filled with black10 and drawn with
            // square corners.
            val shadowModifier: Modifier = fill.height(shadowHeight)
                .background(composer.consume(colorsLocal).black10, RectangleShape)
            val topCenter: Alignment = Alignment.TopCenter
            Lowered.call(composer) { Spacer(Lowered.align(shadowModifier, topCenter)) }
            // The click handler is built only when rememberedValue returns the Composer.Empty
            // marker, and is then remembered. Later calls reuse that same object, so it keeps the
            // showDialog captured on the first call.
            var openDialog: Any? = composer.rememberedValue()
            val showDialog = this.showDialog
            val empty: Any = Composer.Empty
            if (openDialog === empty) {
                openDialog = { showDialog.value = true }
                composer.updateRememberedValue(openDialog)
            }
            val onButtonClick = openDialog as () -> Unit
            Lowered.call(composer) { CancelButton(fill, this.buttonLabel, onClick = onButtonClick) }
            // These two calls close the button area box and then the root column. After them no
            // layout node is open, so the dialog below is composed next to the column, not inside
            // it.
            composer.endNode()
            composer.endNode()

            // Reading showDialog.value here makes this content depend on that state. When the
            // cancel button or a dialog action changes it, the content is composed again and the
            // dialog appears or disappears.
            if (showDialog.value) {
                // Each branch starts its own group; both reach the single endReplaceGroup below,
                // so the calls stay paired whichever branch runs.
                composer.startReplaceGroup(-50085998)
                // The four dialog strings are resolved only while the dialog is shown, and they
                // follow the current locale of the resources.
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.cancel_synchronization_dialog_title) }
                val dialogSubtitle = Lowered.call(composer) { stringResource(R.string.cancel_synchronization_dialog_subtitle) }
                val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val confirmText = Lowered.call(composer) { stringResource(R.string.confirm) }
                // rememberedValue returns the slots in the order they are read. The order
                // dismissRequest, the changed check, confirm, then dismiss must stay the same on
                // every composition, or a stored handler would come back in the wrong place.
                var dismissRequest: Any? = composer.rememberedValue()
                if (dismissRequest === empty) {
                    dismissRequest = { showDialog.value = false }
                    composer.updateRememberedValue(dismissRequest)
                }
                val onDismissRequest = dismissRequest as () -> Unit
                val onCancel = this.onCancel
                // The confirm handler is rebuilt whenever changed reports a change in onCancel, so
                // a new callback from the caller replaces the stored one. The dismiss handlers
                // depend only on showDialog and are built once.
                val cancelChanged = composer.changed(onCancel)
                var confirm: Any? = composer.rememberedValue()
                if (cancelChanged || confirm === empty) {
                    confirm = {
                        showDialog.value = false
                        onCancel()
                    }
                    composer.updateRememberedValue(confirm)
                }
                // onConfirm first hides the dialog and then calls the caller's onCancel, so the
                // dialog is already closed when cancellation starts.
                val onConfirm = confirm as () -> Unit
                var dismiss: Any? = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = { showDialog.value = false }
                    composer.updateRememberedValue(dismiss)
                }
                // The dialog's cancel action and its outside-dismiss request use two separately
                // remembered lambdas. Both only set showDialog to false.
                Lowered.call(composer) {
                    DistributeLeaveDialog(dialogTitle, dialogSubtitle, cancelText, confirmText,
                        onCancel = dismiss as () -> Unit, onConfirm = onConfirm, onDismissRequest = onDismissRequest)
                }
            }
            else {
                // When the dialog is hidden, an empty group with its own key is still started.
                // This keeps the group structure balanced and keeps it distinct from the dialog's
                // group.
                composer.startReplaceGroup(-55526653)
            }
            composer.endReplaceGroup()
        }
        else {
            // When skipped, the nodes and remembered handlers from the previous composition stay
            // as they are.
            composer.skipToGroupEnd()
        }
    }
}

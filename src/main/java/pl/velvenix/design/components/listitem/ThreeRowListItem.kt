/*
 * Shows a tappable list entry: a site name, then two rows that each pair a label followed by ": "
 * with a bold value. One flag, isActive, is set by the raw pointer handler and read during
 * composition to switch the background to blue30 and all text to white while a finger is down.
 * Taps are reported separately through clickable, which draws no ripple because its indication is
 * null, so the color change is the only press feedback.
 */
package pl.velvenix.design.components.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal

@Composable
fun ThreeRowListItem(
    modifier: Modifier,
    distributionSiteName: String,
    distributionPointLabel: String,
    distributionPointName: String,
    governorateLabel: String,
    governorateName: String,
    onClick: () -> Unit
) {
    // Not keyed on any argument, so the flag survives recomposition but starts false each time the
    // item enters composition.
    val isActive = remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .background(
                color = if (isActive.value) {
                    ColorsLocal.current.blue30
                } else {
                    ColorsLocal.current.white
                }
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick()
            }
            // Tracks whether the item is currently pressed to highlight it.
            .pointerInput(isActive.value) {
                // pointerInput is keyed on isActive.value, so each change of the flag cancels this
                // loop and starts a new one. The loop itself never exits; it only waits for the
                // next event.
                awaitEachGesture {
                    while (true) {
                        val event = awaitPointerEvent()
                        when (event.type) {
                            PointerEventType.Press -> {
                                // A press keeps the highlight if it is already on, or turns it on
                                // when any pointer is down.
                                isActive.value = isActive.value || event.changes.any(
                                    PointerInputChange::pressed
                                )
                            }
                            PointerEventType.Release -> {
                                // Cleared only when no pointer is still pressed. Example: with two
                                // fingers down, one lifts and the release event still shows one
                                // pressed change, so the item stays highlighted until the second
                                // finger lifts.
                                isActive.value = !event.changes.any(PointerInputChange::pressed)
                            }
                        }
                    }
                }
            }
            .padding(
                vertical = SpacingLocal.current.x3,
                horizontal = SpacingLocal.current.x4
            )
    ) {
        // Inactive colors are neutral10 for the site name and neutral30 for both rows.
        Column {
            Text(
                text = distributionSiteName,
                color = if (isActive.value) {
                    Color.White
                } else {
                    ColorsLocal.current.neutral10
                },
                style = ShapesLocal.current.labelLarge
            )

            Spacer(modifier = Modifier.height(SpacingLocal.current.x1))

            Row {
                Text(
                    text = "$distributionPointLabel: ",
                    color = if (isActive.value) {
                        Color.White
                    } else {
                        ColorsLocal.current.neutral30
                    }
                )

                Text(
                    text = distributionPointName,
                    color = if (isActive.value) {
                        Color.White
                    } else {
                        ColorsLocal.current.neutral30
                    },
                    fontWeight = FontWeight.Bold
                )
            }

            Row {
                Text(
                    text = "$governorateLabel: ",
                    color = if (isActive.value) {
                        Color.White
                    } else {
                        ColorsLocal.current.neutral30
                    }
                )

                Text(
                    text = governorateName,
                    color = if (isActive.value) {
                        Color.White
                    } else {
                        ColorsLocal.current.neutral30
                    },
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

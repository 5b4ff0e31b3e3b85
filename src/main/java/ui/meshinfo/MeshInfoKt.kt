/*
 * Draws a white, full-width card holding a row of text and a button. The text colour follows two
 * flags: disabled wins, then highlighted, then the accent colour. Empty texts are left out, and
 * they also change the row's padding and the button's end margin. Clicks go straight to the
 * caller's onButtonClick, and the button content comes from MeshInfoComposables.
 */
package ui.meshinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import theme.localColors
import theme.localSpacing

@Composable
fun MeshInfoCard(
    modifier: Modifier,
    description: String,
    subtitle: String?,
    onButtonClick: () -> Unit,
    isHighlighted: Boolean,
    isEnabled: Boolean,
) {
    Surface(
        color = localColors.current.white,
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = localSpacing.current.spacing12)
                .testTag("meshInfo"),
    ) {
        // The padding checks only for the empty string. A description of "" gives spacing10 at the
        // top and anything else gives spacing6. A subtitle of "" gives spacing12 at the bottom,
        // but a null subtitle gets spacing6, because null is not equal to "".
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier =
                Modifier.padding(
                    start = localSpacing.current.spacing28,
                    top =
                        if (description ==
                            ""
                        ) {
                            localSpacing.current.spacing10
                        } else {
                            localSpacing.current.spacing6
                        },
                    bottom =
                        if (subtitle ==
                            ""
                        ) {
                            localSpacing.current.spacing12
                        } else {
                            localSpacing.current.spacing6
                        },
                    end = localSpacing.current.spacing28,
                ),
        ) {
            // Example: isEnabled true with isHighlighted false gives accent; isEnabled false gives
            // disableFont whatever isHighlighted is.
            val tintColor =
                if (isEnabled) {
                    when {
                        isHighlighted -> localColors.current.matchaGreen
                        else -> localColors.current.accent
                    }
                } else {
                    localColors.current.disableFont
                }
            // The column takes the width left after the button, so long text narrows instead of
            // pushing the button out.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(start = localSpacing.current.spacing12),
            ) {
                if (description.isNotEmpty()) {
                    Text(
                        text = description,
                        color = tintColor,
                    )
                }
                // The subtitle is shown only when it is neither null nor empty, and it is coloured
                // separately from the description.
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        color =
                            if (isEnabled) {
                                localColors.current.laneDirectionAvailable
                            } else {
                                localColors.current.disableFont
                            },
                    )
                }
            }
            // The button's end padding is 10 dp when there is a subtitle and 28 dp when there is
            // none, with null and empty treated alike.
            Button(
                onClick = onButtonClick,
                modifier = Modifier.padding(end = if (!subtitle.isNullOrEmpty()) 10.dp else 28.dp),
            ) {
                MeshInfoComposables.contentLambda(this, currentComposer, 0)
            }
        }
    }
}

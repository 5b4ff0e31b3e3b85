package labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The box a card is kept in, under its label (drawn by the card success content). */
@Composable
fun BoxLabelText(label: String, box: String, modifier: Modifier = Modifier) = LabeledValue(label, box, modifier)

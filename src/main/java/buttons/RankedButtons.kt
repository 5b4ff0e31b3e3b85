package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The flow's buttons by rank, as the collector's ID check and no-ID content name them: the
 * primary is the ProceedButton, the secondary the CancelButton, the tertiary a text button.
 */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) = ProceedButton(modifier, text, onClick = onClick)

@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, isEnabled: Boolean, onButtonClick: () -> Unit) = ProceedButton(modifier, text, isEnabled, onButtonClick)

@Composable
fun SecondaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) = CancelButton(modifier, text, onClick = onClick)

@Composable
fun TertiaryButton(text: String, onClick: () -> Unit) = AppTextButton(text, onClick)

/**
 * The cancel and proceed buttons under the names CfCmPeScreenContents gives them.
 */
@Composable
fun CancelButton(label: String, onClick: () -> Unit) = CancelButton(text = label, onClick = onClick)

@Composable
fun ProceedButton(label: String, onClick: () -> Unit, enabled: Boolean) = ProceedButton(text = label, enabled = enabled, onClick = onClick)

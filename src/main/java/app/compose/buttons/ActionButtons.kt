package app.compose.buttons

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.CancelButton
import buttons.IconTextButton

/*
 * The Template ZINLI document check's buttons under the names its content (CardVerificationSuccessContent)
 * calls: Verify ID with the scanner's icon, and the outlined Add witness and Edit ID side by side.
 */

@Composable
fun IconActionButton(label: String, @DrawableRes iconRes: Int, onClick: () -> Unit) = IconTextButton(label, iconRes, onClick)

@Composable
fun DravoDorButton(modifier: Modifier = Modifier, label: String, onClick: () -> Unit) = CancelButton(modifier, label, onClick = onClick)

@Composable
fun IdActionButton(modifier: Modifier = Modifier, label: String, onClick: () -> Unit) = CancelButton(modifier, label, onClick = onClick)

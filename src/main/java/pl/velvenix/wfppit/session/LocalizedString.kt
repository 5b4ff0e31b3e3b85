@file:JvmName("LocalizedString")

package pl.velvenix.wfppit.session

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

/**
 * The string in the device's language, read in a composable (the success screens' content).
 */
@Composable
@ReadOnlyComposable
fun getLocalizedString(@StringRes id: Int): String = stringResource(id)

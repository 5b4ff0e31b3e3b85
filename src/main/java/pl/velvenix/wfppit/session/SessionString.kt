package pl.velvenix.wfppit.session

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A string of the app's resources, in the language the session set.
 */
@Composable
fun sessionString(@StringRes id: Int): String = stringResource(id)

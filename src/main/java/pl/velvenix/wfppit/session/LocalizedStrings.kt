@file:JvmName("LocalizedStrings")

package pl.velvenix.wfppit.session

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composeutils.Lowered
import androidx.compose.ui.res.stringResource

/**
 * A string of the app in the language the session set for the activity (the composition reads the
 * activity's resources).
 */
@Composable
fun localizedString(@StringRes id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)

@Composable
fun localizedStringResource(@StringRes id: Int): String = stringResource(id)

@Composable
fun @receiver:StringRes Int.text(): String = stringResource(this)

@Composable
fun translatedString(@StringRes id: Int): String = stringResource(id)

/**
 * SessionUtils' composable string helper, which its callers reach under that name (SessionUtils
 * itself stays out with the lowered files).
 */
object SessionStrings {
    @Composable
    fun localizedString(@StringRes id: Int): String = stringResource(id)

    @Composable
    fun getLocalizedString(@StringRes id: Int): String = stringResource(id)
}

/** The string as a lowered content reads it, with its composer (the cards scanners' content). */
object StringResources {
    @JvmStatic
    fun stringResource(@StringRes id: Int, composer: Composer): String =
        Lowered.call(composer) { androidx.compose.ui.res.stringResource(id) }
}

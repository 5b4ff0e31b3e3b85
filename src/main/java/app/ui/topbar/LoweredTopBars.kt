package app.ui.topbar

import androidx.compose.runtime.Composer
import composeutils.Lowered

/*
 * FlashButtons, TitleBar and NavIcon as lowered code calls them (ScannerScreenComposable): with the composer
 * and its flags, the title bar's trailing content a lowered lambda.
 */

fun FlashButtons(offButtonTitle: String, onButtonTitle: String, isFlashOn: Boolean, onFlashOffButtonClick: () -> Unit,
    onFlashOnButtonClick: () -> Unit, onCloseButtonClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    Lowered.call(composer) { FlashButtons(offButtonTitle, onButtonTitle, isFlashOn, onFlashOffButtonClick, onFlashOnButtonClick, onCloseButtonClick) }

fun TitleBar(title: String, navIcon: NavIcon?, backButton: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int) =
    Lowered.call(composer) { TitleBar(title, navIcon, Lowered.composable(backButton)) }

/** NavIcon's constructor with its defaults: the mask (1) leaves the icon to its default, the back arrow. */
fun loweredNavIcon(defaults: Int, onIconClick: () -> Unit) = NavIcon(onIconClick = onIconClick)

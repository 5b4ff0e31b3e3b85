package qu

import androidx.compose.runtime.Composable
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import yn.LorraTraUiState

/**
 * The Central African Republic's ID form's bar: its title (add or edit ID), and back.
 */
@Composable
fun CardVerificationContentBlock(state: LorraTraUiState, goBack: () -> Unit) {
    TitleBar(state.addIdButtonText, NavIcon(onIconClick = goBack))
}

/*
 * Holds the duplicate-ID selection state as an immutable data class, together with its top app bar
 * and two extension properties that supply a banner's text and colour. Loading changes go through
 * withLoading, which returns a copy rather than mutating the state.
 */
package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable
import theme.banner
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text

/**
 * The beneficiaries the typed personal ID matches: the one chosen collects.
 */
data class DuplicateIdState(
    override val isLoading: Boolean = false,
    val personalId: String? = null,
    val beneficiaries: List<SimpleListItemData> = emptyList(),
) : Loadable {
    /**
     * copy keeps every other field, so withLoading(true) on a state with two beneficiaries gives a
     * new state with the same two beneficiaries and isLoading true.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

/**
 * The opt-in is needed because Material3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DuplicateIdSelectionTopBar(onBackClick: () -> Unit) {
    // The back icon passes null as its content description, so it has no accessibility label.
    // Tapping it only calls onBackClick.
    TopAppBar(title = { Text(R.string.select_collector.text()) }, navigationIcon = {
        IconButton(onClick = onBackClick) { Icon(painterResource(R.drawable.arrow_blue_icon), null) }
    })
}

/** The bank card start's content (arity 16) shows the verification site in its banner, over the banner's colour. */
val pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreenViewState.bannerMessage
    get() = currentVerificationSiteName

/**
 * Reads the theme's banner colour directly, with no change.
 */
val theme.WFPColors.bannerBackground get() = banner

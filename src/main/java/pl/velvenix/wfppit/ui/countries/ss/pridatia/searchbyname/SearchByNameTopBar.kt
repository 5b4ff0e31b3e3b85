package pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname

import androidx.compose.runtime.Composable
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text

/** The search's title, whose back arrow leaves it. */
@Composable
fun SearchByNameTopBar(screen: SSSearchByNameScreen) =
    TitleBar(R.string.search_by_name.text(), NavIcon(onIconClick = { screen.viewModel.navigator.navigateUp() }))

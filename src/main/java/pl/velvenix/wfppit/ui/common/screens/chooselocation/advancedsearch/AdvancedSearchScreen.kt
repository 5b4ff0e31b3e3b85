package pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch

import pl.velvenix.wfppit.main.BaseFragment

/**
 * The location chooser's advanced search, written from its caller in the build, the dismiss handler
 * AdvancedSearchDismissAction, which closes the chooser that holds it: only the fragment its base is.
 * Nothing opens it (the chooser's graph starts at the simple search), and its content, args and view
 * model are declared nowhere (README).
 */
class AdvancedSearchScreen : BaseFragment()

package documents

import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeViewModel

/**
 * The holder of Mozambique's scope card document tiles, for its one caller, ViewClickHandler's
 * case 10 (a tile's click: the search by fields, or a scan of the tile's document): only the view model
 * that click reads. No adapter in the build builds it.
 */
class DocumentAdapterHolder(val viewModel: MZScopecardsDistributeViewModel)

package pl.velvenix.wfppit.ui.countries.ng.distribution

import app.clicks.DocumentGridHandler
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

/*
 * Nigeria's distribution (NGDistributeScreen2) runs the generic distribute flow's view model and
 * verification-method grid, under the names its screen gives them.
 */
typealias NGDistributeViewModel = BaseDistributeViewModel

typealias VerificationMethodAdapter = DocumentGridHandler

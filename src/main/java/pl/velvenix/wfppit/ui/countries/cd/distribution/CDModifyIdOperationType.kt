package pl.velvenix.wfppit.ui.countries.cd.distribution

import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdOperationType

/**
 * Adding or editing the collector's ID: the distribute flow's operation, under the name DR Congo's
 * screens give it.
 */
typealias CDModifyIdOperationType = ModifyIdOperationType

package pl.velvenix.wfppit.domain.interactors.sync

import pl.velvenix.domain.common.distribution.usecases.ReturnItemSyncUseCase
import pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase

/*
 * The shared sync steps under the names Lebanon's processor gives them on its generic path: the same
 * uploads of the cancelled distributions and the returned cards as on its scope card light path.
 */
typealias SyncCancelledDistributions = CanceledDistributedCardsSyncUseCase
typealias SyncReturnItems = ReturnItemSyncUseCase

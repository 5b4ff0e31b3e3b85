package pl.velvenix.wfppit.utils

import androidx.lifecycle.MutableLiveData

/**
 * The state of the data synchronisation that the screens follow. The sync itself comes with the
 * sync part; until then nothing posts to syncStatus.
 */
class SyncHelper {
    val syncStatus = MutableLiveData<SynchronizingStatus>()
}

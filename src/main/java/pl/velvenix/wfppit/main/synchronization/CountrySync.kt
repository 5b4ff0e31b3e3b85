package pl.velvenix.wfppit.main.synchronization

/**
 * The sync of the signed-in user's country: what was recorded on the device goes up, the data of
 * the user's site comes down.
 */
interface CountrySync {

    /**
     * [method] true downloads everything again instead of the changes since the last sync.
     */
    suspend fun synchronize(isUserInitiatedSync: Boolean, method: Boolean)
}

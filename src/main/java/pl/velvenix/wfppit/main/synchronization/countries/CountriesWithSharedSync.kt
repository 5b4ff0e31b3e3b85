package pl.velvenix.wfppit.main.synchronization.countries

/*
 * The countries CountrySyncSelector names whose own sync steps the app does not hold: their users
 * get the shared sync (DefaultSync) until a country's steps are written.
 * ET and PS name data use cases nothing implements.
 */
typealias ETSyncProcessorImpl = DefaultSync
typealias NsSync = DefaultSync
typealias PsSync = DefaultSync

/** CountrySyncSelector's name for Peru's processor. */
typealias PeSync = PESyncProcessorImpl

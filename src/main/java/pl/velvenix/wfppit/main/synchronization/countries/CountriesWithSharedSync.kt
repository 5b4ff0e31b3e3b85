package pl.velvenix.wfppit.main.synchronization.countries

/*
 * The countries CountrySyncSelector names whose own sync steps the app does not hold: their users
 * get the shared sync (DefaultSync) until a country's steps are written.
 * ZW has an upload use case, but over a repository nothing implements, with no API
 * for it in the app; ET and PS name data use cases nothing
 * implements.
 */
typealias CFSyncProcessorImpl = DefaultSync
typealias ETSyncProcessorImpl = DefaultSync
typealias NsSync = DefaultSync
typealias PeSync = DefaultSync
typealias PsSync = DefaultSync
typealias SsSync = DefaultSync
typealias ZwSync = DefaultSync

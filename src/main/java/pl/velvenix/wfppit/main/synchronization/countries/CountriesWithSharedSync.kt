package pl.velvenix.wfppit.main.synchronization.countries

/*
 * The countries CountrySyncSelector names whose own sync steps the app does not hold: their users
 * get the shared sync (DefaultSync) until a country's steps are written.
 * ZW has an upload use case, but over a repository nothing implements, with no API
 * for it in the app; CD has its
 * repositories but no use case that syncs them; ET, PS, TD and HT name data use cases nothing
 * implements (HT's steps, which its compiled continuations name, have none else); LB's processor
 * waits for its use cases (see excluded-sources.txt).
 */
typealias BfSync = DefaultSync
typealias CDSyncProcessorImpl = DefaultSync
typealias CFSyncProcessorImpl = DefaultSync
typealias ETSyncProcessorImpl = DefaultSync
typealias HTSyncProcessorImpl = DefaultSync
typealias JOSyncProcessorImpl = DefaultSync
typealias LBSyncProcessorImpl = DefaultSync
typealias MGSyncProcessorImpl = DefaultSync
typealias MZSyncProcessorImpl = DefaultSync
typealias NESyncProcessorImpl = DefaultSync
typealias NsSync = DefaultSync
typealias PeSync = DefaultSync
typealias PsSync = DefaultSync
typealias RwSync = DefaultSync
typealias SoSync = DefaultSync
typealias SsSync = DefaultSync
typealias SySync = DefaultSync
typealias TdSync = DefaultSync
typealias ZwSync = DefaultSync

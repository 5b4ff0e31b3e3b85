package pl.velvenix.wfppit.data.network

/**
 * The sync error logs' upload API that SyncErrorLogsRepository is built with (it keeps and reads the
 * logs through SummaryDao and calls no member of this; no path for it is named in the tree).
 */
interface SyncErrorLogApi

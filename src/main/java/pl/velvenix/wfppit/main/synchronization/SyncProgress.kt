package pl.velvenix.wfppit.main.synchronization

import kotlinx.serialization.Serializable

/**
 * How far a running sync is: the half that runs (null before either starts and once it ended) and
 * the share of the sync done, from 0 to 1, that the progress bar shows.
 */
@Serializable
class SyncProgress(
    @JvmField val phase: SyncPhase?,
    @JvmField val value: Float,
)

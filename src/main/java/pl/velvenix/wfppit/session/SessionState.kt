package pl.velvenix.wfppit.session

import pl.velvenix.wfppit.main.location.DistributionLocation

/**
 * What the Lebanon return scanner reads of the session (written from that caller): the distribution
 * the user chose, that is the distribution site and where it takes place.
 */
class SessionState(private val session: FlowSession) {
    val selectedDistributionId: String get() = session.getSiteId()

    fun distributions(): SessionState = this

    /**
     * The distribution with this id: the chosen site's, or null for any other id or none chosen.
     */
    fun getDistribution(id: String): DistributionLocation? =
        session.getDistributionLocation().takeIf { id.isNotEmpty() && id == session.getSiteId() }
}

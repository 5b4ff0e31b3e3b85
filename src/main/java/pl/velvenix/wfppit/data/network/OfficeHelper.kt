package pl.velvenix.wfppit.data.network

import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.session.FlowSession

/**
 * The offices the server sent at sign-in, as the session keeps them.
 */
class OfficeHelper(private val sessionReader: FlowSession) {
    fun getOffices(): List<Office> = sessionReader.getOffices().orEmpty()
}

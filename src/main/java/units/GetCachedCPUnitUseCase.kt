package units

import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser

/**
 * The office items go back to when no other is chosen: the signed-in user's own, as the session
 * keeps it.
 */
class GetCachedCPUnitUseCase(private val sessionReader: AuthSessionSource) {
    operator fun invoke(): Office {
        val officeId = getCurrentUser(sessionReader)?.officeId
        return OfficeHelper(sessionReader).getOffices().firstOrNull { it.id == officeId }
            ?: throw IllegalStateException("The user's office is not known")
    }
}

package pl.velvenix.wfppit.domain.interactors.distributionsite

import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * The name of the place where the user distributes, as the session keeps it; null while none is
 * chosen.
 */
class DistributionSiteNameProvider(private val sessionReader: AuthSessionSource) {
    operator fun invoke(): String? = sessionReader.getDistributionLocation().name
}

package pl.velvenix.wfppit.domain.interactors.distribution

import java.util.Date
import org.joda.time.DateTime
import pl.velvenix.database.dao.DistributionDao

/**
 * When the beneficiary last received an instrument on this device, or null.
 */
class GetLastDistributionDate(private val distributionDao: DistributionDao) {
    suspend operator fun invoke(beneficiaryId: String): Date? = distributionDao.getAll()
        .filter { it.beneficiaryId == beneficiaryId }
        .maxOfOrNull { DateTime.parse(it.date).toDate() }
}

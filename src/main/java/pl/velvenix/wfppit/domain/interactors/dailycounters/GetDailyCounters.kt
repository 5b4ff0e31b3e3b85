package pl.velvenix.wfppit.domain.interactors.dailycounters

import org.joda.time.LocalDate
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity

/**
 * Today's distributions at the site as the last sync brought them: the synchronised items
 * distributed today.
 */
class GetDailyCounters(private val boxTabDao: BoxTabDao) {
    suspend operator fun invoke(): Int =
        boxTabDao.loadDistribution(BoxTabEntity.DISTRIBUTED, LocalDate.now().toString())
}

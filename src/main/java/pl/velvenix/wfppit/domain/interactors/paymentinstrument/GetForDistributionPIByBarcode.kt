package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity

/**
 * Like GetPIByBarcode, among the items waiting for distribution only.
 */
class GetForDistributionPIByBarcode(boxTabDao: BoxTabDao) : GetPIByBarcode(boxTabDao, BoxTabEntity.FOR_DISTRIBUTION)

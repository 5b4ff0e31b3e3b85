/*
 * Suspending call that distributes one item of a given type and returns a nullable string.
 */
package pl.velvenix.domain.countries.cm.usecase

import app.cm.CMItemToDistribution
import pl.velvenix.domain.common.types.ItemType

interface CMSendCardDistributionUseCase {
    suspend operator fun invoke(item: CMItemToDistribution, type: ItemType): String?
}

package cmdata

import app.cm.CMItem

/**
 * Cameroon scope cards kept on the device: a household's card.
 */
interface CMCardRepository {
    /**
     * The card kept for this household, in any tab, or null when the household has none.
     */
    suspend fun getCardForDistribution(householdId: String): CMItem?
}

package entity

/**
 * A row of disbursement_token_to_distribution_site_map: the distribution site a token belongs to.
 */
data class ConfigEntity(
    val tokenId: String,
    val distributionSiteId: String,
)

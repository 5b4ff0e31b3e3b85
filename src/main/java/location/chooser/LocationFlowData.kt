/*
 * Carries a distribution site's id and name plus lists of point and governorate strings, with
 * hand-written equals, hashCode and toString matching a data class's but without copy.
 */
package location.chooser

/**
 * Classe dati per mantenere le informazioni sulla posizione
 */
class LocationFlowData(
    val distributionSiteId: String,
    val distributionSiteName: String,
    val distributionPoints: List<String>,
    val governorates: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationFlowData) return false

        // All four properties must match; the lists compare element by element in order.
        if (distributionSiteId != other.distributionSiteId) return false
        if (distributionSiteName != other.distributionSiteName) return false
        if (distributionPoints != other.distributionPoints) return false
        if (governorates != other.governorates) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four properties that equals compares, so equal objects share a hash;
        // multiplying by 31 may overflow, and the result wraps silently.
        var result = distributionSiteId.hashCode()
        result = 31 * result + distributionSiteName.hashCode()
        result = 31 * result + distributionPoints.hashCode()
        result = 31 * result + governorates.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationFlowData(distributionSiteId=$distributionSiteId, distributionSiteName=$distributionSiteName, " +
                "distributionPoints=$distributionPoints, governorates=$governorates)"
    }
}

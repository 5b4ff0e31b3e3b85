package peldador

import app.model.Beneficiary
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPeldaDorData

/**
 * Single conversion point from a beneficiary model to its flow data.
 */
interface PeldaDorMapper {
    /**
     * Converts the provided [beneficiary] into a [MZPeldaDorData].
     */
    fun toFlowData(beneficiary: Beneficiary): MZPeldaDorData
}

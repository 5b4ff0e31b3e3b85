package pl.velvenix.wfppit.utils

import codified.CodifiedValue
import pl.velvenix.codified.enums.CodifiedEnumSerializer

/**
 * A feature the server turns on for the user; the constant's name is its code.
 */
enum class FeatureFlags : CodifiedValue<String> {
    DISTRIBUTION_OCR;

    override val code: String
        get() = name

    object CodifiedSerializer : CodifiedEnumSerializer<FeatureFlags>(FeatureFlags::class.java)
}

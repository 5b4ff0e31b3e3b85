package pl.velvenix.wfppit.utils

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum

/**
 * The feature flags as the session stores them (JSON); a code no flag carries is kept as Unknown.
 */
@Serializable
data class FeatureFlagsWrapper(
    val featureFlags: List<@Serializable(with = FeatureFlags.CodifiedSerializer::class) CodifiedEnum<FeatureFlags, String>>,
)

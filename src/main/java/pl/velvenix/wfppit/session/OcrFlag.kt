package pl.velvenix.wfppit.session

import pl.velvenix.wfppit.utils.FeatureFlags

/**
 * The session as the scanners read its feature flags.
 */
fun AuthSessionSource.getSession(): FlowSession = this

/**
 * Whether the user's feature flags turn on reading ID documents by OCR.
 */
fun FlowSession.containsOcrFlag(): Boolean = getFeatureFlags().any { it.valueOrNull() == FeatureFlags.DISTRIBUTION_OCR }

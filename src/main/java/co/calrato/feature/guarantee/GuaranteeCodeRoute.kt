package co.calrato.feature.guarantee

import kotlinx.serialization.Serializable

/**
 * Navigation route for the guarantee code screen.
 */
@Serializable
data object GuaranteeCodeRoute

package co.calrato.feature.guarantee

import kotlinx.serialization.Serializable

/**
 * Navigation graph of the guarantee feature.
 */
@Serializable
data object GuaranteeGraph

/*
 * Declares DigitalSignGraph as a single field-less serializable instance, with equals and toString
 * supplied by data object.
 */
package co.calrato.feature.digitalsignature

import kotlinx.serialization.Serializable

@Serializable
data object DigitalSignGraph

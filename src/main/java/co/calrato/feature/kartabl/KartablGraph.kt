/*
 * Declares a serializable singleton with no properties, so it encodes with no fields.
 */
package co.calrato.feature.kartabl

import kotlinx.serialization.Serializable

@Serializable
data object KartablGraph

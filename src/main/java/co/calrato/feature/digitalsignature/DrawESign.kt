/*
 * A serializable singleton with no properties, so every use encodes identically.
 */
package co.calrato.feature.digitalsignature

import kotlinx.serialization.Serializable

@Serializable
data object DrawESign

/*
 * Serializable holder of three required string properties, mapped to same-named JSON keys.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

@Serializable
data class InputParameters(
    val additionalProp1: String,
    val additionalProp2: String,
    val additionalProp3: String
)

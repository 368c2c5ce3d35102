/*
 * Serializable pairing of a parameter type with its string value.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

@Serializable
data class ProcessDetail(
    val parameterType: ParameterTypeDto,
    val value: String
)

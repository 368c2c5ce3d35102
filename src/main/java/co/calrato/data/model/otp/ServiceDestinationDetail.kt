/*
 * Serializable pairing of a value with its parameter type, both kept as plain strings.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

@Serializable
data class ServiceDestinationDetail(
    val value: String,
    val modernServiceDestinationParameterType: String
)

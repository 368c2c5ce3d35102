/*
 * Serialized transfer method whose wage is required and other fields nullable.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * transferMethod is read from and written to the serialized key payType.
 */
@Serializable
data class TransferMethodDto(
    @SerialName("payType")
    val transferMethod: MethodDto?,
    val wage: Double,
    val active: Boolean?,
    val description: String?,
)

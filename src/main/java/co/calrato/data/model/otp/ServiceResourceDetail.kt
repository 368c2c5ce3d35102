/*
 * Serializable pair of a value and its resource type; without SerialName the property names,
 * spelling included, are the JSON keys, so renaming changes the format.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

@Serializable
data class ServiceResourceDetail(
    val value : String,
    val modernServcieParameterResourceType : String,
) {
    companion object {
        /**
         * Shared preset instance whose resource type is CHANNEL.
         */
        val defaultDetailForResetPassword = ServiceResourceDetail(
            value = "YAGHUT-OMIDTEC-2",
            modernServcieParameterResourceType = "CHANNEL"
        )
    }
}

/*
 * Serializable channel record mapped to the JSON keys "id" and "name", with one fixed default
 * instance.
 */
package co.calrato.data.model.auth.forgetpassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChannelDto(
    @SerialName("id")
    val channelId: String,

    @SerialName("name")
    val channelName: String
) {
    companion object{
        /**
         * Held in the companion object, so every caller shares this same instance.
         */
        val defaultChannel = ChannelDto(
            channelId = "219",
            channelName = "YAGHUT-OMIDTEC-2"
        )
    }
}

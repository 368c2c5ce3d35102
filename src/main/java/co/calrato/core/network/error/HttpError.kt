/*
 * The JSON error body that parseError decodes; errorMessage has no default, so a body without it
 * fails to decode.
 */
package co.calrato.core.network.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HttpError(
    @SerialName("errorCode")
    val errorCode: String?,
    @SerialName("errorMessage")
    val errorMessage: String,
    @SerialName("errorData")
    @kotlin.jvm.Transient
    val errorData: String? = null
)

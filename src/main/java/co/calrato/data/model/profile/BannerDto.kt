/*
 * Serializable holder for one required message string, read and written through
 * kotlinx.serialization.
 */
package co.calrato.data.model.profile

import kotlinx.serialization.Serializable

@Serializable
data class BannerDto(
    val message: String,
)

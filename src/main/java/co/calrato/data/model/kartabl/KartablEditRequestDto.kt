/*
 * Serializable request body with a kartabl's new description and an expiration date that may be
 * null.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
data class KartablEditRequestDto(
    val kartablId: String,
    val description: String,
    val expirationDate: String?
)

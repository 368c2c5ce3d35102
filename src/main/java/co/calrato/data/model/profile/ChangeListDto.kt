/*
 * Serializable wrapper around a single comments string, which must be present when decoding.
 */
package co.calrato.data.model.profile

import kotlinx.serialization.Serializable

@Serializable
data class ChangeListDto(
    val comments: String,
)

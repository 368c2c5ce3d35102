package co.calrato.data.model.statement

import kotlinx.serialization.Serializable

/**
 * The statement filter sent with a download request. action holds the enum constant's name, or
 * null for no action filter.
 */
@Serializable
data class SearchModelDto(
    val page: Int,
    val pageSize: Int,
    val depositNumber: String,
    val action: String?,
    val description: String?,
    val from: String?,
    val to: String?,
)

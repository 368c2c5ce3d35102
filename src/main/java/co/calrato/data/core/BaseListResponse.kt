package co.calrato.data.core

import kotlinx.serialization.Serializable

/**
 * A response model holding a list of items and their total count.
 */
@Serializable
data class BaseListResponse<T>(
    val total: Int,
    val list: List<T>,
)

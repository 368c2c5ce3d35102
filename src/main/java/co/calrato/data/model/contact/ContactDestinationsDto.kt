/*
 * Serializable destination record; asDomain turns a null title or refNumber into "---".
 */
package co.calrato.data.model.contact

import kotlinx.serialization.Serializable

@Serializable
data class ContactDestinationsDto(
    val id: Long,
    val title: String?,
    val refNumber: String?,
    val type: String?
)

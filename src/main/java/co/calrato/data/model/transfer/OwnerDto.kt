/*
 * Serializable owner record whose fields are all nullable strings; the JSON key towPhaseCode is
 * read into and written from the twoPhaseCode property.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OwnerDto(
    val firstName: String?,
    val lastName: String?,
    val fullname: String?,
    @SerialName("towPhaseCode")
    val twoPhaseCode: String?
)

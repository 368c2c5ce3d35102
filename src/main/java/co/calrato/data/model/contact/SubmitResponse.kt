/*
 * Serializable submit response whose only field is a numeric id.
 */
package co.calrato.data.model.contact

import kotlinx.serialization.Serializable

@Serializable
class SubmitResponse(
    val id: Long
)

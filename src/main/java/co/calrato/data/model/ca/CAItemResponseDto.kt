/*
 * Serializable record of one item whose creation and expiry strings may be null.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
data class CAItemResponseDto (

    val creationTime: String?,

    val expiry: String?,

    val id: Long,

    val status: OptStatusDto

)

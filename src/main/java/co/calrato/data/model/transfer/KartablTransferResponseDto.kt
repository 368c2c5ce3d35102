/*
 * Wraps one KartablTransferResultDto under the "result" key when encoding or decoding.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.Serializable

@Serializable
data class KartablTransferResponseDto(
    val result: KartablTransferResultDto
)

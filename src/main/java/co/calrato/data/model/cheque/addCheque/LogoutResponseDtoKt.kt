@file:JvmName("LogoutResponseDtoKt")

package co.calrato.data.model.cheque.addCheque

import co.calrato.domain.model.cheque.addCheque.ChequeIssueResponse

/**
 * Converts a DTO to its domain model representation.
 *
 * This extension function is used to convert a [ChequeIssueResponseDto] object
 * to a [ChequeIssueResponse] domain model object.
 * If any of the fields in the DTO are null, default values are used in the domain model.
 *
 * @return A [ChequeIssueResponse] domain model object representing the DTO's data.
 */
fun ChequeIssueResponseDto.toDomain(): ChequeIssueResponse = ChequeIssueResponse(
    done = this.done ?: false,
    id = this.id ?: 0
)

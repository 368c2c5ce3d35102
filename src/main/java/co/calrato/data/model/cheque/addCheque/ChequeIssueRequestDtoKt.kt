/*
 * Builds the issue request DTO from the domain request, turning the due date into its string form
 * and mapping each receiver through toDto.
 */
package co.calrato.data.model.cheque.addCheque

import co.calrato.domain.model.cheque.addCheque.ChequeIssueRequest

fun ChequeIssueRequest.toDto(): ChequeIssueRequestDto {
    return ChequeIssueRequestDto(
        amount = amount,
        description = description,
        dueDate = dueDate.toString(),
        receivers = receivers.map {
            it.toDto()
        },
        sayadId = sayadId
    )
}

package co.calrato.domain.model.cheque.addCheque

import kotlin.time.Instant

/**
 * Only amount may be null; every other field must be given when the request is built.
 */
data class ChequeIssueRequest

    /**
     * Creates a cheque issue request.
     * @param amount Amount of the cheque.
     * @param description Description attached to this issue (required).
     * @param dueDate Due date of the cheque.
     * @param receivers Cheque receivers.
     * @param sayadId Cheque [sayadId].
     */(
    val amount: Double?,
    val description: String,
    val dueDate: Instant,
    val receivers: List<Receiver>,
    val sayadId: String,
)

package co.calrato.domain.model.cheque.addCheque

/**
 * Both fields are nullable, so callers must handle a missing status or id.
 */
data class ChequeIssueResponse
    /**
     * @param id ID of the created cheque issue.
     * @param done Shows the status of operation.
     */(
    val done: Boolean?,
    val id: Int?,
)

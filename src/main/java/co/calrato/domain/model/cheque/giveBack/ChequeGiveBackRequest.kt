package co.calrato.domain.model.cheque.giveBack

/**
 * Equality compares both fields, so one sayadId with different descriptions gives unequal
 * requests.
 */
data class ChequeGiveBackRequest

    /**
     * Creates a cheque give-back request.
     * @param description Description attached to this give back (required).
     * @param sayadId Cheque [sayadId].
     */(
    val description: String,
    val sayadId: String,
)

package co.calrato.domain.model.cheque.addCheque

/**
 * Carries only the sayadId, so two requests are equal when their sayadId matches.
 */
data class InquiryIssuerRequest

    /**
     * Creates a cheque issuer inquiry request.
     * @param sayadId Cheque [sayadId].
     */(
    val sayadId: String,
)

package co.calrato.domain.model.cheque.giveBack

/**
 * Same shape as InquiryIssuerRequest, but a separate type, so the two cannot be passed for each
 * other.
 */
data class InquiryGiveBackRequest

    /**
     * Creates a cheque inquiry for give back.
     * @param sayadId Cheque [sayadId].
     */(
    val sayadId: String,
)

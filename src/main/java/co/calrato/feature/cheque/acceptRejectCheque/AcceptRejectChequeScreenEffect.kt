package co.calrato.feature.cheque.acceptRejectCheque

/** One-shot events the accept/reject screen acts on. */
sealed interface AcceptRejectChequeScreenEffect {
    /** The server took the accept or reject. */
    data object SuccessAcceptReject : AcceptRejectChequeScreenEffect
}

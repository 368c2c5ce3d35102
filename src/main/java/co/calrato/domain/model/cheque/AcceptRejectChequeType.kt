/*
 * The two decisions, accept or reject, that can be taken on a cheque.
 */
package co.calrato.domain.model.cheque

enum class AcceptRejectChequeType {
    ACCEPT,
    REJECT
}

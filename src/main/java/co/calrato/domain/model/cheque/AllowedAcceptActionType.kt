/*
 * Which accept action is allowed, with UNKNOWN as the fallback for unrecognized values.
 */
package co.calrato.domain.model.cheque

enum class AllowedAcceptActionType {
        ACCEPT_OR_REJECT,
        NO_ACTION,
        UNKNOWN
    }

/*
 * Maps a raw string to AllowedAcceptActionType by exact, case-sensitive match, so
 * "accept_or_reject" gives UNKNOWN rather than ACCEPT_OR_REJECT.
 */
package co.calrato.domain.model.cheque

fun String.toAllowedAcceptActionType() : AllowedAcceptActionType {
    return when(this) {
        "ACCEPT_OR_REJECT" -> AllowedAcceptActionType.ACCEPT_OR_REJECT
        "NO_ACTION" -> AllowedAcceptActionType.NO_ACTION
        else -> AllowedAcceptActionType.UNKNOWN
    }
}

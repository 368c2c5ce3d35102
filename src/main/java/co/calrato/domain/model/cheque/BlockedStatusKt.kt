/*
 * Converts a nullable string to BlockedStatus case-insensitively, so "temporarily_blocked" gives
 * TEMPORARILY_BLOCKED.
 */
package co.calrato.domain.model.cheque

fun String?.toBlockedStatus(): BlockedStatus {
    // The safe call turns a null receiver into null, which matches no branch and so reaches
    // UNKNOWN.
    return when (this?.uppercase()) {
        "NOT_BLOCKED" -> BlockedStatus.NOT_BLOCKED
        "TEMPORARILY_BLOCKED" -> BlockedStatus.TEMPORARILY_BLOCKED
        "PERMANENTLY_BLOCKED" -> BlockedStatus.PERMANENTLY_BLOCKED
        "REMOVED_BLOCKED" -> BlockedStatus.REMOVED_BLOCKED
        else -> BlockedStatus.UNKNOWN
    }
}

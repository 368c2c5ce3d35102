/*
 * Ordered status values; ordinals follow the declaration order, so reordering entries changes any
 * ordinal-based use.
 */
package co.calrato.domain.model.ca

enum class OptStatusType {
    NO_OPT,
    NEW,
    PAYMENT_DONE,
    PAYMENT_VERIFIED,
    PAYMENT_FAILED,
    EKYC_DONE,
    EKYC_FAILED,
    EKYC_APPROVED,
    EKYC_REJECTED,
    DETAIL_SUBMITTED,
    ISSUE_FAILED,
    VALID,
    INVALID,
    REVOKED,
}

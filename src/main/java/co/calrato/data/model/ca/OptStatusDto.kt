/*
 * Status values read from responses; each name must also exist in OptStatusType for the mapper's
 * valueOf lookup.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
enum class OptStatusDto {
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
    REVOKED;
}

/*
 * Lists the eKYC states: required, not approved, waiting and approved.
 */
package co.calrato.feature.digitalsignature.component

enum class HeaderVerticalStatus {
    EKYC_REQUIRED,
    EKYC_NOT_APPROVED,
    EKYC_WAITING,
    EKYC_APPROVED
}

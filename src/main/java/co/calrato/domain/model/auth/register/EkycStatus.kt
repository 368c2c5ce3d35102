/*
 * Declares fifteen status constants, and valueOf matches their names exactly, so renaming one
 * changes which strings parse.
 */
package co.calrato.domain.model.auth.register

enum class EkycStatus {
    FAILED,
    SUBMITTED,
    ACCEPT,
    REJECT,
    TIMEOUT,
    PERSONAL_INFO_NOT_FOUND,
    PERSONAL_IMAGE_NOT_FOUND,
    CANCELLED,
    PENDING,
    APPROVED,
    IN_PROGRESS,
    QC_APPROVED,
    QC_REJECT,
    QC_PENDING,
    QC_IN_PROGRESS
}

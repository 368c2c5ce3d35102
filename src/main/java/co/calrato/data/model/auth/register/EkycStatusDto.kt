/*
 * Serializable set of status values; kotlinx.serialization matches each constant by its exact
 * name, so renaming one changes which incoming strings decode.
 */
package co.calrato.data.model.auth.register

import kotlinx.serialization.Serializable

@Serializable
enum class EkycStatusDto {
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
    QC_IN_PROGRESS,
}

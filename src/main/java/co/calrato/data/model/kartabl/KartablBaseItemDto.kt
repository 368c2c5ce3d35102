/*
 * Holds one serializable kartabl entry: its amount, status, source deposit, service name, string
 * dates and optional failure details.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, only description and referenceId may be missing from the input; the
 * other nullable fields must appear, even if their value is null.
 */
@Serializable
data class KartablBaseItemDto(
    val amount: Double,
    val creationDate: String,
    val description: String? = null,
    val expirationDate: String?,
    val failureCode: String?,
    val failureReason: FailureReasonDto?,
    val kartablId: String,
    val lastStatusChangeDate: String?,
    val referenceId: String? = null,
    val serviceName: String,
    val sourceDeposit: String,
    val status: KartablStatusDto,
    val viewed: Boolean
)

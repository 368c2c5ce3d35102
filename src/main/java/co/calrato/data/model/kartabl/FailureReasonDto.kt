/*
 * Holds the failure reasons of a kartabl item as they arrive in serialized data and converts each
 * one to the domain FailureReason. The mapping is one to one: each constant becomes the domain
 * value with the same name.
 */
package co.calrato.data.model.kartabl

import co.calrato.domain.model.kartabl.FailureReason
import kotlinx.serialization.Serializable

@Serializable
enum class FailureReasonDto {
    UNKNOWN,
    INSUFFICIENT_FUNDS,
    INVALID_CURRENCY,
    PERMISSION,
    ILLEGAL_DESTINATION_DEPOSIT_STATE,
    ILLEGAL_SOURCE_DEPOSIT_STATE,
    INVALID_DEPOSIT,
    INVALID_IBAN,
    ILLEGAL_DESTINATION_BANK,
    INCORRECT_CUSTOMER_INFORMATION,
    RTGS_POLICY_VIOLATED,
    ILLEGAL_DESTINATION_IBAN,
    EXCEED_DAILY_TRANSFER_AMOUNT,
    EXCEED_MONTHLY_TRANSFER_AMOUNT,
    INVALID_REASON_CODE;

    /**
     * The when has no else branch, so adding a constant without a matching branch here stops the
     * build.
     */
    fun toDomain(): FailureReason = when (this) {
        UNKNOWN -> FailureReason.UNKNOWN
        INSUFFICIENT_FUNDS -> FailureReason.INSUFFICIENT_FUNDS
        INVALID_CURRENCY -> FailureReason.INVALID_CURRENCY
        PERMISSION -> FailureReason.PERMISSION
        ILLEGAL_DESTINATION_DEPOSIT_STATE -> FailureReason.ILLEGAL_DESTINATION_DEPOSIT_STATE
        ILLEGAL_SOURCE_DEPOSIT_STATE -> FailureReason.ILLEGAL_SOURCE_DEPOSIT_STATE
        INVALID_DEPOSIT -> FailureReason.INVALID_DEPOSIT
        INVALID_IBAN -> FailureReason.INVALID_IBAN
        ILLEGAL_DESTINATION_BANK -> FailureReason.ILLEGAL_DESTINATION_BANK
        INCORRECT_CUSTOMER_INFORMATION -> FailureReason.INCORRECT_CUSTOMER_INFORMATION
        RTGS_POLICY_VIOLATED -> FailureReason.RTGS_POLICY_VIOLATED
        ILLEGAL_DESTINATION_IBAN -> FailureReason.ILLEGAL_DESTINATION_IBAN
        EXCEED_DAILY_TRANSFER_AMOUNT -> FailureReason.EXCEED_DAILY_TRANSFER_AMOUNT
        EXCEED_MONTHLY_TRANSFER_AMOUNT -> FailureReason.EXCEED_MONTHLY_TRANSFER_AMOUNT
        INVALID_REASON_CODE -> FailureReason.INVALID_REASON_CODE
    }
}

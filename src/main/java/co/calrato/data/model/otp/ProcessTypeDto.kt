/*
 * Enumerates process kinds for serialized models.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes each constant by its name by default, so renaming a constant
 * changes its serialized form.
 */
@Serializable
enum class ProcessTypeDto {
    PURCHASE,
    CASH,
    PURCHASE_REVERSE,
    BALANCE_INQUIRY,
    INVESTIGATE_REQUEST,
    SUMMARY_REQUEST,
    TRANSFER_REQUEST,
    TRANSFER_FROM,
    TRANSFER_TO,
    PAYMENT,
    PASSWORD_CONFIRM_REQUEST
}

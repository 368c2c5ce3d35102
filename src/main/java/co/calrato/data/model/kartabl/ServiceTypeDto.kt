/*
 * Serializable service types, each read and written under its exact constant name.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
enum class ServiceTypeDto {
    ALL,
    TRANSFER_ALL,
    TRANSFER_NORMAL,
    TRANSFER_NORMAL_ACH,
    TRANSFER_NORMAL_RTGS,
    TRANSFER_BATCH,
    TRANSFER_STAND,
    LOAN,
    CHEQUE,
    BILL,
}

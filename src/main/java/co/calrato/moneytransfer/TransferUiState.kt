/*
 * Transfer form state: each field error is a nullable Int, where null means no error, and the type
 * defaults to DIRECT.
 */
package co.calrato.moneytransfer

import co.calrato.moneytransfer.sheet.transfermethod.TransferType

data class TransferUiState(
    val isLoading: Boolean = false,
    val destinationOwnerName: String = "",
    val transferType: TransferType = TransferType.DIRECT,
    val destinationFieldError: Int? = null,
    val amountFieldError: Int? = null,
    val sourceFieldError: Int? = null
)

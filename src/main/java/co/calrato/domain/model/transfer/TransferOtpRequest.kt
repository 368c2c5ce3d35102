/*
 * Carries amount, source, destination and TransferMethod, where only cardNumber is nullable.
 */
package co.calrato.domain.model.transfer

data class TransferOtpRequest(
    val amount: Double,
    val source: String,
    val destination: String,
    val transferMethod: TransferMethod,
    val cardNumber: String?,
)

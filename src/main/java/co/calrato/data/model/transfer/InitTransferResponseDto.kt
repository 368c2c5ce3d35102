/*
 * Serializable reply to a transfer start, listing payment methods, destination owners and the
 * receiving bank; status is transient and is null after decoding.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InitTransferResponseDto(
    @SerialName("payTypeList")
    val transferMethods: List<TransferMethodDto>,
    val owners: List<OwnerDto>,
    @Transient
    val status: String? = null,
    val receiverBank: BankDto,
)

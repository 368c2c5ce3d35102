package co.calrato.data.model.deposit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys differ from property names: "depositGroup" fills depositTypeDto, "depositType" fills
 * depositTypeCode. Without defaults, default Json settings reject a missing key but accept null.
 */
@Serializable
data class DepositDto(
    val depositNumber: String?,
    val iban: String?,
    val depositTitle: String?,
    @SerialName("depositGroup") val depositTypeDto: DepositTypeDto?,
    val referenceCif: String?,
    val referenceCustomerName: String?,
    @SerialName("depositType") val depositTypeCode: Long?,
    val depositStatus: DepositStatusDto?,
    @SerialName("inaugurationDate") val createdAt: String?,
    val expireDate: String?,
    val balance: Long?,
    val blockedAmount: Long?,
    val availableBalance: Long?,
    val extraAvailableBalance: Long?,
    val minimumBalance: Long?,
    val maximumBalance: Double?,
    val currency: String?,
    val commercialDeposit: Boolean?,
    val jointAccount: Boolean?,
)

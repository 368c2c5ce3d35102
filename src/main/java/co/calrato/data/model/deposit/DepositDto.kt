/*
 * Maps a deposit through three shapes: the serializable DTO decoded from JSON, the DepositEntity
 * built from it by asEntity, and the Deposit domain model built from that entity by asDomain. The
 * DTO-to-entity step converts the group and status enums by constant name and keeps the other
 * nulls. The entity-to-domain step replaces every remaining null with a default and marks the
 * deposit as a favorite from a set of deposit numbers.
 */
package co.calrato.data.model.deposit

import co.calrato.domain.model.deposit.Deposit
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.model.deposit.DepositType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null for any key decodes instead of failing. The SerialName
 * renames mean the JSON "depositGroup" fills depositTypeDto, the numeric "depositType" fills
 * depositTypeCode, and "inaugurationDate" fills createdAt.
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

/**
 * Enums are converted by name, so each DepositTypeDto or DepositStatusDto constant needs a
 * same-named domain constant, or valueOf throws IllegalArgumentException. A null group becomes
 * OTHERS and a null status becomes OPEN, while all other fields are copied with their nulls kept.
 */
fun DepositDto.asEntity(): DepositEntity =
    DepositEntity(
        depositNumber = this.depositNumber,
        iban = this.iban,
        depositTitle = this.depositTitle,
        depositType = DepositType.valueOf(this.depositTypeDto?.name ?: "OTHERS"),
        referenceCif = this.referenceCif,
        referenceCustomerName = this.referenceCustomerName,
        depositTypeCode = this.depositTypeCode,
        depositStatus = DepositStatus.valueOf(
            this.depositStatus?.name ?: "OPEN"
        ),
        createdAt = this.createdAt,
        expireDate = this.expireDate,
        balance = this.balance,
        blockedAmount = this.blockedAmount,
        availableBalance = this.availableBalance,
        extraAvailableBalance = this.extraAvailableBalance,
        minimumBalance = this.minimumBalance,
        maximumBalance = this.maximumBalance,
        currency = this.currency,
        commercialDeposit = this.commercialDeposit,
        jointAccount = this.jointAccount
    )

/**
 * Nulls become "", 0, 0.0 or false here. For example, favorites {"123"} with depositNumber "123"
 * gives isFavorite true, and any other number gives false.
 */
fun DepositEntity.asDomain(favorites: Set<String>): Deposit =
    with(this) {
        Deposit(
            depositId = id,
            depositNumber = depositNumber ?: "",
            iban = iban ?: "",
            depositTitle = depositTitle ?: "",
            depositType = DepositType.valueOf(depositType?.name ?: "OTHERS"),
            referenceCif = referenceCif ?: "",
            referenceCustomerName = referenceCustomerName ?: "",
            depositTypeCode = depositTypeCode ?: 0L,
            depositStatus = DepositStatus.valueOf(
                depositStatus?.name ?: "OPEN"
            ),
            createdAt = createdAt ?: "",
            expireDate = expireDate ?: "",
            balance = balance ?: 0L,
            blockedAmount = blockedAmount ?: 0L,
            availableBalance = availableBalance ?: 0L,
            extraAvailableBalance = extraAvailableBalance ?: 0L,
            minimumBalance = minimumBalance ?: 0,
            maximumBalance = maximumBalance ?: 0.0,
            currency = currency ?: "",
            commercialDeposit = commercialDeposit ?: false,
            isFavorite = favorites.contains(depositNumber),
            jointAccount = jointAccount ?: false,
        )
    }

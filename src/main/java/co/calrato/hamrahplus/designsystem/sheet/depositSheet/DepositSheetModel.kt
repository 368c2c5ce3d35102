/*
 * Immutable data model for one deposit entry. depositType defaults to JARI_ACCOUNT and
 * jointAccount defaults to false, so callers may leave both out.
 */
package co.calrato.hamrahplus.designsystem.sheet.depositSheet

data class DepositSheetModel(
    val id: Int,
    val cardNumber: String,
    val depositNumber: String,
    val name: String,
    val isFavorite: Boolean,
    val expireDate: String,
    val depositType:DepositType = DepositType.JARI_ACCOUNT,
    val jointAccount:Boolean = false
)

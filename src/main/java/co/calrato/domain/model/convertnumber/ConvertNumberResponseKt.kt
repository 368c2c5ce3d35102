/*
 * Turns raw type strings into AccountType values.
 */
@file:JvmName("ConvertNumberResponseKt")

package co.calrato.domain.model.convertnumber

/**
 * Matches case-sensitively, so "deposit" yields Unknown, not Deposit.
 */
fun String.toAccountType():AccountType {
    return when (this) {
        "DEPOSIT" -> AccountType.Deposit
        "CARD" -> AccountType.Card
        else -> AccountType.Unknown
    }
}

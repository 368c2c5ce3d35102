/*
 * Describes one transferred cheque as decoded by kotlinx.serialization, with every field kept as a
 * raw string for the domain mapper to convert.
 */
package co.calrato.data.model.cheque.transferred

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails when any of these keys is absent from the
 * input.
 */
@Serializable
data class TransferredChequeResponseDto(
    val amount: String,
    val depositNumber: String,
    val deviseeBank: String,
    val deviseeBankCode: String,
    val deviseeDepositNumber: String,
    val dueDate: String,
    val number: String,
    val passDate: String,
    val registerDate: String,
    val status: String,
    val type: String
)

package co.calrato.data.model.cheque

import kotlinx.serialization.Serializable

/**
 * Every field is required when decoding; only media may be null.
 */
@Serializable
data class ChequeBookResponseDto(
    val issueDate: String,
    val media: String?,
    val number: Int,
    val pageCount: Int,
    val partialCashCount: Int,
    val passedChequeCount: Int,
    val permanentBlockedCount: Int,
    val rejectedCount: Int,
    val temporaryBlockedCount: Int,
    val unusedCount: Int
)

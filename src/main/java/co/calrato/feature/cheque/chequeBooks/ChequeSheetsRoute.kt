/*
 * Holds one cheque book's number, issue date, media, deposit number and page count, plus its sheet
 * counts by status.
 */
package co.calrato.feature.cheque.chequeBooks

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every field is present.
 */
@Serializable
data class ChequeSheetsRoute(
    val issueDate: String,
    val media: String,
    val number: Int,
    val pageCount: Int,
    val partialCashCount: Int,
    val passedChequeCount: Int,
    val permanentBlockedCount: Int,
    val rejectedCount: Int,
    val temporaryBlockedCount: Int,
    val unusedCount: Int,
    val depositNumber: String
)

/*
 * Converts a publish response read from JSON into the domain PublishResponse. The serializable DTO
 * holds nullable fields. The conversion function swaps nulls for fixed fallbacks and takes the
 * three amounts from the nested AmountInfoDto. It stores the status as a localized title read
 * through a Context rather than as an enum, while a separate mapper pairs each status DTO constant
 * with its domain counterpart.
 */
package co.calrato.promissory.model.publish

import android.content.Context
import co.calrato.data.promissory.R
import co.calrato.domain.model.promissory.PromissoryStatus
import co.calrato.domain.model.promissory.publish.PublishResponse
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit JSON null deserializes without error and the null
 * checks below handle it.
 */
@Serializable
data class PublishResponseDto(
    val id: Long?,
    val requestId: String?,
    val promissoryId: String?,
    val unsignedPdf: String?,
    val status: PromissoryStatusDto?,
    val amountInfo: AmountInfoDto?,
    val recipientFullName: String?,
    val recipientNationalCode: String?,
    val guaranteedNoteDueDate: String?,
    val guaranteedNoteCreationDate: String?,
    val guaranteedNoteAgentName: String?,
    val guaranteedNoteAmount: Long?,
    val guaranteedNoteIssuerIban: String?,
    val guaranteedNoteIssuerMobileNumber: String?,
    val guaranteedNoteIssuerFullName: String?,
    val guaranteedNoteIssuerNationalCode: String?
)

/**
 * The when has no else branch, so a new DTO constant stops compilation until it is mapped here.
 */
fun PromissoryStatusDto.asDomain() = when (this) {
    PromissoryStatusDto.PUBLISHED ->PromissoryStatus.PUBLISHED
    PromissoryStatusDto.FINALIZED ->PromissoryStatus.FINALIZED
    PromissoryStatusDto.CANCELLED ->PromissoryStatus.CANCELLED
    PromissoryStatusDto.GUARANTEE_PUBLISHED ->PromissoryStatus.GUARANTEE_PUBLISHED
    PromissoryStatusDto.GUARANTEE_FINALIZED ->PromissoryStatus.GUARANTEE_FINALIZED
    PromissoryStatusDto.GUARANTEE_CANCELLED ->PromissoryStatus.GUARANTEE_CANCELLED
    PromissoryStatusDto.SETTLEMENT_PUBLISHED ->PromissoryStatus.SETTLEMENT_PUBLISHED
    PromissoryStatusDto.SETTLEMENT_FINALIZED ->PromissoryStatus.SETTLEMENT_FINALIZED
    PromissoryStatusDto.SETTLEMENT_CANCELLED ->PromissoryStatus.SETTLEMENT_CANCELLED
    PromissoryStatusDto.SETTLEMENT_GRADUAL ->PromissoryStatus.SETTLEMENT_GRADUAL
    PromissoryStatusDto.PROTESTED ->PromissoryStatus.PROTESTED
    PromissoryStatusDto.INVALIDATED_BY_JUDGEMENT ->PromissoryStatus.INVALIDATED_BY_JUDGEMENT
}

/**
 * getString resolves the constant's stringRes against the given Context's resources.
 */
fun PromissoryStatusDto.asTitleString(context: Context) = context.getString(this.stringRes)

/**
 * Fallbacks are -1L for id and an empty string for the text fields. If amountInfo is null, tax,
 * totalAmount and baseAmount all become empty. A null status yields the published status text.
 */
fun PublishResponseDto.asDomain(context: Context): PublishResponse = PublishResponse(
    id = this.id ?: -1L,
    requestId = this.requestId ?: "",
    promissoryId = this.promissoryId ?: "",
    unsignedPdf = this.unsignedPdf ?: "",
    tax = this.amountInfo?.tax ?: "",
    totalAmount = this.amountInfo?.totalAmount ?: "",
    baseAmount = this.amountInfo?.baseAmount ?: "",
    recipientFullName = this.recipientFullName ?: "",
    recipientNationalCode = this.recipientNationalCode ?: "",
    status = this.status?.asTitleString(context) ?: context
        .getString(R.string.promissory_published_status)
)

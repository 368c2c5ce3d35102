/*
 * Builds the serializable request body from the domain loan history query, copying paging and loan
 * number and writing PayStatus as a fixed string.
 */
package co.calrato.data.model.loan

import co.calrato.domain.model.loan.LoanHistoryRequest
import co.calrato.domain.model.loan.PayStatus
import kotlinx.serialization.Serializable

@Serializable
data class LoanHistoryRequestDto(
	val page: Int,
	val pageSize: Int,
	val payStatus: String,
	val loanNumber: String
)

/**
 * The when has no else branch, so a new PayStatus constant fails compilation until it is given a
 * string here.
 */
fun LoanHistoryRequest.asDto() = LoanHistoryRequestDto(
	page = page,
	pageSize = pageSize,
	loanNumber = loanNumber,
	payStatus = when (payStatus) {
		PayStatus.PAID -> "PAID"
		PayStatus.NOT_PAID_AFTER_MATURITY -> "NOT_PAID_AFTER_MATURITY"
		PayStatus.NOT_PAID_BEFORE_MATURITY -> "NOT_PAID_BEFORE_MATURITY"
		PayStatus.ALL -> "ALL"
		PayStatus.UNKNOWN -> "UNKNOWN"
	}
)

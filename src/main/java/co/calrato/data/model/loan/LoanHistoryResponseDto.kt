/*
 * Turns a deserialized loan history entry into the domain model: the three amounts become
 * rial-formatted strings and the status string is parsed back into PayStatus.
 */
package co.calrato.data.model.loan

import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.loan.LoanHistoryResponse
import co.calrato.domain.model.loan.PayStatus
import kotlinx.serialization.Serializable

@Serializable
data class LoanHistoryResponseDto(
	val payedAmount: Double,
	val unpaidAmount: Double,
	val penaltyAmount: Double,
	val payStatus: String,
	val payDate: String
)

/**
 * Each Double goes through toString before formatting, so 1500.0 is passed on as "1500.0"; a
 * status string that matches no branch, including one in different letter case, maps to UNKNOWN.
 */
fun LoanHistoryResponseDto.asDomain(): LoanHistoryResponse {
	return LoanHistoryResponse(
		payedAmount = payedAmount.toString().toRialFormat(),
		unpaidAmount = unpaidAmount.toString().toRialFormat(),
		penaltyAmount = penaltyAmount.toString().toRialFormat(),
		payDate = payDate,
		payStatus = when (payStatus) {
			"PAID" -> PayStatus.PAID
			"NOT_PAID_BEFORE_MATURITY" -> PayStatus.NOT_PAID_BEFORE_MATURITY
			"NOT_PAID_AFTER_MATURITY" -> PayStatus.NOT_PAID_AFTER_MATURITY
			"UNKNOWN" -> PayStatus.UNKNOWN
			"ALL" -> PayStatus.ALL
			else -> PayStatus.UNKNOWN
		}
	)
}

/*
 * Carries the filter criteria chosen for a statement as one immutable value.
 */
package co.calrato.feature.statement.filterStatement

import co.calrato.domain.model.statement.TransactionType
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate

/**
 * Every field defaults to null, so a caller sets only the criteria it uses.
 */
data class FilterStatementResult(
    val quantity:Int?=null,
    val from:JalaliDate?=null,
    val to:JalaliDate?=null,
    val description:String?=null,
    val fromAmount:Int?=null,
    val toAmount:Int?=null,
    val billId:String?=null,
    val payId:String?=null,
    val transactionTypes: TransactionType?=null
)

/*
 * Carries a transfer's amount, source, destination and bank as one serializable value.
 */
package co.calrato.moneytransfer

import co.calrato.domain.model.bank.Bank
import kotlinx.serialization.Serializable

@Serializable
data class Confirmation(val amount:Long ,val source:String,val destination:String,val bank:Bank)

/*
 * Groups the same transfer details but keeps the amount as a String, not a Long.
 */
package co.calrato.moneytransfer

import co.calrato.domain.model.bank.Bank

data class ConfirmationArgs(val source:String,val amount:String,val destination:String,val bank: Bank)

/*
 * Carries only the callback that receives the reason chosen in the reasons sheet.
 */
package co.calrato.moneytransfer.sheet

import co.calrato.moneytransfer.TransactionReasonModel

data class TransferReasonsRoute(
    val selectedReason: (TransactionReasonModel) -> Unit
) : TransferSheetRoute

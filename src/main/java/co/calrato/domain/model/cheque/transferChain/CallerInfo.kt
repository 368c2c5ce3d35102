/*
 * Holds the branch code of the caller making a transfer-chain inquiry.
 */
package co.calrato.domain.model.cheque.transferChain

data class CallerInfo(
    val callerBranchCode: String
)
